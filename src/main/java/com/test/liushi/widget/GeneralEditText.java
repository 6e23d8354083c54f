/*
 * AppCompatEditText subclass with only the two-argument constructor, which layout inflation uses;
 * it adds no behaviour.
 */
package com.test.liushi.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 通用输入框，布局中使用
 */
public class GeneralEditText extends AppCompatEditText {

    public GeneralEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
