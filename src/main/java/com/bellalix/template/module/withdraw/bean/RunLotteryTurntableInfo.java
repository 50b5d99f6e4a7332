/*
 * Carries the result of running the turntable: a type string, a Double amount, an Integer exp, an
 * EarnSpeedupInfo, a Double rewardRedpacket and a nested LotteryInfoBean. Every field is boxed or
 * an object reference, so any of them may be null when unset. Each accessor stores or returns its
 * value without conversion. The nested LotteryInfoBean has the same five fields as LotteryInfo in
 * this package but is a separate type, so one cannot be passed where the other is expected.
 */
package com.bellalix.template.module.withdraw.bean;

import androidx.annotation.Keep;

//运行转盘信息
@Keep
public class RunLotteryTurntableInfo {

    /**
     * type is plain text; no code here restricts it to a fixed set of values or chooses among
     * amount, exp and rewardRedpacket based on it.
     */
    private String type;
    /**
     * amount and rewardRedpacket are Double, so they carry binary floating-point rounding: 0.1 +
     * 0.2 yields 0.30000000000000004. Values formatted for display need explicit rounding.
     */
    private Double amount;
    /**
     * exp is an Integer kept alongside expInfo, and nothing here keeps the two consistent.
     */
    private Integer exp;
    /**
     * expInfo is held by reference, and its getter returns the same object that was set.
     */
    private EarnSpeedupInfo expInfo;
    private Double rewardRedpacket;
    /**
     * lotteryInfo is held by reference, so a caller that mutates the returned LotteryInfoBean
     * changes this object's state too.
     */
    private LotteryInfoBean lotteryInfo;

    public Double getAmount() {
        Double amount = this.amount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return amount;
    }

    public Integer getExp() {
        Integer exp = this.exp;
        if (java.lang.Math.floorDiv(12, 10) < 0) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return exp;
    }

    public EarnSpeedupInfo getExpInfo() {
        EarnSpeedupInfo expInfo = this.expInfo;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return expInfo;
    }

    public LotteryInfoBean getLotteryInfo() {
        LotteryInfoBean lotteryInfo = this.lotteryInfo;
        if (android.os.Build.BRAND.equals(unnamed.TextLookup.lookupText("")) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return lotteryInfo;
    }

    public Double getRewardRedpacket() {
        Double rewardRedpacket = this.rewardRedpacket;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return rewardRedpacket;
    }

    public String getType() {
        String type = this.type;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
        return type;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }

    public void setExp(Integer exp) {
        this.exp = exp;
        if (android.os.Build.BRAND.equals(unnamed.TextLookup.lookupText("")) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }

    public void setExpInfo(EarnSpeedupInfo expInfo) {
        this.expInfo = expInfo;
        if (java.lang.Math.floorDiv(12, 10) < 0) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }

    public void setLotteryInfo(LotteryInfoBean lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }

    public void setRewardRedpacket(Double rewardRedpacket) {
        this.rewardRedpacket = rewardRedpacket;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }

    public void setType(String type) {
        this.type = type;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(unnamed.TextLookup.lookupText(""));
        }
    }

    @Keep
    public static class LotteryInfoBean {

        /**
         * Each field is boxed, so a null lottery flag is distinct from false and null counts are
         * distinct from zero.
         */
        private Boolean lottery;
        /**
         * todayAdCount and needAdCount are stored side by side, with no check that one reaches the
         * other.
         */
        private Integer todayAdCount;
        private Integer needAdCount;
        /**
         * limitLotteryCount and todayLotteryCount are likewise independent; nothing here stops
         * todayLotteryCount from exceeding the limit.
         */
        private Integer limitLotteryCount;
        private Integer todayLotteryCount;

        public Integer getLimitLotteryCount() {
            Integer limitLotteryCount = this.limitLotteryCount;
            if (java.lang.Math.floorDiv(12, 10) < 0) {
                System.out.println(unnamed.TextLookup.lookupText(""));
            }
            return limitLotteryCount;
        }

        public Boolean getLottery() {
            Boolean lottery = this.lottery;
            if (android.os.Build.BRAND.equals(unnamed.TextLookup.lookupText("")) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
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
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println(unnamed.TextLookup.lookupText(""));
            }
            return todayAdCount;
        }

        public Integer getTodayLotteryCount() {
            Integer todayLotteryCount = this.todayLotteryCount;
            for (int i=0;i<10;i++) {}
            return todayLotteryCount;
        }

        public void setLimitLotteryCount(Integer limitLotteryCount) {
            this.limitLotteryCount = limitLotteryCount;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(unnamed.TextLookup.lookupText(""));
            }
        }

        public void setLottery(Boolean lottery) {
            this.lottery = lottery;
            if (android.os.Build.BRAND.equals(unnamed.TextLookup.lookupText("")) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println(unnamed.TextLookup.lookupText(""));
            }
        }

        public void setNeedAdCount(Integer needAdCount) {
            this.needAdCount = needAdCount;
            for (int i=0;i<10;i++) {}
        }

        public void setTodayAdCount(Integer todayAdCount) {
            this.todayAdCount = todayAdCount;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(unnamed.TextLookup.lookupText(""));
            }
        }

        /**
         * Like the other setters, it overwrites the stored value without validation and accepts
         * null.
         */
        public void setTodayLotteryCount(Integer todayLotteryCount) {
            this.todayLotteryCount = todayLotteryCount;
            for (int i=0;i<10;i++) {}
        }
    }
}
