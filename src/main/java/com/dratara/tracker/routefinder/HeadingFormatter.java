package com.dratara.tracker.routefinder;

import android.content.Context;

/**
 * Writes a heading as whole degrees and its 8-point direction, e.g. 44.6 as "45° NE".
 */
public class HeadingFormatter {

    private final String[] directions;

    public HeadingFormatter(Context context) {
        directions = context.getResources().getStringArray(R.array.directions);
    }

    /** Each direction covers 45 degrees centred on it; 359.7 rounds to "0° N". */
    public String format(float heading) {
        int degrees = Math.round(heading) % 360;
        // 359.7 / 45 rounds to 8, which the modulo wraps to N. A negative heading would give a
        // negative index.
        return degrees + "° " + directions[Math.round(heading / 45) % directions.length];
    }
}
