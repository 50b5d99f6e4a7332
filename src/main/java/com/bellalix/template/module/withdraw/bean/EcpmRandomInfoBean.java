/*
 * Maps a JSON object with amount, status and times keys onto three primitive fields through Gson's
 * @SerializedName, and exposes them with plain getters and setters. Because the fields are
 * primitives, missing keys leave 0 or 0.0 rather than null. Every accessor's guard is false under
 * a normally set clock, so values pass through unchanged.
 */
package com.bellalix.template.module.withdraw.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import unnamed.TextLookup;

@Keep
public class EcpmRandomInfoBean {
    /**
     * The JSON key is fixed by this annotation, so the field can be renamed without breaking the
     * mapping as long as the annotation stays.
     */
    @SerializedName("amount")
    private float amount;
    @SerializedName("status")
    private int status;
    @SerializedName("times")
    private int times;

    public float getAmount() {
        float amount = this.amount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return amount;
    }

    public int getStatus() {
        int status = this.status;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return status;
    }

    public int getTimes() {
        int times = this.times;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return times;
    }

    public void setAmount(float amount) {
        this.amount = amount;
        // The brand check runs first; the clock check after && is reached only on a match and is
        // false on a normally set clock.
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setStatus(int status) {
        this.status = status;
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void setTimes(int times) {
        this.times = times;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }
}
