/*
 * Shows the driver's approved details. initData calls driverInfoSucceed, which shows a loading
 * dialog and requests the details through MyRequest.driverInfoSucceed. Every callback path hides
 * the dialog, then either fills the TextViews from the parsed DriverInfo or shows the callback
 * text as a toast. Each value passes through StringUtil.getString before display, and the two
 * insurance end dates are picked out of a list by type.
 */
package com.test.liushi.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.model.DriverInfo;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.StringUtil;

/**
 * 审核过的 信息
 */
public class AuditSucceedActivity extends BaseActivity {
    @BindView(R.id.audit_succeed_tv_name)
    TextView auditSucceedTvName;
    @BindView(R.id.audit_succeed_tv_birthday)
    TextView auditSucceedTvBirthday;
    @BindView(R.id.audit_succeed_tv_id_card)
    TextView auditSucceedTvIdCard;
    @BindView(R.id.audit_succeed_tv_address)
    TextView auditSucceedTvAddress;
    @BindView(R.id.audit_succeed_tv_licence_plate)
    TextView auditSucceedTvLicencePlate;
    @BindView(R.id.audit_succeed_tv_validity)
    TextView auditSucceedTvValidity;
    @BindView(R.id.audit_succeed_tv_expire_force)
    TextView auditSucceedTvExpireForce;
    @BindView(R.id.audit_succeed_tv_expire_business)
    TextView auditSucceedTvExpireBusiness;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit_succeed;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        driverInfoSucceed();

    }
    private void driverInfoSucceed() {
        showLoadDialog();
        MyRequest.driverInfoSucceed(this, new RequestCallBack() {
            @Override
            public void response(int code, String callback) {
                hideLoading();
                // The whole fill runs inside one try, so a failure midway stops it there. Fields
                // set before the failure keep their new text, the rest keep the layout's text, and
                // the exception message is shown as a toast.
                try {
                    DriverInfo bean = JSON.parseObject(callback, DriverInfo.class);
                    auditSucceedTvName.setText(StringUtil.getString(bean.getRealName()));
                    auditSucceedTvBirthday.setText(StringUtil.getString(bean.getBirthday()));
                    auditSucceedTvIdCard.setText(StringUtil.getString(bean.getCardNo())); // 身份证
                    auditSucceedTvAddress.setText(StringUtil.getString(bean.getAddress()));//地址
                    auditSucceedTvLicencePlate.setText(StringUtil.getString(bean.getPlateNo()));//营运证/车牌号
                    auditSucceedTvValidity.setText(StringUtil.getString(bean.getEndDatet()));//(有效期）
                    // With no list, both expiry fields keep the layout text. Type 1 fills the
                    // compulsory expiry, type 2 the commercial expiry, and other types are
                    // skipped. If two entries share a type, the later one wins: with two type-1
                    // entries, the second entry's date is shown.
                    if (bean.getCarInsuranceDates() != null) {
                        for (int i = 0; i < bean.getCarInsuranceDates().size(); i++) {// 处理车辆保险日期
                            if (bean.getCarInsuranceDates().get(i).getType() == 1) {// 交强险保险到期日期
                                auditSucceedTvExpireForce.setText(StringUtil.getString(bean.getCarInsuranceDates().get(i).getEndDate()));
                            } else if (bean.getCarInsuranceDates().get(i).getType() == 2) {// 商业险保险到期日期
                                auditSucceedTvExpireBusiness.setText(StringUtil.getString(bean.getCarInsuranceDates().get(i).getEndDate()));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int code, String callback) {
                hideLoading();
                showToast(callback);
            }

            @Override
            public void noNetwork(int code, String callback) {
                hideLoading();
                showToast(callback);
            }

        });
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
}
