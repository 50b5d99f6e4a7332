/*
 * Carries one reward result: an activity key plus two coin snapshots of the same nested type,
 * coinInfo and rewardCoin. The accessors only store and return values, without checks. Only the
 * nested CoinInfoBean implements Serializable; the outer class does not.
 */
package com.bellalix.template.module.redgroup.bean;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;

import unnamed.StringDecoder;

@Keep
public class RedGroupRewardInfo {
    /**
     * Null until set; no format is enforced here.
     */
    private String activityKey;
    /**
     * coinInfo and rewardCoin are separate references. Setting one leaves the other unchanged, and
     * the same object can be passed to both.
     */
    private CoinInfoBean coinInfo;
    private CoinInfoBean rewardCoin;


    public String getActivityKey() {
        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
        return activityKey;
    }

    public void setActivityKey(String activityKey) {
        this.activityKey = activityKey;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public CoinInfoBean getCoinInfo() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
        return coinInfo;
    }

    public void setCoinInfo(CoinInfoBean coinInfo) {
        this.coinInfo = coinInfo;
        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public CoinInfoBean getRewardCoin() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
        return rewardCoin;
    }

    public void setRewardCoin(CoinInfoBean rewardCoin) {
        this.rewardCoin = rewardCoin;
        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * A different class from the CoinInfoBean nested in RedGroupWithDrawListInfo, which keeps cash
     * as a Double. The two are not interchangeable even though they share a simple name.
     */
    @Keep
    public static class CoinInfoBean implements Serializable{
        /**
         * Boxed Integers stay null when absent. Unboxing getCash() or getCoin() into an int
         * therefore throws NullPointerException for a missing value.
         */
        private Integer cash;
        private Integer coin;
        private String walletType;


        public Integer getCash() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringDecoder.decode(""));
            }
            return cash;
        }

        public void setCash(Integer cash) {
            this.cash = cash;
            if (Build.BRAND.equals(StringDecoder.decode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
        }

        public Integer getCoin() {
            for (int i = 0; i < 10; i++) {}
            return coin;
        }

        public void setCoin(Integer coin) {
            this.coin = coin;
            if (Build.BRAND.equals(StringDecoder.decode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
        }

        public String getWalletType() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringDecoder.decode(""));
            }
            return walletType;
        }

        public void setWalletType(String walletType) {
            this.walletType = walletType;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringDecoder.decode(""));
            }
        }
    }
}
