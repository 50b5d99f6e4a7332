package com.xiang.yun.common.base.services;

/**
 * Stand-in for the com.xiang.yun ad SDK's scene service (the SDK is not served). The SDK would
 * answer from its set-up and its server; this one has neither, so each answer is empty.
 */
public class SceneAdService implements IModuleSceneAdService {

    @Override
    public String getPrdId() {
        return "";
    }

    @Override
    public String getCurChannel() {
        return "";
    }

    @Override
    public String getPolicyPageUrl() {
        return "";
    }

    @Override
    public String getAgreementPageUrl() {
        return "";
    }
}
