/*
 * Holds app-wide mutable static settings and shared state: server addresses, cache paths,
 * preference keys, list buffers, paging limits and tag colours. The three server addresses start
 * with built-in defaults. ServiceHub.applySavedBaseUrl replaces them at run time when a saved
 * address set differs. CacheManager builds every chapter file path from bookCachePath. None of
 * these fields is synchronised, so a reader sees whatever value was last assigned.
 */
package app.config;

import android.app.Activity;
import android.graphics.Color;
import android.os.Environment;

import com.web.ibook.entity.BookClassify;

import app.book.reader.common.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ApiConfig {
    public static boolean isDebug = false;
    public static Stack<Activity> activityStack;
    /**
     * Ends with a separator so a file name can be appended directly.
     */
    public static String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator;
    public static String testServerKey = "is_test_server";

    /**
     * Rebuilt as the storage host plus "/images/" when a saved base URL is applied; ServiceHub
     * compares against that exact form to decide whether to switch.
     */
    public static String imageBaseUrl = "http://www.reader.example/images/";
    /**
     * Default API host. ServiceHub overwrites it, and hands the new value to HttpManager, once a
     * saved base URL entity differs.
     */
    public static String apiBaseUrl = "http://203.0.113.1";
    public static String ossBaseUrl = "https://files.reader.example";
    /**
     * Chapter files live under this path plus bookId, a separator and the chapter index with a .wy
     * suffix, e.g. book_cache/42/7.wy. CacheManager.clearCache deletes this whole tree.
     */
    public static String bookCachePath = FileUtils.getRootDir() + File.separator + "book_cache" + File.separator;
    public static String classifyRefreshKey = "pref_classify_get_again";

    public static ArrayList<BookClassify.Classify> classifyList = new ArrayList<>();
    public static ArrayList<BookClassify.Classify> classifyCache = new ArrayList<>();

    // the category lists by gender, their loaded flag, and the search hot words
    public static List<BookClassify.Classify> maleClassifies = new ArrayList<>();
    public static List<BookClassify.Classify> femaleClassifies = new ArrayList<>();
    public static boolean classifyLoaded = false;
    public static List<String> hotWords = new ArrayList<>();

    public static boolean isLoading = false;

    //搜索页面的历史
    public static List<String> searchHistory = new ArrayList<>();
    public static String searchHistoryKey = "searchHistory";
    public static String hotTagKey = "hottag";

    //搜索热门标签颜色
    public static final int[] tagColors = {
            Color.parseColor("#90C5F0"), Color.parseColor("#91CED5"),
            Color.parseColor("#F88F55"), Color.parseColor("#C0AFD0"),
            Color.parseColor("#E78F8F"), Color.parseColor("#67CCB7"),
            Color.parseColor("#F6BC7E")
    };
    public static int cacheChapterLimit = 80;   //缓存章节上限
    public static int pageSize = 20;    //每次加载本数

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    /** Time of the daily sign reminder (GMT+8): AlarmReceiver's alarm and SignNotificationWork's hour. */
    public static int signHour = 20;
    public static int signMinute = 0;

    //首页升级弹窗展示记录
    public static String updateDialogKey = "updateDialogHasShow";

    //默认阅读界面字体大小
    public static int defaultFontSize  = 12;
    public static int launchCount = 0;
}
