package ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import e.B.b.ui.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardManagerTest {

    @Test
    public void preloadedRewardReachesTheLatestCallback() {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        int[] rewards = new int[2];
        RewardManager manager = RewardManager.getInstance(RuntimeEnvironment.getApplication());
        manager.addCallback(() -> rewards[0]++);
        manager.addCallback(() -> rewards[1]++);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(manager.isRewardReady());

        manager.rewardedVideoAd.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, rewards[0]);
        assertEquals(1, rewards[1]);
    }
}
