// Stand-in for MPAndroidChart, which no registry here serves: number formatting for labels.
package com.github.mikephil.charting.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class Utils {
    private Utils() {
    }

    /** number rounded to digitCount decimals, with "," between thousands if separateThousands. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        DecimalFormat format = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
        format.setMinimumFractionDigits(digitCount);
        format.setMaximumFractionDigits(digitCount);
        format.setGroupingUsed(separateThousands);
        format.setGroupingSize(3);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }
}
