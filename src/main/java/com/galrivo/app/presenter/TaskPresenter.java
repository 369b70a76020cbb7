/*
 * Drives the task screen through two models. Box opening, box sharing and link lookup go through
 * DiscipleModel, while sign-in, task messages, profile update and WeChat binding go through
 * MyDataModel, and every outcome is forwarded to an attached ITaskView. Each public method follows
 * the same shape: it bails out with noNet when offline, and otherwise passes the model an
 * RxSubscribe whose callbacks null-check mView before reporting. An account error code of -1
 * becomes accountError, and any other code opens a LoginDialog that sends the user to
 * WeChatLoginActivity. The presenter holds no per-request state, so nothing prevents overlapping
 * calls.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.SigninBean;
import com.galrivo.app.bean.TaskMsgBean;
import com.galrivo.app.model.DiscipleModel;
import com.galrivo.app.model.MyDataModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.ITaskView;
import com.galrivo.app.widget.LoginDialog;

public class TaskPresenter extends BasePresenter<ITaskView> {
    private MyDataModel mMyDataModel;
    private DiscipleModel mDiscipleModel;
    /**
     * Also serves as the Activity for login navigation, so it must actually be an Activity.
     */
    private Context mContext;

    public TaskPresenter(Context ctx) {
        mMyDataModel = new MyDataModel();
        mDiscipleModel = new DiscipleModel();
        mContext = ctx;
    }

    public void openBox(String userID) {
        // When offline, noNet is called on mView with no null check, as in every method here, so a
        // view must be attached beforehand.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // Failures go to openBoxFail rather than requestFailture, so the view can tell a box error
        // apart from other failures; an empty result is swallowed with no callback.
        mDiscipleModel.openBox(userID,new RxSubscribe<OpenBoxBean>(mContext, false) {

            @Override
            protected void _onNext(OpenBoxBean Bean) {
                if (mView != null) {
                    mView.openBoxSucc(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.openBoxFail(message);
                }
            }

            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    showdialog();
                }
            }

        });
    }

    /**
     * Unlike the other methods here, a -1 account error first calls
     * MyApplication.getInstance().exit() and only then notifies the view. The login dialog for
     * other codes is built inline rather than through showdialog, with the same Activity cast.
     */
    public void getLink(String area) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mDiscipleModel.getLink(area,new RxSubscribe<LinkBean>(mContext, false) {

            @Override
            protected void _onNext(LinkBean beanList) {
                if (mView != null) {
                    mView.getDataSuccess(beanList);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView != null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
                        }
                    });
                    loginDialog.show();
                }
            }

        });
    }

    /**
     * Mirrors openBox for sharing: success passes the returned String to shareBox and failure goes
     * to shareBoxFail, while an empty result triggers nothing.
     */
    public void shareBox(String userID) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mDiscipleModel.shareBox(userID, new RxSubscribe<String>(mContext, false) {

            @Override
            protected void _onNext(String Bean) {
                if (mView != null) {
                    mView.shareBox(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.shareBoxFail(message);
                }
            }

            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    showdialog();
                }
            }

        });
    }

    /**
     * type is passed to the model unchanged. Errors go to SigniFail rather than requestFailture,
     * while empty results use the shared noData.
     */
    public void doSignin(int type) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.doSignin(type, new RxSubscribe<SigninBean>(mContext, false) {

            @Override
            protected void _onNext(SigninBean Bean) {
                if (mView != null) {
                    mView.SigninSuccess(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.SigniFail(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView != null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    showdialog();
                }
            }

        });
    }

    /**
     * Used by every method here except getLink. The listener casts mContext to Activity only when
     * login is pressed, so a non-Activity context fails at that moment with ClassCastException
     * rather than at construction.
     */
    private void showdialog() {
        LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
            @Override
            public void dologin() {
                PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
            }
        });
        loginDialog.show();
    }

    /**
     * An empty task-message result produces no view callback, so the view gets no signal in that
     * case.
     */
    public void getTaskMessage() {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.getTaskMessage(new RxSubscribe<TaskMsgBean>(mContext, false) {

            @Override
            protected void _onNext(TaskMsgBean Bean) {
                if (mView != null) {
                    mView.taskMessageSucc(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    showdialog();
                }
            }

        });
    }

    /**
     * openid, nickname and faceUrl go to the model as given, and the returned LoginBean comes back
     * through UpDateSuccess.
     */
    public void doUpdate(String openid, String nickname, String faceUrl) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.doUpdate(openid, nickname, faceUrl, new RxSubscribe<LoginBean>(mContext, false) {

            @Override
            protected void _onNext(LoginBean Bean) {
                if (mView != null) {
                    mView.UpDateSuccess(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView != null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    showdialog();
                }
            }

        });
    }
    /**
     * The String result is handed to bindingWeChatSucc unchanged; an empty result is ignored.
     */
    public void bindingWeChat() {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.bindingWeChat(new RxSubscribe<String>(mContext, false) {

            @Override
            protected void _onNext(String Bean) {
                if (mView != null) {
                    mView.bindingWeChatSucc(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    showdialog();
                }
            }

        });
    }
}
