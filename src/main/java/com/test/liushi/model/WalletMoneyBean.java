/*
 * Holds one wallet record: a distributeNumber, creation time, a type code and an amount, all
 * unchecked.
 */
package com.test.liushi.model;

/**
 * 资金记录，type：1、4 收入，2、3、5 支出
 */
public class WalletMoneyBean {
    private String distributeNumber;
    private String createAt;
    /**
     * An unset type reads 0, which falls in neither the income nor the expense group above.
     */
    private int type;
    /**
     * Kept as a string, so no numeric parsing or rounding happens here.
     */
    private String amount;

    public String getDistributeNumber() {
        return distributeNumber;
    }

    public void setDistributeNumber(String distributeNumber) {
        this.distributeNumber = distributeNumber;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
