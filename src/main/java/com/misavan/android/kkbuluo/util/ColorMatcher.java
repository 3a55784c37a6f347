/*
 * Snaps a colour to the nearest of four fixed palette colours by treating HSV values as points in
 * a cone. Callers wrap a colour's HSV triple in a ColorMatcher. closestPaletteColor converts each
 * palette entry to HSV the same way and keeps the entry with the smallest colorDistance.
 */
package com.misavan.android.kkbuluo.util;

import android.graphics.Color;

public class ColorMatcher {
    public float hue;
    public float saturation;
    public float value;

    /**
     * Expects at least three entries in the order filled by Color.colorToHSV: hue in degrees from
     * 0 to 360, then saturation and value from 0 to 1.
     */
    public ColorMatcher(float[] hsv) {
        hue = hsv[0];
        saturation = hsv[1];
        value = hsv[2];
    }

    /* Maps both HSV colours to points on a cone (hue as angle)
     * and returns the Euclidean distance between them. */
    private static final double COS_30_X100 = Math.cos(0.5235987755982988) * 100.0;
    /**
     * With a 30 degree half-angle, SIN_30_X100 is 50 and COS_30_X100 is about 86.6, so the cone's
     * rim has radius 50 and its height is about 86.6.
     */
    private static final double SIN_30_X100 = Math.sin(0.5235987755982988) * 100.0;

    public static double colorDistance(ColorMatcher color1, ColorMatcher color2) {
        // Hue is converted from degrees to radians, so hues 0 and 360 give the same point.
        // Example: pure red (hue 0, saturation 1, value 1) maps to (50, 0, 0) and black (value 0)
        // maps to (0, 0, 86.6), so their distance is sqrt(2500 + 7500) = 100.
        double x1 = SIN_30_X100 * (double) color1.value * (double) color1.saturation * Math.cos(color1.hue / 180.0f * Math.PI);
        double y1 = SIN_30_X100 * (double) color1.value * (double) color1.saturation * Math.sin(color1.hue / 180.0f * Math.PI);
        double z1 = COS_30_X100 * (double) (1.0f - color1.value);

        double x2 = SIN_30_X100 * (double) color2.value * (double) color2.saturation * Math.cos(color2.hue / 180.0f * Math.PI);
        double y2 = SIN_30_X100 * (double) color2.value * (double) color2.saturation * Math.sin(color2.hue / 180.0f * Math.PI);
        double z2 = COS_30_X100 * (double) (1.0f - color2.value);
        return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2) + (z1 - z2) * (z1 - z2));
    }

    static int[] palette = {
            Color.parseColor("#5377B9"),
            Color.parseColor("#BD3B49"),
            Color.parseColor("#E6BC3C"),
            Color.parseColor("#337B77")
    };

    public static int closestPaletteColor(ColorMatcher color) {
        // -1 marks that no distance has been stored yet, since real distances are never negative.
        double minDistance = -1.0;
        int minDistanceIdx = 0;

        for (int idx = 0; idx < palette.length; ++idx) {
            float[] paletteHsv = new float[3];
            Color.colorToHSV(palette[idx], paletteHsv);
            ColorMatcher paletteColor = new ColorMatcher(paletteHsv);
            double distance = ColorMatcher.colorDistance(color, paletteColor);
            // The strict less-than keeps the earlier palette entry when two distances tie.
            if (minDistance == -1.0 || distance < minDistance) {
                minDistance = distance;
                minDistanceIdx = idx;
            }
        }

        if (minDistanceIdx >= 0) {
            return palette[minDistanceIdx];
        }
        return Color.HSVToColor(new float[]{color.hue, color.saturation, color.value});
    }
}
