/*
 * Screen for adding or editing an Alipay binding. The "id" intent extra sets the mode. When it is
 * empty, the name and phone fields start blank; when it is present, they are prefilled and a red
 * delete action appears in the title bar. Deleting asks for confirmation and then calls
 * driverZFBAmountDelete. Submitting checks the name and phone and then opens
 * BindingZFBCodeActivity with both values and the id.
 */
package com.test.liushi.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.StringUtil;
import com.test.liushi.util.UniversalDialogUtil;
import com.test.liushi.widget.TitleBar;

/**
 * 绑定支付宝界面
 */
public class BindingZFBActivity extends BaseActivity {

    @BindView(R.id.binding_zfb_title)
    TitleBar bindingZfbTitle;
    @BindView(R.id.binding_zfb_et_name)
    EditText bindingZfbEtName;
    @BindView(R.id.binding_zfb_et_phone)
    EditText bindingZfbEtPhone;

    /**
     * Empty means a new binding, non-empty means an existing one. It is also forwarded to the code
     * screen.
     */
    private String cardId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_zfb;
    }

    @Override
    protected void initView() {
        // The isEmpty check below uses this value to choose between add mode and edit mode.
        cardId=StringUtil.getString(getIntent().getStringExtra("id"));
        if (!StringUtil.isEmpty(cardId)){
            bindingZfbEtName.setText(StringUtil.getString(getIntent().getStringExtra("name")));
            bindingZfbEtPhone.setText(StringUtil.getString(getIntent().getStringExtra("phone")));
            // Moves the cursor to the end of the prefilled phone number so the user can keep
            // typing.
            bindingZfbEtPhone.setSelection(bindingZfbEtPhone.getText().length());
            bindingZfbTitle.getTitleBarTitleRight().setText("删除");
            // The color comes from a string resource that Color.parseColor parses, so the resource
            // value must be a format parseColor accepts.
            bindingZfbTitle.getTitleBarTitleRight().setTextColor(Color.parseColor(getString(R.color.color_FF0029)));
            bindingZfbTitle.getTitleBarTitleRight().setVisibility(View.VISIBLE);
            bindingZfbTitle.getTitleBarTitleRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteAccount();
                }
            });
        }
    }

    /**
     * 删除账户
     */
    private void deleteAccount(){
        // Only the confirm button starts the delete request; cancel just dismisses the dialog.
        showDialogs("删除绑定账户","您确定要删除此支付宝绑定账户吗？",true).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
            @Override
            public void setOnCancelClickListener(AlertDialog alertDialog) {
                alertDialog.dismiss();
            }

            @Override
            public void setOnConfirmClickListener(AlertDialog alertDialog) {
                alertDialog.dismiss();
                deleteZFBAccount();
            }

            @Override
            public void setOnCancelListener() {

            }
        });
    }

    /**
     * 删除支付宝账户
     */
    private void deleteZFBAccount(){
        // The loading dialog opens before the request, and each of the three callbacks closes it
        // again.
        showLoadDialog();
        MyRequest.driverZFBAmountDelete(this,cardId, new RequestCallBack() {
            @Override
            public void response(int type, String json) {
                hideLoading();
                showToast("删除成功");
                // On success the screen closes because the account it showed no longer exists.
                finish();
            }

            @Override
            public void error(int type, String error) {
                hideLoading();
                showToast(error);
            }

            @Override
            public void noNetwork(int type, String errorMsg) {
                hideLoading();
                showToast(errorMsg);
            }
        });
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


    @OnClick(R.id.binding_zfb_tv_get_code)
    public void onViewClicked() {
        // Both fields are trimmed before checking, so input made of spaces only counts as empty.
        if (StringUtil.isEmpty(bindingZfbEtName.getText().toString().trim())) {
            showToast("请输入您的真实姓名");
            return;
        }
        if (StringUtil.isEmpty(bindingZfbEtPhone.getText().toString().trim())) {
            showToast("请输入您的手机号");
            return;
        }
        // It navigates only when StringUtil.isPhoneNo accepts the trimmed number. The extra keys
        // "phone", "name" and "id" match those that BindingZFBCodeActivity reads.
        if (StringUtil.isPhoneNo(bindingZfbEtPhone.getText().toString().trim())) {
            startActivity(new Intent(this, BindingZFBCodeActivity.class)
                    .putExtra("phone", bindingZfbEtPhone.getText().toString().trim())
                    .putExtra("name", bindingZfbEtName.getText().toString().trim())
                    .putExtra("id", cardId)
            );
        }
    }
}
