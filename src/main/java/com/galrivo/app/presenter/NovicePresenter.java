package com.galrivo.app.presenter;

import android.content.Context;
import android.util.Log;

import com.galrivo.app.bean.CodeBean;
import com.galrivo.app.model.UserModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.view.iview.INoviceView;

/**
 * Runs the novice task requests. None of them checks connectivity first, and no-data and account
 * errors are ignored. The view only hears success callbacks or requestFailture.
 */
public class NovicePresenter extends BasePresenter<INoviceView>{
    private UserModel mUserModel;
    private Context mContext;


    public NovicePresenter(Context context) {
        this.mUserModel = new UserModel();
        this.mContext = context;
    }

    /**
     * The result string goes to firstSuccess.
     */
    public void  doNoviceBeginnersTutorial(){
        mUserModel.doNoviceBeginnersTutorial(new RxSubscribe<String>(mContext,false) {
            @Override
            protected void _onNext(String  codeBean) {
                // The same log text appears in doGetNoviceBootType, so this log line alone does
                // not tell the two calls apart.
                Log.e("novice", "doNoviceBeginnersTutorial");
                if (mView != null){

                    mView.firstSuccess(codeBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null){

                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
            }

            @Override
            protected void _onAccountError(int code) {

            }
        });
    }

    /**
     * The result string goes to sencondSuccess.
     */
    public void doArticleSharing(){
        mUserModel.doArticleSharing(new RxSubscribe<String>(mContext,false) {
            @Override
            protected void _onNext(String codeBean) {
                if (mView != null){
                    mView.sencondSuccess(codeBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null){
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {

            }
        });
    }

    /**
     * The result string goes to thirdSuccess.
     */
    public void doSharepprentice(){
        mUserModel.doSharepprentice(new RxSubscribe<String>(mContext,false) {
            @Override
            protected void _onNext(String codeBean) {

                if (mView != null){
                    mView.thirdSuccess(codeBean);
                }

            }

            @Override
            protected void _onError(String message) {
                if (mView != null){
                    mView.requestFailture(message);
                }

            }

            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {

            }
        });
    }
    /**
     * Unlike the other three calls, this one returns a CodeBean, which goes to moneySuccess.
     */
    public void doGetNoviceBootType(){
        mUserModel.doGetNoviceBootType(new RxSubscribe<CodeBean>(mContext,false) {
            @Override
            protected void _onNext(CodeBean codeBean) {
                Log.e("novice", "doNoviceBeginnersTutorial");
                if (mView != null){

                    mView.moneySuccess(codeBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null){

                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {

            }
        });
    }
}
