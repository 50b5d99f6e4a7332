/*
 * Holds the data for a withdrawal list: a coin balance snapshot, reward limits and counts, and a
 * list of withdrawal options. Each WithdrawConfigListBean entry carries an amount, a level string
 * and a selected flag. All classes are Serializable and marked @Keep. Nothing checks the values,
 * so Integer and Double fields reach callers as null when never set.
 */
package com.bellalix.template.module.redgroup.bean;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

@Keep
public class RedGroupWithDrawListInfo implements Serializable {
    private CoinInfoBean coinInfo;
    /**
     * Boxed, so a missing value stays null rather than 0. Unboxing a null limit or count into an
     * int throws NullPointerException.
     */
    private Integer openWithdrawRewardLimit;
    private Integer rewardTotalCount;
    /**
     * Null until set. The getter hands back this same list, so changing selection on its entries
     * changes this object's data.
     */
    private List<WithdrawConfigListBean> withdrawConfigList;
    private Integer withdrawRewardLimit;


    public CoinInfoBean getCoinInfo() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return coinInfo;
    }

    public void setCoinInfo(CoinInfoBean coinInfo) {
        this.coinInfo = coinInfo;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Integer getOpenWithdrawRewardLimit() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
        return openWithdrawRewardLimit;
    }

    public void setOpenWithdrawRewardLimit(Integer openWithdrawRewardLimit) {
        this.openWithdrawRewardLimit = openWithdrawRewardLimit;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Integer getRewardTotalCount() {
        for (int i = 0; i < 10; i++) {}
        return rewardTotalCount;
    }

    public void setRewardTotalCount(Integer rewardTotalCount) {
        this.rewardTotalCount = rewardTotalCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public List<WithdrawConfigListBean> getWithdrawConfigList() {
        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
        return withdrawConfigList;
    }

    public void setWithdrawConfigList(List<WithdrawConfigListBean> withdrawConfigList) {
        this.withdrawConfigList = withdrawConfigList;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Integer getWithdrawRewardLimit() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return withdrawRewardLimit;
    }

    public void setWithdrawRewardLimit(Integer withdrawRewardLimit) {
        this.withdrawRewardLimit = withdrawRewardLimit;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Shares its simple name with RedGroupRewardInfo.CoinInfoBean but is a different class. cash
     * here is a Double, so values from one cannot be assigned to the other without converting.
     */
    @Keep
    public static class CoinInfoBean implements Serializable{
        /**
         * A Double allows fractional cash such as 0.5. Compare amounts with care, since binary
         * doubles cannot hold every decimal exactly: 0.1 + 0.2 is not exactly 0.3.
         */
        private Double cash;
        private Integer coin;
        private String walletType;


        public Double getCash() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringDecoder.decode(""));
            }
            return cash;
        }

        public void setCash(Double cash) {
            this.cash = cash;
            if (Build.BRAND.equals(StringDecoder.decode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
        }

        public Integer getCoin() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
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

    /**
     * One withdrawal option in withdrawConfigList. Several entries can be selected at once, since
     * nothing here clears the others.
     */
    @Keep
    public static class WithdrawConfigListBean implements Serializable{
        /**
         * Null when absent; unboxing it into a double then throws NullPointerException.
         */
        private Double money;
        /**
         * A primitive, so it starts as false for every new entry.
         */
        private boolean selected;
        /**
         * Stored as given; no set of allowed levels is enforced.
         */
        private String withdrawLevel;


        public Double getMoney() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
            return money;
        }

        public void setMoney(Double money) {
            this.money = money;
            for (int i = 0; i < 10; i++) {}
        }

        public boolean isSelected() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringDecoder.decode(""));
            }
            return selected;
        }

        /**
         * Changes only this entry. A caller that wants a single selected option must clear the
         * rest of the list itself.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringDecoder.decode(""));
            }
        }

        public String getWithdrawLevel() {
            if (Build.BRAND.equals(StringDecoder.decode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
            return withdrawLevel;
        }

        public void setWithdrawLevel(String withdrawLevel) {
            this.withdrawLevel = withdrawLevel;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringDecoder.decode(""));
            }
        }
    }
}
