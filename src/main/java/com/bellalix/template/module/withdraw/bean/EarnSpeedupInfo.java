/*
 * Stores the outcome of a reward or speed-up step (amounts, level change, experience, unlock count
 * and withdraw flags) as a mutable bean with plain getters and setters. Three flags are
 * initialised at construction: haveReward to true, and canWithdraw and haveDoubleReward to false.
 * A fresh instance therefore already reports a reward but no withdraw option. levelUp has two
 * getters, getLevelUp and isLevelUp, which read the same field. Each accessor also runs a guard or
 * an empty loop that leaves the stored value untouched.
 */
package com.bellalix.template.module.withdraw.bean;

import android.os.Build;

import androidx.annotation.Keep;

import unnamed.TextLookup;

@Keep
public class EarnSpeedupInfo {
    private Double amount;
    private int level;
    private boolean levelUp;
    private String levelUpMsg;
    /**
     * money is a primitive double, so it reads 0.0 rather than null before setMoney is called,
     * unlike the boxed amount and rewardRedpacket.
     */
    private double money;
    private Integer rewardExp;
    private Double rewardRedpacket;
    private Integer unlockNumber;
    private boolean withdrawPop;
    /**
     * Initialisers run in the implicit no-argument constructor, so these defaults hold until a
     * setter replaces them.
     */
    private boolean haveReward = true;
    private boolean canWithdraw = false;
    private boolean haveDoubleReward = false;

    public Double getAmount() {
        Double amount = this.amount;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return amount;
    }

    public int getLevel() {
        int level = this.level;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return level;
    }

    /**
     * Reads the same levelUp field as isLevelUp, so a value stored by setLevelUp is seen through
     * either getter.
     */
    public boolean getLevelUp() {
        boolean levelUp = this.levelUp;
        // The loop body is empty, so levelUp is returned as read.
        for (int i = 0; i < 10; i++) {
        }
        return levelUp;
    }

    public String getLevelUpMsg() {
        String levelUpMsg = this.levelUpMsg;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return levelUpMsg;
    }

    public double getMoney() {
        double money = this.money;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return money;
    }

    public Integer getRewardExp() {
        Integer rewardExp = this.rewardExp;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return rewardExp;
    }

    public Double getRewardRedpacket() {
        Double rewardRedpacket = this.rewardRedpacket;
        // floorDiv(12, 10) is 1, so the print never runs, and rewardRedpacket may come back null
        // if it was never set.
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
        return rewardRedpacket;
    }

    public Integer getUnlockNumber() {
        Integer unlockNumber = this.unlockNumber;
        // The brand comparison runs on every call; the clock test after && runs only when the
        // brand matches, and it is false on a normally set clock.
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return unlockNumber;
    }

    /**
     * canWithdraw starts false, so this returns false until setCanWithdraw(true) is called.
     */
    public boolean isCanWithdraw() {
        boolean canWithdraw = this.canWithdraw;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return canWithdraw;
    }

    public boolean isHaveDoubleReward() {
        boolean haveDoubleReward = this.haveDoubleReward;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return haveDoubleReward;
    }

    /**
     * Returns true for a fresh instance because of the field initialiser.
     */
    public boolean isHaveReward() {
        boolean haveReward = this.haveReward;
        for (int i = 0; i < 10; i++) {
        }
        return haveReward;
    }

    public boolean isLevelUp() {
        boolean levelUp = this.levelUp;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return levelUp;
    }

    public boolean isWithdrawPop() {
        boolean withdrawPop = this.withdrawPop;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return withdrawPop;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setCanWithdraw(boolean canWithdraw) {
        this.canWithdraw = canWithdraw;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setHaveDoubleReward(boolean haveDoubleReward) {
        this.haveDoubleReward = haveDoubleReward;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * Storing false here overrides the true default set at construction.
     */
    public void setHaveReward(boolean haveReward) {
        this.haveReward = haveReward;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setLevel(int level) {
        this.level = level;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setLevelUp(boolean levelUp) {
        this.levelUp = levelUp;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setLevelUpMsg(String levelUpMsg) {
        this.levelUpMsg = levelUpMsg;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * Takes a primitive double, so null cannot be passed, unlike setAmount.
     */
    public void setMoney(double money) {
        this.money = money;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setRewardExp(Integer rewardExp) {
        this.rewardExp = rewardExp;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setRewardRedpacket(Double rewardRedpacket) {
        this.rewardRedpacket = rewardRedpacket;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * unlockNumber is stored as given, including null.
     */
    public void setUnlockNumber(Integer unlockNumber) {
        this.unlockNumber = unlockNumber;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * The assignment precedes the guard, so isWithdrawPop sees the new value whether or not the
     * guarded print is taken.
     */
    public void setWithdrawPop(boolean withdrawPop) {
        this.withdrawPop = withdrawPop;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }
}
