/*
 * Opens RedGroupWithTaskActivity against a local server that answers with a withdraw list built by
 * list, then checks which panel shows and how the withdraw card, confirm view, result view and
 * loading overlay respond. open waits for the card or the task tip, settles, and lays out the
 * card's RecyclerView by hand so its rows exist, while levels reads each level's selection back
 * from the activity's RedGroupTaskViewModel. The open limit, reward count, withdraw limit and
 * first level's money are varied to reach each branch, and the stored user id decides whether a
 * withdraw request is sent at all.
 */
package com.bellalix.template.module.redgroup

import android.view.View
import android.view.ViewGroup
import android.view.View.MeasureSpec
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.bellalix.template.R
import com.bellalix.template.module.redgroup.activity.RedGroupWithTaskActivity
import com.bellalix.template.module.redgroup.bean.RedGroupWithDrawListInfo
import com.bellalix.template.module.redgroup.vm.RedGroupTaskViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppStateUtil
import unnamed.LocalServer
import unnamed.PrefsStore

@RunWith(RobolectricTestRunner::class)
class RedGroupWithTaskActivityTest {

    /**
     * A new server for each test, closed in tearDown, so answers and served counts do not carry
     * across tests.
     */
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = LocalServer()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Builds the list answer: cash 1.5, the three limits as given, and levels L1 (money first,
     * 0.15 unless set), L2 at 0.5 and L3 at 5.0.
     */
    private fun list(open: Int, count: Int, limit: Int, first: Double = 0.15) =
        """{"coinInfo":{"cash":1.5},"openWithdrawRewardLimit":$open,"rewardTotalCount":$count,"withdrawRewardLimit":$limit,
           "withdrawConfigList":[{"money":$first,"withdrawLevel":"L1"},{"money":0.5,"withdrawLevel":"L2"},{"money":5.0,"withdrawLevel":"L3"}]}"""

    /** Opens the screen on the list given, until the card or the tip shows; the card's levels laid out. */
    private fun open(listJson: String): RedGroupWithTaskActivity {
        // The list answer must be set before the activity starts, because setup runs the lifecycle
        // that sends the list request.
        server.answer(200, listJson)
        val activity = Robolectric.buildActivity(RedGroupWithTaskActivity::class.java).setup().get()
        val b = activity.binding
        // Either panel showing means the list arrived and was applied.
        LocalServer.await { b.withdrawCardView.isShown || b.withdrawTaskTipView.isShown }
        LocalServer.settle()
        layOut(b.withdrawCardView.find(R.id.rv_withdraw))
        return activity
    }

