package com.tools.base.utils.ext

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes

/** The drawable [resId] decoded and scaled to [width] x [height] pixels. */
fun Resources.getScaledBitmap(@DrawableRes resId: Int, width: Int, height: Int): Bitmap =
    Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this, resId), width, height, true)
