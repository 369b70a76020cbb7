/*
 * Retrofit interface with one form-encoded POST that reports an anomaly type code to a relative
 * path resolved against the Retrofit base URL.
 */
package com.galrivo.app.service;

import com.galrivo.app.bean.BaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface WifiProxyService {

    /**
     * 参数 类型 1 WiFi检测  2 代理检测 3滑动异常
     */
    @FormUrlEncoded
    @POST("Abnormal/AbnormityAcquisition")
    Observable<BaseBean<Object>> upWifiProxy(@Field("type") int type);
}
