/*
 * Static helpers for text views and input. They color parts of a string with ForegroundColorSpan,
 * copy text to the clipboard, show, probe or hide the soft keyboard, draw a TextView blurred,
 * zero-pad small numbers and switch a view's focusability. The methods share no state and can be
 * called in any order. PickerTool calls hideInput before opening each of its date pickers and two
 * of its option pickers.
 */
package com.test.liushi.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyTextUtil {
    /**
     * 将字符串开头与搜索内容等长的部分设置为指定颜色
     *
     * @param content
     */
    public static CharSequence setColor(int color, Context context, String content, String searchText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // The span always covers the first searchText.length() characters, whether or not content
        // starts with searchText. For example, content "hello world" with searchText "abc" colors
        // "hel". A searchText longer than content puts the span end past the text, which setSpan
        // rejects with an IndexOutOfBoundsException.
        builder.setSpan(colorSpan, 0, searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 设置指定词语颜色
     */
    public static CharSequence matcherSearchText(int color, String text, String keyWord) {
        //返回要修改的内容
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Only the first, case-sensitive occurrence is colored. For example, text "abab" with
        // keyWord "ab" colors positions 0 to 2 and leaves the second "ab" plain. When keyWord is
        // absent, the builder comes back with no span.
        int index = text.indexOf(keyWord);
        if (index != -1) {
            builder.setSpan(new ForegroundColorSpan(color), index, index + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 设置指定词语颜色
     */
    public static SpannableString matcherSearchTextA(int color, String text, String keyWord) {
        //返回要修改的内容
        SpannableString spannableString = new SpannableString(text);
        // keyWord is matched literally, so characters such as "." or "(" are plain text. Every
        // match is colored. An empty keyWord yields zero-length spans, which
        // SPAN_EXCLUSIVE_EXCLUSIVE rejects.
        Pattern pattern = Pattern.compile(Pattern.quote(keyWord));
        //通过正则匹配器
        Matcher matcher = pattern.matcher(spannableString);
        // Each find() resumes after the previous match, so overlapping occurrences are not both
        // colored. For example, "aaa" searched for "aa" colors 0 to 2 only.
        while (matcher.find()) {
            final int start = matcher.start();     //开始位置
            final int end = matcher.end();        //结束位置
            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
    public static SpannableString matcherSearchTitle(int color, String texta, String keyWord) {
        // Matching runs on lower-cased copies of both strings, and the positions found are then
        // applied to the original-case texta. For example, "BeiJing" with keyWord "bei" colors
        // "Bei" at 0 to 3.
        String text=texta.toLowerCase();
        Pattern pattern = Pattern.compile(Pattern.quote(keyWord.toLowerCase()));
        //通过正则匹配器
        Matcher matcher = pattern.matcher(text);

        SpannableString spannableString = new SpannableString(texta);
        while (matcher.find()) {
            final int start = matcher.start();     //开始位置
            final int end = matcher.end();        //结束位置
            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
    /**
     * 文本复制到粘贴板
     */
    public static void textCopy(Context context, String str) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String label = "Label";
        // 直接将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText(label, str));
        // A short toast confirms the copy on every call, so the context must be able to show a
        // toast.
        Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }

    /**
     * 方法说明：判断是否显示键盘
     * @param context
     * @param mEditText
     * @return
     */
    public static boolean isSHowKeyboard(Context context, View mEditText){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow returns true only when the keyboard was showing and this call
        // hid it. In that case it is shown again at once, so the keyboard is left as it was and
        // true means it was visible.
        if (imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0)) {
            imm.showSoftInput(mEditText, 0);
            return true;

        } else {
            return false;
        }
    }

    /**
     * 描述：editText获取焦点并打开软键盘
     */
    public static void showInput(Activity activity, EditText et) {
        // Focus is requested first so the keyboard has a focused editor to attach to.
        // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
        // decline to show the keyboard.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 关闭键盘事件
     */
    public static void hideInput(Activity activity){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window's decor view has not been created yet; then
        // there is no window token and nothing is hidden.
        View v = activity.getWindow().peekDecorView();
        if(null != v){
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 实现文本模糊展示效果
     *
     * @param tv
     * @param mTitle
     */
    public static void textBlurry(TextView tv, String mTitle) {
        //使用软件图层绘制，模糊效果才能生效
        tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        SpannableString sp = new SpannableString(mTitle);
        MaskFilterSpan filter = new MaskFilterSpan(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        // The span runs from 0 to the full length, so the whole title is drawn through a NORMAL
        // blur of radius 10. The characters themselves stay unchanged in the TextView.
        sp.setSpan(filter, 0, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
    }

    /**
     * 数字前面加0
     *
     * @param temp
     * @return
     */
    public static String textNumber(int temp) {
        // Only 1 to 9 get a leading zero: 5 gives "05", 0 gives "0", 12 gives "12" and -3 gives
        // "-3".
        if (temp > 0 && temp < 10) {
            return "0" + temp;
        } else {
            return String.valueOf(temp);
        }
    }

    /**
     * 编辑框可编辑.
     *
     * @param textView
     * @param isEdit
     */
    public static void editFocusable(TextView textView, boolean isEdit) {
        // Both flags are set to the same value, so the view takes focus from touch as well as from
        // key navigation, or from neither.
        textView.setFocusableInTouchMode(isEdit);
        textView.setFocusable(isEdit);
    }
}
