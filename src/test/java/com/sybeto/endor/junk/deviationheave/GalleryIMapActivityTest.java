/*
 * Starts GalleryIMapActivity through its lifecycle, checks its content view is a FrameLayout, and
 * checks that openWorkforceCalculation starts WorkforceWCalculationActivity.
 */
package com.sybeto.endor.junk.deviationheave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryIMapActivityTest {

    @Test
    public void showsItsLayoutAndOpensWorkforceCalculation() {
        // setup() runs create, start and resume, so the layout is in place before it is checked.
        GalleryIMapActivity activity = Robolectric.buildActivity(GalleryIMapActivity.class).setup().get();
        assertTrue(shadowOf(activity).getContentView() instanceof FrameLayout);

        // Called directly, with no click; the started intent is read from the activity's shadow.
        activity.openWorkforceCalculation();
        assertEquals(WorkforceWCalculationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
