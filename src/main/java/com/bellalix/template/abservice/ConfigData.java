package com.bellalix.template.abservice;

/** The config data of an {@link AbConfigBean}: the AB value of its code. */
public class ConfigData {
    private String abValue;

    public String getAbValue() {
        return abValue;
    }

    public void setAbValue(String abValue) {
        this.abValue = abValue;
    }
}
