// Stand-in for XFrame (com.youth.xframe), written for this app.
package com.youth.xframe.utils.http;

import android.os.Handler;
import android.os.Looper;
import com.alibaba.fastjson.JSON;
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;

/**
 * Runs each request itself with HttpURLConnection on its own thread pool, and can point every URL
 * at the "xhttp.base" host. XFrame's XHttp instead hands requests to the engine set by XHttp.init.
 */
public class XHttp {
    private static final XHttp INSTANCE = new XHttp();
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public static XHttp obtain() { return INSTANCE; }

    public <T> void get(String url, Map<String, Object> params, HttpCallBack<T> callBack) {
        request(false, url, null, params, callBack);
    }

    public <T> void get(String url, String token, Map<String, Object> params, HttpCallBack<T> callBack) {
        request(false, url, token, params, callBack);
    }

    public <T> void post(String url, String token, Map<String, Object> params, HttpCallBack<T> callBack) {
        request(true, url, token, params, callBack);
    }

    private <T> void request(boolean post, String url, String token, Map<String, Object> params,
            HttpCallBack<T> cb) {
        EXECUTOR.execute(() -> {
            try {
                StringBuilder q = new StringBuilder();
                if (params != null) {
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        q.append(q.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                                .append('=').append(URLEncoder.encode(Objects.toString(e.getValue(), ""), "UTF-8"));
                    }
                }
                String target = rebase(url);
                if (!post && q.length() > 0) target += (target.contains("?") ? "&" : "?") + q;
                HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
                if (token != null) c.setRequestProperty("token", token);
                if (post) {
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream os = c.getOutputStream()) { os.write(q.toString().getBytes("UTF-8")); }
                }
                int code = c.getResponseCode();
                if (code < 200 || code > 299) throw new IOException("HTTP " + code);
                String body;
                try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                    body = in.hasNext() ? in.next() : "";
                }
                Type type = cb.getClass().getGenericSuperclass();
                type = type instanceof ParameterizedType
                        ? ((ParameterizedType) type).getActualTypeArguments()[0] : String.class;
                T result = type == String.class ? (T) body : JSON.parseObject(body, type);
                new Handler(Looper.getMainLooper()).post(() -> cb.onSuccess(result));
            } catch (Exception e) {
                String msg = e.getMessage() != null ? e.getMessage() : e.toString();
                new Handler(Looper.getMainLooper()).post(() -> cb.onFailed(msg));
            }
        });
    }

    /** System property "xhttp.base" replaces the scheme, host and port. */
    private static String rebase(String url) {
        String base = System.getProperty("xhttp.base");
        if (base == null || base.isEmpty()) return url;
        int s = url.indexOf("://");
        int end = s < 0 ? 0 : s + 3;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) end++;
        return base.replaceAll("/+$", "") + url.substring(end);
    }
}
