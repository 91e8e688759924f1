// Stand-in for XFrame (com.youth.xframe), written for this app.
package com.youth.xframe.widget.loadingview;

import android.view.*;
import android.widget.FrameLayout;
import android.widget.TextView;

public class XLoadingView extends FrameLayout {
    private final View content, empty, error;

    private XLoadingView(View view) {
        super(view.getContext());
        addView(content = view, new LayoutParams(-1, -1));
        empty = label("暂无数据");
        error = label("加载失败，点击重试");
    }

    public static XLoadingView wrap(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int index = parent == null ? 0 : parent.indexOfChild(view);
        if (parent != null) parent.removeView(view);
        XLoadingView lv = new XLoadingView(view);
        if (parent != null) parent.addView(lv, index, lp);
        else if (lp != null) lv.setLayoutParams(lp);
        return lv;
    }

    private TextView label(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(GONE);
        addView(tv, new LayoutParams(-2, -2, Gravity.CENTER));
        return tv;
    }

    public void showContent() { show(content); }

    public void showEmpty() { show(empty); }

    public void showError() { show(error); }

    public void setOnRetryClickListener(View.OnClickListener listener) { error.setOnClickListener(listener); }

    private void show(View v) {
        content.setVisibility(v == content ? VISIBLE : GONE);
        empty.setVisibility(v == empty ? VISIBLE : GONE);
        error.setVisibility(v == error ? VISIBLE : GONE);
    }
}
