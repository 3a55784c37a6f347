/*
 * A static counter shared by every caller in the process.
 */
package com.misavan.android.lib.weibo.ui.dynamic.detail;

/**
 * The comment tab's page counter: each currentPage() hands out the next page, resetPage() starts
 * again from page 1.
 */
public class DynamicUtils {
    private static int page = 1;

    public static int currentPage() {
        // Post-increment, so after resetPage the calls return 1, 2, 3.
        return page++;
    }

    public static void resetPage() {
        page = 1;
    }
}
