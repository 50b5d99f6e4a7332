package com.bellalix.template.module.newuser.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The WeChat sign-in guide that a style-4 notification opens. Its content is not part of this app. */
public class WechatLoginGuideActivity extends AppCompatActivity {
}
