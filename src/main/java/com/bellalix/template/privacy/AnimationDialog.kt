package com.bellalix.template.privacy

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.viewbinding.ViewBinding

/**
 * A dialog whose content is a view binding, drawn by the binding alone (no title, a clear window):
 * onCreate inflates the binding, sets its root as the content, then runs initViews.
 */
abstract class AnimationDialog<VB : ViewBinding>(context: Context) : Dialog(context) {

    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        initViews()
    }
}
