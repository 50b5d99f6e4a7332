/*
 * Caches boolean A/B experiment flags that are fetched through AbServiceHelper.getAbValue2, keyed
 * by integer codes. For most codes a pair of fields records whether a non-empty value has arrived
 * and whether that value equals abCode. The getters return the cached result, or start a fetch and
 * return whatever the field currently holds. getRewardValue's fetch callback also starts fetches
 * for every other cached code, plus the new-user auto-click code when it is configured. Other
 * methods either hand raw strings to a caller's callback with a fallback, or store results that
 * separate getters read later (vertical scroll, tab).
 */
package com.bellalix.template.abservice

import unnamed.AbConfig
import unnamed.TextLookup

/**
 * abService Manager
 */
object AbServiceMgr {
    // fields below are never read
    private var cached447: Boolean = false
    private var value447: Boolean = false
    private var cached432: Boolean = false
    private var version432: Boolean = false
    private var cached433: Boolean = false
    private var version433: Boolean = false
    private var cached496version: Boolean = false
    private var abValue638 = false

    // for each AB code: whether a fetched value is cached, and whether it equals abCode
    private var cached719: Boolean = false
    /**
     * Each cachedX flag is only ever set to true, and always together with its valueX, so once a
     * code has answered, its getter stops fetching for the life of the process.
     */
    private var value719: Boolean = false
    private var cached755: Boolean = false
    private var value755: Boolean = false
    private var cached771: Boolean = false
    private var value771: Boolean = false
    private var cached772: Boolean = false
    private var value772: Boolean = false
    private var cached774: Boolean = false
    private var value774: Boolean = false
    private var cached777: Boolean = false
    private var value777: Boolean = false
    private var cached785: Boolean = false
    private var value785: Boolean = false
    private var cachedNewUserAutoClick: Boolean = false
    /**
     * A single pair serves getNewUserAutoClickSwitch whatever code it is given, so the first code
     * that returns a non-empty value fixes the result for all later calls.
     */
    private var newUserAutoClickValue: Boolean = false
    // 496 version
    private var verticalScrollValue: Boolean = false
    // reward AB
    private var cachedReward: Boolean = false
    /**
     * Holds the result for code 586, which getRewardValue fetches.
     */
    private var rewardValue: Boolean = false
    // 616 ab version
    private var cached616: Boolean = false
    private var value616: Boolean = false

    // 638 version
    private var cached638: Boolean = false
    private var value638: Boolean = false

    // 651 version
    private var cached651: Boolean = false
    private var value651: Boolean = false

    // 656 version
    private var cached656: Boolean = false
    private var value656: Boolean = false

    // 663 version
    private var cached663: Boolean = false
    private var value663: Boolean = false

    // 686 ab version
    private var cached686: Boolean = false
    private var value686: Boolean = false

    // 717 ab version
    private var cached717: Boolean = false
    private var value717: Boolean = false

    // 718 ab version
    private var cached718: Boolean = false
    private var value718: Boolean = false

    // tab ab value
    private var tabAbValue: Boolean = true

    // AB code that a fetched value is compared against
    private var abCode: String = TextLookup.lookup("")

    fun setVerticalScrollValue(value: Boolean) {
        verticalScrollValue = value
    }

    /**
     * The private setters are called only from the fetch callbacks, after a non-empty value has
     * been checked.
     */
    private fun setRewardValue(value: Boolean) {
        rewardValue = value
    }

    private fun setCachedReward(value: Boolean) {
        cachedReward = value
    }

    private fun setValue616(value: Boolean) {
        value616 = value
    }

    private fun setCached616(value: Boolean) {
        cached616 = value
    }

    private fun setValue638(value: Boolean) {
        value638 = value
    }

    private fun setCached638(value: Boolean) {
        cached638 = value
    }

    private fun setValue651(value: Boolean) {
        value651 = value
    }

    private fun setCached651(value: Boolean) {
        cached651 = value
    }

