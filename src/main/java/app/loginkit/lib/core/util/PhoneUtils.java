/*
 * One static helper that keeps no state.
 */
package app.loginkit.lib.core.util;

/**
 * Shows a phone number with its middle four digits hidden, as 138****5678.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    public static String formatPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three characters and everything from index 7, so 13812345678 becomes
        // 138****5678.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
