/*
 * Connects HealthShopFragment's chart and RecyclerView fields to views found by id in the inflated
 * layout, and clears them again on unbind. Each lookup is required, so a missing view or a view of
 * the wrong type fails at bind time rather than later.
 */
package com.gz.tfw.healthysports.psychological.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.gz.tfw.healthysports.psychological.R;

public class HealthShopFragment_ViewBinding implements Unbinder {
   private HealthShopFragment target;

   public HealthShopFragment_ViewBinding(HealthShopFragment target, View source) {
      this.target = target;
      target.chart = Utils.findRequiredViewAsType(source, R.id.pc_ai_health, "field 'chart'", PieChart.class);
      target.aiSportRlv = Utils.findRequiredViewAsType(source, R.id.rlv_ai_sport, "field 'aiSportRlv'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      // A second unbind finds target already null and throws, so each binding can be released
      // exactly once.
      HealthShopFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.chart = null;
         target.aiSportRlv = null;
      }
   }
}