    private fun setValue656(value: Boolean) {
        value656 = value
    }

    private fun setCached656(value: Boolean) {
        cached656 = value
    }

    private fun setValue663(value: Boolean) {
        value663 = value
    }

    private fun setCached663(value: Boolean) {
        cached663 = value
    }

    private fun setValue686(value: Boolean) {
        value686 = value
    }

    private fun setCached686(value: Boolean) {
        cached686 = value
    }

    private fun setValue717(value: Boolean) {
        value717 = value
    }

    private fun setCached717(value: Boolean) {
        cached717 = value
    }

    private fun setValue718(value: Boolean) {
        value718 = value
    }

    private fun setCached718(value: Boolean) {
        cached718 = value
    }

    private fun setValue719(value: Boolean) {
        value719 = value
    }

    private fun setCached719(value: Boolean) {
        cached719 = value
    }

    private fun setValue755(value: Boolean) {
        value755 = value
    }

    private fun setCached755(value: Boolean) {
        cached755 = value
    }

    private fun setValue771(value: Boolean) {
        value771 = value
    }

    private fun setCached771(value: Boolean) {
        cached771 = value
    }

    private fun setValue772(value: Boolean) {
        value772 = value
    }

    private fun setCached772(value: Boolean) {
        cached772 = value
    }

    private fun setValue774(value: Boolean) {
        value774 = value
    }

    private fun setCached774(value: Boolean) {
        cached774 = value
    }

    private fun setValue777(value: Boolean) {
        value777 = value
    }

    private fun setCached777(value: Boolean) {
        cached777 = value
    }

    private fun setValue785(value: Boolean) {
        value785 = value
    }

    private fun setCached785(value: Boolean) {
        cached785 = value
    }

    private fun setNewUserAutoClickValue(value: Boolean) {
        newUserAutoClickValue = value
    }

    private fun setCachedNewUserAutoClick(value: Boolean) {
        cachedNewUserAutoClick = value
    }

    private fun setTabAbValue(value: Boolean) {
        tabAbValue = value
    }

    /**
     * get 616 value
     */
    fun getCode616Value(): Boolean{
        // Fast path: once cached, no further request is made.
        if (cached616) {
            val thisValue = value616
            return thisValue
        }
        // An empty response is ignored, so cached616 stays false and the next call fetches again.
        AbServiceHelper.getAbValue2(616) { abValue616 ->
            if (abValue616.isNotEmpty()) {
                val thisValue = abValue616 == abCode
                setValue616(thisValue)
                setCached616(true)
            }
        }
        // Read after the request is issued. If the callback has already run, this is the fetched
        // result; otherwise it is the earlier value, which is false on a first call.
        val thisValue = value616
        return thisValue
    }

    /**
     * These legacy flags are constants: they touch no fields and issue no fetch.
     */
    fun getLegacyFlag1():Boolean {
        return false
    }
    fun getLegacyFlagTrue():Boolean {
        return true
    }
    fun getLegacyFlag2():Boolean {
        return false
    }

    /**
     * get 638 value
     */
    fun getCode638Value(): Boolean{
        // The cache-then-fetch pattern of getCode616Value, here for code 638.
        if (cached638) {
            val thisValue = value638
            return thisValue
        }
        AbServiceHelper.getAbValue2(638) { abValue638 ->
            if (abValue638.isNotEmpty()) {
                // The lambda parameter shadows the unused field abValue638, so only the fetched
                // string is compared here.
                val thisValue = abValue638 == abCode
                setValue638(thisValue)
                setCached638(true)
            }
        }
        val thisValue = value638
        return thisValue
    }
    fun getLegacyFlag3():Boolean {
        // Always evaluates to false.
        return 1== 2
    }
    /**
     * get 651 value
     */
    fun getCode651Value(): Boolean{
        if (cached651) {
            val thisValue = value651
            return thisValue
        }
        AbServiceHelper.getAbValue2(651) { abValue651 ->
            if (abValue651.isNotEmpty()) {
                val thisValue = abValue651 == abCode
                setValue651(thisValue)
                setCached651(true)
            }
        }
        val thisValue = value651
        return thisValue
    }

