/*
 * Binds the title background, radio group and content container of PsychologicalPaperActivity by
 * id. On unbind it nulls them before the superclass clears its own bindings.
 */
package com.gz.tfw.healthysports.psychological.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity_ViewBinding;

/**
 * Provides unbinding capabilities for <code>com.gz.tfw.healthysports.psychological.ui.activity.PsychologicalPaperActivity</code>
 */
public class PsychologicalPaperActivity_ViewBinding extends BaseTitleActivity_ViewBinding {

    private PsychologicalPaperActivity target;

    public PsychologicalPaperActivity_ViewBinding(PsychologicalPaperActivity target) {
        // Looks up views under the window's decor view, which covers the whole activity layout
        // including the title bar.
        this(target, target.getWindow().getDecorView());
    }

    public PsychologicalPaperActivity_ViewBinding(PsychologicalPaperActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id, or a view of another type, throws at this point with the field named in
        // the message.
        target.titleBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'titleBg'", RelativeLayout.class);
        target.mPsyRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_psy_paper, "field 'mPsyRadioGroup'", RadioGroup.class);
        target.contentRl = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'contentRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PsychologicalPaperActivity target = this.target;
        // Guards against unbinding twice. The target reference is dropped before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleBg = null;
        target.mPsyRadioGroup = null;
        target.contentRl = null;

        super.unbind();
    }
}
