package com.gz.tfw.healthysports.psychological.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView with JavaScript on, to which pages talk through the bridge object named "bridge".
 */
public class BridgeWebView extends WebView {

    public static final String BRIDGE_NAME = "bridge";

    @SuppressLint("SetJavaScriptEnabled")
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    @SuppressLint("JavascriptInterface")
    public void addBridgeInterface(Object bridge) {
        addJavascriptInterface(bridge, BRIDGE_NAME);
    }
}
