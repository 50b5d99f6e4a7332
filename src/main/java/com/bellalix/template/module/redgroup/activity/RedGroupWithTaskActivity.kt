/*
 * Runs the withdrawal task screen. On start it asks the view model for the withdraw list, then
 * shows either a task tip or a withdrawal card, depending on how many rewards have been collected.
 * Picking an amount on the card opens a confirm view. A confirmed pick is stored and goes through
 * a login check before the withdraw request is sent. The request's result swaps the card for a
 * result view built from the cached withdraw list.
 */
package com.bellalix.template.module.redgroup.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.bellalix.template.base.TranslucentBaseActivity
import com.bellalix.template.databinding.ActivityRedGroupWithdrawTaskBinding
import com.bellalix.template.module.redgroup.vm.RedGroupTaskViewModel
import com.bellalix.template.router.ARouterUtils
import com.tools.base.utils.ext.hide
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 提现任务页
 */
class RedGroupWithTaskActivity : TranslucentBaseActivity<ActivityRedGroupWithdrawTaskBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with a plain intent that carries no extras.
            context.startActivity(Intent(context, RedGroupWithTaskActivity::class.java))
        }
    }

    private val viewModel by viewModels<RedGroupTaskViewModel>()
    /**
     * Last confirmed level; starts empty and is set only by updateWithdrawLevel.
     */
    private var withdrawLevel = ""

    override fun initData() {
        createObserver()
    }

    override fun initView() {
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityRedGroupWithdrawTaskBinding {
        return ActivityRedGroupWithdrawTaskBinding.inflate(inflater)
    }

    /**
     * Runs once from initData; a null list leaves every view as it was.
     */
    private fun createObserver() {
        viewModel.loadWithdrawList {
            it ?: return@loadWithdrawList
            // Both counts are converted with toInt. For example, a limit of 10 and a total of 7
            // shows the tip, while a total of 10 shows the card, because equal counts count as
            // enough.
            if (it.openWithdrawRewardLimit.toInt() > it.rewardTotalCount.toInt()) {
                //请把一段时间任务完成后再来提现哦
                binding.withdrawTaskTipView.showTaskTip(this, it)
            } else {
                //红包提现卡片
                binding.withdrawCardView.bind(this, it, onClick = { money, withdrawLevel ->
                    //显示确认提现弹窗
                    binding.confirmWithdrawView.showConfirmDialog(this,it, money,
                        withdrawLevel,
                        onConfirmWithDraw = {confirm->
                            if (confirm) {
                                updateWithdrawLevel(withdrawLevel)
                            }
                        })
                })
            }
        }
    }

    private fun updateWithdrawLevel(withdrawLevel: String) {
        this.withdrawLevel = withdrawLevel
        showNewRedGroupWithDrawResultView(withdrawLevel)
    }

    fun showNewRedGroupWithDrawResultView(withDrawLevel: String) {
        ARouterUtils.checkLogin(path = StringDecoder.decode(""),
            onLoginCallback = { isLogin, _->
                if (isLogin) {
                    EventTracker.clickEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    // A null result counts as failure, and the card is hidden either way. If
                    // withdrawListLiveData holds no value, the return skips the result view.
                    viewModel.withdrawCash(itemId = withDrawLevel,
                        onResult = {
                            val isSuccess = it != null
                            if (isSuccess) {
                                ToastUtils.showShort(StringDecoder.decode(""))
                            }
                            hide(binding.withdrawCardView)
                            binding.withdrawResultView.showResult(this, viewModel.withdrawListLiveData.value ?: return@withdrawCash, it?.money ?: 0.0, "", null)
                        })
                } else {
                    // When the user is not logged in, only a toast is shown and no request is
                    // made.
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            })
    }

    fun playRewardAnimation() {
        binding.rewardAnimationView.show()
    }

    fun onWithdrawChanceReady(source: String) {
        // The source argument is not used; this only hides the view that playRewardAnimation
        // shows.
        binding.rewardAnimationView.hide()
    }
}
