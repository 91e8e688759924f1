/*
 * Base of the app's screens. onCreate fixes the order: layout, view binding, initView, then
 * initData, so both hooks can use bound views and initData can rely on what initView built. The
 * class also provides toasts, a two-button dialog that reports the choice through TipCallBack, a
 * shortcut for starting activities, and hide/show fragment switching that keeps every added
 * fragment alive.
 */
package com.gz.tfw.healthysports.psychological.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.gz.tfw.healthysports.utils.ToastUtils;

/**
 * Sets the layout, binds its views, then runs initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Receives the dialog's choice: confirm for the positive button and cancle for the negative
     * one.
     */
    public interface TipCallBack {
        void confirm();

        void cancle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since views are looked up in the layout just set. It
        // must also come before initView, which uses those views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public void showTips(String msg) {
        ToastUtils.show(this, msg);
    }

    /**
     * callBack must not be null, because each button calls it directly. Closing the dialog with
     * back or an outside touch calls neither method.
     */
    public void showTipDialog(String title, String msg, final TipCallBack callBack) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> callBack.confirm())
                .setNegativeButton("取消", (dialog, which) -> callBack.cancle())
                .show();
    }

    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Hides from and shows to in the container, adding to on its first use. Returns the shown one.
     */
    public Fragment switchFragment(Fragment from, Fragment to, int containerId) {
        // A missing target, or the fragment already shown, leaves the container untouched and
        // returns from, so the caller's current fragment does not change.
        if (to == null || from == to) {
            return from;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        // Hidden fragments stay added, so showing one reuses its view and state instead of
        // recreating it.
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(containerId, to);
        }
        // commit is asynchronous; the switch is applied on a later pass of the main thread.
        transaction.commit();
        return to;
    }
}
