package com.xiang.yun.common.base.services;

/**
 * Stand-in for the com.xiang.yun ad SDK's scene service interface (the SDK is not served): the
 * product id, the channel and the SDK's agreement and policy pages, as the app reads them.
 */
public interface IModuleSceneAdService {

    String getPrdId();

    String getCurChannel();

    String getPolicyPageUrl();

    String getAgreementPageUrl();
}
