/*
 * Loads a feed ad into a FrameLayout and checks the outcome. With the current feed unit id, the
 * container gets exactly one shown TextView reading "AD". With an empty id it gets no child. Each
 * test idles the main looper after load so posted callbacks run before the assertions.
 */
package e.B.b.ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.client.core.module.config.adunit.AdUnitSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedAdManagerTest {

    @Test
    public void feedFillsItsContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // Attaching the container as content lets its child report isShown. The failure test skips
        // this because it only counts children.
        activity.setContentView(container);

        new FeedAdManager().load(activity, container, AdUnitSelector.currentUnit.getFeedUnitId());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0).isShown());
        assertEquals("AD", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void failedFeedLeavesContainerEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);

        new FeedAdManager().load(activity, container, "");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, container.getChildCount());
    }
}
