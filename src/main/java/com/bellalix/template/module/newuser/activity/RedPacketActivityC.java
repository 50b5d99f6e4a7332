package com.bellalix.template.module.newuser.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The new user's red packet screen; the launch screen marks it inactive. Its content is not part of this app. */
public class RedPacketActivityC extends AppCompatActivity {

    private static boolean active;

    public static void setActive(boolean value) {
        active = value;
    }
}
