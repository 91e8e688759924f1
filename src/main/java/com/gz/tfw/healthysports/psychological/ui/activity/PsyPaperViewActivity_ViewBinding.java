/*
 * Binds the four views of PsyPaperViewActivity by id into its fields and clears them again on
 * unbind. The superclass binding is constructed before these lookups and unbound after these
 * fields are cleared.
 */
package com.gz.tfw.healthysports.psychological.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.internal.Utils;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity_ViewBinding;
import com.gz.tfw.healthysports.psychological.ui.view.BridgeWebView;

/**
 * Provides unbinding capabilities for <code>com.gz.tfw.healthysports.psychological.ui.activity.PsyPaperViewActivity</code>
 */
public class PsyPaperViewActivity_ViewBinding extends BaseTitleActivity_ViewBinding {

    private PsyPaperViewActivity target;

    public PsyPaperViewActivity_ViewBinding(PsyPaperViewActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // before this constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    public PsyPaperViewActivity_ViewBinding(PsyPaperViewActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // type. The quoted field name appears in that error.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.bigIv = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'bigIv'", ImageView.class);
        target.imgSv = Utils.findRequiredViewAsType(source, R.id.sv_img, "field 'imgSv'", ScrollView.class);
        target.essayBwv = Utils.findRequiredViewAsType(source, R.id.bwv_essay, "field 'essayBwv'", BridgeWebView.class);
    }

    @Override
    public void unbind() {
        PsyPaperViewActivity target = this.target;
        // A second unbind call fails here rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mProgressBar = null;
        target.bigIv = null;
        target.imgSv = null;
        target.essayBwv = null;

        super.unbind();
    }
}
