/*
 * Exercises RedGroupTaskViewModel's three network calls against a local server whose next answer
 * each step sets: the withdraw list, a cash withdraw and the ad reward report. Each call hands its
 * result to a callback that appends to one list, and the model also publishes it through LiveData.
 * The tests wait for the callback, idle the main looper so the LiveData value lands, then compare
 * both. Success, error status and empty-body cases run in order on one server and one model, so
 * served counts and LiveData values carry over from step to step.
 */
package com.bellalix.template.module.redgroup

import com.blankj.utilcode.util.Utils
import com.bellalix.template.module.redgroup.vm.RedGroupTaskViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.AdInfo
import unnamed.LocalServer
import java.security.NoSuchAlgorithmException

@RunWith(RobolectricTestRunner::class)
class RedGroupTaskViewModelTest {

    /**
     * One model for all steps of a test, so a later step can show a failure replacing the value an
     * earlier step published.
     */
    private val model = RedGroupTaskViewModel()
    private val got = ArrayList<Any?>()

    @Before
    fun useThisTestsApp() {
        // utilcode is pointed at this test's application before each test, ahead of any call the
        // model makes.
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun theListReachesItsCallbackAndLiveDataAFailureHandsOnNullAnEmptyAnswerNothing() {
        LocalServer().use { server ->
            server.answer(200, """{"rewardTotalCount":3,"withdrawConfigList":[{"money":0.5,"withdrawLevel":"L1"}]}""")
            model.loadWithdrawList { got.add(it) }
            LocalServer.await { got.isNotEmpty() }
            // Drains the main looper so the LiveData value set alongside the callback is visible
            // to the assertions.
            ShadowLooper.idleMainLooper()
            assertEquals("L1", model.withdrawListLiveData.value!!.withdrawConfigList[0].withdrawLevel)
            assertEquals(3, model.withdrawListLiveData.value!!.rewardTotalCount)

            got.clear()
            server.answer(500, "")
            model.loadWithdrawList { got.add(it) }
            LocalServer.await { got.isNotEmpty() }
            ShadowLooper.idleMainLooper()
            assertEquals(listOf(null), got)
            // The list from the first step is replaced: a failed load publishes null instead of
            // keeping the old value.
            assertNull(model.withdrawListLiveData.value)

            got.clear()
            server.answer(200, "")
            model.loadWithdrawList { got.add(it) }
            // An empty 200 body never calls back, so the wait is on the third request having been
            // served instead of on the callback.
            LocalServer.await { server.served.get() == 3 }
            // Gives a late callback time to arrive; the list must still be empty afterwards.
            LocalServer.settle()
            assertEquals(emptyList<Any?>(), got)
        }
    }

    @Test
    fun withdrawCashSendsTheLevelAndHandsOnTheResultOrNullOnFailure() {
        LocalServer().use { server ->
            server.answer(200, """{"money":0.3,"orderNo":"o1"}""")
            model.withdrawCash("L2") { got.add(it) }
            LocalServer.await { got.isNotEmpty() }
            ShadowLooper.idleMainLooper()
            // The request body carries the level passed to withdrawCash, here L2.
            assertEquals("""{"":"L2"}""", server.lastBody)
            assertEquals("o1", model.withdrawResultLiveData.value!!.orderNo)

            got.clear()
            server.answer(404, "")
            model.withdrawCash("L2") { got.add(it) }
            LocalServer.await { got.isNotEmpty() }
            ShadowLooper.idleMainLooper()
            assertEquals(listOf(null), got)
            assertNull(model.withdrawResultLiveData.value)
        }
    }

    /**
     * With no ad nothing is asked. With one, the server's time is asked first; the report then stops
     * where the hidden key and cipher style ("") reach javax.crypto (JsonEncryptor.encrypt): nothing more is sent. Without the time, the answer is null.
     */
    @Test
    fun theRewardReportAsksTheServersTimeThenStopsAtTheHiddenCipherStyle() {
        LocalServer().use { server ->
            model.reportAdAndReward(null, "p") { got.add(it) }
            LocalServer.settle()
            assertEquals(0, server.served.get())

            // The server's time is answered as a plain number of milliseconds.
            server.answer(200, "1700000000000")
            model.reportAdAndReward(AdInfo("p"), "p") { got.add(it) }
            // await's condition never holds, so the assertion expects it to end by throwing the
            // failure raised on the report's background path.
            assertThrows(NoSuchAlgorithmException::class.java) { LocalServer.await { false } }
            LocalServer.settle()
            // Only the one GET for the time was served; the report itself never went out, and the
            // callback never ran.
            assertEquals(1, server.served.get())
            assertEquals("GET", server.lastMethod)
            assertEquals(emptyList<Any?>(), got)

            server.answer(500, "") // no time from the server: the reward is answered with null
            model.reportAdAndReward(AdInfo("p"), "p") { got.add(it) }
            LocalServer.await { got.isNotEmpty() }
            ShadowLooper.idleMainLooper()
            assertEquals(listOf(null), got)
            // A missing time publishes null to rewardLiveData as well as to the callback.
            assertNull(model.rewardLiveData.value)
        }
    }
}
