/*
 * Four-digit code entry that keeps the real text in one EditText from its layout and mirrors it
 * into four TextView boxes. Every text change goes through showCode, which fills the boxes and
 * marks the next empty one as selected. When the length is exactly four, OnCompleteListener is
 * then called. Clicking the view focuses the edit text and asks for the soft keyboard.
 */
package com.test.liushi.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.test.liushi.R;

/**
 * 4位验证码输入框：隐藏的输入框接收数字，4个方框逐位显示，输满4位回调
 */
public class VerCodeInputView extends LinearLayout {

    private static final int CODE_LENGTH = 4;

    private EditText editText;
    private TextView[] boxes = new TextView[CODE_LENGTH];
    private OnCompleteListener onCompleteListener;

    public VerCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.layout_ver_code_input, this, true);
        editText = findViewById(R.id.ver_code_input_edit);
        boxes[0] = findViewById(R.id.ver_code_tv_1);
        boxes[1] = findViewById(R.id.ver_code_tv_2);
        boxes[2] = findViewById(R.id.ver_code_tv_3);
        boxes[3] = findViewById(R.id.ver_code_tv_4);
        // Initial state: all boxes are empty and the first one is selected.
        showCode("");

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The boxes are updated before the callback, so they already show all four digits
                // when onComplete runs.
                showCode(s.toString());
                // Fires each time the length becomes exactly 4, so deleting one digit and typing
                // it again fires again; longer text never fires.
                if (s.length() == CODE_LENGTH && onCompleteListener != null) {
                    onCompleteListener.onComplete(s.toString());
                }
            }
        });
        // 点击方框时让隐藏的输入框获得焦点并弹出键盘
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * 逐位显示，下一个待输入的方框为选中状态
     */
    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // For "12", boxes 0 and 1 show 1 and 2, box 2 is selected and box 3 stays empty; at
            // four or more characters no box is selected and extra characters are not shown.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            boxes[i].setSelected(i == code.length());
        }
    }

    /**
     * 方框平分整行宽度
     */
    public void setAutoWidth() {
        for (TextView box : boxes) {
            // The cast needs each box's parent to be a LinearLayout; width 0 with weight 1 gives
            // every box an equal share of the row.
            LayoutParams params = (LayoutParams) box.getLayoutParams();
            params.width = 0;
            params.weight = 1;
            box.setLayoutParams(params);
        }
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public interface OnCompleteListener {
        void onComplete(String content);
    }
}
