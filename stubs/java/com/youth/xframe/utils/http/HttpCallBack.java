// Stand-in for XFrame (com.youth.xframe), written for this app.
package com.youth.xframe.utils.http;

public abstract class HttpCallBack<T> {
    public abstract void onSuccess(T result);

    public abstract void onFailed(String error);
}
