/*
 * Keeps per-day counts for three actions (read-for-gold, big wheel, share) and tells callers when
 * a count reaches its configured daily maximum. Counts live in fields mirrored to preferences,
 * next to the last seen date as a yyyy-MM-dd string. Construction and each isOutTimes check
 * compare that date with today. On a new day they zero and save the counts, reset the shared
 * random helper, reload the config and report the previous day to analytics. Call isOutTimes
 * before addTimes, since only the check rolls the day over.
 */
package com.web.ibook.config;

import com.web.ibook.config.parse.ConfigParser;

import app.core.AppContext;
import app.util.Logger;
import lib.base.core.common.util.MathRandom;
import core.reward.sdk.app.util.TimeUtils;
import lib.base.core.common.util.PrefsUtils;
import app.analytics.Analytics;
import lib.reward.module.user.mine.data.manager.MoneyManager;
import lib.reward.module.user.mine.data.manager.GoldManager;

public class OneDayTimesManager
{
	public static OneDayTimesManager sOneDayTimesManager;

	/**
	 * Daily limits, loaded at creation and again on each day rollover, and read by every limit
	 * check and getter.
	 */
	public static OneDayTimesConfig mConfig;

	/**
	 * Static so resetTimesConfig can reset it, which means it must exist before the constructor
	 * runs.
	 */
	public static MathRandom mMathRandom;

	/**
	 * Date last computed by checkSameToday; the preference default is also "null", so a fresh
	 * install always counts as a new day.
	 */
	public String mCurrentToday = "null";

	public static final String TAG = "OneDayTimesManager";

	public static final String READGOLDTIMES = "readgoldtimes";

	public static final String BIGTURNTIMES = "bigturntimes";

	public static final String SHARETIMES = "sharetimes";

	public static final String CHECK_TODAY = "check_today";

	/**
	 * Type codes accepted by isOutTimes and addTimes; other values return false or do nothing.
	 */
	public interface TYPE
	{
		public static final int READ = 0;

		public static final int BIG_TURN = 1;

		public static final int SHARE = 2;
	}

	public int mReadGoldTimes = 0;

	public int mBigTurnTimes = 0;

	public int mShareTimes = 0;

	public OneDayTimesManager()
	{
		// Counts are restored only when the stored date is today; otherwise checkSameToday has
		// already zeroed and saved them.
		if (checkSameToday())
		{
			mReadGoldTimes = PrefsUtils.getInt(AppContext.getContext(), READGOLDTIMES, 0);

			mBigTurnTimes = PrefsUtils.getInt(AppContext.getContext(), BIGTURNTIMES, 0);

			mShareTimes = PrefsUtils.getInt(AppContext.getContext(), SHARETIMES, 0);
		}
	}

	public static void createInstance()
	{
		synchronized (OneDayTimesManager.class)
		{
			if (sOneDayTimesManager == null)
			{
				// Must come before the constructor, because a new day inside the constructor calls
				// mMathRandom.reset.
				mMathRandom = new MathRandom();
				sOneDayTimesManager = new OneDayTimesManager();
				// Loaded after construction, so it replaces any config the constructor's rollover
				// already loaded.
				mConfig = ConfigParser.get().parseOneDayTimesConfig(AppContext.getContext(), "dayTimesConfig");
			}
		}
	}

	public static OneDayTimesManager get()
	{
		synchronized (OneDayTimesManager.class)
		{
			if (sOneDayTimesManager == null)
			{
				createInstance();
			}
		}
		return sOneDayTimesManager;
	}

	public static MathRandom getMathRandom()
	{
		return mMathRandom;
	}

	public boolean isOutTimes(int type)
	{
		switch (type)
		{
		case TYPE.READ:
			return isOutMaxReadGoldTimes();
		case TYPE.BIG_TURN:
			return isOutMaxBigTurnTimes();
		case TYPE.SHARE:
			return isOutMaxShareTimes();
		default:
			break;
		}
		return false;
	}

	public void addTimes(int type)
	{
		// Increments skip the date check, so a count added after midnight before any isOutTimes
		// call is zeroed by the next rollover.
		switch (type)
		{
		case TYPE.READ:
			addReadGoldTimes();
			break;
		case TYPE.BIG_TURN:
			addBigTurnTimes();
			break;
		case TYPE.SHARE:
			addShareTimes();
		default:
			break;
		}
	}

	/**
	 * Returns false and resets the daily counters when the stored day is not today.
	 */
	private boolean checkSameToday()
	{
		String today = PrefsUtils.getString(AppContext.getContext(), CHECK_TODAY, "null");

		mCurrentToday = TimeUtils.formatTime(System.currentTimeMillis(),
				"yyyy-MM-dd");

		// Any mismatch counts as a new day; the new date is stored before resetting, so the
		// rollover runs once per day.
		if (!today.equals(mCurrentToday))
		{
			PrefsUtils.putString(AppContext.getContext(), CHECK_TODAY, mCurrentToday);

			resetTimesConfig();

			return false;
		}
		return true;
	}

	private void resetTimesConfig()
	{
		mReadGoldTimes = 0;
		mBigTurnTimes = 0;
		mShareTimes = 0;
		PrefsUtils.putInt(AppContext.getContext(), READGOLDTIMES, mReadGoldTimes);
		PrefsUtils.putInt(AppContext.getContext(), BIGTURNTIMES, mBigTurnTimes);
		PrefsUtils.putInt(AppContext.getContext(), SHARETIMES, mShareTimes);
		mMathRandom.reset(AppContext.getContext());
		mConfig = ConfigParser.get().parseOneDayTimesConfig(AppContext.getContext(), "dayTimesConfig");
		recordStat();
	}

