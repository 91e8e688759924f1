// Stand-in for XFrame (com.youth.xframe), written for this app.
package com.youth.xframe.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.*;
import android.widget.*;
import java.util.WeakHashMap;

public class XLoadingDialog extends Dialog {
    private static final WeakHashMap<Context, XLoadingDialog> DIALOGS = new WeakHashMap<>();
    private final LinearLayout content;
    private final TextView message;

    private XLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(40, 40, 40, 40);
        message = new TextView(context);
        message.setText("加载中...");
        content.addView(new ProgressBar(context));
        content.addView(message);
        setContentView(content);
        setCanceled(false);
    }

    public static XLoadingDialog with(Context context) {
        XLoadingDialog dialog = DIALOGS.get(context);
        if (dialog == null) DIALOGS.put(context, dialog = new XLoadingDialog(context));
        return dialog;
    }

    public XLoadingDialog setCanceled(boolean cancel) {
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public XLoadingDialog setOrientation(int orientation) { content.setOrientation(orientation); return this; }

    public XLoadingDialog setBackgroundColor(int color) { content.setBackgroundColor(color); return this; }

    public XLoadingDialog setMessageColor(int color) { message.setTextColor(color); return this; }

    public XLoadingDialog setMessage(String text) { message.setText(text); return this; }
}
