/*
 * Issues three POST requests through HttpExecute's typed post, each with no form fields and a
 * fixed result class, and forwards the outcome to the caller's listener unchanged. requstWheelPlot
 * uses a fixed URL, while requstADs and requstImpression take the URL from the caller. Results
 * arrive parsed as ADMediaListBean, AdvertisementBean or ImpressionBean respectively.
 */
package com.galrivo.app.net;

import android.content.Context;

import com.galrivo.app.bean.ADMediaListBean;
import com.galrivo.app.bean.AdvertisementBean;
import com.galrivo.app.bean.ImpressionBean;

public class NetRequest {
    /**
     * Created on the first Instance() call and reused after that; it holds no other state.
     */
    private static NetRequest req;

    public static NetRequest Instance() {
        if (req == null) {
            req = new NetRequest();
        }
        return req;
    }

    /**
     * 展示资讯转转
     */
    public void requstWheelPlot(Context context, final ICallBackListener callBack) {
        HttpExecute.getInstance()
                .post(context, "http://api.example/api/Uc/Detail", null, ADMediaListBean.class, new ICallBackListener() {
                    @Override
                    public void onSuccess(Object object) {
                        // callBack is called without a null check, so callers must pass a
                        // listener.
                        callBack.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int errorId, String msg) {
                        callBack.onFailure(errorId, msg);
                    }
                });
    }

    /**
     * 展示广告位置接口
     */
    public void requstADs(Context context, String url, final ICallBackListener callBack) {
        HttpExecute.getInstance()
                .post(context, url, null, AdvertisementBean.class, new ICallBackListener() {
                    @Override
                    public void onSuccess(Object object) {
                        callBack.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int errorId, String msg) {
                        callBack.onFailure(errorId, msg);
                    }
                });
    }

    /**
     * 记录展示
     */
    public void requstImpression(Context context, String url, final ICallBackListener callBack) {
        HttpExecute.getInstance()
                .post(context, url, null, ImpressionBean.class, new ICallBackListener() {
                    @Override
                    public void onSuccess(Object object) {
                        callBack.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int errorId, String msg) {
                        callBack.onFailure(errorId, msg);
                    }
                });
    }

}
