/*
 * Builds one row per schedule slot from that slot's current state and rebuilds the whole list
 * after each punch. A slot's state comes first from today's ledger row and from the clock only
 * when there is no row, so a punched slot stays done after its window closes. A punch reads the
 * state again, writes the ledger row, updates the single summary row, signs the day and refreshes.
 */
package com.melrilin.punch.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrilin.punch.app.acts.gas.GasActivity;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;
import com.novel.qing.free.bang.R;
import com.web.ibook.ui.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.client.core.module.bean.PunchBean;
import app.config.ApiConfig;
import app.novel.core.common.util.DateUtil;
import app.punch.dao.DaoSession;
import app.punch.model.DailySchedule;
import app.punch.model.PunchRecord;
import app.punch.model.PunchState;
import app.punch.model.PunchSummary;
import app.util.TimeFormatter;
import app.util.ToastUtil;
import core.reader.app.util.book.BookDbHelper;
import e.B.b.ui.BaseFragment;
import lib.reader.sdk.core.data.local.bean.SignBean;
import lib.reader.sdk.core.data.local.manager.SignManager;
import reward.stat.EventTracker;

/**
 * The daily check-in tab: the 20 time slots of DailySchedule. A slot can be punched while it is
 * open, for the primary reward, or made up once it is over, for the secondary one; each is
 * punched once a day. A punch is a row of the coin ledger (COIN_ENTITY), adds to the punch
 * summary (PUNCH_ENTITY) and signs the day (SIGN_BEAN).
 */
public class TaskFragment extends BaseFragment {
    /** The one summary row. */
    public static final long OWNER = 1L;

