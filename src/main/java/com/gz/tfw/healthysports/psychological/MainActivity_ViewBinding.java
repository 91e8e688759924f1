/*
 * Connects MainActivity to its layout. The constructor finds the required RadioGroup in the source
 * view and stores it on the activity, and unbind drops both that field and the target.
 */
package com.gz.tfw.healthysports.psychological;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds mainRg by id. unbind nulls it.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Throws if rg_main is missing or is not a RadioGroup; the quoted text names the field in
        // that error.
        target.mainRg = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mainRg'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainRg = null;
    }
}
