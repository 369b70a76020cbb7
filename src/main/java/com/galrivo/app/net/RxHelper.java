package com.galrivo.app.net;

import android.text.TextUtils;

import com.galrivo.app.bean.BaseBean;
import com.galrivo.app.util.AppConstants;
import com.galrivo.app.util.SPUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Unwraps the BaseBean envelope: code 0 emits data, any other code fails with
 * CodeException("code/message"). Requests run on the io scheduler, results arrive on the main thread.
 * handleResult2 and 4 also store, on success, the time (ms) the next request of that kind sends.
 */
public class RxHelper {

    public static final int SUCCESS = 0;

    public static <T> Observable.Transformer<BaseBean<T>, T> handleResult() {
        return unwrap(null);
    }

    /** Pop-ups of the Myself tab: the time they were last fetched, read back as "center_dialog". */
    public static <T> Observable.Transformer<BaseBean<T>, T> handleResult2() {
        return unwrap(AppConstants.CENTER_DIALOG);
    }

    /** Page load info of the home tab. */
    public static <T> Observable.Transformer<BaseBean<T>, T> handleResult3() {
        return unwrap(null);
    }

    /** User detail: the lastDate the next Uc/Detail sends, kept per user as "message_center" + id. */
    public static <T> Observable.Transformer<BaseBean<T>, T> handleResult4() {
        return unwrap(AppConstants.MESSAGE_CENTER + SPUtil.getInstance().getString("user_id"));
    }

    /** Pop-ups of the home tab; HomePageFragment keeps their time itself. */
    public static <T> Observable.Transformer<BaseBean<T>, T> handleResult5() {
        return unwrap(null);
    }

    private static <T> Observable.Transformer<BaseBean<T>, T> unwrap(final String timeKey) {
        return new Observable.Transformer<BaseBean<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseBean<T>> upstream) {
                return upstream.map(new Func1<BaseBean<T>, T>() {
                    @Override
                    public T call(BaseBean<T> bean) {
                        if (bean.getCode() != SUCCESS) {
                            String msg = TextUtils.isEmpty(bean.getMessage()) ? "请求失败" : bean.getMessage();
                            throw new CodeException(bean.getCode() + "/" + msg);
                        }
                        if (timeKey != null) {
                            SPUtil.getInstance().setString(timeKey, String.valueOf(System.currentTimeMillis()));
                        }
                        return bean.getData();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
