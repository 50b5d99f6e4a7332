package com.tools.base.wechat.bean;

/** The WeChat user a sign-in gave: id, nickname and avatar. */
public class UserInfo {

    private final String uid;
    private final String name;
    private final String iconUrl;

    public UserInfo(String uid, String name, String iconUrl) {
        this.uid = uid;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
