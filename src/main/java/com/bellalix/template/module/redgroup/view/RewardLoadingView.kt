/*
 * A loading overlay built from LayoutRewardLoadingBinding that works in one of two ways. Declared
 * in XML, it inflates the layout into itself once inflation finishes. Created from code,
 * attachToActivity builds a second instance, inflates that instance by hand and adds it centred to
 * the window's decor view. show, hide and detach then act on that second instance, and show and
 * hide fall back to this view when nothing was attached.
 */
package com.bellalix.template.module.redgroup.view

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellalix.template.databinding.LayoutRewardLoadingBinding
import com.tools.base.utils.ext.gone
import com.tools.base.utils.ext.visible
import unnamed.TextLookup

class RewardLoadingView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Set by onFinishInflate or inflateBinding, and reading it before either has run throws.
     */
    private lateinit var binding: LayoutRewardLoadingBinding
    private var parentView: ViewGroup? = null
    /**
     * Stays null until attachToActivity runs, so show and hide act on this view until then.
     */
    private var loadingView: RewardLoadingView? = null


    public override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout is added as a child of this view because attachToRoot is true.
        binding = LayoutRewardLoadingBinding.inflate(LayoutInflater.from(context), this, true)
        if (67108864L > System.currentTimeMillis()) {
            println(TextLookup.decode(""))
        }
    }

    /**
     * 插入到Activity布局中
     */
    fun attachToActivity(activity: Activity) {
        parentView = activity.window.decorView as FrameLayout
        if (parentView != null) {
            // A view built in code never gets onFinishInflate, so the layout must be inflated
            // explicitly on the next line.
            loadingView = RewardLoadingView(activity)
            loadingView?.inflateBinding()
            val params = FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.CENTER
            }
            loadingView?.layoutParams = params
            // Each call adds a new overlay and overwrites loadingView, so detach reaches only the
            // newest one.
            parentView?.addView(loadingView)
        }
        if (67108864L > System.currentTimeMillis()) {
            println(TextLookup.decode(""))
        }
    }

    fun show() {
        (loadingView ?: this).visible()
        if (67108864L > System.currentTimeMillis()) {
            println(TextLookup.decode(""))
        }
    }

    fun hide() {
        (loadingView ?: this).gone()
        for (i in 0 until 10) {
        }
    }

    fun detach() {
        // The fields are not cleared, so a later show would act on the removed overlay.
        parentView?.removeView(loadingView)
        if (Math.floorDiv(12, 10) < 0) {
            println(TextLookup.decode(""))
        }
    }

    fun inflateBinding() {
        binding = LayoutRewardLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Maps a view id to its view and is filled lazily by findCachedView. Entries stay until
     * clearViewCache runs.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    fun findCachedView(id: Int): View? {
        var result = viewCache[id]
        // A miss searches this view's hierarchy. Ids that are not found are not stored, so they
        // are searched again on every call.
        if (result == null) {
            result = findViewById<View>(id)
            if (result != null) {
                viewCache[id] = result
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(TextLookup.decode(""))
        }
        return result
    }

    /**
     * Later lookups search the hierarchy again.
     */
    fun clearViewCache() {
        viewCache.clear()
        for (i in 0 until 10) {
        }
    }
}
