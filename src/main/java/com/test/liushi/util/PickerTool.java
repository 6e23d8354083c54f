/*
 * Static helpers that open pickerview date pickers and single-column option pickers. Each date
 * picker and the String option pickers first close the soft keyboard through MyTextUtil.hideInput.
 * A null start date becomes the current time. The caller's listener receives the selection, so
 * nothing is returned here.
 */
package com.test.liushi.util;

import android.app.Activity;
import android.graphics.Color;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.test.liushi.R;

import java.util.Calendar;
import java.util.List;

/**
 * 时间选择器
 * 选项选择器
 */

public class PickerTool {
    //时间选择器


    /**
     * 显示年月日
     */
    public static void showYMD(Activity context, Calendar date, TimePickerView.OnTimeSelectListener timeSelectListener) {
        // The keyboard is closed first so it does not stay open over the picker.
        MyTextUtil.hideInput(context);
        if (date == null) {
            date = Calendar.getInstance();
        }
        // The six flags stand for year, month, day, hour, minute and second; here only the date
        // columns show. Colors are read as color-resource text and then parsed.
        TimePickerView timePickerView = new TimePickerView.Builder(context, timeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})//显示年月日
                .setDate(date)
                .setCancelColor(Color.parseColor(context.getString(R.color.color_666666)))
                .setSubmitColor(Color.parseColor(context.getString(R.color.colorAccent)))
                .setTitleBgColor(Color.parseColor(context.getString(R.color.color_F6F6F6)))
                .build();
        timePickerView.show();
    }

    /**
     * 精确到分
     */
    public static void showData(Activity context, Calendar date, TimePickerView.OnTimeSelectListener timeSelectListener) {
        MyTextUtil.hideInput(context);
        if (date == null) {
            date = Calendar.getInstance();
        }
        // Hour and minute columns are added, so the chosen value is precise to the minute. Colors
        // are fixed hex literals rather than resources.
        TimePickerView timePickerView = new TimePickerView.Builder(context, timeSelectListener)
                .setType(new boolean[]{true, true, true, true, true, false})//显示年月日时分
                .setDate(date)
                .setTitleText("选择时间")
                .setCancelColor(Color.parseColor("#666666"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#3969FD"))
                .setTitleBgColor(Color.parseColor("#F6F6F6"))
                .build();
        timePickerView.show();
    }

    /**
     * 显示年月日
     */
    public static void showDataY(Activity context, Calendar date, TimePickerView.OnTimeSelectListener timeSelectListener) {
        MyTextUtil.hideInput(context);
        if (date == null) {
            date = Calendar.getInstance();
        }
        // Shows the same date columns as showYMD, but with a title and fixed hex colors in place
        // of resource colors.
        TimePickerView timePickerView = new TimePickerView.Builder(context, timeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})//显示年月日
                .setDate(date)
                .setTitleText("选择时间")
                .setCancelColor(Color.parseColor("#666666"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#3969FD"))
                .setTitleBgColor(Color.parseColor("#F6F6F6"))
                .build();
        timePickerView.show();
    }

    /**
     * 显示数据正常弹框
     */
    public static void showItem(Activity context, List<String> timeList, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        // Preselects the first item, index 0.
        showItem(context, timeList, 0, onOptionsSelectListener);
    }

    /**
     * defaultDateNum is an index into timeList; the title and the fixed colors are set on the
     * builder.
     */
    public static void showItem(Activity context, String title, List<String> timeList, int defaultDateNum, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        MyTextUtil.hideInput(context);
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, onOptionsSelectListener)
                .setSelectOptions(defaultDateNum)//设置默认选中项
                .setTitleText(title)
                .setCancelColor(Color.parseColor("#666666"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#3969FD"))
                .setTitleBgColor(Color.parseColor("#F6F6F6"))
                .build();
        // The list is attached after build() as the single level, and the preselected index refers
        // to it.
        pvOptions.setPicker(timeList);//一级选择器
        pvOptions.show();
    }

    /**
     * No title or colors are set, so the library's default styling applies.
     */
    public static void showItem(Activity context, List<String> timeList, int defaultDateNum, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        MyTextUtil.hideInput(context);
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, onOptionsSelectListener)
                .setSelectOptions(defaultDateNum)//设置默认选中项
                .build();
        pvOptions.setPicker(timeList);//一级选择器
        pvOptions.show();
    }

    /**
     * Unlike the String versions, the keyboard is left as it is. The Integer list always opens on
     * index 0.
     */
    public static void showItemInteger(Activity context, List<Integer> timeList, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, onOptionsSelectListener)
                .setSelectOptions(0)//设置选择默认选项0
                .build();
        pvOptions.setPicker(timeList);//一级选择器
        pvOptions.show();
    }

}
