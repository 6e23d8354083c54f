/*
 * Holds the outcome of one withdrawal: amount and creation time as strings plus type and state
 * codes, with no checks or parsing.
 */
package com.test.liushi.model;

/**
 * 提现结果，type：1 银行卡，2 支付宝，3 微信；state：1、2 成功，3 失败
 */
public class WithdrawResultBean {
    private String amount;
    private int type;
    private String createAt;
    /**
     * Unset type and state both read 0, which matches none of the codes above.
     */
    private int state;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
