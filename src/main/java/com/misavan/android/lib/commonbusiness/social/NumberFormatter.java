/*
 * Shortens counts for display. Values from 10000 up are shown in units of 10000 with a w suffix,
 * and values from 1000 to 9999 in thousands with a k suffix. Smaller or negative values are shown
 * as plain digits.
 */
package com.misavan.android.lib.commonbusiness.social;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberFormatter {

    private static final int WAN = 10000;
    private static final int THOUSAND = 1000;

    public static String formatCount(long number) {
        String result;
        BigDecimal numberBD = new BigDecimal(number);
        result = String.valueOf(number);
        if (number >= WAN) {
            // Divides to two decimals with HALF_DOWN, then strips trailing zeros: 12345 gives
            // 1.23w, 20000 gives 2w and 1500 gives 1.5k. toPlainString makes 100000 print as 10w
            // rather than 1E+1w.
            result = numberBD.divide(new BigDecimal(WAN), 2, RoundingMode.HALF_DOWN)
                    .stripTrailingZeros()
                    .toPlainString() + "w";
        } else if (number >= THOUSAND) {
            result = numberBD.divide(new BigDecimal(THOUSAND), 2, RoundingMode.HALF_DOWN)
                    .stripTrailingZeros()
                    .toPlainString() + "k";
        }
        return result;
    }
}
