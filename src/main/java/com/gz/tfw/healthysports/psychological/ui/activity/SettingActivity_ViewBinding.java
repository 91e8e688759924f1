/*
 * Binds the logout button of SettingActivity by id and clears it on unbind, releasing the
 * superclass bindings last.
 */
package com.gz.tfw.healthysports.psychological.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity_ViewBinding;

/**
 * Provides unbinding capabilities for <code>com.gz.tfw.healthysports.psychological.ui.activity.SettingActivity</code>
 */
public class SettingActivity_ViewBinding extends BaseTitleActivity_ViewBinding {

    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Using the decor view as root requires the activity's content view to be in place before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is missing or the view is not a Button.
        target.exitLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_exit_login, "field 'exitLoginBtn'", Button.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.exitLoginBtn = null;

        super.unbind();
    }
}
