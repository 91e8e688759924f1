// MPAndroidChart stand-in written for this app.
package com.github.mikephil.charting.components;

public class Description {
    boolean enabled = true;

    public void setEnabled(boolean v) { enabled = v; }
}
