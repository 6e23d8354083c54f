/*
 * Title bar view inflated from its own layout that reads the title and the right button's text
 * from XML attributes. The right button passes clicks to an optional listener, and getters expose
 * both text views for later changes.
 */
package com.test.liushi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.test.liushi.R;

/**
 * 通用标题栏：返回(title_bar_close，由BaseActivity绑定finish)、标题、右侧按钮
 * 布局属性：app:titleBarTitle 标题，app:titleBarRightText 右侧文字(不设置则隐藏)
 */
public class TitleBar extends RelativeLayout {

    private TextView titleBarTitle;
    private TextView titleBarTitleRight;
    private OnRightClickListener onRightClickListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the layout goes inside this view, so the findViewById calls below
        // search it.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        titleBarTitle = findViewById(R.id.title_bar_title);
        titleBarTitleRight = findViewById(R.id.title_bar_right);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // A missing attribute returns null, which shows as empty text.
        titleBarTitle.setText(typedArray.getString(R.styleable.TitleBar_titleBarTitle));
        String rightText = typedArray.getString(R.styleable.TitleBar_titleBarRightText);
        // Recycled only after both reads, since a recycled TypedArray must not be used again.
        typedArray.recycle();
        // Without right text, the button's visibility stays as the layout defines it.
        if (!TextUtils.isEmpty(rightText)) {
            titleBarTitleRight.setText(rightText);
            titleBarTitleRight.setVisibility(VISIBLE);
        }
        titleBarTitleRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up at click time, so it can be set after construction;
                // while it is null, clicks do nothing.
                if (onRightClickListener != null) {
                    onRightClickListener.onRightClick(view);
                }
            }
        });
    }

    public TextView getTitle() {
        return titleBarTitle;
    }

    public TextView getTitleBarTitleRight() {
        return titleBarTitleRight;
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public interface OnRightClickListener {
        void onRightClick(View view);
    }
}
