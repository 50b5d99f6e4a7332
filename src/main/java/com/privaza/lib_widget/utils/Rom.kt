package com.privaza.lib_widget.utils

import android.os.Build
import unnamed.TextLookup

/**
 * Which ROM the device runs, as the widgets ask it: the one ROM whose widget events are reported
 * apart, and the two whose launchers need the widgets refreshed once they are added. Each ROM is
 * told by its maker's name on [Build]; the names are hidden strings in this app, read as "", and
 * match no device. The widgets call the checks under two sets of names: isSpm is isPrimaryRom,
 * isPrimaryRefreshRom is isLegacyRom, isSecondaryRefreshRom is isCustomRom.
 */
object Rom {

    @JvmStatic
    val instance: Rom
        get() = this

    private fun isRom(name: String): Boolean =
        name.isNotEmpty() && (name.equals(Build.MANUFACTURER, true) || name.equals(Build.BRAND, true))

    fun isSpm(): Boolean = isRom(TextLookup.lookupText(""))

    fun isPrimaryRefreshRom(): Boolean = isRom(TextLookup.lookupText(""))

    fun isSecondaryRefreshRom(): Boolean = isRom(TextLookup.lookupText(""))

    fun isPrimaryRom(): Boolean = isSpm()

    fun isLegacyRom(): Boolean = isPrimaryRefreshRom()

    fun isCustomRom(): Boolean = isSecondaryRefreshRom()
}
