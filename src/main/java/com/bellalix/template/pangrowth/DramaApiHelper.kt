package com.bellalix.template.pangrowth

import androidx.lifecycle.MutableLiveData

/** The drama feed's shared state: the interval between ads in the feed, as the drama config gives it. */
object DramaApiHelper {

    val feedsIntervalLiveData = MutableLiveData<Int>()
}
