package com.xiang.yun.common.base.common.ad;

/**
 * Stand-in for the com.xiang.yun ad SDK's ad request (the SDK is not served): the ad position
 * a handler loads.
 */
public class XYAdRequest {

    private final String position;

    public XYAdRequest(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
