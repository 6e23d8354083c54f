/*
 * Holds one payout account: id, name, card number and a type code, plus a select flag, all plain
 * fields with no checks.
 */
package com.test.liushi.model;

/**
 * 提现账户，type：2 支付宝，3 微信；select 为界面选中状态
 */
public class WithdrawBean {
    private String id;
    private String name;
    private String cardNumber;
    private int type;
    /**
     * An ordinary field like the rest: nothing in this class keeps only one account selected, so
     * the code that sets it must clear the others.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
