package com.melrilin.punch.app.acts.base;

import android.app.Activity;

import com.melrilin.punch.app.activity.ScratchCardListActivity;
import com.melrilin.punch.app.acts.elnetec.activity.activity.ElneTecActivity;
import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.turntable.util.RandomUtil;
import lib.app.main.core.util.DateUtils;
import lib.app.main.core.util.SpUtils;

/**
 * Offers another game when the user leaves one, once a day per game. The games are numbered:
 * 0 turntable, 1 scratch cards, 2 golden egg, 3 guess the idiom. Games opened from here name this
 * class as their launcher, so that MainActivity shows its exit ad for them.
 */
public class ActExitGuideDialog extends AwardCoinDarkDialog {
    public static final int TURNTABLE = 0;
    public static final int SCRATCH = 1;
    public static final int EGG = 2;
    public static final int IDIOM = 3;
    public static final int COUNT = 4;

    public interface Listener {
        void onJump(ActExitGuideDialog dialog);
    }

    public ActExitGuideDialog(Activity activity) {
        super(activity);
    }

    /** The games that can be played now, leaving out excludeIndex (-1: none). */
    public static List<Integer> getAvailableActs(int excludeIndex) {
        List<Integer> acts = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            // The idiom game is left out while GuessIdiomActivity.hasNoLeaveTimes() is true.
            if (i != excludeIndex && !(i == IDIOM && GuessIdiomActivity.hasNoLeaveTimes())) {
                acts.add(i);
            }
        }
        return acts;
    }

    public static void openAct(Activity activity, int index) {
        String from = "退出引导";
        // The opened game gets this canonical name as its launcher. ElneTecActivity takes none.
        String launcher = ActExitGuideDialog.class.getCanonicalName();
        if (index == TURNTABLE) {
            // Argument order differs between games: the turntable takes the source first, the
            // scratch cards take the launcher first.
            TurntableActivity.launch(activity, from, launcher, null);
        } else if (index == SCRATCH) {
            ScratchCardListActivity.launch(activity, launcher, from);
        } else if (index == EGG) {
            ElneTecActivity.launch(activity, from);
        } else if (index == IDIOM) {
            GuessIdiomActivity.launch(activity, from, launcher);
        }
    }

    /**
     * Shows the offer of another game, unless this game showed it today or no other game is
     * available; the button calls the listener, then opens the game. Returns whether it showed.
     */
    public static boolean showIfNeeded(Activity activity, int selfIndex, Listener listener) {
        // One key per game, such as "sp_act_exit_guide_2" for the egg game, holding the last day
        // shown as yyyy-MM-dd.
        String key = "sp_act_exit_guide_" + selfIndex;
        String today = new SimpleDateFormat("yyyy-MM-dd").format(DateUtils.now());
        List<Integer> acts = getAvailableActs(selfIndex);
        // Neither case writes the key, so a later call the same day can still show the offer once
        // a game becomes available.
        if (acts.isEmpty() || today.equals(SpUtils.getString(key, ""))) {
            return false;
        }
        // Marked before showing, so the offer counts as made for today even if the user dismisses
        // it.
        SpUtils.putString(key, today);
        int index = RandomUtil.pick(acts);
        ActExitGuideDialog dialog = new ActExitGuideDialog(activity);
        dialog.setMessage("玩玩其他活动?+100000金币", new Object[0]);
        dialog.setButton(null, "去看看", new Object[0]);
        // The listener runs before the new game opens, so it can close the dialog or the current
        // game first.
        dialog.setOnButtonClickListener(v -> {
            listener.onJump(dialog);
            openAct(activity, index);
        });
        dialog.show(activity);
        return true;
    }
}
