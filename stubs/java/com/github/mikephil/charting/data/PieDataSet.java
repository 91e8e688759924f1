// MPAndroidChart stand-in written for this app.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    /**
     * Only OUTSIDE_SLICE here; MPAndroidChart also has INSIDE_SLICE.
     */
    public enum ValuePosition { OUTSIDE_SLICE }

    public final List<PieEntry> entries;
    public List<Integer> colors;
    final String label;
    float sliceSpace, shift, part1Offset, part1, part2;
    ValuePosition yPosition;

    public PieDataSet(List<PieEntry> es, String label) { entries = es; this.label = label; }
    public void setColors(List<Integer> c) { colors = c; }
    /**
     * Stored as given; MPAndroidChart clamps the value to 0–20 dp, then converts it to pixels.
     */
    public void setSliceSpace(float v) { sliceSpace = v; }
    public void setSelectionShift(float v) { shift = v; }
    public void setValueLinePart1OffsetPercentage(float v) { part1Offset = v; }
    public void setValueLinePart1Length(float v) { part1 = v; }
    public void setValueLinePart2Length(float v) { part2 = v; }
    public void setYValuePosition(ValuePosition v) { yPosition = v; }
}
