/*
 * Gives fragments one creation path. The subclass supplies a layout id, and onCreateView inflates
 * it, binds the ButterKnife fields, then calls initView and after that initData, so both can use
 * the bound views. It also wraps starting an activity, either plainly or with a single string
 * extra.
 */
package com.gz.tfw.healthysports.psychological.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId(), binds its views, then runs initView and initData.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding has to come before initView and initData, since they read the fields that
        // ButterKnife fills.
        bindView(view, savedInstanceState);
        initView();
        initData();
        return view;
    }

    /**
     * Subclasses may override this to bind in another way. Any override still runs before
     * initView.
     */
    protected void bindView(View parent, Bundle savedInstanceState) {
        ButterKnife.bind(this, parent);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public void gotoActivity(Context context, Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    /**
     * The string travels as the extra "params".
     */
    public void gotoActivity(Context context, Class<?> cls, String params) {
        startActivity(new Intent(context, cls).putExtra("params", params));
    }
}