    /**
     * Bound in initViews; refresh removes and re-adds all of its rows on every call.
     */
    public LinearLayout punchList;
    public TextView summaryView;
    /**
     * Rebuilt by refresh, one bean per slot in slot id order.
     */
    public List<PunchBean> punchBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_checkin;
    }

    @Override
    public void initViews() {
        punchList = getView().findViewById(R.id.punch_list);
        summaryView = getView().findViewById(R.id.punch_summary);
        // the main screen's wheel button leads here; the gas station has no other entry
        getView().findViewById(R.id.task_turntable).setOnClickListener(v -> TurntableActivity.launch(getActivity(),
                "任务页", MainActivity.class.getCanonicalName(), null));
        getView().findViewById(R.id.task_gas).setOnClickListener(v -> GasActivity.launch(getActivity(), "任务页"));
        refresh();
    }

    @Override
    public void trackPageStart() {
        // Before initViews runs there are no views to fill, so a page start then does nothing.
        if (punchList != null) {
            refresh();
        }
    }

    public static DaoSession session() {
        return BookDbHelper.getInstance().getSession();
    }

    /** A punch's ledger key, today and the slot (yyyyMMddSS): slots that share a label have their own rows. */
    public static long punchKey(int id) {
        // The date digits are shifted two places left and the slot id fills the last two. For date
        // digits D and slot 7 the key is D*100 + 7, so each slot gets a key of its own for each
        // day, as long as slot ids stay below 100.
        return Long.parseLong(DateUtil.today().replace("-", "")) * 100 + id;
    }

    /** Today's ledger row of a slot, or null. */
    public static PunchRecord findPunch(int id) {
        return session().getCoinEntityDao().load(punchKey(id));
    }

    public static PunchState stateOf(DailySchedule slot) {
        PunchRecord punch = findPunch(slot.getId());
        if (punch != null) {
            // An existing row wins over the clock: its note tells a made-up punch from an on-time
            // one.
            return PunchState.makeUpCard.label.equals(punch.getNote()) ? PunchState.makeUpCard : PunchState.completed;
        }
        String now = new SimpleDateFormat("HH.mm").format(new Date());
        // Compares zero-padded "HH.mm" text, so string order matches time order; for example
        // "09.30" sorts before "10.00", giving Pending.
        if (now.compareTo(slot.getStartTime()) < 0) {
            return PunchState.Pending;
        }
        // The end time is exclusive: at exactly the end time the slot can only be made up.
        return now.compareTo(slot.getEndTime()) < 0 ? PunchState.canPunch : PunchState.canMakeUpCard;
    }

    public final void refresh() {
        punchBeans.clear();
        punchList.removeAllViews();
        for (int id = 0; id < DailySchedule.count(); id++) {
            DailySchedule slot = DailySchedule.get(id);
            PunchState state = stateOf(slot);
            PunchBean bean = new PunchBean(id, state.getCode(), DailySchedule.getPrimaryRange(id),
                    DailySchedule.getSecondaryRange(id), slot.getLabel(), slot.getStartTime(), slot.getEndTime());
            punchBeans.add(bean);
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_punch_checkin, punchList, false);
            ((TextView) row.findViewById(R.id.punch_name)).setText(DailySchedule.getPunchName(id));
            ((TextView) row.findViewById(R.id.punch_time)).setText(bean.punchStart + "-" + bean.punchEnd);
            ((TextView) row.findViewById(R.id.punch_award)).setText("+" + (state == PunchState.canMakeUpCard ? bean.makeUpAward : bean.punchAward));
            TextView action = row.findViewById(R.id.punch_action);
            action.setText(state.label);
            // Pending stays enabled so a tap can explain that the slot is not open; punched slots
            // are disabled.
            action.setEnabled(state == PunchState.canPunch || state == PunchState.canMakeUpCard || state == PunchState.Pending);
            action.setOnClickListener(v -> punch(bean));
            punchList.addView(row);
        }
        // With no summary row yet, both figures show as 0.
        PunchSummary summary = session().getPunchEntityDao().load(OWNER);
        summaryView.setText(getString(R.string.punch_summary_checkin, summary == null ? 0 : summary.getDays(),
                summary == null ? 0 : summary.getTotal()));
    }

    /** Punches a slot by its state now: on time, made up, or refused before it opens. */
    public void punch(PunchBean bean) {
        // State is read again at tap time, because the bean's state dates from the last refresh
        // and the clock may have moved past a boundary since then.
        PunchState state = stateOf(DailySchedule.get(bean.punchType));
        if (state == PunchState.canPunch) {
            record(bean, PunchState.completed, bean.punchAward);
        } else if (state == PunchState.canMakeUpCard) {
            record(bean, PunchState.makeUpCard, bean.makeUpAward);
        } else if (state == PunchState.Pending) {
            ToastUtil.show(R.string.punch_not_open_checkin);
        }
    }

    public final void record(PunchBean bean, PunchState state, int coins) {
        long now = System.currentTimeMillis();
        // The ledger row is keyed by punchKey, so later calls of stateOf find it and report the
        // slot as done.
        session().getCoinEntityDao().insert(new PunchRecord(punchKey(bean.punchType), DailySchedule.getPunchName(bean.punchType),
                state.label, coins, TimeFormatter.format(now)));
        PunchSummary summary = session().getPunchEntityDao().load(OWNER);
        if (summary == null) {
            summary = new PunchSummary(OWNER, 0, 0, 0, 0);
        }
        // Days grows only on the first punch of a day, found by comparing the day of the last
        // update with today. A fresh summary has update time 0, which formats to a long-past day,
        // so its first punch counts as day 1.
        if (!DateUtil.today().equals(new SimpleDateFormat(DateUtil.PATTERN).format(new Date(summary.getUpdateTime())))) {
            summary.setDays(summary.getDays() + 1);
        }
        summary.setCount(summary.getCount() + 1);
        summary.setTotal(summary.getTotal() + coins);
        summary.setUpdateTime(now);
        // insertOrReplace keeps exactly one summary row under OWNER, whether the row is new or
        // already there.
        session().getPunchEntityDao().insertOrReplace(summary);
        String day = ApiConfig.dateFormat.format(now);
        // The day is signed once: a sign row is added only if none exists for it yet.
        if (SignManager.getInstance().getSignBean(day) == null) {
            SignBean sign = new SignBean();
            sign.date = day;
            session().getSignBeanDao().insert(sign);
        }
        EventTracker.getInstance().track(DailySchedule.getEventId(bean.punchType));
        ToastUtil.show(getString(R.string.punch_award_checkin, coins));
        // Rebuilds the list so the punched slot shows its new state and the summary shows the new
        // totals.
        refresh();
    }
}
