/*
 * Hosts one web page fragment. onCreate inflates the container layout and wraps its root and frame
 * in the binding. It then puts a WebFragment built from the intent's htmlUrl extra into that
 * frame.
 */
package com.obredor.adjacen.renwu

import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AppCompatActivity
import com.sybeto.endor.R
import d.b.a.r.ActivityContainerBinding
import d.b.a.t.WebFragment

/**
 * 承载h5页面fragment的Activity
 */
class NewWebActivity: AppCompatActivity() {

    lateinit var binding: ActivityContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_container, null, false)
        // Fails at once with the resource name if the layout lacks the frame, because both the
        // binding and the fragment transaction need it.
        val container = view.findViewById<FrameLayout>(R.id.fl_container)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fl_container))
        binding = ActivityContainerBinding(view as ConstraintLayout, container)
        setContentView(binding.root)
        val htmlUrl = intent?.getStringExtra("htmlUrl") ?: ""
        val fragment = WebFragment.newInstance(htmlUrl)
        val transaction = supportFragmentManager.beginTransaction()
        // replace swaps out whatever the frame already holds. The fragment is attached only after
        // commit runs asynchronously.
        transaction.replace(R.id.fl_container, fragment, null)
        transaction.commit()
    }
}
