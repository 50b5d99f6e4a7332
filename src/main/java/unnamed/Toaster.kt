package unnamed

import android.widget.Toast
import com.blankj.utilcode.util.Utils

/** Shows a toast with the text, for the duration given (Toast.LENGTH_SHORT or LENGTH_LONG). */
object Toaster {

    fun show(text: String, duration: Int) {
        Toast.makeText(Utils.getApp(), text, duration).show()
    }
}
