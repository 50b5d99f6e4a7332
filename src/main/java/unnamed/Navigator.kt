package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the app's pages by their ARouter path. */
object Navigator {

    fun open(context: Context, path: String) {
        ARouter.getInstance().build(path).navigation(context)
    }
}
