package unnamed

import android.content.Intent
import com.bellalix.template.module.newuser.bean.DramaConfigBean

/** Reads what an intent that opens the app points at. */
object DeepLinkParser {

    /** The intent carries a drama (as a drama notification's intent does): it opens that drama. */
    fun isDramaIntent(intent: Intent?): Boolean {
        val extras = intent?.extras ?: return false
        return extras.keySet().any { extras.get(it) is DramaConfigBean.Drama }
    }
}
