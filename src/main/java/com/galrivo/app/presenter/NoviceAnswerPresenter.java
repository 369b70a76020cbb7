package com.galrivo.app.presenter;

import android.content.Context;

import com.galrivo.app.model.MyDataModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.iview.INoviceAnswerView;

/**
 * Sends a single novice-answer request. Success passes the result string to noviceAnswerSucc and
 * errors go to requestFailture.
 */
public class NoviceAnswerPresenter extends BasePresenter<INoviceAnswerView>{

    private MyDataModel mMyDataModel;
    private Context mContext;
    public NoviceAnswerPresenter(Context context) {
        mContext = context;
        this.mMyDataModel = new MyDataModel();
    }

    public void noviceAnswer(){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.noviceAnswer(new RxSubscribe<String>(mContext,false) {
            @Override
            protected void _onNext(String Bean) {
                if (mView != null){
                    mView.noviceAnswerSucc(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null){
                    mView.requestFailture(message);
                }
            }

            // A no-data response is ignored, so the view gets no callback.
            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {
                // Only code -1 is handled. Other account error codes are dropped, because this
                // presenter has no login dialog.
                if (code == -1){
                    if (mView != null) {
                        mView.accountError();
                    }
                }
            }
        });
    }
}
