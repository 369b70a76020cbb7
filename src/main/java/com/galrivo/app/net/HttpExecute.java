/*
 * Sends form-encoded POST requests through one shared AsyncHttpClient and reports the results
 * through ICallBackListener. The typed post drops null-valued pairs, parses the body with fastjson
 * on a ThreadPool task, then hands the object to an HttpHandler, which calls onSuccess. The
 * untyped post does the same with the raw body string. Both send success as message code 0x64,
 * which is 100, the only code HttpHandler acts on. Transport failures map to 404, to 502 with the
 * body, or to 503, and a parse failure maps to 502 with the body text.
 */
package com.galrivo.app.net;

import android.content.Context;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.galrivo.app.util.ThreadPool;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class HttpExecute {

    /**
     * Created on the first getInstance call and reused after that; its constructor sets the static
     * client, so mClient is null until getInstance has run once.
     */
    private static HttpExecute httpExecute;
    private static AsyncHttpClient mClient;
    private static boolean isPosted = true;
    private HttpExecute() {
        mClient = new AsyncHttpClient();
        // setTimeout takes milliseconds, so 10000 gives a ten-second limit.
        mClient.setTimeout(10000);
    }

    public static HttpExecute getInstance() {
        if (null == httpExecute) {
            httpExecute = new HttpExecute();
        }
        return httpExecute;
    }

    private void onStop(Context mContext) {
        // Passing true also interrupts requests already running for this context, not only queued
        // ones.
        mClient.cancelRequests(mContext, true);
    }

    /**
     * While non-null, this is added as the Cookie header before each typed post.
     */
    private static String sessionId = null;

    /**
     * 提交参数并将返回的 JSON 解析为 classT，参数值为 null 的项不提交
     */
    @SuppressWarnings("unchecked")
    public <T> void post(final Context context, final String url, List<BasicNameValuePair> listParams, final Class<T> classT, final ICallBackListener callBack) {
        // A null list becomes an empty one, so a call with no params, as NetRequest makes, still
        // sends a request with no fields.
        if (listParams == null) {
            listParams = new ArrayList<>();
        }
        RequestParams requestParams = new RequestParams();
        for (BasicNameValuePair ps : listParams) {
            // Pairs whose value is null are skipped, so a pair such as (name, null) never reaches
            // the body.
            if (ps.getValue() != null) {
                requestParams.put(ps.getName(), ps.getValue());
            }
        }
        post(context, classT, url, requestParams, callBack);
    }

    private <T> void post(final Context context, final Class<T> clazz, final String url, RequestParams params, final ICallBackListener callBack) {
        // A new HttpHandler is created on each call on the calling thread, so success callbacks
        // later run on that thread's Looper; creating a Handler on a thread without a Looper
        // throws.
        post(context, clazz, url, params, new HttpHandler(), callBack);
    }

    @SuppressWarnings({"unchecked"})
    private <T> void post(final Context context, final Class<T> clazz, final String url, RequestParams params, final HttpHandler httpHandler, final ICallBackListener callBack) {
        if (sessionId != null) {
            // The header is stored on the shared client, so once added it goes with every later
            // request from this client, untyped posts included.
            mClient.addHeader("Cookie", sessionId);
        }
        // Passing the context lets cancelRequests in onStop find this request.
        mClient.post(context, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(final int statusCode, Header[] headers, final byte[] responseBody) {
                // Decoding and parsing run on a ThreadPool task rather than inside onSuccess
                // itself.
                Runnable runnable = new Runnable() {
                    public void run() {
                        // The body is decoded with the platform's default charset.
                        final String data = new String(responseBody);
                        // If parsing throws, onFailure is called with 502 and the body text.
                        final T backBean;
                        try {
                            // fastjson maps the JSON into clazz; a body such as plain text or an
                            // HTML page throws and takes the catch path.
                            backBean = JSON.parseObject(data, clazz);
                        } catch (RuntimeException e) {
                            if (callBack != null) {
                                // The failure is posted through httpHandler so that onFailure runs
                                // on the same thread that onSuccess would. setCallBack is not
                                // needed on this path because the callback is captured directly.
                                httpHandler.post(new Runnable() {
                                    public void run() {
                                        callBack.onFailure(502, data);
                                    }
                                });
                            }
                            // Returning here means onSuccess is never called for a body that fails
                            // to parse.
                            return;
                        }
                        // The callback is set on the worker thread before the message is sent, so
                        // handleMessage sees it; if the callback is null, the parsed result is
                        // dropped.
                        httpHandler.setCallBack(callBack);
                        Message msg = httpHandler.obtainMessage();
                        // 0x64 equals 100, the one code HttpHandler.handleMessage acts on; any
                        // other value would be ignored there.
                        msg.what = 0x64;
                        msg.obj = backBean;
                        httpHandler.sendMessage(msg);
                    }
                };
                ThreadPool.submit(runnable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (callBack != null) {
                    // Status 404 takes precedence over any body. Otherwise, a body is reported as
                    // 502 with its text, and no body is reported as 503. For example, status 500
                    // with an error page is reported as 502 with that page's text.
                    if (statusCode == 404) {
                        callBack.onFailure(404, "无法找到服务器地址...");
                    } else if (responseBody != null) {
                        callBack.onFailure(502, new String(responseBody));
                    } else {
                        callBack.onFailure(503, "无法连接到远程服务器...");
                    }
                }
            }
        });
    }

    /**
     * Puts every pair as given, null values included, and iterates listParams directly, so callers
     * must pass a list. No context is passed to the client, so cancelRequests for a context does
     * not target this request.
     */
    public void post(final Context context, final String url, List<BasicNameValuePair> listParams, final ICallBackListener callBack) {
        RequestParams requestParams = new RequestParams();
        for (BasicNameValuePair ps : listParams) {
            requestParams.put(ps.getName(), ps.getValue());
        }

        // Created on the calling thread, so onSuccess later runs on that thread's Looper.
        final HttpHandler httpHandler = new HttpHandler();
        mClient.post(url, requestParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  final byte[] responseBody) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        String data = new String(responseBody);
                        httpHandler.setCallBack(callBack);
                        Message msg = httpHandler.obtainMessage();
                        msg.what = 0x64;
                        // The raw body string is delivered unparsed, so onSuccess receives a
                        // String.
                        msg.obj = data;
                        httpHandler.sendMessage(msg);
                    }
                };
                ThreadPool.submit(runnable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                if (callBack != null) {
                    // Uses the same status mapping as the typed post.
                    if (statusCode == 404) {
                        callBack.onFailure(404, "无法找到服务器地址...");
                    } else if (responseBody != null) {
                        callBack.onFailure(502, new String(responseBody));
                    } else {
                        callBack.onFailure(503, "无法连接到远程服务器...");
                    }
                }
            }
        });
    }
}
