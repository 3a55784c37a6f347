// Stands in for the date picker library's DatePickCallback (com.picker.date, not served here).
package com.picker.date.listener;

import com.picker.date.DateTimePickerDialog;

public interface DatePickCallback {
    void onDatePicked(DateTimePickerDialog dialog, long millisecondsTimeStamp);
}
