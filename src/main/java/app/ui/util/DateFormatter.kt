/*
 * Formats epoch seconds in the device's default locale and time zone.
 */
package app.ui.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The Int seconds are multiplied by 1000L, which widens them to Long first, so a value like
 * 2000000000 can't overflow Int.
 */
object DateFormatter {

    /** Formats a time in seconds since the epoch with the given pattern. */
    @JvmStatic
    fun formatDate(seconds: Int, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(seconds * 1000L))
}
