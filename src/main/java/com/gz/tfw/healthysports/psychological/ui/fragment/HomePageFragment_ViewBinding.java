/*
 * Wires a HomePageFragment to its inflated view. The constructor writes the banner and the three
 * RecyclerViews into the fragment's fields and keeps both "more" views so it can detach them
 * later. unbind clears the fragment's fields and the listeners exactly once, and a second call
 * throws IllegalStateException.
 */
package com.gz.tfw.healthysports.psychological.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.tfw.healthysports.psychological.R;
import com.youth.banner.Banner;

/**
 * Binds the banner and the three lists by id, and routes both "more" links to onClick.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  private View viewMore1;

  private View viewMore2;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and it names the field in the message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.courseRlv = Utils.findRequiredViewAsType(source, R.id.rlv_meditation_course, "field 'courseRlv'", RecyclerView.class);
    target.musicRlv = Utils.findRequiredViewAsType(source, R.id.rlv_meditation_music, "field 'musicRlv'", RecyclerView.class);
    target.videoRlv = Utils.findRequiredViewAsType(source, R.id.rlv_meditation_video, "field 'videoRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more1, "method 'onClick'");
    viewMore1 = view;
    // DebouncingOnClickListener ignores a click that follows another before the UI thread has
    // reset it, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more2, "method 'onClick'");
    viewMore2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so that a repeated unbind fails at the check above.
    this.target = null;

    target.mBanner = null;
    target.courseRlv = null;
    target.musicRlv = null;
    target.videoRlv = null;

    // Removing the listeners stops these views from calling back into the fragment after unbind.
    viewMore1.setOnClickListener(null);
    viewMore1 = null;
    viewMore2.setOnClickListener(null);
    viewMore2 = null;
  }
}
