package com.bellalix.template.abservice;

/** One AB test config from the server: its business code and its config data (JSON text of a {@link ConfigData}). */
public class AbConfigBean {
    private int code;
    private String configData;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getConfigData() {
        return configData;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }
}
