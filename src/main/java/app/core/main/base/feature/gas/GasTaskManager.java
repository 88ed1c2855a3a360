package app.core.main.base.feature.gas;

import com.melrilin.punch.app.controler.db.greendao.GasSportDao;

import java.text.SimpleDateFormat;
import java.util.List;

import app.sport.model.GasSport;
import core.reader.app.util.book.BookDbHelper;
import lib.app.main.core.util.DateUtils;
import lib.app.main.core.util.SpUtils;

/**
 * The gas station's tasks of today, kept in the GasSport table, and today's count of claimed
 * rewards.
 */
public class GasTaskManager {
    public static final GasTaskManager INSTANCE = new GasTaskManager();
    public static final String COMPLETED = "sp_gas_completed";

    public static GasTaskManager getInstance() {
        return INSTANCE;
    }

    public static String today() {
        // Day key in the device's default time zone, compared as text with the stored dates.
        return new SimpleDateFormat("yyyy-MM-dd").format(DateUtils.now());
    }

    public GasSportDao dao() {
        return BookDbHelper.getInstance().getSession().getGasSportDao();
    }

    /** Tasks saved today; an earlier day's tasks start over. */
    public List<GasSport> getSavedTasks() {
        return dao().queryBuilder().where(GasSportDao.Properties.Date.eq(today())).list();
    }

    public void save(GasSport task) {
        // insertOrReplace keys by the entity's primary key, so saving a task again overwrites its
        // row.
        dao().insertOrReplace(task);
    }

    /** Rewards claimed today ("yyyy-MM-dd,count"). */
    public int getCompletedCount() {
        // A missing value, one from another day, or one without exactly one comma counts as zero.
        // A non-numeric count throws NumberFormatException.
        String[] saved = SpUtils.getString(COMPLETED, "").split(",");
        return saved.length == 2 && saved[0].equals(today()) ? Integer.parseInt(saved[1]) : 0;
    }

    public void addCompleted() {
        // On a new day getCompletedCount returns 0, so the first claim writes today's date with 1.
        SpUtils.putString(COMPLETED, today() + "," + (getCompletedCount() + 1));
    }
}
