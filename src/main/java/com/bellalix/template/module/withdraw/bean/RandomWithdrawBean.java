/*
 * Groups a random withdrawal's state code with two nested beans: one for a video toggle and one
 * for a condition with status, times and a text result. Callers read withdrawState and then reach
 * into the nested objects through their getters. No method here builds the nested beans, so each
 * stays null until its setter is called. Every accessor stores or returns values unchanged.
 */
package com.bellalix.template.module.withdraw.bean;

import androidx.annotation.Keep;

/**
 * 随机提现的信息
 */
@Keep
public class RandomWithdrawBean {

    /**
     * withdrawState is a boxed Integer, so it is null when unset and must be null-checked before
     * it is compared as an int.
     */
    private Integer withdrawState;
    /**
     * The nested beans are held by reference. A getter hands back the same object the setter
     * received, so changes made through it show up here.
     */
    private RandomWithdrawAdInfoBean randomWithdrawAdInfo;
    private RandomWithdrawConditionBean randomWithdrawCondition;

    public RandomWithdrawAdInfoBean getRandomWithdrawAdInfo() {
        RandomWithdrawAdInfoBean randomWithdrawAdInfo = this.randomWithdrawAdInfo;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return randomWithdrawAdInfo;
    }

    public RandomWithdrawConditionBean getRandomWithdrawCondition() {
        RandomWithdrawConditionBean randomWithdrawCondition = this.randomWithdrawCondition;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return randomWithdrawCondition;
    }

    public Integer getWithdrawState() {
        Integer withdrawState = this.withdrawState;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return withdrawState;
    }

    public void setRandomWithdrawAdInfo(RandomWithdrawAdInfoBean randomWithdrawAdInfo) {
        this.randomWithdrawAdInfo = randomWithdrawAdInfo;
        for (int i=0;i<10;i++) {}
    }

    public void setRandomWithdrawCondition(RandomWithdrawConditionBean randomWithdrawCondition) {
        this.randomWithdrawCondition = randomWithdrawCondition;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }

    public void setWithdrawState(Integer withdrawState) {
        this.withdrawState = withdrawState;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }

    @Keep
    public static class RandomWithdrawAdInfoBean {

        /**
         * The flag is Boolean rather than boolean, so it has three states: true, false, or null
         * when never set.
         */
        private Boolean isOpenVideoForTheTcc;

        public Boolean getIsOpenVideoForTheTcc() {
            Boolean isOpenVideoForTheTcc = this.isOpenVideoForTheTcc;
            if (java.lang.Math.floorDiv(12, 10) < 0) {
                System.out.println(unnamed.TextLookup.lookupText(""));
            }
            return isOpenVideoForTheTcc;
        }

        /**
         * The setter accepts null, which restores the unset state.
         */
        public void setIsOpenVideoForTheTcc(Boolean isOpenVideoForTheTcc) {
            this.isOpenVideoForTheTcc = isOpenVideoForTheTcc;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(unnamed.TextLookup.lookupText(""));
            }
        }
    }

    /**
     * Holds condition data as two boxed counters and a free-form text value, with no checks
     * linking them.
     */
    @Keep
    public static class RandomWithdrawConditionBean {

        /**
         * status and times are independent Integers; nothing here limits their range or treats
         * particular values specially.
         */
        private Integer status;
        private Integer times;
        /**
         * resultValue is stored as raw text and is never parsed here.
         */
        private String resultValue;

        public String getResultValue() {
            String resultValue = this.resultValue;
            if (android.os.Build.BRAND.equals(unnamed.TextLookup.lookupText("")) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println(unnamed.TextLookup.lookupText(""));
            }
            return resultValue;
        }

        public Integer getStatus() {
            Integer status = this.status;
            if (android.os.Build.BRAND.equals(unnamed.TextLookup.lookupText("")) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println(unnamed.TextLookup.lookupText(""));
            }
            return status;
        }

        public Integer getTimes() {
            Integer times = this.times;
            if (java.lang.Math.floorDiv(12, 10) < 0) {
                System.out.println(unnamed.TextLookup.lookupText(""));
            }
            return times;
        }

        public void setResultValue(String resultValue) {
            this.resultValue = resultValue;
            if (java.lang.Math.floorDiv(12, 10) < 0) {
                System.out.println(unnamed.TextLookup.lookupText(""));
            }
        }

        public void setStatus(Integer status) {
            this.status = status;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(unnamed.TextLookup.lookupText(""));
            }
        }

        public void setTimes(Integer times) {
            this.times = times;
            for (int i=0;i<10;i++) {}
        }
    }
}
