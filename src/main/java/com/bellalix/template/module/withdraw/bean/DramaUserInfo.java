/*
 * Carries a user's balance, experience, level, sign-in and new-user state as a mutable bean whose
 * setters store and whose getters return each field without checks. Each accessor pairs the field
 * access with either a clock or constant comparison that is false under normal conditions, or an
 * empty ten-step loop; neither changes the value returned. Boxed fields read as null until set,
 * while primitive fields start at 0 or false.
 */
package com.bellalix.template.module.withdraw.bean;

import android.os.Build;

import androidx.annotation.Keep;

import unnamed.TextLookup;

@Keep
public class DramaUserInfo {
    /**
     * Double, so getAmount returns null until setAmount is called; callers that unbox it must
     * check for null first.
     */
    private Double amount;
    private boolean canSign;
    /**
     * earnType, level and nextWithdraw are primitive ints and read as 0 on a fresh instance.
     */
    private int earnType;
    private Integer exp;
    private int level;
    private boolean newUserProcess;
    private Double newUserReward;
    private Integer nextLevelExp;
    private int nextWithdraw;
    /**
     * withdrawMsg is an Integer rather than text, so whatever it encodes must be interpreted by
     * the caller.
     */
    private Integer withdrawMsg;

    public Double getAmount() {
        Double amount = this.amount;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return amount;
    }

    public int getEarnType() {
        int earnType = this.earnType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return earnType;
    }

    public Integer getExp() {
        Integer exp = this.exp;
        // Build.BRAND is compared first; only when it matches the looked-up text does the clock
        // comparison run, and that is false on any normally set clock.
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return exp;
    }

    public int getLevel() {
        int level = this.level;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return level;
    }

    public Double getNewUserReward() {
        Double newUserReward = this.newUserReward;
        // The loop counts from 0 to 9 with an empty body and has no effect on newUserReward.
        for (int i = 0; i < 10; i++) {
        }
        return newUserReward;
    }

    public Integer getNextLevelExp() {
        Integer nextLevelExp = this.nextLevelExp;
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return nextLevelExp;
    }

    public int getNextWithdraw() {
        int nextWithdraw = this.nextWithdraw;
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return nextWithdraw;
    }

    public Integer getWithdrawMsg() {
        Integer withdrawMsg = this.withdrawMsg;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return withdrawMsg;
    }

    public boolean isCanSign() {
        boolean canSign = this.canSign;
        // 67108864L exceeds the current time in milliseconds only if the device clock sits just
        // after the epoch, so canSign is normally returned with no output.
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return canSign;
    }

    public boolean isNewUserProcess() {
        boolean newUserProcess = this.newUserProcess;
        for (int i = 0; i < 10; i++) {
        }
        return newUserProcess;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * canSign is a primitive boolean, so storing false reads back the same as never having set it.
     */
    public void setCanSign(boolean canSign) {
        this.canSign = canSign;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setEarnType(int earnType) {
        this.earnType = earnType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setExp(Integer exp) {
        this.exp = exp;
        // Runs ten empty iterations after the assignment; exp is already stored at this point and
        // may be null.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setLevel(int level) {
        this.level = level;
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setNewUserProcess(boolean newUserProcess) {
        this.newUserProcess = newUserProcess;
        // Math.floorDiv(12, 10) evaluates to 1, so this condition is always false.
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setNewUserReward(Double newUserReward) {
        this.newUserReward = newUserReward;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setNextLevelExp(Integer nextLevelExp) {
        this.nextLevelExp = nextLevelExp;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setNextWithdraw(int nextWithdraw) {
        this.nextWithdraw = nextWithdraw;
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * Assignment happens before the guard, so the new withdrawMsg is visible to getWithdrawMsg
     * whether or not the print runs.
     */
    public void setWithdrawMsg(Integer withdrawMsg) {
        this.withdrawMsg = withdrawMsg;
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }
}