    private fun layOut(rv: View) {
        // Exact width 1000 with at most 2000 height lets the list take its content height, which
        // layout then uses.
        rv.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1000, rv.measuredHeight)
    }

    /**
     * Reads the levels from the model the activity itself holds, since ViewModelProvider on the
     * same activity returns that instance.
     */
    private fun levels(activity: RedGroupWithTaskActivity): List<RedGroupWithDrawListInfo.WithdrawConfigListBean> =
        ViewModelProvider(activity)[RedGroupTaskViewModel::class.java].withdrawListLiveData.value!!.withdrawConfigList

    /**
     * Finds a child view or fails at once with a null-pointer error if the id is absent.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /**
     * performClick returns true only when a click listener handled the click, so this also checks
     * one is attached.
     */
    private fun View.click(id: Int) = assertTrue(find<View>(id).performClick())

    /** The result view shows, then stops where a hidden colour ("") reaches Color.parseColor. */
    private fun stopsAtTheHiddenColour(activity: RedGroupWithTaskActivity) {
        // runCatching keeps what await throws; the !! fails the test if it returned normally.
        val stop = runCatching { LocalServer.await { false } }.exceptionOrNull()!!
        assertTrue(stop.stackTrace.any { it.methodName == "parseColor" })
        assertTrue(activity.binding.withdrawResultView.isShown)
        assertFalse(activity.binding.withdrawCardView.isShown)
    }

    @Test
    fun belowTheOpenLimitTheTaskTipShowsElseTheWithdrawCard() {
        // 2 rewards is below the open limit of 3, so the task tip shows instead of the card.
        val tip = open(list(open = 3, count = 2, limit = 5)).binding
        assertTrue(tip.withdrawTaskTipView.isShown)
        assertFalse(tip.withdrawCardView.isShown)

        // 2 rewards meets an open limit of 2, so the card shows.
        val card = open(list(open = 2, count = 2, limit = 5)).binding
        assertTrue(card.withdrawCardView.isShown)
        assertFalse(card.withdrawTaskTipView.isShown)
    }

    @Test
    fun theCardListsTheLevelsSelectsTheFirstAndReselectsOnClick() {
        val activity = open(list(open = 1, count = 2, limit = 5))
        val card = activity.binding.withdrawCardView
        assertEquals("1.5", card.find<TextView>(R.id.tv_cash).text.toString())
        val rv = card.find<RecyclerView>(R.id.rv_withdraw)
        // Three levels in the answer give three laid-out rows.
        assertEquals(3, rv.childCount)
        val first = rv.getChildAt(0)
        assertEquals("0.15", first.find<TextView>(R.id.item_tv_money).text.toString())
        // The first level starts selected and carries the tag, while the third level has no tag.
        assertTrue(first.find<View>(R.id.item_iv_tag).isShown)
        assertTrue(first.find<View>(R.id.rl_selected).isShown)
        // The third level's 5.0 is read from item_tv_money2 and shown as 5.
        assertEquals("5", rv.getChildAt(2).find<TextView>(R.id.item_tv_money2).text.toString())
        assertFalse(rv.getChildAt(2).find<View>(R.id.item_iv_tag).isShown)

        // The item click asks BaseViewHolder.getBindingAdapterPosition, which recyclerview 1.2+ has (BRVAH 3.0.14 needs 1.2.1).
        rv.getChildAt(1).performClick()
        // Clicking the second row selects it alone in the model's list.
        assertEquals(listOf(false, true, false), levels(activity).map { it.isSelected })
        // Laying out again rebinds the rows so the new selection reaches the views.
        layOut(rv)
        assertTrue(rv.getChildAt(1).find<View>(R.id.rl_selected).isShown)

        // a reload selects the first level again, and the withdraw takes it
        val model = ViewModelProvider(activity)[RedGroupTaskViewModel::class.java]
        // Re-setting the same value makes the observer run again, which resets the selection to
        // the first level.
        model.withdrawListLiveData.value = model.withdrawListLiveData.value
        assertEquals(listOf(true, false, false), levels(activity).map { it.isSelected })
        // The withdraw takes the selected level, so the confirm view shows L1's 0.15.
        card.click(R.id.btn_withdraw)
        assertEquals("0.15", activity.binding.confirmWithdrawView.find<TextView>(R.id.tv_confirm_money).text.toString())

        // the loading view, put over the screen, is the one shown and hidden
        val loading = activity.binding.rewardAnimationView
        loading.attachToActivity(activity)
        val decor = activity.window.decorView as ViewGroup
        // After attachToActivity the overlay is read as the decor view's last child, the one hide
        // and show are expected to toggle.
        val over = decor.getChildAt(decor.childCount - 1)
        loading.hide()
        assertEquals(View.GONE, over.visibility)
        loading.show()
        assertEquals(View.VISIBLE, over.visibility)
    }

    @Test
    fun onWithdrawTheCardClosesAboveOneElseHandsTheLevelToConfirmOrWithdrawsAtOnce() {
        // The first level's money of 2.0 is above 1, so clicking withdraw finishes the activity.
        val above = open(list(open = 1, count = 2, limit = 5, first = 2.0))
        above.binding.withdrawCardView.click(R.id.btn_withdraw)
        assertTrue(above.isFinishing)

        // 0.15 with 2 rewards under the withdraw limit of 5 hands the level to the confirm view
        // instead of withdrawing.
        val toConfirm = open(list(open = 1, count = 2, limit = 5))
        toConfirm.binding.withdrawCardView.click(R.id.btn_withdraw)
        assertFalse(toConfirm.binding.withdrawCardView.isShown)
        assertTrue(toConfirm.binding.confirmWithdrawView.isShown)
        assertEquals("0.15", toConfirm.binding.confirmWithdrawView.find<TextView>(R.id.tv_confirm_money).text.toString())

        // A stored user id counts as signed in, which lets a withdraw request go out.
        PrefsStore.putString(AppStateUtil.KEY_USER_ID, "u1")
        // 5 rewards reach the withdraw limit of 5, so the withdraw is sent at once without a
        // confirm step.
        val atOnce = open(list(open = 1, count = 5, limit = 5))
        server.answer(200, """{"money":0.15}""")
        atOnce.binding.withdrawCardView.click(R.id.btn_withdraw)
        stopsAtTheHiddenColour(atOnce)
        // The sent body names the selected level, L1.
        assertEquals("""{"":"L1"}""", server.lastBody)
        assertFalse(atOnce.binding.confirmWithdrawView.isShown)
    }

    @Test
    fun confirmingWithdrawsAndShowsTheResultAFailureShowsNoMoneySignedOutNothingIsAsked() {
        PrefsStore.putString(AppStateUtil.KEY_USER_ID, "u1")
        // Each pair gives the server status and the amount the result view must show; a 500 shows
        // 0.0.
        for ((status, amount) in listOf(200 to "0.15", 500 to "0.0")) {
            val activity = open(list(open = 1, count = 2, limit = 5))
            activity.binding.withdrawCardView.click(R.id.btn_withdraw)
            server.answer(status, if (status == 200) """{"money":0.15}""" else "")
            activity.binding.confirmWithdrawView.click(R.id.btn_confirm_ok)
            stopsAtTheHiddenColour(activity)
            assertEquals("""{"":"L1"}""", server.lastBody)
            val result = activity.binding.withdrawResultView
            assertEquals(amount, result.find<TextView>(R.id.tv_amount).text.toString())
            val progress = result.find<ProgressBar>(R.id.pb_withdraw)
            // The result bar shows 2 rewards out of the withdraw limit of 5.
            assertEquals(2, progress.progress)
            assertEquals(5, progress.max)
        }

        // An empty user id counts as signed out.
        PrefsStore.putString(AppStateUtil.KEY_USER_ID, "")
        val signedOut = open(list(open = 1, count = 2, limit = 5))
        // The served count is recorded before clicking so the check below counts only requests
        // made by these clicks.
        val served = server.served.get()
        signedOut.binding.withdrawCardView.click(R.id.btn_withdraw)
        signedOut.binding.confirmWithdrawView.click(R.id.btn_confirm_ok)
        LocalServer.settle()
        // No request was made and no result view shown.
        assertEquals(served, server.served.get())
        assertFalse(signedOut.binding.withdrawResultView.isShown)
    }
}
