// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview) TimePickerView: an AlertDialog with date/time pickers.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Uses platform DatePicker and TimePicker widgets in an AlertDialog instead of the library's
 * wheels, so the type flags pick whole widgets: any of year, month or day shows the full date
 * picker, and hour or minute shows the time picker.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final AlertDialog dialog;

    private TimePickerView(Builder b) {
        Context context = b.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        Calendar date = b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance();
        // type: year, month, day, hour, minute, second; seconds are not offered and stay 0.
        DatePicker datePicker = new DatePicker(context);
        datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(date.get(Calendar.MINUTE));
        if (b.type[0] || b.type[1] || b.type[2]) content.addView(datePicker);
        if (b.type[3] || b.type[4]) content.addView(timePicker);
        dialog = new AlertDialog.Builder(context)
                .setTitle(b.title)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            b.type[3] ? timePicker.getHour() : 0, b.type[4] ? timePicker.getMinute() : 0, 0);
                    if (b.listener != null) b.listener.onTimeSelect(picked.getTime(), content);
                })
                .create();
        dialog.setOnShowListener(d -> {
            if (b.cancelColor != null) dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(b.cancelColor);
            if (b.submitColor != null) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(b.submitColor);
        });
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar date;
        private String title;
        private Integer cancelColor, submitColor;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        // The platform dialog's title colour and background are left as the theme draws them.
        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
