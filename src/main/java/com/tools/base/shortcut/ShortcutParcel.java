package com.tools.base.shortcut;

/**
 * What a shortcut or widget click carries into the app: its type, name, extra, description,
 * code and label. unnamed.ShortcutIntentHelper writes it into an intent and reads it back.
 */
public class ShortcutParcel {

    private final ShortcutType type;
    private final String name;
    private final String extra;
    private final String desc;
    private final int code;
    private final String label;

    public ShortcutParcel(ShortcutType type, String name, String extra, String desc) {
        this(type, name, extra, desc, 0, "");
    }

    public ShortcutParcel(ShortcutType type, String name, String extra, String desc, int code, String label) {
        this.type = type;
        this.name = name;
        this.extra = extra;
        this.desc = desc;
        this.code = code;
        this.label = label;
    }

    public ShortcutType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }

    public String getDesc() {
        return desc;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
