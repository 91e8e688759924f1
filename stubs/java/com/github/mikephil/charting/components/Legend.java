// MPAndroidChart stand-in written for this app.
package com.github.mikephil.charting.components;

public class Legend {
    /**
     * Each enum has one constant here; MPAndroidChart's enums also have BOTTOM, LEFT and
     * HORIZONTAL.
     */
    public enum LegendVerticalAlignment { TOP }
    public enum LegendHorizontalAlignment { RIGHT }
    public enum LegendOrientation { VERTICAL }

    Enum<?> vertical, horizontal, orientation;
    boolean inside, enabled = true;

    public void setVerticalAlignment(LegendVerticalAlignment v) { vertical = v; }
    public void setHorizontalAlignment(LegendHorizontalAlignment v) { horizontal = v; }
    public void setOrientation(LegendOrientation v) { orientation = v; }
    public void setDrawInside(boolean v) { inside = v; }
    public void setEnabled(boolean v) { enabled = v; }
}
