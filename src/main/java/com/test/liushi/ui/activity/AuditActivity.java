/*
 * Shows the state of a certification review, chosen by the int extra under TYPE_NAME. initView
 * sets the title and image, and picks which of the in-progress text and the failure block is
 * visible. On failure, the reason comes from the String extra data. The single button opens
 * WriteDataActivity and finishes this screen, so going back does not return to the review state.
 */
package com.test.liushi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.util.StringUtil;
import com.test.liushi.widget.TitleBar;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * 认证 审核中  和审核失败
 */
public class AuditActivity extends BaseActivity {
    /**
     * TYPE_NAME is the extra key, and the three ints below are the values it can carry.
     */
    public static final String TYPE_NAME = "type_name";// 审核类型  成功 失败 审核中
    public static final int TYPE_UNDERWAY = 0;// 审核中
    public static final int TYPE_SUCCEED = 1;// 审核成功
    public static final int TYPE_FAILURE = 2;// 审核失败
    @BindView(R.id.audit_title_bar)
    TitleBar auditTitleBar;
    @BindView(R.id.audit_iv_image)
    ImageView auditIvImage;
    @BindView(R.id.audit_tv_underway)
    TextView auditTvUnderway;
    @BindView(R.id.audit_tv_cause)
    TextView auditTvCause;
    @BindView(R.id.audit_lin_failure)
    PercentLinearLayout auditLinFailure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to TYPE_UNDERWAY. TYPE_SUCCEED and any unknown value leave the
        // layout exactly as inflated.
        int type = getIntent().getIntExtra(TYPE_NAME, TYPE_UNDERWAY);
        switch (type) {
            case TYPE_UNDERWAY:
                auditTitleBar.getTitle().setText("审核中");
                auditLinFailure.setVisibility(View.GONE);
                auditTvUnderway.setVisibility(View.VISIBLE);
                auditIvImage.setImageResource(R.mipmap.icon_shenh);
                break;
            case TYPE_FAILURE:
                auditTitleBar.getTitle().setText("审核失败");
                auditLinFailure.setVisibility(View.VISIBLE);
                auditTvUnderway.setVisibility(View.GONE);
                auditIvImage.setImageResource(R.mipmap.shib);
                // The reason line is written only when data is non-empty; otherwise the layout's
                // own text stays. For example, data "photo blurred" gives 原因:photo blurred.
                if (!StringUtil.isEmpty(getIntent().getStringExtra("data"))) {
                    auditTvCause.setText(String.format("原因:%s", StringUtil.getString(getIntent().getStringExtra("data"))));
                }
                break;
            case TYPE_SUCCEED:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    @OnClick({R.id.audit_tv_button})
    public void onViewClicked() {
        startActivity(new Intent(this, WriteDataActivity.class));
        finish();
    }
}
