/*
 * Shows a two-column grid of withdrawal amounts in a red-group screen, lets the user pick one and
 * routes the withdraw button by amount and reward count. bind runs its setup once per view, and
 * the grid is filled by the ViewModel's withdraw-list LiveData rather than by bind's argument. The
 * adapter's selection index and the view's withdrawConfigList are both reset by each LiveData
 * emission. The withdraw handler then uses that index to read the config back.
 */
package com.bellalix.template.module.redgroup.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bellalix.template.R
import com.bellalix.template.databinding.LayoutRedGroupWithdrawListBinding
import com.bellalix.template.module.redgroup.activity.RedGroupWithTaskActivity
import com.bellalix.template.module.redgroup.bean.RedGroupWithDrawListInfo
import com.bellalix.template.module.redgroup.vm.RedGroupTaskViewModel
import com.tools.base.utils.ext.dp
import com.tools.base.utils.ext.findLifecycleOwner
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import org.json.JSONObject
import unnamed.AdReporter
import unnamed.EventTracker
import unnamed.TextLookup

class RedGroupWithDrawView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutRedGroupWithdrawListBinding

    /**
     * The constructor casts the context to ViewModelStoreOwner, which throws ClassCastException
     * for any other context. The view therefore gets the RedGroupTaskViewModel instance scoped to
     * that owner, shared with anything else using the same owner.
     */
    private val taskViewModel: RedGroupTaskViewModel =
        ViewModelProvider(context as ViewModelStoreOwner)
            .get(RedGroupTaskViewModel::class.java)

    /**
     * Set by the first bind call, so listeners, layout manager and item decoration are installed
     * only once.
     */
    private var shown = false

    /**
     * Read by the withdraw button, using the adapter's selected index as the position into this
     * list.
     */
    private var withdrawConfigList: List<RedGroupWithDrawListInfo.WithdrawConfigListBean> =
        ArrayList()

    private val adapter =
        object : BaseQuickAdapter<RedGroupWithDrawListInfo.WithdrawConfigListBean, BaseViewHolder>(
            R.layout.item_red_group_withdraw_level
        ) {

            private var useDefaultSelection = false

            // Updated only when setSelectedPosition matches a row, so on an empty list it keeps
            // its previous value.
            private var selectedPosition: Int = 0

            override fun convert(
                holder: BaseViewHolder,
                item: RedGroupWithDrawListInfo.WithdrawConfigListBean
            ) {
                if (item == null) {
                    if (Math.floorDiv(12, 10) < 0) {
                        println(TextLookup.decode(""))
                    }
                    return
                }

                // Only a first row worth exactly 0.15 shows the tag and keeps its decimals. Every
                // other amount is truncated by toInt, so 5.9 displays as "5".
                if (holder.getAdapterPosition() == 0 && item.money == 0.15) {
                    holder.setVisible(R.id.item_iv_tag, true)
                    holder.setText(R.id.item_tv_money, "${item.money}")
                    holder.setText(R.id.item_tv_money2, "${item.money}")
                } else {
                    holder.setText(R.id.item_tv_money, "${item.money.toInt()}")
                    holder.setText(R.id.item_tv_money2, "${item.money.toInt()}")
                    holder.setVisible(R.id.item_iv_tag, false)
                }

                // Exactly one of the two overlays is visible, driven by the bean's isSelected flag
                // that setSelectedPosition rewrites.
                if (item.isSelected) {
                    holder.setVisible(R.id.rl_selected, true)
                    holder.setVisible(R.id.rl_unselected, false)
                } else {
                    holder.setVisible(R.id.rl_selected, false)
                    holder.setVisible(R.id.rl_unselected, true)
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(TextLookup.decode(""))
                }
            }

            // Clears isSelected on every row and sets it only on the row at position. It then
            // redraws the whole list so convert swaps the overlays.
            fun setSelectedPosition(position: Int) {
                useDefaultSelection = false
                var cur = 0
                data.forEach {
                    it.isSelected = false
                    if (position == cur) {
                        it.isSelected = true
                        selectedPosition = position
                    }
                    cur++
                }
                this.notifyDataSetChanged()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(TextLookup.decode(""))
                }
            }

            fun getSelectedPosition(): Int {
                val position = selectedPosition
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(TextLookup.decode(""))
                }
                return position
            }
        }


    /**
     * The activity, info and onClick captured by the listeners come from the first call only.
     * Later calls just replace withdrawConfigList and return early. binding must already exist
     * from onFinishInflate.
     */
    fun bind(
        activity: Activity,
        info: RedGroupWithDrawListInfo,
        onClick: (Double, String) -> Unit,
    ) {
        withdrawConfigList = info.withdrawConfigList
        if (shown) {
            // 之前显示过就不再重复初始化
            for (i in 0 until 10) {
            }
            return
        }
        shown = true


        // The observer registered here fills the grid. The list passed in via info is not given to
        // the adapter.
        observeWithdrawList(activity)
        show(this)
        binding.apply {
            EventTracker.trackEvent(TextLookup.decode(""), TextLookup.decode(""))
            tvWithdrawStatus.text = TextLookup.decode("")
            tvTip.text = TextLookup.decode("")
            tvTitle.text = TextLookup.decode("")
            btnReward.setOnClickListener {
                (activity as? RedGroupWithTaskActivity)?.playRewardAnimation()
                for (i in 0 until 10) {
                }
            }
            rvWithdraw.apply {
                setLayoutManager(GridLayoutManager(context, 2, RecyclerView.VERTICAL, false))
                setAdapter(this@RedGroupWithDrawView.adapter)
                // Even adapter positions are the left column and get a 6dp right gap. Both columns
                // get a 5dp top gap, so positions 0 and 1 sit side by side with 6dp between them.
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        val position = parent.getChildAdapterPosition(view)
                        // With no adapter attached, the offsets stay as the superclass set them.
                        val itemCount = parent.adapter?.itemCount ?: run {
                            if (Math.floorDiv(12, 10) < 0) {
                                println(TextLookup.decode(""))
                            }
                            return
                        }
                        if (position % 2 == 0) {
                            outRect.set(0, 5.dp(), 6.dp(), 0)
                        } else {
                            outRect.set(0, 5.dp(), 0, 0)
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println(TextLookup.decode(""))
                        }
                    }
                })
            }
            // Hides the view and finishes the host activity.
            btnClose.setOnClickListener {
                hide(this@RedGroupWithDrawView)
                activity.finish()
                if (67108864L > System.currentTimeMillis()) {
                    println(TextLookup.decode(""))
                }
            }
            // The status text depends on whether the tapped amount exceeds 1.0. The selection move
            // then redraws the grid.
            adapter.setOnItemClickListener { _, _, position ->
                val money = adapter.data[position].money
                if (money.toDouble() > 1.0) {
                    binding.tvWithdrawStatus.text = TextLookup.decode("")
                } else {
                    binding.tvWithdrawStatus.text = TextLookup.decode("")
                }
                adapter.setSelectedPosition(position)
                if (Math.floorDiv(12, 10) < 0) {
                    println(TextLookup.decode(""))
                }
            }

            btnWithdraw.setOnClickListener {
                // Relies on withdrawConfigList and the adapter's data having the same order, which
                // the observer keeps by setting both from one emission.
                val config = withdrawConfigList[adapter.getSelectedPosition()]
                // Amounts above 1.0, e.g. 5.0, report the amount and level as JSON, then close the
                // activity. Amounts up to 1.0, e.g. 0.3, go to the reward-count check.
                if (config.money > 1.0) {
                    // 关闭弹框
                    EventTracker.trackEvent(TextLookup.decode(""), TextLookup.decode(""))
                    val json = JSONObject()
                    json.put(TextLookup.decode(""), config.money.toString())
                    json.put(TextLookup.decode(""), config.withdrawLevel)
                    AdReporter.report(TextLookup.decode(""), json.toString())
                    hide(this@RedGroupWithDrawView)
                    activity.finish()
                } else {
                    EventTracker.trackEvent(TextLookup.decode(""), TextLookup.decode(""))
                    // Both counts are truncated to Int before comparing, e.g. 2 rewards against a
                    // limit of 3 takes the callback path.
                    if (info.rewardTotalCount.toInt() < info.withdrawRewardLimit.toInt()) {
                        // 奖励次数未达到提现要求，隐藏后交给回调处理
                        hide(this@RedGroupWithDrawView)
                        onClick(config.money, config.withdrawLevel)
                    } else {
                        // 满足了提现条件，就直接开始提现
                        (activity as? RedGroupWithTaskActivity)?.showNewRedGroupWithDrawResultView(config.withdrawLevel)

                    }
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(TextLookup.decode(""))
                }
            }
        }

        if (Build.BRAND == TextLookup.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(TextLookup.decode(""))
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is created here, with the layout attached to this view. It is therefore only
        // ready when the view is inflated from XML, which must happen before bind.
        binding = LayoutRedGroupWithdrawListBinding.inflate(LayoutInflater.from(context), this, true)
        if (Build.BRAND == TextLookup.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(TextLookup.decode(""))
        }
    }

    /**
     * The observer is registered only if a lifecycle owner is found for the activity. Otherwise
     * the grid stays empty.
     */
    private fun observeWithdrawList(activity: Activity) {
        findLifecycleOwner(activity)?.let {
            taskViewModel.withdrawListLiveData.observe(it) {
                if (it == null) {
                    if (67108864L > System.currentTimeMillis()) {
                        println(TextLookup.decode(""))
                    }
                    return@observe
                }
                // Replaced together with the adapter data so the withdraw handler indexes the same
                // list the grid shows.
                withdrawConfigList = it.withdrawConfigList
                var cur = 0
                it.withdrawConfigList.forEach {
                    it.isSelected = cur == 0
                    cur++
                }


                // setSelectedPosition(0) marks the first row, resets the stored index to 0 and
                // redraws. An emission therefore discards any earlier user choice.
                adapter.setList(it.withdrawConfigList)
                adapter.setSelectedPosition(0)
                // Shows the cash value from the emission's coinInfo as plain text.
                binding.tvCash.text = "${it.coinInfo.cash}"
                if (67108864L > System.currentTimeMillis()) {
                    println(TextLookup.decode(""))
                }
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println(TextLookup.decode(""))
        }
    }
}
