/*
 * Runs ICallBackListener.onSuccess on the thread whose Looper the handler was created with, for
 * messages posted from worker threads, and acts only on message code 100.
 */
package com.galrivo.app.net;

import android.os.Handler;
import android.os.Message;

public class HttpHandler extends Handler {

    private ICallBackListener callback;

    public void setCallBack(ICallBackListener callBack) {
        this.callback = callBack;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                if (callback != null) {
                    callback.onSuccess(msg.obj);
                }
                break;
            default:
                break;
        }
    }

}
