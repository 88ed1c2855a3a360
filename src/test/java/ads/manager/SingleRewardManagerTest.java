/*
 * Robolectric tests of SingleRewardManager.showOrLoad. A callback records the loading, reward and
 * failure events in order, and each test idles the main looper before checking the exact sequence.
 * The current reward video unit id from AdUnitSelector leads to loading and then a reward, while
 * an empty id leads to loading and then a failure.
 */
package ads.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.client.core.module.config.adunit.AdUnitSelector;
import e.B.b.ui.AppInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SingleRewardManagerTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    private final SingleRewardManager.SingleRewardCallback callback = new SingleRewardManager.SingleRewardCallback() {
        @Override
        public void onFailed() {
            events.add("failed");
        }

        @Override
        public Activity getActivity() {
            // The activity comes from setUp, where setup() has created, started and resumed it.
            return activity;
        }

        @Override
        public void onRewarded() {
            events.add("rewarded");
        }

        @Override
        public void onLoading() {
            events.add("loading");
        }

        // Dismissal is not recorded, so the expected sequences leave it out.
        @Override
        public void onDismiss() {
        }
    };

    @Before
    public void setUp() {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void loadThenShowReachesReward() {
        new SingleRewardManager(AdUnitSelector.currentUnit.getRewardVideoUnitId(), callback).showOrLoad();
        // Runs the work queued on the main thread so that every callback lands before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[loading, rewarded]", events.toString());
    }

    @Test
    public void failedLoadReachesFailure() {
        new SingleRewardManager("", callback).showOrLoad();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[loading, failed]", events.toString());
    }
}
