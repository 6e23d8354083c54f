/*
 * Shows the signed-in driver's profile page. Each time the fragment resumes it requests the user
 * info, parses the JSON into userInfoBean, stores it and the driver state in SpHelper, and fills
 * the name, company and avatar views. Taps on the bound views all arrive in onViewClicked, which
 * opens another screen, shows a toast, or, for the service entry, asks for the call permission,
 * shows a confirm dialog and then opens the dialer. The avatar and approval branches read
 * userInfoBean, so they can act only after a response has arrived. The first successful fill also
 * broadcasts HomeFragment.action, once per fragment instance.
 */
package com.test.liushi.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.test.liushi.R;
import com.test.liushi.base.BaseFragment;
import com.test.liushi.model.UserInfoBean;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.ui.activity.AuditActivity;
import com.test.liushi.ui.activity.AuditSucceedActivity;
import com.test.liushi.ui.activity.JoinActivity;
import com.test.liushi.ui.activity.MessageActivity;
import com.test.liushi.ui.activity.OrderListActivity;
import com.test.liushi.ui.activity.PersonalCenterActivity;
import com.test.liushi.ui.activity.SettingActivity;
import com.test.liushi.ui.activity.WalletActivity;
import com.test.liushi.ui.activity.WebViewActivity;
import com.test.liushi.util.MyGlide;
import com.test.liushi.util.MyImageUtil;
import com.test.liushi.util.PermissionManager;
import com.test.liushi.util.SpHelper;
import com.test.liushi.util.StringUtil;
import com.test.liushi.util.UniversalDialogUtil;

public class MineFragment extends BaseFragment {

    @BindView(R.id.mine_iv_head_image)
    ImageView mineIvHeadImage;
    @BindView(R.id.mine_tv_name)
    TextView mineTvName;
    @BindView(R.id.mine_tv_company)
    TextView mineTvCompany;

