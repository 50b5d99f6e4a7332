package com.bellalix.template.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * A screen drawn under a translucent status bar, its content a view binding: onCreate inflates
 * the binding (createViewBinding), sets its root as the content, then runs initView and initData.
 */
abstract class TranslucentBaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    /** The binding onCreate sets as the content: the one [inflateBinding] gives, unless overridden. */
    open fun createViewBinding(inflater: LayoutInflater): VB = inflateBinding(inflater)

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        binding = createViewBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }
}
