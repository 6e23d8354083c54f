/*
 * Holds the signed-in driver's profile and review state. PersonalCenterActivity reads nickName,
 * mobile and avatar from the copy SpHelper keeps, and after an avatar upload it sets avatar and
 * writes the whole bean back.
 */
package com.test.liushi.model;

/**
 * 司机信息，driverState：-1 审核失败，0 未认证，1-3 审核中，4 已认证
 */
public class UserInfoBean {
    /**
     * May be null before any load; readers wrap it in StringUtil.getString before use.
     */
    private String avatar;
    /**
     * An unset value reads 0, which the codes above list as not certified.
     */
    private int driverState;
    private String remark;
    private String nickName;
    private String realName;
    private String mobile;
    private String companyName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getDriverState() {
        return driverState;
    }

    public void setDriverState(int driverState) {
        this.driverState = driverState;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