    /**
     * Last parsed user info; it stays null until the first response parses, which the avatar and
     * approval taps check for.
     */
    private UserInfoBean userInfoBean;
    /**
     * False until settingUserInfo has sent the home-page broadcast once; it is never reset, so
     * later resumes refresh the views without broadcasting again.
     */
    private boolean isFirst;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume, not once in initData, makes the views and the stored driver
        // state reflect the server each time the user returns to this page.
        getUserInfo();
    }

    @OnClick({R.id.mine_iv_head_image, R.id.mine_iv_message, R.id.mine_iv_more, R.id.mine_tv_order, R.id.mine_tv_money, R.id.mine_tv_approve, R.id.mine_tv_urgency,  R.id.mine_tv_service, R.id.mine_tv_privacy, R.id.mine_tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_iv_head_image:
                // The avatar is enlarged only when info has loaded and has a non-empty avatar, so
                // a tap before the first response does nothing.
                if (userInfoBean != null && !StringUtil.isEmpty(userInfoBean.getAvatar())) {
                    MyImageUtil.lookBigPhoto(getActivity(), StringUtil.getString(userInfoBean.getAvatar()));
                }
                break;
            case R.id.mine_iv_message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.mine_iv_more:
                startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
                break;
            case R.id.mine_tv_order:
                startActivity(new Intent(getActivity(), OrderListActivity.class));
                break;
            case R.id.mine_tv_money:
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.mine_tv_approve:
                // Without loaded info the driver state is unknown, so a toast asks the user to
                // retry instead of opening a screen.
                if (userInfoBean == null) {
                    showToast("暂未获取到用户信息，请稍后再试");
                    return;
                }
                // Maps the driver state to a screen: 0 opens the join form, 1 to 3 share the
                // in-progress audit screen, 4 opens the success screen, and -1 opens the failure
                // screen with the remark passed as "data". Any other value opens nothing. Example:
                // a state of 2 starts AuditActivity with TYPE_UNDERWAY.
                switch (userInfoBean.getDriverState()) {
                    case 0:
                        startActivity(new Intent(getActivity(), JoinActivity.class));
                        break;
                    case 1:
                    case 2:
                    case 3:
                        startActivity(new Intent(getActivity(), AuditActivity.class).putExtra("type_name", AuditActivity.TYPE_UNDERWAY));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), AuditSucceedActivity.class));
                        break;
                    case -1:
                        startActivity(new Intent(getActivity(), AuditActivity.class).putExtra("type_name", AuditActivity.TYPE_FAILURE).putExtra("data", userInfoBean.getRemark()));
                        break;
                }
                break;
            case R.id.mine_tv_urgency:
                showToast("暂无此功能...");
                break;
            case R.id.mine_tv_service:
                // The call permission is requested first, so the hotline dialog only appears after
                // a permission result.
                getPermissions();
                break;
            case R.id.mine_tv_privacy:
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("title", "个人信息保护及隐私政策").putExtra("url", "file:///android_asset/protocol_privacy.html"));
                break;
            case R.id.mine_tv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    //获取打电话权限
    private void getPermissions() {
        // Requests CALL_PHONE with one explanation string and request code 1030. Both noM and
        // granted lead to the same hotline dialog, while denied only shows a toast asking the user
        // to enable the permission by hand.
        PermissionManager.getInstance().get(getActivity())
                .requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                        new String[]{"允许程序拨打电话，用于联系司机"})
                .requestCodes(1030)
                .request(new PermissionManager.RequestPermissionCallBack() {
                    @Override
                    public void noM() {
                        initDialog();
                    }

                    @Override
                    public void granted() {
                        initDialog();
                    }

                    @Override
                    public void denied() {
                        showToast("请手动开启相关权限");
                    }
                });
    }

    private void initDialog() {
        // Only the confirm button goes on to callService, after dismissing the dialog; cancel just
        // dismisses it, and setOnCancelListener does nothing extra.
        showDialogs("示例科技客服热线", "400 123 4567", true)
                .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                        callService();
                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
    }

    private void callService() {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call
        // directly.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:4001234567"));
        startActivity(dialIntent);
    }

    private void getUserInfo() {
        MyRequest.userInfo(getActivity(), new RequestCallBack() {
            @Override
            public void response(int method, String s) {
                try {
                    // A parse failure, or a field access on a null result, is caught below and
                    // only printed, leaving the views as they were.
                    userInfoBean = JSON.parseObject(s, UserInfoBean.class);
                    // The driver state is stored before the views are filled, so it is saved even
                    // if filling them throws.
                    SpHelper.setDriverState(userInfoBean.getDriverState());
                    settingUserInfo(userInfoBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int method, String msg) {
                // error and noNetwork both just show the message passed in; the previous
                // userInfoBean and views are kept.
                showToast(msg);
            }

            @Override
            public void noNetwork(int method, String msg) {
                showToast(msg);
            }
        });
    }

    private void settingUserInfo(UserInfoBean userInfoBean) {
        try {
            // With no real name only the mobile is shown; otherwise the name is prefixed in
            // parentheses, so real name "Li" and mobile "138" give "(Li)138".
            if (StringUtil.isEmpty(userInfoBean.getRealName())) {
                mineTvName.setText(StringUtil.getString(userInfoBean.getMobile()));
            } else {
                mineTvName.setText("(" + userInfoBean.getRealName() + ")" + StringUtil.getString(userInfoBean.getMobile()));
            }
            // An empty company name is treated as not yet driver-certified, and that hint is shown
            // instead.
            if (StringUtil.isEmpty(userInfoBean.getCompanyName())) {
                mineTvCompany.setText("暂未进行司机认证");
            } else {
                mineTvCompany.setText(StringUtil.getString(userInfoBean.getCompanyName()));
            }
            MyGlide.loadCircleImage(getContext(), StringUtil.getString(userInfoBean.getAvatar()), mineIvHeadImage);
            // The whole bean is saved after the views are filled, so a failure while filling them
            // skips saving it.
            SpHelper.setUserInfo(userInfoBean);
            /*首次获取到用户信息时发送广播，通知首页更新用户信息*/
            if (!isFirst) {
                isFirst = true;
                Intent intent = new Intent(HomeFragment.action);
                getActivity().sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
