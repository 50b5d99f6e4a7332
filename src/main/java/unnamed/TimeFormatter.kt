package unnamed

/** A count of seconds as a clock: mm:ss, or HH:mm:ss with the hours. */
object TimeFormatter {

    fun format(seconds: Int, withHours: Boolean): String {
        return if (withHours) {
            String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        } else {
            String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
    }
}
