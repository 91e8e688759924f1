/*
 * Binds the rlv_psy_paper RecyclerView from source into the psyPaperRlv field of
 * PsychologicalPaperFragment, failing if it is absent or of another type. unbind clears that field
 * and the target, so a second call throws IllegalStateException.
 */
package com.gz.tfw.healthysports.psychological.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.tfw.healthysports.psychological.R;

public class PsychologicalPaperFragment_ViewBinding implements Unbinder {
  private PsychologicalPaperFragment target;

  public PsychologicalPaperFragment_ViewBinding(PsychologicalPaperFragment target, View source) {
    this.target = target;

    target.psyPaperRlv = Utils.findRequiredViewAsType(source, R.id.rlv_psy_paper, "field 'psyPaperRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PsychologicalPaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psyPaperRlv = null;
  }
}
