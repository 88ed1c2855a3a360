/*
 * Fixed daily check-in timetable: each constant pairs a display label, a numeric id and a
 * start/end time window. Static helpers resolve an id to its constant, its check-in name or its
 * task event string, so the id, not the constant name or the label, is the key callers pass
 * around. The range helpers ignore the id and defer to TrainingPlanHelper.
 */
package app.punch.model;

import ads.config.TrainingPlanHelper;

/**
 * 每日打卡日程
 */

public enum DailySchedule {
    /**
     * Ids run 0 to 19 in declaration order, so each id equals ordinal(). Windows are "HH.mm"
     * strings with a dot, and each endTime is the next entry's startTime, covering 06.30 to 23.00
     * without gaps.
     */
    GET_UP_EARLY("起床", 0, "06.30", "07.00"),
    WASHING("洗漱", 1, "07.00", "07.30"),
    BREAKFAST("吃早饭", 2, "07.30", "08.00"),
    WATCH_THE_NEWS("看报纸", 3, "08.00", "09.00"),
    /**
     * Labels repeat: this entry, STRETCH and INTERNET all carry "喝杯水", so a label cannot identify
     * an entry.
     */
    EYE_PROTECTION("喝杯水", 4, "09.00", "10.00"),
    DRINK("听广播", 5, "10.00", "11.00"),
    LUNCH("吃午饭", 6, "11.00", "12.00"),
    NOON_BREAK("睡午觉", 7, "12.00", "13.00"),
    STRETCH("喝杯水", 8, "13.00", "14.00"),
    NOON_DRINK("听音乐", 9, "14.00", "15.00"),
    READING("看杂志", 10, "15.00", "16.00"),
    NOON_TEA("吃零食", 11, "16.00", "16.30"),
    INTERNET("喝杯水", 12, "16.30", "17.00"),
    THINK("吃水果", 13, "17.00", "18.00"),
    DINNER("吃晚饭", 14, "18.00", "19.00"),
    WALKING("广场舞", 15, "19.00", "20.00"),
    WATCH_TV("拉伸", 16, "20.00", "21.00"),
    NIGHT_STRETCH("看电视", 17, "21.00", "21.30"),
    NIGHT_WASHING("洗个澡", 18, "21.30", "22.00"),
    SLEEPING("去睡觉", 19, "22.00", "23.00");


    /**
     * These fields are public and not final, so any code can reassign them, and the change is seen
     * by every user of that constant.
     */
    public String label;
    public int id;
    public String startTime;
    public String endTime;


    DailySchedule(String label, int id, String startTime, String endTime) {
        this.label = label;
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * 日程数量
     */
    public static int count() {
        return DailySchedule.values().length;
    }

    /**
     * 获取打卡信息
     */
    static public DailySchedule get(int id) {
        for (DailySchedule d : DailySchedule.values()) {
            if (d.getId() == id) {
                return d;
            }
        }
        // Reached when no constant has the id, e.g. get(20) or get(-1), so callers must check for
        // null.
        return null;
    }


    /**
     * 获取打卡类型名称
     */
    static public String getPunchName(int id) {
        for (DailySchedule d : DailySchedule.values()) {
            if (d.getId() == id) {
                // Example: id 2 gives "吃早饭" + "打卡", i.e. "吃早饭打卡".
                return d.getLabel() + "打卡";
            }
        }
        // Unlike get, an unknown id yields this fixed text instead of null.
        return "未知打卡";
    }


    /**
     * 获取主范围值（与id无关）
     */
    static public int getPrimaryRange(int id) {
        // The id argument is ignored; every id gets the same value from TrainingPlanHelper.
        return TrainingPlanHelper.getPrimaryRangeValue();
    }

    /**
     * 获取打卡任务ID
     */
    static public String getEventId(int id) {
        // Hard-coded by id rather than read from the constants, so adding or renumbering an entry
        // needs a matching case here; the strings follow the id, e.g. id 4 maps to
        // "eye_rest_punch_task".
        switch (id) {
            case 0:
                return "get_up_early_punch_task";
            case 1:
                return "morning_wash_punch_task";
            case 2:
                return "eat_breakfast_punch_task";
            case 3:
                return "read_news_punch_task";
            case 4:
                return "eye_rest_punch_task";
            case 5:
                return "noon_drink_punch_task";
            case 6:
                return "eat_lunch_punch_task";
            case 7:
                return "afternoon_nap_punch_task";
            case 8:
                return "noon_stretch_punch_task";
            case 9:
                return "afternoon_drink_punch_task";
            case 10:
                return "read_book_punch_task";
            case 11:
                return "afternoon_tea_punch_task";
            case 12:
                return "internet_punch_task";
            case 13:
                return "deep_think_punch_task";
            case 14:
                return "eat_dinner_punch_task";
            case 15:
                return "take_walk_punch_task";
            case 16:
                return "watch_tv_punch_task";
            case 17:
                return "night_stretch_punch_task";
            case 18:
                return "night_wash_punch_task";
            case 19:
                return "night_sleep_punch_task";
        }
        // Ids outside 0 to 19 fall through to null.
        return null;
    }

    /**
     * 获取次范围值（与id无关）
     */
    static public int getSecondaryRange(int id) {
        return TrainingPlanHelper.getSecondaryRangeValue();
    }


    /**
     * 描述
     */
    public String getLabel() {
        return label;
    }

    /**
     * 结束时间
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * 开始时间
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * 标号
     */
    public int getId() {
        return id;
    }

}
