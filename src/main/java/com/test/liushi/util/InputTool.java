/*
 * Built through Builder, which must be given a TextView. The constructor attaches one shared
 * TextWatcher to every EditText and a click listener to the TextView, then sets the initial
 * enabled state. After each edit, checkEnabled scans all the fields again. The click listener
 * reads the listener field at click time, so it can be set after build.
 */
package com.test.liushi.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框联动按钮：所有输入框都有内容时按钮才可点，点击通过 onTextViewClickListener 回调
 */
public class InputTool {

    private TextView textView;
    private EditText[] editTexts;
    private onTextViewClickListener listener;

    public InputTool(Builder builder) {
        textView = builder.textView;
        editTexts = builder.editTexts;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnabled();
            }
        };
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(watcher);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.setOnTextViewClickListener();
            }
        });
        // Runs once at build, so fields that already hold text are reflected before any typing.
        checkEnabled();
    }

    private void checkEnabled() {
        boolean enabled = true;
        for (EditText editText : editTexts) {
            // With fields "a" and "", the empty second field disables the button, and typing into
            // it enables the button again. With no EditTexts the loop never runs and the button
            // stays enabled.
            if (editText.getText().length() == 0) {
                enabled = false;
                break;
            }
        }
        textView.setEnabled(enabled);
    }

    public void setOnTextViewClickListener(onTextViewClickListener listener) {
        this.listener = listener;
    }

    public interface onTextViewClickListener {
        void setOnTextViewClickListener();
    }

    public static class Builder {
        private TextView textView;
        /**
         * Defaults to an empty array so build works without editText; the button is then always
         * enabled.
         */
        private EditText[] editTexts = new EditText[0];

        public Builder addText(TextView textView) {
            this.textView = textView;
            return this;
        }

        public Builder editText(EditText... editTexts) {
            this.editTexts = editTexts;
            return this;
        }

        public InputTool build() {
            return new InputTool(this);
        }
    }
}
