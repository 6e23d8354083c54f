/*
 * Holds one withdrawal record: id, amount and creation time as strings plus a state code.
 */
package com.test.liushi.model;

/**
 * 提现记录，state：1 提现中，2 已提现，3 未通过
 */
public class WalletWithdrawBean {
    private String id;
    private String amount;
    private String createAt;
    /**
     * An unset state reads 0, outside the three codes listed above; amount stays text, with no
     * numeric parsing.
     */
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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
