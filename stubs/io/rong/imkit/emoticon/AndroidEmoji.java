// Stand-in for the chat SDK (IMKit 2.x): emoji detection, and marking emoji in shown text (the
// kit's emoji art is not here, so they are marked with a size span instead of an image span).
package io.rong.imkit.emoticon;

import android.text.Spannable;
import android.text.style.RelativeSizeSpan;

public class AndroidEmoji {
    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF) || (codePoint >= 0x2600 && codePoint <= 0x27BF);
    }

    public static boolean isEmoji(String text) {
        for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
            if (isEmoji(text.codePointAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static void ensure(Spannable text) {
        String s = text.toString();
        for (int i = 0; i < s.length(); i += Character.charCount(s.codePointAt(i))) {
            int cp = s.codePointAt(i);
            if (isEmoji(cp)) {
                text.setSpan(new RelativeSizeSpan(1.2f), i, i + Character.charCount(cp), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
