/*
 * Stand-in for SensorsData's analytics SDK (not served by any registry): the auto-track hook that
 * its build plug-in calls from click handlers. Nothing is sent anywhere; the hook does nothing.
 */
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public final class SensorsDataAutoTrackHelper {

    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
    }
}
