/*
 * Copies the TabLayout and ViewPager from the inflated view into a MeditationFragment's fields.
 * unbind sets both fields back to null and releases the fragment.
 */
package com.gz.tfw.healthysports.psychological.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gz.tfw.healthysports.psychological.R;

/**
 * Binds the tab row and the pager by id. unbind nulls them.
 */
public class MeditationFragment_ViewBinding implements Unbinder {
  private MeditationFragment target;

  public MeditationFragment_ViewBinding(MeditationFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeditationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of running
    // again.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
