package com.tools.base.utils.ext

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Hides the view: it takes no room. */
fun hide(view: View) {
    view.visibility = View.GONE
}

fun show(view: View) {
    view.visibility = View.VISIBLE
}

/** The same as [hide]. */
fun hideView(view: View) = hide(view)

/** The same as [show]. */
fun showView(view: View) = show(view)

/** The same as [hide], on the view itself. */
fun View.gone() = hide(this)

/** The same as [show], on the view itself. */
fun View.visible() = show(this)

/** This many dp in pixels, on the device's screen. */
fun Int.dp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** The lifecycle owner the context is, or wraps; null when there is none. */
fun findLifecycleOwner(context: Context?): LifecycleOwner? {
    var current = context
    while (current != null) {
        if (current is LifecycleOwner) {
            return current
        }
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}

/** The same as [findLifecycleOwner], on the context itself. */
fun Context.asLifecycleOwner(): LifecycleOwner? = findLifecycleOwner(this)

/**
 * Counts down from [seconds] in [scope]: [onTick] gets the seconds left, once a second, then
 * [onFinish] runs.
 */
fun countDown(seconds: Int, onTick: (Long) -> Unit, onFinish: () -> Unit, scope: CoroutineScope): Job =
    scope.launch {
        for (left in seconds downTo 1) {
            onTick(left.toLong())
            delay(1000)
        }
        onFinish()
    }
