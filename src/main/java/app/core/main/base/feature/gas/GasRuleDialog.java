/*
 * Fixed AlertDialog that states, in Chinese, the one-task-at-a-time, countdown-then-coins and
 * daily-reset rules.
 */
package app.core.main.base.feature.gas;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * The gas station's rules.
 */
public class GasRuleDialog extends AlertDialog {

    public GasRuleDialog(Context context) {
        super(context);
        setTitle("活动规则");
        setMessage("1）选择一项运动报名, 倒计时结束后即可领取金币。\n2）同一时间只能进行一项运动。\n3）每项运动每天可完成多次, 次日重新计算。");
    }
}
