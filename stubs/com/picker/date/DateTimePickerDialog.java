// Stands in for the date picker library's DateTimePickerDialog (com.picker.date, not served here):
// a platform DatePickerDialog between the builder's bounds, answering the picked day in millis.
package com.picker.date;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.picker.date.config.PickerType;
import com.picker.date.listener.DatePickCallback;

import java.util.Calendar;

public class DateTimePickerDialog extends DialogFragment {
    private DatePickerBuilder builder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(builder.maxMillis);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), (view, year, month, day) -> {
            calendar.set(year, month, day);
            if (builder.callback != null) builder.callback.onDatePicked(this, calendar.getTimeInMillis());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(builder.minMillis);
        dialog.getDatePicker().setMaxDate(builder.maxMillis);
        return dialog;
    }

    public static class DatePickerBuilder {
        long minMillis;
        long maxMillis = System.currentTimeMillis();
        DatePickCallback callback;

        public DatePickerBuilder setMinMillis(long millis) {
            minMillis = millis;
            return this;
        }

        public DatePickerBuilder setMaxMillis(long millis) {
            maxMillis = millis;
            return this;
        }

        public DatePickerBuilder setType(PickerType type) {
            return this;
        }

        public DatePickerBuilder setCallback(DatePickCallback callback) {
            this.callback = callback;
            return this;
        }

        public DateTimePickerDialog build() {
            DateTimePickerDialog dialog = new DateTimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}
