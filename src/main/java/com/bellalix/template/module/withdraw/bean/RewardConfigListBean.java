/*
 * Describes one reward entry. The only constructor sets its id, type, value text and description,
 * and the order field stays 0 until setOrder is called. It implements Serializable so instances
 * can be written out whole, and Comparable so lists of entries sort by order, ascending.
 */
package com.bellalix.template.module.withdraw.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Comparable is used as a raw type, so compareTo takes Object and must check the argument's class
 * itself.
 */
@Keep
public class RewardConfigListBean implements Serializable,Comparable{

    private String rewardDesc;
    private int rewardId;
    private String rewardValue;
    private String rewardType;
    /**
     * order is the only field compareTo looks at, so entries with equal order compare as 0
     * whatever their other fields hold.
     */
    private int order;

    /**
     * The parameters run id, type, value, description, which differs from the field declaration
     * order. The constructor does not set order, so it stays at 0.
     */
    public RewardConfigListBean(int rewardId, String rewardType, String rewardValue, String rewardDesc) {
        this.rewardId = rewardId;
        this.rewardType = rewardType;
        this.rewardValue = rewardValue;
        this.rewardDesc = rewardDesc;
    }

    @Override
    public int compareTo(Object o) {
        if (o instanceof RewardConfigListBean){
            // Plain subtraction gives ascending order; for example, an order of 2 against 5 yields
            // -3, so this entry sorts first. The sign is exact only while the difference fits in
            // an int.
            int difference =order - ((RewardConfigListBean) o).order;
            for (int i1=0;i1<10;i1++) {}
            return difference;
        }else {
            if (android.os.Build.BRAND.equals(unnamed.TextLookup.lookupText("")) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println(unnamed.TextLookup.lookupText(""));
            }
            // Any argument that is not a RewardConfigListBean, including null, compares as equal
            // rather than throwing.
            return 0;
        }

    }

    public int getOrder() {
        int order = this.order;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return order;
    }

    public String getRewardDesc() {
        String rewardDesc = this.rewardDesc;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return rewardDesc;
    }

    public int getRewardId() {
        int rewardId = this.rewardId;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return rewardId;
    }

    public String getRewardType() {
        String rewardType = this.rewardType;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return rewardType;
    }

    public String getRewardValue() {
        String rewardValue = this.rewardValue;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return rewardValue;
    }

    public void setOrder(int order) {
        this.order = order;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
        if (android.os.Build.BRAND.equals(unnamed.TextLookup.lookupText("")) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
        if (java.lang.Math.floorDiv(12, 10) < 0) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }

    public void setRewardValue(String rewardValue) {
        this.rewardValue = rewardValue;
        for (int i=0;i<10;i++) {}
    }
}
