/*
 * Robolectric tests of how RemoteConfigManager and TrainingPlanHelper read policies from the
 * cloudmatch.json file. One test writes explicit values and checks that each getter returns them;
 * the other writes an empty object and checks the defaults. setUp initialises the app context and
 * CloudMatch, and each test writes the file after that, so the tests rely on the policies being
 * read when a getter is called.
 */
package ads.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.walkfun.cloudmatch.CloudMatch;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.novel.ads.core.model.policy.ReadRulePolicy;
import e.B.b.ui.AppInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final RemoteConfigManager manager = RemoteConfigManager.getInstance();

    @Before
    public void setUp() {
        AppInitializer.init(app);
        CloudMatch.get().init(app, "key", "alias");
    }

    private void cloudConfig(String json) throws Exception {
        // A new FileOutputStream truncates, so the file holds only this call's JSON.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "cloudmatch.json"))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void policiesFromConfigValues() throws Exception {
        // Each read_rule value differs from its default (false against true, 2000 against 50000, 7
        // against 4), so the assertions prove that the file was read.
        cloudConfig("{\"read_rule\":{\"enable_bottom\":false,\"use_fl\":true,\"fl_time\":1000,\"banner_time\":2000,\"page_dis\":7},"
                + "\"fl_ad_pf_policy\":{\"items\":[{\"key\":\"read\",\"type\":\"no_app\",\"probability\":100,\"net_rules\":{\"net_4\":0}}]},"
                + "\"reward_video_he_policy\":{\"enabled\":\"yes\",\"intervals\":[5,15],\"list\":[\"read\"]},"
                + "\"coin_rule_policy\":{\"ranges\":{\"taiji\":45},\"training_count\":3}}");

        ReadRulePolicy rule = manager.getReadRule();
        assertFalse(rule.enableBottom);
        assertEquals(2000, rule.bannerTime);
        assertEquals(7, rule.pageDis);

        // The item's chance applies where its net rules name no such network; net_4 forbids.
        assertTrue(manager.isFlAdAllowed("read", 1, AdContentInfo.IsApp.NO));
        assertFalse(manager.isFlAdAllowed("read", 4, AdContentInfo.IsApp.NO));
        // The item's type is no_app, so app content is refused even on an allowed network.
        assertFalse(manager.isFlAdAllowed("read", 1, AdContentInfo.IsApp.YES));
        // Only the key "read" has an item, so any other key is refused.
        assertFalse(manager.isFlAdAllowed("shelf", 1, AdContentInfo.IsApp.NO));

        assertArrayEquals(new int[]{5, 15}, manager.getRewardHeIntervals());
        assertTrue(manager.isRewardHeListed("read"));
        assertFalse(manager.isRewardHeListed("shelf"));

        // A given ranges map replaces the defaults rather than merging with them: zaocao is 300
        // with {} but 0 here.
        assertEquals(45, TrainingPlanHelper.getRangeByName("taiji"));
        assertEquals(0, TrainingPlanHelper.getRangeByName("zaocao"));
        assertEquals(3, TrainingPlanHelper.getTrainingCountValue());
    }

    @Test
    public void policiesFromDefaults() throws Exception {
        cloudConfig("{}");

        ReadRulePolicy rule = manager.getReadRule();
        assertTrue(rule.enableBottom && rule.useFl);
        assertEquals(180000, rule.flTime);
        assertEquals(50000, rule.bannerTime);
        assertEquals(4, rule.pageDis);

        // With no items at all, no key is allowed.
        assertFalse(manager.isFlAdAllowed("read", 1, AdContentInfo.IsApp.NO));
        assertArrayEquals(new int[]{10, 30, 90, 270}, manager.getRewardHeIntervals());
        // 600000 ms is ten minutes.
        assertEquals(600000, manager.getRewardPerformIntervalMs());
        assertFalse(manager.isRewardHeListed("read"));

        assertEquals(300, TrainingPlanHelper.getRangeByName("zaocao"));
        // yoga is missing from the default ranges, so it falls back to 0.
        assertEquals(0, TrainingPlanHelper.getRangeByName("yoga"));
        assertEquals(10, TrainingPlanHelper.getTrainingCountValue());
    }
}
