/*
 * Checks InitialHelper.getInitial: Chinese text gives the initial of its pinyin, a leading space
 * is skipped and letter case is kept, and digits or empty text give "#".
 */
package com.android.library.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InitialHelperTest {

    @Test
    public void initialIsLetterPinyinOrHash() {
        assertEquals("Z", InitialHelper.getInitial("张三"));
        assertEquals("b", InitialHelper.getInitial(" bob"));
        assertEquals("#", InitialHelper.getInitial("123"));
        assertEquals("#", InitialHelper.getInitial(""));
    }
}
