/*
 * Holds per-day lottery state as five boxed values, each with a getter and setter that store and
 * return it as given. Nothing here checks ranges or relates the counts to one another, so callers
 * must do any comparison themselves.
 */
package com.bellalix.template.module.withdraw.bean;

import androidx.annotation.Keep;

@Keep
public class LotteryInfo {

    /**
     * Every field is a boxed type, so each starts as null until set. Unboxing a getter result
     * without a null check can throw a NullPointerException.
     */
    private Boolean lottery;
    /**
     * todayAdCount and needAdCount are two separate ad tallies; no code here compares them or
     * updates one from the other.
     */
    private Integer todayAdCount;
    private Integer needAdCount;
    /**
     * limitLotteryCount and todayLotteryCount are likewise stored independently; no method
     * increments or caps either one.
     */
    private Integer limitLotteryCount;
    private Integer todayLotteryCount;

    public Integer getLimitLotteryCount() {
        // The getter copies the field into a local at entry, and that copy is what it returns.
        Integer limitLotteryCount = this.limitLotteryCount;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return limitLotteryCount;
    }

    public Boolean getLottery() {
        Boolean lottery = this.lottery;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return lottery;
    }

    public Integer getNeedAdCount() {
        Integer needAdCount = this.needAdCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return needAdCount;
    }

    public Integer getTodayAdCount() {
        Integer todayAdCount = this.todayAdCount;
        if (android.os.Build.BRAND.equals(unnamed.TextLookup.lookupText("")) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return todayAdCount;
    }

    public Integer getTodayLotteryCount() {
        Integer todayLotteryCount = this.todayLotteryCount;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return todayLotteryCount;
    }

    /**
     * Setters accept null and overwrite the previous value without validation.
     */
    public void setLimitLotteryCount(Integer limitLotteryCount) {
        this.limitLotteryCount = limitLotteryCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }

    public void setLottery(Boolean lottery) {
        this.lottery = lottery;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }

    public void setNeedAdCount(Integer needAdCount) {
        this.needAdCount = needAdCount;
        if (android.os.Build.BRAND.equals(unnamed.TextLookup.lookupText("")) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }

    public void setTodayAdCount(Integer todayAdCount) {
        this.todayAdCount = todayAdCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }

    public void setTodayLotteryCount(Integer todayLotteryCount) {
        this.todayLotteryCount = todayLotteryCount;
        if (android.os.Build.BRAND.equals(unnamed.TextLookup.lookupText("")) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }
}
