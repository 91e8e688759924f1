package com.gz.tfw.healthysports.psychological.ui.view;

import android.app.Activity;

/**
 * The object that a BridgeWebView's pages reach as "bridge".
 */
public class JavaSctiptMethods {

    private final Activity mActivity;
    private final BridgeWebView mWebView;

    public JavaSctiptMethods(Activity activity, BridgeWebView webView) {
        mActivity = activity;
        mWebView = webView;
    }
}