    /**
     * get 656 value
     */
    fun getCode656Value(): Boolean{
        // Code 656 follows the same pattern: a non-empty match against abCode sets both fields.
        if (cached656) {
            val thisValue = value656
            return thisValue
        }
        AbServiceHelper.getAbValue2(656) { abValue656 ->
            if (abValue656.isNotEmpty()) {
                val thisValue = abValue656 == abCode
                setValue656(thisValue)
                setCached656(true)
            }
        }
        val thisValue = value656
        return thisValue
    }

    fun getLegacyFlag4():Boolean {
        // Always evaluates to false.
        return 3 == 4
    }

    /**
     * get 663 value
     */
    fun getCode663Value(): Boolean{
        if (cached663) {
            val thisValue = value663
            return thisValue
        }
        AbServiceHelper.getAbValue2(663) { abValue663 ->
            if (abValue663.isNotEmpty()) {
                val thisValue = abValue663 == abCode
                setValue663(thisValue)
                setCached663(true)
            }
        }
        val thisValue = value663
        return thisValue
    }

    /**
     * get 686 value
     */
    fun getCode686Value(): Boolean{
        if (cached686) {
            val thisValue = value686
            return thisValue
        }
        // An empty response for code 686 leaves both fields untouched.
        AbServiceHelper.getAbValue2(686) { abValue686 ->
            if (abValue686.isNotEmpty()) {
                val thisValue = abValue686 == abCode
                setValue686(thisValue)
                setCached686(true)
            }
        }
        val thisValue = value686
        return thisValue
    }

    /**
     * get 717 value
     */
    fun getCode717Value(): Boolean{
        if (cached717) {
            val thisValue = value717
            return thisValue
        }
        AbServiceHelper.getAbValue2(717) { abValue717 ->
            if (abValue717.isNotEmpty()) {
                val thisValue = abValue717 == abCode
                setValue717(thisValue)
                setCached717(true)
            }
        }
        val thisValue = value717
        return thisValue
    }

    /**
     * get 718 value
     */
    fun getCode718Value(): Boolean{
        if (cached718) {
            val thisValue = value718
            return thisValue
        }
        // Code 718: once cached, getRewardValue's cascade no longer refetches it.
        AbServiceHelper.getAbValue2(718) { abValue718 ->
            if (abValue718.isNotEmpty()) {
                val thisValue = abValue718 == abCode
                setValue718(thisValue)
                setCached718(true)
            }
        }
        val thisValue = value718
        return thisValue
    }

    /**
     * get 719 value
     */
    fun getCode719Value(): Boolean{
        if (cached719) {
            val thisValue = value719
            return thisValue
        }
        AbServiceHelper.getAbValue2(719) { abValue719 ->
            if (abValue719.isNotEmpty()) {
                val thisValue = abValue719 == abCode
                setValue719(thisValue)
                setCached719(true)
            }
        }
        // On a first call this returns false unless the callback has already run.
        val thisValue = value719
        return thisValue
    }

    /**
     * get 755 value
     */
    fun getCode755Value(): Boolean{
        if (cached755) {
            val thisValue = value755
            return thisValue
        }
        // Code 755: the request runs only while cached755 is false.
        AbServiceHelper.getAbValue2(755) { abValue755 ->
            if (abValue755.isNotEmpty()) {
                val thisValue = abValue755 == abCode
                setValue755(thisValue)
                setCached755(true)
            }
        }
        val thisValue = value755
        return thisValue
    }

