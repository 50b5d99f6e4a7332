/*
 * Shows the withdraw task tip in a ConstraintLayout whose binding is inflated into it only in
 * onFinishInflate, so the view must come from XML inflation before showTaskTip runs. showTaskTip
 * fills the count text and sets the close button to finish the given activity, so closing the tip
 * leaves the whole screen.
 */
package com.bellalix.template.module.redgroup.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellalix.template.databinding.LayoutRedGroupWithdrawTaskTipBinding
import com.bellalix.template.module.redgroup.bean.RedGroupWithDrawListInfo
import com.tools.base.utils.ext.show

/** The tip that withdrawing opens after more tasks: the reward count done against the one needed, and a close button. */
class RedGroupWithDrawTaskTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutRedGroupWithdrawTaskTipBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LayoutRedGroupWithdrawTaskTipBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showTaskTip(activity: Activity, info: RedGroupWithDrawListInfo) {
        // For example, 2 rewards done against an openWithdrawRewardLimit of 5 read "2/5".
        binding.tvTaskCount.text = "${info.rewardTotalCount}/${info.openWithdrawRewardLimit}"
        binding.btnTaskClose.setOnClickListener { activity.finish() }
        show(this)
    }
}
