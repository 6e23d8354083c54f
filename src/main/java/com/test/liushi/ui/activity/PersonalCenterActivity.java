/*
 * Shows the stored driver profile and lets the user change avatar, nickname or address. Name,
 * phone and avatar come from the copy SpHelper keeps. An avatar change runs in steps: camera
 * result, upload of the picture, then a profile update with the returned URL, and only after that
 * are the stored copy and the image on screen updated. A nickname change only rereads the stored
 * name once ModifyNicknameActivity reports success.
 */
package com.test.liushi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.model.UserInfoBean;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.MyGlide;
import com.test.liushi.util.MyImageUtil;
import com.test.liushi.util.SpHelper;
import com.test.liushi.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends BaseActivity {

    @BindView(R.id.personal_center_iv_head_image)
    ImageView personalCenterIvHeadImage;
    @BindView(R.id.personal_center_tv_name)
    TextView personalCenterTvName;
    @BindView(R.id.personal_center_tv_phone)
    TextView personalCenterTvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Reads SpHelper's copy only; nothing is fetched from the server here.
        UserInfoBean userInfoBean = SpHelper.getUserInfo();
        personalCenterTvName.setText(StringUtil.getString(userInfoBean.getNickName()));
        personalCenterTvPhone.setText(StringUtil.getString(userInfoBean.getMobile()));
        MyGlide.loadCircleImage(this, StringUtil.getString(userInfoBean.getAvatar()), personalCenterIvHeadImage);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 请求码与修改类型一致：1000 头像（相机），1010 昵称（ModifyNicknameActivity 成功时返回 1010）。
     */
    @OnClick({R.id.personal_center_iv_head_image, R.id.personal_center_lin_name, R.id.personal_center_lin_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_center_iv_head_image:
                MyImageUtil.cameraPhoto(this, 1000);
                break;
            case R.id.personal_center_lin_name:
                startActivityForResult(new Intent(this, ModifyNicknameActivity.class), 1010);
                break;
            case R.id.personal_center_lin_address:
                // Started without a request code, so no result comes back and nothing on this
                // screen refreshes after an address edit.
                startActivity(new Intent(this, ModifyAddressActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode must be 1010 as well; a plain RESULT_OK from ModifyNicknameActivity would
        // leave the old name shown.
        if (requestCode == 1010 && resultCode == 1010) {
            // ModifyNicknameActivity 已把新名字存入本地用户信息
            personalCenterTvName.setText(StringUtil.getString(SpHelper.getUserInfo().getNickName()));
        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            // Needs RESULT_OK and a non-null Intent; the picture's path comes from its result
            // extra, and a cancelled camera does nothing.
            upImageData(data.getStringExtra("result"));
        }
    }

    /**
     * 上传头像图片，得到地址后再提交修改
     */
    private void upImageData(String path) {
        showLoadDialog();
        MyRequest.upImageData(this, path, new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                // The dialog is hidden before userInfoAmend shows it again, so it closes and
                // reopens once between the two requests.
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // If the response has no url key, getString throws JSONException and the user
                    // sees its message; userInfoAmend is never called.
                    userInfoAmend(jsonObject.getString("url"));
                } catch (JSONException e) {
                    showToast(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    private void userInfoAmend(String url) {
        showLoadDialog();
        MyRequest.userInfoAmend(this, 1000, url, new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                // Any response callback counts as success: code and body are ignored.
                hideLoading();
                // Read, change, write back: the new avatar goes into the stored bean, so initData
                // shows it the next time this screen opens.
                UserInfoBean userInfoBean = SpHelper.getUserInfo();
                userInfoBean.setAvatar(url);
                SpHelper.setUserInfo(userInfoBean);
                // url is the uploaded picture's address captured from the outer call, not
                // something returned by this request.
                MyGlide.loadCircleImage(PersonalCenterActivity.this, url, personalCenterIvHeadImage);
                showToast("修改成功");
            }

            @Override
            public void error(int code, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }
}
