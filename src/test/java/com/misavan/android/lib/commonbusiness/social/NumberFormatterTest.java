/*
 * Checks the count formatter on one example each below a thousand, in the thousands and in the
 * ten-thousands.
 */
package com.misavan.android.lib.commonbusiness.social;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatterTest {

    @Test
    public void countsShortenToThousandsAndTenThousands() {
        assertEquals("999", NumberFormatter.formatCount(999));
        assertEquals("1.5k", NumberFormatter.formatCount(1500));
        // 12345 becomes "1.23w", a ten-thousands unit with two decimals, while 1500 keeps a single
        // decimal as "1.5k".
        assertEquals("1.23w", NumberFormatter.formatCount(12345));
    }
}
