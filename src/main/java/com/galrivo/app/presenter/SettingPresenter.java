/*
 * Handles profile settings through one SettingModel. Three doUpdate overloads change nickname with
 * openid, sex, or face URL with birthday and contact numbers. Other methods upload an avatar file,
 * send profile data and fetch user information. Every public method first checks connectivity and,
 * if offline, reports noNet and sends nothing. Results reach the attached ISettingView through
 * RxSubscribe callbacks that skip a detached view. Account errors follow one rule everywhere: code
 * -1 goes to accountError, and any other code calls showdialog.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.FileBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.model.SettingModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.ISettingView;
import com.galrivo.app.widget.LoginDialog;

import java.io.File;

public class SettingPresenter extends BasePresenter<ISettingView> {
    private SettingModel mUserModel = new SettingModel();
    /**
     * This context is also cast to Activity inside showdialog's confirm action, so it has to be an
     * Activity context.
     */
    private Context mContext;

    /**
     * 构造函数
     */
    public SettingPresenter(Context context) {
        this.mContext = context;
    }


    /**
     * 弹出游客登录提示
     */
    private void showdialog() {
        // A new LoginDialog is built on every call. Confirming it jumps to WeChatLoginActivity
        // with the flag set to false and does not call exit.
        LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
            @Override
            public void dologin() {
                PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
            }
        });
        loginDialog.show();
    }

    /**
     * 修改账户信息
     */
    public void doUpdate(String openid, String nickname) {
        // openid and nickname are sent together. The offline branch calls mView unguarded, so the
        // view must be attached first.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // The three doUpdate overloads and uploadFiles pass true as the RxSubscribe flag, while
        // doMyData and Information pass false.
        mUserModel.doUpdate(openid, nickname, new RxSubscribe<LoginBean>(mContext, true) {
            @Override
            protected void _onNext(LoginBean Bean) {
                if (mView != null) {
                    // All three overloads report through UpDateSuccess with the returned
                    // LoginBean, so the view gets the same callback whichever fields were changed.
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
     * 修改账户信息
     */
    public void doUpdate(int Sex) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // Sex is passed as the only value, and no range check is made on it here.
        mUserModel.doUpdate(Sex, new RxSubscribe<LoginBean>(mContext, true) {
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
     * 修改账户信息
     */
    public void doUpdate(String FaceUrl, String NickName, String BirthDay, String WXNumber, String QQNumber) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // The five strings are passed to SettingModel in this order. None of them is checked for
        // null or empty here.
        mUserModel.doUpdate(FaceUrl, NickName, BirthDay, WXNumber, QQNumber, new RxSubscribe<LoginBean>(mContext, true) {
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
     * 上传文件
     */
    public void uploadFiles(File file) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.uploadFiles(file, new RxSubscribe<FileBean>(mContext, true) {
            @Override
            protected void _onNext(FileBean fileBean) {
                if (mView != null) {
                    // Only the image URL taken from the returned FileBean reaches the view,
                    // through changeHeadSuccess.
                    mView.changeHeadSuccess(fileBean.getImgUrl());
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
                // This uses the same split as the other handlers. An upload rejected with -1 only
                // reaches accountError, and nothing is retried.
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
     * 上传用户资料
     */
    public void doMyData(String data) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // data is sent as a single string. Success goes to MydataSuccess rather than
        // UpDateSuccess.
        mUserModel.doMyData(data, new RxSubscribe<LoginBean>(mContext, false) {
            @Override
            protected void _onNext(LoginBean Bean) {
                if (mView != null) {
                    mView.MydataSuccess(Bean);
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
     * 用户信息
     */
    public void Information() {
        // This method takes no arguments, so which user's information is fetched is left to
        // SettingModel.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.Information(new RxSubscribe<String>(mContext, false) {
            @Override
            protected void _onNext(String Bean) {
                // The result arrives as a raw String and is passed to InformationSucc without
                // parsing.
                if (mView != null) {
                    mView.InformationSucc(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.requestFailture(message);
                }
            }

            // A no-data result is ignored here, so the view gets no callback, unlike every other
            // method in this class.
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
