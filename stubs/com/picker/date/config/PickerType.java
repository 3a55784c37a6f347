// Stands in for the date picker library's PickerType (com.picker.date, not served here).
package com.picker.date.config;

public enum PickerType {
    YEAR_MONTH_DAY
}
