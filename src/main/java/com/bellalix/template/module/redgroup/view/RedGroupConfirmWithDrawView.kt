/*
 * Shows a withdraw confirmation inside a ConstraintLayout and reports the user's choice through a
 * callback. The binding is inflated into this view only in onFinishInflate, so the view must come
 * from XML inflation before showConfirmDialog is called. Each showConfirmDialog call fills in the
 * money and count texts and replaces both button listeners, so only the callback of the latest
 * call is told.
 */
package com.bellalix.template.module.redgroup.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellalix.template.databinding.LayoutRedGroupConfirmWithdrawBinding
import com.bellalix.template.module.redgroup.bean.RedGroupWithDrawListInfo
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show

/**
 * Asks to confirm a withdraw: the amount and the reward count done against the one needed. Confirm
 * or cancel hides it and tells onConfirmWithDraw which (true on confirm).
 */
class RedGroupConfirmWithDrawView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutRedGroupConfirmWithdrawBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LayoutRedGroupConfirmWithdrawBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showConfirmDialog(
        activity: Activity,
        info: RedGroupWithDrawListInfo,
        money: Double,
        withdrawLevel: String,
        onConfirmWithDraw: (Boolean) -> Unit
    ) {
        binding.tvConfirmMoney.text = "$money"
        // Shows done over needed: a rewardTotalCount of 3 and a withdrawRewardLimit of 10 read
        // "3/10".
        binding.tvConfirmCount.text = "${info.rewardTotalCount}/${info.withdrawRewardLimit}"
        binding.btnConfirmOk.setOnClickListener {
            hide(this)
            onConfirmWithDraw(true)
        }
        binding.btnConfirmCancel.setOnClickListener {
            hide(this)
            onConfirmWithDraw(false)
        }
        show(this)
    }
}
