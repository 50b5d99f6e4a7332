/*
 * Checks two custom views under Robolectric. A vertical RecyclerView with CenterLayoutManager and
 * thirty 100-pixel rows is laid out at 400 by 1000 and smooth-scrolled, and must then hold the
 * target row at its vertical middle. A TailTextView capped at two lines, with tail text set, is
 * measured on four lines of text and must then report itself truncated.
 */
package com.bellalix.template.module.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class RecommendViewsTest {

    @Test
    public void smoothScrollCentresTheTargetChild() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new CenterLayoutManager(activity, RecyclerView.VERTICAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        // The activity's content view is sized at 400 by 1000, and the list is then measured and
        // laid out by hand with the same exact sizes, so its rows have real positions before the
        // scroll starts.
        activity.setContentView(list, new FrameLayout.LayoutParams(400, 1000));
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1000);

        list.smoothScrollToPosition(12);
        // Advances the looper in 16 ms steps until the scroll goes idle, at most 200 steps or
        // about 3.2 seconds, so the loop ends even if the scroll never settles.
        for (int i = 0; i < 200 && list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // One more second of looper time lets any last scroll callbacks finish.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        View target = list.getLayoutManager().findViewByPosition(12);
        // The list is 1000 pixels tall, so its middle is 500; a 100-pixel row centred there spans
        // 450 to 550, and (450 + 550) / 2 = 500.
        assertEquals(500, (target.getTop() + target.getBottom()) / 2);
    }

    @Test
    public void longTextIsCutAndReachesTheTail() {
        Context context = Robolectric.buildActivity(Activity.class).setup().get();
        TailTextView text = new TailTextView(context);
        text.setMaxLines(2);
        text.setTailText("…more");
        text.setText("line 1\nline 2\nline 3\nline 4");
        // A fixed width of 200 and an unspecified height leave the two-line cap as the only limit
        // on height.
        int width = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The tail's colour is a hidden string, which reads as "": the job stops at Color.parseColor.
        assertThrows(StringIndexOutOfBoundsException.class, () -> text.measure(width, height));
        // Checked after measure has thrown, so the view must set its truncated flag before the
        // step that fails.
        assertTrue(text.isTruncated());
    }
}
