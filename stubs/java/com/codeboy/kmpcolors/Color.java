// Stand-in for the colour class of the kmpcolors library (com.codeboy.kmpcolors), which no
// registry here serves: only what studio/utils/ColorExtensions.kt calls, a colour and lerp.
package com.codeboy.kmpcolors;

public final class Color {

    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;

    public Color(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /** Each component moved from start towards stop by fraction (0 gives start, 1 gives stop). */
    public static Color lerp(Color start, Color stop, float fraction) {
        return new Color(
                start.red + (stop.red - start.red) * fraction,
                start.green + (stop.green - start.green) * fraction,
                start.blue + (stop.blue - start.blue) * fraction,
                start.alpha + (stop.alpha - start.alpha) * fraction);
    }
}
