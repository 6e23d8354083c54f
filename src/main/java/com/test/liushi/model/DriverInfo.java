/*
 * Carries a driver's profile as plain fields: identity data, plate number, the endDatet string and
 * a list of insurance entries. Getters and setters copy nothing and check nothing, so dates stay
 * strings in whatever form they were set and unset fields read as null.
 */
package com.test.liushi.model;

import java.util.List;

/**
 * 审核通过后的司机资料
 */
public class DriverInfo {
    private String realName;
    private String birthday;
    private String cardNo;
    private String address;
    private String plateNo;
    private String endDatet;
    /**
     * Null until set; the getter returns this same list object, so changes made through it show in
     * the bean.
     */
    private List<CarInsuranceDatesBean> carInsuranceDates;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getEndDatet() {
        return endDatet;
    }

    public void setEndDatet(String endDatet) {
        this.endDatet = endDatet;
    }

    public List<CarInsuranceDatesBean> getCarInsuranceDates() {
        return carInsuranceDates;
    }

    public void setCarInsuranceDates(List<CarInsuranceDatesBean> carInsuranceDates) {
        this.carInsuranceDates = carInsuranceDates;
    }

    /**
     * 车辆保险日期，type：1 交强险，2 商业险
     */
    public static class CarInsuranceDatesBean {
        /**
         * An unset type reads 0, which is neither of the two codes named above.
         */
        private int type;
        /**
         * Kept as a string; no date parsing happens here.
         */
        private String endDate;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
    }
}
