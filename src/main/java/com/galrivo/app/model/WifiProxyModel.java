/*
 * Fires a single request to the Wi-Fi proxy service and ignores its outcome, because the observer
 * it builds discards data, errors, empty results and account errors.
 */
package com.galrivo.app.model;

import android.content.Context;

import com.galrivo.app.net.NetHttpApi;
import com.galrivo.app.net.RxHelper;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.service.WifiProxyService;

public class WifiProxyModel {
    private WifiProxyService mService = NetHttpApi.getInstance().getService(WifiProxyService.class);
    public void upWifiProxy(Context mContext) {
        // The context and false are passed to RxSubscribe's constructor. Every callback body is
        // empty, so the caller gets no signal of success or failure.
        RxSubscribe<Object> subscribe = new RxSubscribe<Object>(mContext, false) {
            @Override
            protected void _onNext(Object dataBean) {
            }

            @Override
            protected void _onError(String message) {
            }

            @Override
            protected void _onNoData() {
            }

            @Override
            protected void _onAccountError(int errorCode) {
            }
        };
        mService.upWifiProxy(5)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(subscribe);
    }

}
