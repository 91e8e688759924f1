// MPAndroidChart stand-in written for this app.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {
    public String getFormattedValue(float v) { return new DecimalFormat("0.#").format(v) + " %"; }
}
