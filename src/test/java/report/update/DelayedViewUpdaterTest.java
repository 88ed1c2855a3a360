/*
 * Checks, under Robolectric, that a DelayedViewUpdater built for a shown activity fills the ad
 * body in the TrackerInfo with the text of the leftmost TextView on the page, none of which has an
 * id, once three seconds of main-looper time have run.
 */
package report.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tornerel.ads.core.api.tracker.TrackerInfo;
import com.tornerel.ads.core.internal.StubAd;

import insight.ads.report.TrackerHolder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayedViewUpdaterTest {

    @Test
    public void bodyIsTheLeftmostTextWithoutAnId() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(screen);
        String[] texts = {"Middle", "Leftmost", "Between"};
        // Margins are listed out of order, so the pick must go by horizontal position and not by
        // child order: Leftmost sits at 10, Between at 30 and Middle at 50, although Middle is
        // added first.
        int[] lefts = {50, 10, 30};
        for (int i = 0; i < texts.length; i++) {
            TextView text = new TextView(screen);
            text.setText(texts[i]);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = lefts[i];
            page.addView(text, params);
        }
        screen.setContentView(page);
        TrackerInfo info = new TrackerInfo(0, StubAd.INTERSTITIAL, "unit-main", "exchange", "1");
        // The holder's listener does nothing and the third argument is null, so the test reads the
        // result back from the TrackerInfo it passed in.
        new DelayedViewUpdater(screen, new TrackerHolder(info, read -> { }), null).update();
        // Advancing the main looper by three seconds runs the work that update() posted with a
        // delay up to then, before the body is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Leftmost", info.getAdContentInfo().getBody());
    }
}
