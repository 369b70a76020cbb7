/*
 * Loads message-center data and sends user updates for an IMessageView by calling MessageModel,
 * then relays each result through RxSubscribe callbacks. Every public method checks connectivity
 * first and stops after noNet() when offline. Otherwise the model call gets a subscriber whose
 * _onNext, _onError and _onNoData pass results to the view after a null check on mView. Account
 * status -1 tells the view and then exits through MyApplication. Eight of the request methods
 * answer any other account status with a LoginDialog that opens WeChatLoginActivity. That dialog
 * casts mContext to Activity, so those paths need the presenter to be built with an Activity
 * context.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.DateMessageBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.MessageCenter;
import com.galrivo.app.bean.MessageDisciple;
import com.galrivo.app.bean.MessageEaring;
import com.galrivo.app.bean.MessageFeedBack;
import com.galrivo.app.bean.MessageNotice;
import com.galrivo.app.bean.MessageSign;
import com.galrivo.app.bean.MessageWithdraw;
import com.galrivo.app.bean.SigninBean;
import com.galrivo.app.model.MessageModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IMessageView;
import com.galrivo.app.widget.LoginDialog;

public class MessagePresenter extends BasePresenter<IMessageView> {

    /**
     * Serves three jobs: the connectivity checks, the RxSubscribe constructors, and the Activity
     * behind LoginDialog and the page jump.
     */
    private Context mContext;
    /**
     * One MessageModel per presenter, created in the constructor and shared by every request
     * method.
     */
    private MessageModel mModel;

    /**
     * Only stores the context and model. An IMessageView must be attached before any request,
     * because the offline branches call mView without a null check.
     */
    public MessagePresenter(Context context) {
        mContext = context;
        mModel = new MessageModel();
    }

    /**
     * Sends the new nickname and reports the returned LoginBean through CertificationNameSuccess.
     * doUpdate, messageCenter and doSignin pass true to RxSubscribe, while the other methods pass
     * false.
     */
    public void doUpdate(String nickName) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.doUpdate(nickName,new RxSubscribe<LoginBean>(mContext,true) {
            @Override
            protected void _onNext(LoginBean Bean) {
                if (mView!=null) {
                    mView.CertificationNameSuccess(Bean);
                }

            }

            @Override
            protected void _onError(String message) {
                if (mView!=null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView!=null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int status) {
                // Only -1 is handled here. Other account statuses are dropped, without the login
                // prompt that the list requests show.
                if (status == -1) {
                    if (mView!=null) {
                        mView.accountError();
                    }
                    // The view is notified before the exit call in this class, the reverse of the
                    // order in MakeMoneyTipPresenter.
                    MyApplication.getInstance().exit();

                }
            }
        });
    }
    /**
     * Fetches the daily report keyed by lastDate, passing show to the model unchanged. The
     * DateMessageBean goes to getDataSuccess, the single entry point that also receives every
     * other list result type in this class.
     */
    public void dailyReport(String lastDate,int show) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.dailyReport(lastDate,show,new RxSubscribe<DateMessageBean>(mContext,false) {
            @Override
            protected void _onNext(DateMessageBean beanList) {
                if (mView!=null) {
                    mView.getDataSuccess(beanList);
                }

            }

            @Override
            protected void _onError(String message) {
                if (mView!=null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView!=null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int status) {
                // Status -1 ends the session. Every other status falls through to a login prompt
                // instead of being ignored.
                if (status == -1) {
                    if (mView!=null) {
                        mView.accountError();
                    }
                    MyApplication.getInstance().exit();
                }else {
                    // A new LoginDialog is built for each failing request, so two requests failing
                    // with a non -1 status each show their own dialog.
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            // The cast assumes mContext is an Activity. A non-Activity context
                            // would throw ClassCastException only when the user taps login, not
                            // when the presenter is created.
                            PageJumpPresenter.junmp((Activity)mContext, WeChatLoginActivity.class,false);
                        }
                    }).show();
                }
            }
        });

    }
    /**
     * Same flow as dailyReport for the message-center summary, keyed only by lastDate, with the
     * login prompt on non -1 account statuses.
     */
    public void messageCenter(String lastDate) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.messageCenter(lastDate,new RxSubscribe<MessageCenter>(mContext,true) {
            @Override
            protected void _onNext(MessageCenter beanList) {
                if (mView!=null) {
                    mView.getDataSuccess(beanList);
                }

            }

            @Override
            protected void _onError(String message) {
                if (mView!=null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView!=null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int status) {
                if (status == -1) {
                    if (mView!=null) {
                        mView.accountError();
                    }
                    MyApplication.getInstance().exit();
                }  else {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp((Activity)mContext, WeChatLoginActivity.class,false);
                        }
                    }).show();
                }
            }
        });
    }
    /**
     * Loads notice messages keyed by lastDate and follows the same list pattern as messageCenter.
     */
    public void messageNotice(String lastDate) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.messageNotice(lastDate,new RxSubscribe<MessageNotice>(mContext,false) {
            @Override
            protected void _onNext(MessageNotice beanList) {
                if (mView!=null) {
                    mView.getDataSuccess(beanList);
                }

            }

            @Override
            protected void _onError(String message) {
                if (mView!=null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView!=null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int status) {
                if (status == -1) {
                    if (mView!=null) {
                        mView.accountError();
                    }
                    MyApplication.getInstance().exit();
                }  else {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp((Activity)mContext, WeChatLoginActivity.class,false);
                        }
                    }).show();
                }
            }
        });
    }
    /**
     * Loads sign-in messages keyed by lastDate, and the MessageSign result goes to getDataSuccess.
     */
    public void messageSign(String lastDate) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.messageSign(lastDate,new RxSubscribe<MessageSign>(mContext,false) {
            @Override
            protected void _onNext(MessageSign beanList) {
                if (mView!=null) {
                    mView.getDataSuccess(beanList);
                }

            }

            @Override
            protected void _onError(String message) {
                if (mView!=null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView!=null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int status) {
                if (status == -1) {
                    if (mView!=null) {
                        mView.accountError();
                    }
                    MyApplication.getInstance().exit();
                }  else {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp((Activity)mContext, WeChatLoginActivity.class,false);
                        }
                    }).show();
                }
            }
        });
    }
    /**
     * Loads earnings messages keyed by lastDate, with the same error, empty and account handling
     * as the other lists.
     */
    public void messageEaring(String lastDate) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.messageEaring(lastDate,new RxSubscribe<MessageEaring>(mContext,false) {
            @Override
            protected void _onNext(MessageEaring beanList) {
                if (mView!=null) {
                    mView.getDataSuccess(beanList);
                }

            }

            @Override
            protected void _onError(String message) {
                if (mView!=null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView!=null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int status) {
                if (status == -1) {
                    if (mView!=null) {
                        mView.accountError();
                    }
                    MyApplication.getInstance().exit();
                }  else {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp((Activity)mContext, WeChatLoginActivity.class,false);
                        }
                    }).show();
                }
            }
        });
    }
    /**
     * Loads withdrawal messages keyed by lastDate, and the MessageWithdraw result goes to
     * getDataSuccess.
     */
    public void messageWithdraw(String lastDate) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.messageWithdraw(lastDate,new RxSubscribe<MessageWithdraw>(mContext,false) {
            @Override
            protected void _onNext(MessageWithdraw beanList) {
                if (mView!=null) {
                    mView.getDataSuccess(beanList);
                }

            }

            @Override
            protected void _onError(String message) {
                if (mView!=null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView!=null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int status) {
                if (status == -1) {
                    if (mView!=null) {
                        mView.accountError();
                    }
                    MyApplication.getInstance().exit();
                }  else {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp((Activity)mContext, WeChatLoginActivity.class,false);
                        }
                    }).show();
                }
            }
        });
    }
    /**
     * Loads MessageDisciple entries keyed by lastDate, following the same list pattern.
     */
    public void messageDisciple(String lastDate) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.messageDisciple(lastDate,new RxSubscribe<MessageDisciple>(mContext,false) {
            @Override
            protected void _onNext(MessageDisciple beanList) {
                if (mView!=null) {
                    mView.getDataSuccess(beanList);
                }

            }

            @Override
            protected void _onError(String message) {
                if (mView!=null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView!=null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int status) {
                if (status == -1) {
                    if (mView!=null) {
                        mView.accountError();
                    }
                    MyApplication.getInstance().exit();
                }  else {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp((Activity)mContext, WeChatLoginActivity.class,false);
                        }
                    }).show();
                }
            }
        });
    }
    /**
     * Takes no arguments and reports the SigninBean through SigninSuccess. Like doUpdate, it shows
     * no login prompt for statuses other than -1.
     */
    public void doSignin() {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.doSignin(new RxSubscribe<SigninBean>(mContext,true) {
            @Override
            protected void _onNext(SigninBean Bean) {
                if (mView!=null) {
                    mView.SigninSuccess(Bean);
                }

            }

            @Override
            protected void _onError(String message) {
                if (mView!=null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView!=null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int status) {
                if (status == -1) {
                    if (mView!=null) {
                        mView.accountError();
                    }
                    MyApplication.getInstance().exit();

                }
            }
        });
    }

    /**
     * Sends ResultNumber to the model's signinShare and hands the returned String straight to
     * SigninShareSuccess.
     */
    public void siginShare(String ResultNumber) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.signinShare(ResultNumber,new RxSubscribe<String>(mContext,false) {
            @Override
            protected void _onNext(String Bean) {
                if (mView!=null) {
                    mView.SigninShareSuccess(Bean);
                }

            }

            @Override
            protected void _onError(String message) {
                if (mView!=null) {
                    mView.requestFailture(message);
                }
            }

            // An empty reply is ignored here, so the view gets neither noData nor a success call
            // for it.
            @Override
            protected void _onNoData() {
            }

            @Override
            protected void _onAccountError(int status) {
                // Status -1 only notifies the view here. Unlike the other -1 handlers in this
                // class, it does not call MyApplication exit.
                if (status == -1) {
                    if (mView!=null) {
                        mView.accountError();
                    }
                }
            }
        });
    }
    /**
     * Loads feedback messages keyed by lastDate through the same list pattern, including the login
     * prompt for non -1 account statuses.
     */
    public void feedback(String lastDate) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.feedback(lastDate,new RxSubscribe<MessageFeedBack>(mContext,false) {
            @Override
            protected void _onNext(MessageFeedBack beanList) {
                if (mView!=null) {
                    mView.getDataSuccess(beanList);
                }

            }

            @Override
            protected void _onError(String message) {
                if (mView!=null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView!=null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int status) {
                // As in the other list requests, -1 notifies the view before exiting, and every
                // other status opens the login dialog.
                if (status == -1) {
                    if (mView!=null) {
                        mView.accountError();
                    }
                    MyApplication.getInstance().exit();
                }  else {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp((Activity)mContext, WeChatLoginActivity.class,false);
                        }
                    }).show();
                }
            }
        });
    }
}
