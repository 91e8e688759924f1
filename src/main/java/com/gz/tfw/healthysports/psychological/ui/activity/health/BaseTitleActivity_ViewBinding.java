/*
 * Binds BaseTitleActivity's titleTv to the tv_bar_title view and clears it on unbind. Subclass
 * bindings extend this class and call its constructor first, so the title view is set before their
 * own views.
 */
package com.gz.tfw.healthysports.psychological.ui.activity.health;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.tfw.healthysports.psychological.R;

/**
 * Provides unbinding capabilities for <code>com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity</code>
 */
public class BaseTitleActivity_ViewBinding implements Unbinder {

    private BaseTitleActivity target;

    public BaseTitleActivity_ViewBinding(BaseTitleActivity target) {
        // Searches from the decor view, the root of the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public BaseTitleActivity_ViewBinding(BaseTitleActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseTitleActivity target = this.target;
        // Stops a second unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleTv = null;
    }
}
