// Stand-in for Google Play services' feedback theme settings: the theme (a) and primary colour (b)
// the feedback screen would take.
package com.google.android.gms.feedback;

public class ThemeSettings {
    public int a;
    public int b;

    /** The version is the parcel format's, which this stand-in never writes. */
    public ThemeSettings(int version, int theme) {
        this.a = theme;
    }
}
