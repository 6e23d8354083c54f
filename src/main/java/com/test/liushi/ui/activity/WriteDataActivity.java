/*
 * Collects a driver's real name and eleven document photos, then submits the name for review. Each
 * photo tile click calls MyImageUtil.cameraPhoto with its own request code. onActivityResult maps
 * that code back to the tile and a type string, and showPhoto uploads the returned path and loads
 * the server's "url" into that tile. In the code shown, tiles get images only from showPhoto. The
 * submit button runs upDriverAllData, which sends nothing until the name is non-empty and no tile
 * is empty by MyImageUtil.isImageEmpty.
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
import com.test.liushi.base.MyApp;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.MyGlide;
import com.test.liushi.util.MyImageUtil;
import com.test.liushi.util.SpHelper;
import com.test.liushi.util.StringUtil;
import com.test.liushi.widget.GeneralEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加信息
 */
public class WriteDataActivity extends BaseActivity {

    @BindView(R.id.write_data_et_name)
    GeneralEditText writeDataEtName;
    @BindView(R.id.write_data_iv_image)
    ImageView writeDataIvImage;
    @BindView(R.id.write_data_iv_id_card_front)
    ImageView writeDataIvIdCardFront;
    @BindView(R.id.write_data_iv_id_card_reverse)
    ImageView writeDataIvIdCardReverse;
    @BindView(R.id.write_data_iv_driving)
    ImageView writeDataIvDriving;
    @BindView(R.id.write_data_iv_travel_front)
    ImageView writeDataIvTravelFront;
    @BindView(R.id.write_data_iv_travel_reverse)
    ImageView writeDataIvTravelReverse;
    @BindView(R.id.write_data_iv_net_driving)
    ImageView writeDataIvNetDriving;
    @BindView(R.id.write_data_iv_net_travel)
    ImageView writeDataIvNetTravel;
    @BindView(R.id.write_data_iv_traffic)
    ImageView writeDataIvTraffic;
    @BindView(R.id.write_data_iv_insurance)
    ImageView writeDataIvInsurance;
    @BindView(R.id.write_data_iv_car)
    ImageView writeDataIvCar;
    @BindView(R.id.write_data_button)
    TextView writeDataButton;

