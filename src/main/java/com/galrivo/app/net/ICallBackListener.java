/*
 * HttpExecute reports through this pair: onSuccess gets a parsed object or the raw string, and
 * onFailure gets a status-like code and a message.
 */
package com.galrivo.app.net;

public interface ICallBackListener {
    void onSuccess(Object object);

    void onFailure(int errorId, String msg);
}
