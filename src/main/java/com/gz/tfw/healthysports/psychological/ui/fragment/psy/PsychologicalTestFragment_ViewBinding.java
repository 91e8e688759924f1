/*
 * Connects PsychologicalTestFragment's single RecyclerView field to the rlv_psy view of its layout
 * and clears it on unbind; a second unbind throws IllegalStateException.
 */
package com.gz.tfw.healthysports.psychological.ui.fragment.psy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.tfw.healthysports.psychological.R;

public class PsychologicalTestFragment_ViewBinding implements Unbinder {
  private PsychologicalTestFragment target;

  public PsychologicalTestFragment_ViewBinding(PsychologicalTestFragment target, View source) {
    this.target = target;

    // Fails with an error naming psyTestRlv if that id is missing or is not a RecyclerView.
    target.psyTestRlv = Utils.findRequiredViewAsType(source, R.id.rlv_psy, "field 'psyTestRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PsychologicalTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psyTestRlv = null;
  }
}
