// MPAndroidChart stand-in written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.*;
import android.util.*;
import android.view.*;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.*;
import com.github.mikephil.charting.data.*;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import java.util.List;

public class PieChart extends View {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Description desc = new Description();
    final Legend legend = new Legend();
    float[] offsets = new float[4];
    PieData data;
    OnChartValueSelectedListener listener;
    Highlight highlight;
    CharSequence centerText = "";
    boolean percent, hole = true, centerOn = true, tapOn = true, rotateOn = true;
    float holeRadius = 50, rotation, friction, circleRadius;
    int holeColor = Color.WHITE, circleColor, circleAlpha;
    float cx, cy, r, hr, k;

    public PieChart(Context c) { super(c); }
    public PieChart(Context c, AttributeSet a) { super(c, a); }

    public Description getDescription() { return desc; }
    public Legend getLegend() { return legend; }
    public void setUsePercentValues(boolean v) { percent = v; }
    public void setExtraOffsets(float l, float t, float r, float b) { offsets = new float[] {l, t, r, b}; }
    public void setDragDecelerationFrictionCoef(float v) { friction = v; }
    public void setCenterText(CharSequence v) { centerText = v; }
    public void setDrawHoleEnabled(boolean v) { hole = v; }
    public void setHoleColor(int v) { holeColor = v; }
    public void setTransparentCircleColor(int v) { circleColor = v; }
    public void setTransparentCircleAlpha(int v) { circleAlpha = v; }
    public void setHoleRadius(float v) { holeRadius = v; }
    public void setTransparentCircleRadius(float v) { circleRadius = v; }
    public void setDrawCenterText(boolean v) { centerOn = v; }
    public void setRotationAngle(float v) { rotation = v; }
    public void setRotationEnabled(boolean v) { rotateOn = v; }
    public void setHighlightPerTapEnabled(boolean v) { tapOn = v; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public void setData(PieData d) { data = d; }
    /**
     * This stub only redraws at once, ignoring duration and easing, unlike MPAndroidChart, which
     * animates the slices in over the given time.
     */
    public void animateY(int millis, Easing e) { invalidate(); }
    /**
     * Only the first highlight given is kept in this stub, unlike MPAndroidChart, which highlights
     * each one in the array.
     */
    public void highlightValues(Highlight[] h) { highlight = h == null ? null : h[0]; }

    // Geometry used by both drawing and tapping.
    List<PieEntry> geometry() {
        float[] o = offsets;
        float w = getWidth() - o[0] - o[2], h = getHeight() - o[1] - o[3], sum = 0;
        cx = o[0] + w / 2;
        cy = o[1] + h / 2;
        r = Math.min(w, h) * 0.45f;
        hr = hole ? r * holeRadius / 100 : 0;
        for (PieEntry e : data.set.entries) sum += e.getY();
        k = sum > 0 ? 360 / sum : 0;
        return data.set.entries;
    }

    @Override
    protected void onDraw(Canvas c) {
        if (data == null) return;
        List<PieEntry> es = geometry();
        List<Integer> colors = data.set.colors;
        float a = rotation, tr = (r + hr) / 2;
        for (int i = 0; i < es.size(); a += es.get(i++).getY() * k) {
            paint.setColor(colors.get(i % colors.size()));
            c.drawArc(cx - r, cy - r, cx + r, cy + r, a, es.get(i).getY() * k, true, paint);
        }
        paint.setColor(holeColor);
        c.drawCircle(cx, cy, hr, paint);
        paint.setTextSize(data.textSize * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(data.textColor);
        if (centerOn) c.drawText(centerText.toString(), cx, cy, paint);
        for (PieEntry e : es) {
            double m = Math.toRadians(a + e.getY() * k / 2);
            String v = data.format(percent ? e.getY() * k / 3.6f : e.getY());
            c.drawText(e.getLabel() + " " + v, cx + tr * (float) Math.cos(m), cy + tr * (float) Math.sin(m), paint);
            a += e.getY() * k;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tapOn || data == null) return super.onTouchEvent(ev);
        if (ev.getAction() != MotionEvent.ACTION_UP) return true;
        List<PieEntry> es = geometry();
        float dx = ev.getX() - cx, dy = ev.getY() - cy, d = (float) Math.hypot(dx, dy);
        float a = (((float) Math.toDegrees(Math.atan2(dy, dx)) - rotation) % 360 + 360) % 360;
        int i = d > r || d < hr ? es.size() : 0;
        while (i < es.size() && (a -= es.get(i).getY() * k) >= 0) i++;
        // Every tap here selects its slice, even one already selected; in MPAndroidChart a tap on
        // the highlighted slice clears it and reports nothing selected.
        highlight = i < es.size() ? new Highlight(i, 0) : null;
        if (listener != null && highlight != null) listener.onValueSelected(es.get(i), highlight);
        else if (listener != null) listener.onNothingSelected();
        return true;
    }
}
