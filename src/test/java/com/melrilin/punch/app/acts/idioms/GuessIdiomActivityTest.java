/*
 * Plays the idiom guessing screen, started from its launch intent, by clicking one option per
 * answer. answer picks an option that does or does not match the blank's correct key. The test
 * checks that the played count counts every answer and that the streak text grows with right
 * answers and resets on a wrong one.
 */
package com.melrilin.punch.app.acts.idioms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import e.B.b.ui.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class GuessIdiomActivityTest {

    /** Fills the blank with its own character, or with another one. */
    private static void answer(GuessIdiomActivity activity, boolean right) {
        // The static lastClickTime is reset before each simulated click, so the time of the
        // previous answer does not carry over.
        GuessIdiomActivity.lastClickTime = -1;
        String key = activity.guessIdiomView.getCurCorrectKey();
        for (TextView option : activity.guessIdiomView.options) {
            // When right is true this clicks the first option equal to the key, otherwise the
            // first one that differs; if none qualifies, nothing is clicked.
            if (option.getText().toString().equals(key) == right) {
                option.performClick();
                return;
            }
        }
    }

    @Test
    public void rightAnswerCountsAndRaisesTheStreakWrongOneBreaksIt() {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GuessIdiomActivity.launch(caller, "test", "test");
        GuessIdiomActivity game = Robolectric.buildActivity(GuessIdiomActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals(0, GuessIdiomActivity.playedCountOf(game));

        answer(game, true);
        assertEquals(1, GuessIdiomActivity.playedCountOf(game));
        assertEquals("1", game.tvContinueCorrectTimes.getText().toString());

        // Advances the paused main looper by 2 seconds so the work posted by the previous answer
        // runs before the next answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        answer(game, true);
        assertEquals("2", game.tvContinueCorrectTimes.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        answer(game, false);
        // Wrong answers count as played too: two right answers and one wrong give 3, and the
        // streak drops to "0".
        assertEquals(3, GuessIdiomActivity.playedCountOf(game));
        assertEquals("0", game.tvContinueCorrectTimes.getText().toString());
    }
}
