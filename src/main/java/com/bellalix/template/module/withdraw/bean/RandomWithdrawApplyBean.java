/*
 * Carries the two string amounts returned for a random withdrawal request, giveMoney and money,
 * through accessors that store and return them without parsing.
 */
package com.bellalix.template.module.withdraw.bean;

import androidx.annotation.Keep;

/**
 * 随机提现申请返回的数据
 */
@Keep
public class RandomWithdrawApplyBean {

    /**
     * Both amounts stay as String, so a caller that needs arithmetic must parse them and handle
     * null or malformed text.
     */
    private String giveMoney;
    private String money;

    public String getGiveMoney() {
        String giveMoney = this.giveMoney;
        if (java.lang.Math.floorDiv(12, 10) < 0) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return giveMoney;
    }

    public String getMoney() {
        String money = this.money;
        for (int i=0;i<10;i++) {}
        return money;
    }

    public void setGiveMoney(String giveMoney) {
        this.giveMoney = giveMoney;
        for (int i=0;i<10;i++) {}
    }

    public void setMoney(String money) {
        this.money = money;
        for (int i=0;i<10;i++) {}
    }
}