	private boolean isOutMaxReadGoldTimes()
	{
		checkSameToday();
		Logger.info(TAG, "mReadGoldTimes:" + mReadGoldTimes);
		// Example: with a maximum of 3, counts 0 to 2 return false and 3 or more return true.
		return mReadGoldTimes >= mConfig.getReadGetGoldMaxTimes();
	}

	private boolean isOutMaxBigTurnTimes()
	{
		checkSameToday();
		return mBigTurnTimes >= mConfig.getBigTurntableMaxTimes();
	}

	private boolean isOutMaxShareTimes()
	{
		checkSameToday();
		return mShareTimes >= mConfig.getShareMaxTimes();
	}

	private void addReadGoldTimes()
	{
		mReadGoldTimes++;
		PrefsUtils.putInt(AppContext.getContext(), READGOLDTIMES, mReadGoldTimes);
	}

	private void addBigTurnTimes()
	{
		mBigTurnTimes++;
		PrefsUtils.putInt(AppContext.getContext(), BIGTURNTIMES, mBigTurnTimes);
	}

	private void addShareTimes()
	{
		mShareTimes++;
		PrefsUtils.putInt(AppContext.getContext(), SHARETIMES, mShareTimes);
	}

	public int getMaxBigTurnTimes()
	{
		return mConfig.getBigTurntableMaxTimes();

	}

	public int getLeftBigTurnTimes()
	{
		// Neither date-checked nor clamped: with a maximum of 5 and 6 recorded plays this returns
		// -1.
		return mConfig.getBigTurntableMaxTimes() - mBigTurnTimes;

	}

	/**
	 * Reports the previous day's wheel plays and the current gold and money ranges.
	 */
	private void recordStat()
	{
		long wheelTimes = PrefsUtils.getLong(AppContext.getContext(), "WHEEL_TIMES_ONEDAY", 0L);

		if (wheelTimes > 0)
		{
			Analytics.getInstance(AppContext.getContext()).trackEventWithValue(
					"play_wheel_times_umeng",
					PrefsUtils.formatLong(wheelTimes));
		}

		// Zeroed whether or not it was reported, so each day's count starts at 0.
		PrefsUtils.putLong(AppContext.getContext(), "WHEEL_TIMES_ONEDAY", 0L);

		long goldNum = GoldManager.getInstance().getGoldCount();

		// Gold at or below 10000 is not reported, and above 80000 the exact count is sent; 25000
		// fails <=20000, matches <=30000 and reports the 20000-30000 bucket.
		if (goldNum > 10000)
		{
			if (goldNum <= 20000)
			{
				Analytics.getInstance(AppContext.getContext()).trackEventWithValue(
						"gold_num",
						"10000-20000之间");
			}
			else if (goldNum <= 30000)
			{
				Analytics.getInstance(AppContext.getContext()).trackEventWithValue(
						"gold_num",
						"20000-30000之间");
			}
			else if (goldNum <= 50000)
			{
				Analytics.getInstance(AppContext.getContext()).trackEventWithValue(
						"gold_num",
						"30000-50000之间");
			}
			else if (goldNum <= 80000)
			{
				Analytics.getInstance(AppContext.getContext()).trackEventWithValue(
						"gold_num",
						"50000-80000之间");
			}
			else
			{
				Analytics.getInstance(AppContext.getContext()).trackEventWithValue(
						"gold_num",
						"金币值 " + goldNum);
			}
		}

		double mineMoney = MoneyManager.getInstance().getMoney();

		// Money follows the same scheme: nothing up to 2, one-unit buckets with inclusive upper
		// bounds (3.0 goes to 2-3, 3.5 to 3-4), and the exact value above 9.
		if (mineMoney > 2)
		{
			if (mineMoney <= 3)
			{
				Analytics.getInstance(AppContext.getContext()).trackEventWithValue(
						"stat_mine_money_num",
						"2-3元之间");
			}
			else if (mineMoney <= 4)
			{
				Analytics.getInstance(AppContext.getContext()).trackEventWithValue(
						"stat_mine_money_num",
						"3-4元之间");
			}
			else if (mineMoney <= 5)
			{
				Analytics.getInstance(AppContext.getContext()).trackEventWithValue(
						"stat_mine_money_num",
						"4-5元之间");
			}
			else if (mineMoney <= 6)
			{
				Analytics.getInstance(AppContext.getContext()).trackEventWithValue(
						"stat_mine_money_num",
						"5-6元之间");
			}
			else if (mineMoney <= 7)
			{
				Analytics.getInstance(AppContext.getContext()).trackEventWithValue(
						"stat_mine_money_num",
						"6-7元之间");
			}
			else if (mineMoney <= 8)
			{
				Analytics.getInstance(AppContext.getContext()).trackEventWithValue(
						"stat_mine_money_num",
						"7-8元之间");
			}
			else if (mineMoney <= 9)
			{
				Analytics.getInstance(AppContext.getContext()).trackEventWithValue(
						"stat_mine_money_num",
						"8-9元之间");
			}
			else if (mineMoney > 9)
			{
				Analytics.getInstance(AppContext.getContext()).trackEventWithValue(
						"stat_mine_money_num",
						"元为 " + mineMoney);
			}
		}
	}

}
