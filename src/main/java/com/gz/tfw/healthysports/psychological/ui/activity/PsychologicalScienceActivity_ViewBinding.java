/*
 * Binds the science list RecyclerView into PsychologicalScienceActivity and clears it on unbind,
 * after which the superclass bindings are released.
 */
package com.gz.tfw.healthysports.psychological.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity_ViewBinding;

/**
 * Provides unbinding capabilities for <code>com.gz.tfw.healthysports.psychological.ui.activity.PsychologicalScienceActivity</code>
 */
public class PsychologicalScienceActivity_ViewBinding extends BaseTitleActivity_ViewBinding {

    private PsychologicalScienceActivity target;

    public PsychologicalScienceActivity_ViewBinding(PsychologicalScienceActivity target) {
        // Uses the window's decor view as the search root for the single lookup below.
        this(target, target.getWindow().getDecorView());
    }

    public PsychologicalScienceActivity_ViewBinding(PsychologicalScienceActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if no view with this id exists or if the view is not a RecyclerView.
        target.scienceRlv = Utils.findRequiredViewAsType(source, R.id.rlv_science, "field 'scienceRlv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PsychologicalScienceActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.scienceRlv = null;

        super.unbind();
    }
}
