package com.tools.base.shortcut;

/** What a shortcut or an out-of-app widget opens the app on. */
public enum ShortcutType {
    SHORTCUT_RED_PACKET,
    SHORTCUT_WIFI,
    PIN_SHORT_WIFI,
    OUT_WIDGET_WECHAT_RED_PACKET,
    OUT_WIDGET_ORANGE_DRAMA,
    OUT_WIDGET_GREEN_MESSAGE,
    OUT_NEW_USER_RED_PACKET
}
