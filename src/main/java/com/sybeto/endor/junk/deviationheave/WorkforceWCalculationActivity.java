package com.sybeto.endor.junk.deviationheave;

import android.app.Activity;

/**
 * The screen GalleryIMapActivity opens, in its plainest form.
 */
public class WorkforceWCalculationActivity extends Activity {
}
