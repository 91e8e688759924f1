/*
 * Connects PsyFmMusicFragment to its layout: the constructor looks up the two RecyclerViews by id
 * in source and stores them in the fragment's fields, failing if either is missing or of another
 * type. unbind clears those fields and the target, and a second call throws IllegalStateException.
 */
package com.gz.tfw.healthysports.psychological.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.tfw.healthysports.psychological.R;

public class PsyFmMusicFragment_ViewBinding implements Unbinder {
  private PsyFmMusicFragment target;

  public PsyFmMusicFragment_ViewBinding(PsyFmMusicFragment target, View source) {
    this.target = target;

    target.meditationMusicRlv = Utils.findRequiredViewAsType(source, R.id.rlv_meditation_music, "field 'meditationMusicRlv'", RecyclerView.class);
    target.meditationTitleRlv = Utils.findRequiredViewAsType(source, R.id.rlv_meditation_title, "field 'meditationTitleRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PsyFmMusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meditationMusicRlv = null;
    target.meditationTitleRlv = null;
  }
}