    /**
     * Read once in initData and passed as-is to MyRequest.upDriverAllData; nothing else in this
     * class reads it.
     */
    private String cityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_data;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // If the launching intent has no "city_id" extra, getStringExtra returns null and
        // StringUtil.getString decides what is stored.
        cityId = StringUtil.getString(getIntent().getStringExtra("city_id"));
    }

    @Override
    protected void initListener() {

    }

    /**
     * All twelve views route here: the eleven image tiles each start a photo pick with a distinct
     * request code, and the button submits. For example, tapping write_data_iv_car passes 1080,
     * and onActivityResult maps 1080 back to writeDataIvCar with type "11".
     */
    @OnClick({R.id.write_data_iv_image, R.id.write_data_iv_id_card_front, R.id.write_data_iv_id_card_reverse,
            R.id.write_data_iv_driving, R.id.write_data_iv_travel_front, R.id.write_data_iv_travel_reverse,
            R.id.write_data_iv_net_driving, R.id.write_data_iv_net_travel, R.id.write_data_iv_traffic,
            R.id.write_data_iv_insurance, R.id.write_data_iv_car, R.id.write_data_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.write_data_button:
                upDriverAllData();
                break;
            case R.id.write_data_iv_car:
                // Each code must match its case in onActivityResult. If only one side is changed,
                // the result hits no case and the tile stays unchanged.
                MyImageUtil.cameraPhoto(this, 1080);
                break;
            case R.id.write_data_iv_driving:
                MyImageUtil.cameraPhoto(this, 1010);
                break;
            case R.id.write_data_iv_id_card_front:
                MyImageUtil.cameraPhoto(this, 1090);
                break;
            case R.id.write_data_iv_id_card_reverse:
                MyImageUtil.cameraPhoto(this, 1100);
                break;
            case R.id.write_data_iv_image:
                MyImageUtil.cameraPhoto(this, 1000);
                break;
            case R.id.write_data_iv_insurance:
                MyImageUtil.cameraPhoto(this, 1070);
                break;
            case R.id.write_data_iv_net_driving:
                MyImageUtil.cameraPhoto(this, 1040);
                break;
            case R.id.write_data_iv_net_travel:
                MyImageUtil.cameraPhoto(this, 1050);
                break;
            case R.id.write_data_iv_traffic:
                MyImageUtil.cameraPhoto(this, 1060);
                break;
            case R.id.write_data_iv_travel_front:
                MyImageUtil.cameraPhoto(this, 1020);
                break;
            case R.id.write_data_iv_travel_reverse:
                MyImageUtil.cameraPhoto(this, 1030);
                break;
        }

    }

    /**
     * 提交司机信息
     */
    private void upDriverAllData() {
        // Validation stops at the first failure and shows a toast, so no dialog opens and no
        // request is sent.
        if (StringUtil.isEmpty(writeDataEtName.getText().toString())) {
            showToast("请输入您的真实姓名");
            return;
        }
        // All eleven tiles must be filled. A single missing photo blocks the whole submission and
        // shows one generic message that does not say which photo is missing.
        if (MyImageUtil.isImageEmpty(writeDataIvImage) || MyImageUtil.isImageEmpty(writeDataIvIdCardFront)
                || MyImageUtil.isImageEmpty(writeDataIvIdCardReverse) || MyImageUtil.isImageEmpty(writeDataIvDriving)
                || MyImageUtil.isImageEmpty(writeDataIvTravelFront) || MyImageUtil.isImageEmpty(writeDataIvTravelReverse)
                || MyImageUtil.isImageEmpty(writeDataIvNetDriving) || MyImageUtil.isImageEmpty(writeDataIvNetTravel)
                || MyImageUtil.isImageEmpty(writeDataIvTraffic) || MyImageUtil.isImageEmpty(writeDataIvInsurance)
                || MyImageUtil.isImageEmpty(writeDataIvCar)) {
            showToast("请先上传图片");
            return;
        }
        // Every one of the three callbacks below hides this dialog, so each outcome closes it.
        showLoadDialog("正在提交资料");
        // Only the trimmed name and cityId are passed here. The photos were already sent one at a
        // time by showPhoto as each was picked.
        MyRequest.upDriverAllData(this, writeDataEtName.getText().toString().trim(), cityId, new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                // The response code and body are not read; reaching this callback is treated as
                // success.
                hideLoading();
                showToast("提交成功");
                SpHelper.setDriverState(1);
                // AuditActivity is started before MyApp is asked to finish JoinActivity and
                // PrepareDataActivity, and this activity finishes itself last.
                startActivity(new Intent(WriteDataActivity.this, AuditActivity.class).putExtra("type_name", AuditActivity.TYPE_UNDERWAY));
                MyApp.getInstance().finishActivity(JoinActivity.class);
                MyApp.getInstance().finishActivity(PrepareDataActivity.class);
                finish();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent is ignored, so the tile keeps its previous image. The
        // path comes from the "result" extra, and an unknown request code matches no case and has
        // no effect.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String path = data.getStringExtra("result");
            switch (requestCode) {
                // 照片
                case 1000:
                    // The third argument is the type string sent with the upload. Codes 1000 to
                    // 1100 map to types "1" to "11", but not in numeric order: for example, 1090
                    // gives "2" for the front ID card and 1010 gives "4".
                    showPhoto(path, writeDataIvImage, "1");
                    break;
                // 正面身份证
                case 1090:
                    showPhoto(path, writeDataIvIdCardFront, "2");
                    break;
                // 反面身份证
                case 1100:
                    showPhoto(path, writeDataIvIdCardReverse, "3");
                    break;
                // 驾驶证
                case 1010:
                    showPhoto(path, writeDataIvDriving, "4");
                    break;
                // 正面行驶证
                case 1020:
                    showPhoto(path, writeDataIvTravelFront, "5");
                    break;
                // 反面行驶证
                case 1030:
                    showPhoto(path, writeDataIvTravelReverse, "6");
                    break;
                // 网约车证驾
                case 1040:
                    showPhoto(path, writeDataIvNetDriving, "7");
                    break;
                // 网约车证行
                case 1050:
                    showPhoto(path, writeDataIvNetTravel, "8");
                    break;
                // 道路经营证
                case 1060:
                    showPhoto(path, writeDataIvTraffic, "9");
                    break;
                // 保险
                case 1070:
                    showPhoto(path, writeDataIvInsurance, "10");
                    break;
                // 车辆
                case 1080:
                    showPhoto(path, writeDataIvCar, "11");
                    break;
            }
        }
    }


    /**
     * 上传图片并展示
     */
    private void showPhoto(String path, ImageView image, String type) {
        // The upload runs before anything is displayed, and the tile then shows the server's copy,
        // not the local file. If the body is not JSON or has no "url", a JSONException is shown as
        // a toast and the tile stays unchanged.
        showLoadDialog();
        MyRequest.upDataImage(this, type, path, new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                // The dialog is hidden before parsing, so it closes even when the JSON is bad.
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    MyGlide.loadImage(WriteDataActivity.this, jsonObject.getString("url"), image);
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

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    @Override
    public int topBarColor() {
        // Returns 0 as the top bar colour value. How 0 is interpreted is defined by BaseActivity.
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }
}