    /**
     * get 771 value
     */
    fun getCode771Value(): Boolean{
        if (cached771) {
            val thisValue = value771
            return thisValue
        }
        AbServiceHelper.getAbValue2(771) { abValue771 ->
            if (abValue771.isNotEmpty()) {
                val thisValue = abValue771 == abCode
                setValue771(thisValue)
                setCached771(true)
            }
        }
        val thisValue = value771
        return thisValue
    }

    /**
     * get 772 value
     */
    fun getCode772Value(): Boolean{
        if (cached772) {
            val thisValue = value772
            return thisValue
        }
        // Code 772: if the callback delivers a value that is not empty but not equal to abCode, it
        // caches false, so later calls also return false without fetching.
        AbServiceHelper.getAbValue2(772) { abValue772 ->
            if (abValue772.isNotEmpty()) {
                val thisValue = abValue772 == abCode
                setValue772(thisValue)
                setCached772(true)
            }
        }
        val thisValue = value772
        return thisValue
    }

    /**
     * get 774 value
     */
    fun getCode774Value(): Boolean{
        if (cached774) {
            val thisValue = value774
            return thisValue
        }
        AbServiceHelper.getAbValue2(774) { abValue774 ->
            if (abValue774.isNotEmpty()) {
                val thisValue = abValue774 == abCode
                setValue774(thisValue)
                setCached774(true)
            }
        }
        val thisValue = value774
        return thisValue
    }

    /**
     * get 777 value
     */
    fun getCode777Value(): Boolean{
        if (cached777) {
            val thisValue = value777
            return thisValue
        }
        // Code 777 follows the same cache-then-fetch steps.
        AbServiceHelper.getAbValue2(777) { abValue777 ->
            if (abValue777.isNotEmpty()) {
                val thisValue = abValue777 == abCode
                setValue777(thisValue)
                setCached777(true)
            }
        }
        val thisValue = value777
        return thisValue
    }

    /**
     * get 785 value
     */
    fun getCode785Value(): Boolean{
        if (cached785) {
            val thisValue = value785
            return thisValue
        }
        AbServiceHelper.getAbValue2(785) { abValue785 ->
            if (abValue785.isNotEmpty()) {
                val thisValue = abValue785 == abCode
                setValue785(thisValue)
                setCached785(true)
            }
        }
        // For code 785, as for the others, the returned value may be stale until the callback
        // fires.
        val thisValue = value785
        return thisValue
    }

    /**
     * get stored 496 vertical scroll value
     */
    fun getVerticalScrollValue(): Boolean {
        // Only reads the field; no fetch is made here.
        return verticalScrollValue
    }

    /**
     * fetch 496 vertical scroll ab value
     */
    fun getVerticalScrollABValue() {
        // Has no cache guard, so every call issues a request. A non-empty response overwrites the
        // stored value, and the comparison uses a fresh lookup rather than abCode.
        AbServiceHelper.getAbValue2(496) {
            if (it.isNotEmpty()) setVerticalScrollValue(it == TextLookup.lookup(""))
        }
    }

    /**
     * get member ab value
     */
    fun getMemberABValue(onAbValueReturn: (String) -> Unit) {
        // Substituted when the fetched string is empty, so the caller never receives the raw empty
        // response, only this default.
        val defaultValue = TextLookup.lookup("")

        // Nothing is cached: every call fetches code 447 again and invokes the callback once for
        // each response.
        AbServiceHelper.getAbValue2(447) { codeValue ->
            if (codeValue.isNotEmpty()) {
                onAbValueReturn(codeValue)
            } else onAbValueReturn(defaultValue)
        }
    }

    /**
     * get 432 newUser ab value
     */
    fun getNewUserABValue(onAbValueReturn: (String) -> Unit) {
        val defaultValue = TextLookup.lookup("")

        // Same passthrough as getMemberABValue, for code 432.
        AbServiceHelper.getAbValue2(432) { codeValue ->
            if (codeValue.isNotEmpty()) {
                onAbValueReturn(codeValue)
            } else onAbValueReturn(defaultValue)

        }
    }

