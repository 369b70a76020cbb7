/*
 * Acts as a base RxJava 1 subscriber that wraps each request with an optional loading dialog,
 * shown in onStart and dismissed in onCompleted or onError. Results go to _onNext, except empty
 * lists, which go to _onNoData. Errors become user-facing text: network failures map to string
 * resources and log a "Load_Failed" analytics event, while a CodeException message is split into a
 * code and a text. Subclasses supply the four underscore callbacks.
 */
package com.galrivo.app.net;

import android.content.Context;

import com.galrivo.app.R;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.widget.DialogLoading;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.HttpException;

import rx.Subscriber;

/**
 * rxjava发送请求的统一入口，所有的onError，onComplete都会走到这里
 */
public abstract class RxSubscribe<T> extends Subscriber<T> {


    private Context mContext;
    private boolean mShowDialog;
    private DialogLoading mDialog;

    public RxSubscribe(Context context, boolean showDialog) {
        mContext = context;
        mShowDialog = showDialog;
    }

    @Override
    public void onCompleted() {
        // Releases the subscription once the stream finishes; the check skips a repeat
        // unsubscribe.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
        if (mDialog != null && mShowDialog) {
            mDialog.dissDialog();
        }
        // Clearing the field lets a later onStart on this instance create and show a new dialog.
        mDialog = null;
    }

    @Override
    public void onStart() {
        if (mDialog == null && mShowDialog) {
            mDialog = new DialogLoading(mContext, mContext.getString(R.string.loading));
            mDialog.showDialog();
        }
    }

    @Override
    public void onNext(T t) {
        // A List is checked only for size. A size of 0 goes to _onNoData, while non-empty lists,
        // non-List values and null (which is not an instance of List) all go to _onNext.
        if (t instanceof List) {
            if (((List) t).size() > 0) {
                _onNext(t);
            } else {
                _onNoData();
            }
        } else {
            _onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtil.log("onError:" + e.getMessage() + "--" + e.toString());
        if (e instanceof ConnectException) {
            _onError(mContext.getString(R.string.server_error));
            MobclickAgent.onEvent(mContext, "Load_Failed", "失败加载");
        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
            _onError(mContext.getString(R.string.connect_timeout));
            MobclickAgent.onEvent(mContext, "Load_Failed", "失败加载");
        } else if (e instanceof HttpException || e instanceof UnknownHostException) {
            _onError(mContext.getString(R.string.server_error));
            MobclickAgent.onEvent(mContext, "Load_Failed", "失败加载");
        } else if (e instanceof CodeException) {
            // message format: "code/text"
            String[] s = e.getMessage().split("/");
            // The message must hold a numeric code, then a slash, then text. For "-1/expired", s
            // is {"-1","expired"}, so _onAccountError(-1) runs and then _onError("expired"). For
            // "-2/a/b", only "a" reaches _onError. No analytics event is logged for this branch.
            if (Integer.valueOf(s[0]) == -1 || Integer.valueOf(s[0]) == -2) {
                _onAccountError(Integer.valueOf(s[0]));
            }
            _onError(s[1]);
        } else {
            _onError(mContext.getString(R.string.net_error));
            MobclickAgent.onEvent(mContext, "Load_Failed", "失败加载");
        }
        // The dialog is dismissed only after _onError has run, so that callback runs while the
        // dialog is still showing.
        if (mDialog != null && mShowDialog) {
            mDialog.dissDialog();
        }
        mDialog = null;
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);

    protected abstract void _onNoData();

    protected abstract void _onAccountError(int retCode);
}
