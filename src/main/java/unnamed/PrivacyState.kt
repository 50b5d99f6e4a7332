package unnamed

/** Whether the user has agreed to the user agreement and privacy policy, kept in [PrefsStore]. */
object PrivacyState {

    private const val KEY_AGREED = "privacy_agreed"

    fun isAgreed(): Boolean = PrefsStore.getBoolean(KEY_AGREED, false)

    fun setAgreed(agreed: Boolean) {
        PrefsStore.putBoolean(KEY_AGREED, agreed)
    }
}