    /**
     * get 477 play page search ab value
     */
    fun getPlayPageSearchABValue(onAbValueReturn: (String) -> Unit) {
        val defaultValue = TextLookup.lookup("")
        // Passthrough for code 477, with the same empty-to-default substitution.
        AbServiceHelper.getAbValue2(477) { codeValue ->
            if (codeValue.isNotEmpty()) {
                onAbValueReturn(codeValue)
            } else onAbValueReturn(defaultValue)

        }
    }

    /**
     * get 433 ab Value
     */
    fun getUnlockProcessABValue(onAbValueReturn: (String) -> Unit) {
        val defaultValue = TextLookup.lookup("")
        // Passthrough for code 433; as with the others, the caller's callback decides what the
        // string means.
        AbServiceHelper.getAbValue2(433) { codeValue ->
            if (codeValue.isNotEmpty()) {
                onAbValueReturn(codeValue)
            } else onAbValueReturn(defaultValue)
        }
    }

    /**
     * get reward ab value; once fetched, also requests the other ab values
     */
    fun getRewardValue(): Boolean{
        // Once the reward is cached, this returns early and the cascade below never runs again
        // from here.
        if(cachedReward){
            val thisValue = rewardValue
            return thisValue
        }
        // The cascade below sits outside the isNotEmpty check, so even an empty reward response
        // triggers the other fetches, and it repeats on each uncached call.
        AbServiceHelper.getAbValue2(586) { abValue ->
            if(abValue.isNotEmpty()){
                val thisValue = abValue == abCode
                setRewardValue(thisValue)
                setCachedReward(true)
            }
            // These are called only for their side effects and the results are discarded. Codes
            // that are already cached return immediately without a request.
            getCode616Value()
            // The legacy flag calls return constants and change nothing.
            getLegacyFlag1()
            getLegacyFlagTrue()
            getLegacyFlag2()
            getCode638Value()
            getLegacyFlag3()
            getCode651Value()
            getCode656Value()
            getLegacyFlag4()
            getCode663Value()
            getCode686Value()
            getCode717Value()
            getCode718Value()
            getCode719Value()
            getCode755Value()
            getCode771Value()
            getCode772Value()
            getCode774Value()
            getCode777Value()
            getCode785Value()
            // Zero means no auto-click code is configured. For example, a value of 900 starts a
            // fetch of code 900 unless an earlier code already filled the shared cache.
            val num = AbConfig.newUserAutoClickCode
            if (num != 0) getNewUserAutoClickSwitch(num)
        }
        // As with the code getters, this is the pre-callback value unless the fetch completed
        // before returning.
        return rewardValue
    }

    /**
     * get new user auto click ab value for the given code
     */
    fun getNewUserAutoClickSwitch(code: Int): Boolean{
        // The cache ignores the code argument. For example, after code 900 caches true, a call
        // with code 901 returns true without any request.
        if(cachedNewUserAutoClick){
            val thisValue = newUserAutoClickValue
            return thisValue
        }
        // An empty response leaves the cache unset, so a later call, possibly with a different
        // code, fetches again.
        AbServiceHelper.getAbValue2(code) { abvalue ->
            if (abvalue.isNotEmpty()){
                val thisValue = abvalue == abCode
                setNewUserAutoClickValue(thisValue)
                setCachedNewUserAutoClick(true)
            }
        }
        val thisValue = newUserAutoClickValue
        return thisValue
    }

    /**
     * fetch 438 tab ab value
     */
    fun getTabABCode(){
        // There is no guard, so each call refetches code 438 and overwrites tabAbValue only on a
        // non-empty response.
        AbServiceHelper.getAbValue2(438){
            if (it.isNotEmpty()) setTabAbValue(it == abCode)
        }
    }
    /**
     * Reads the stored flag and makes no fetch.
     */
    fun getTabAbValue(): Boolean {
        return tabAbValue
    }
}
