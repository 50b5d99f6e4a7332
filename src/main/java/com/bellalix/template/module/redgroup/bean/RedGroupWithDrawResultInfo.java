/*
 * Holds a result record (code, msg, orderNo, several amounts, a daily limit, time and title) as a
 * mutable bean: each setter stores its argument and each getter returns the stored field, with no
 * validation or conversion. Every accessor also evaluates a guard that is false on a device with a
 * normally set clock, so the guarded print to standard output is skipped and the value passes
 * through unchanged. All fields are boxed types or String, so a getter returns null for any field
 * never set.
 */
package com.bellalix.template.module.redgroup.bean;

import android.os.Build;

import androidx.annotation.Keep;

import unnamed.TextLookup;

@Keep
public class RedGroupWithDrawResultInfo {
    /**
     * amount and money are separate Double fields; nothing in this class relates one to the other.
     */
    private Double amount;
    private Integer code;
    private Integer everydayLimit;
    private Double money;
    private String msg;
    private String orderNo;
    private Integer surplusMoney;
    private Long time;
    private String title;

    public Double getAmount() {
        Double amount = this.amount;
        // Math.floorDiv(12, 10) is 1, which is never below 0, so this branch is never taken.
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
        return amount;
    }

    public Integer getCode() {
        Integer code = this.code;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
        return code;
    }

    public Integer getEverydayLimit() {
        Integer everydayLimit = this.everydayLimit;
        // System.currentTimeMillis() returns milliseconds since the epoch, which on any
        // realistically set clock exceeds the small Build.VERSION.SDK_INT value, so the print is
        // skipped.
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return everydayLimit;
    }

    public Double getMoney() {
        Double money = this.money;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return money;
    }

    public String getMsg() {
        String msg = this.msg;
        // This is true only when the device clock reads fewer than 67108864 ms since the epoch;
        // otherwise msg is returned untouched.
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return msg;
    }

    public String getOrderNo() {
        String orderNo = this.orderNo;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return orderNo;
    }

    public Integer getSurplusMoney() {
        Integer surplusMoney = this.surplusMoney;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return surplusMoney;
    }

    public Long getTime() {
        Long time = this.time;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return time;
    }

    public String getTitle() {
        String title = this.title;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return title;
    }

    /**
     * Setters assign first and run their guard afterwards, so the field is updated whether or not
     * the guarded branch is taken.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setCode(Integer code) {
        this.code = code;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setEverydayLimit(Integer everydayLimit) {
        this.everydayLimit = everydayLimit;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setMoney(Double money) {
        this.money = money;
        // Build.BRAND.equals(...) runs first and && short-circuits, so the clock comparison is
        // evaluated only when the brand matches the looked-up text.
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setSurplusMoney(Integer surplusMoney) {
        this.surplusMoney = surplusMoney;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * time is a boxed Long and is stored as given, so passing null clears it.
     */
    public void setTime(Long time) {
        this.time = time;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }
}
