/*
 * Splits chapter text into PageInfo pages and paints them, with header, footer, battery and clock,
 * onto the bitmaps a PageView supplies. Subclasses provide the chapter list and each chapter's
 * pages through setChapters and getChapterPages. parseChapter fills pages against a pixel height
 * budget taken from textWidth and textHeight, and reserves blank gaps for ads. Navigation keeps
 * prevPages, curPages and nextPages as a sliding cache around chapterIndex, and state blocks page
 * turns while a chapter is still loading. Layout values come from ReadPreferences in initSizes and
 * are recomputed from the view size in onSizeChanged.
 */
package reader.page;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import com.novel.qing.free.bang.R;
import com.web.ibook.widget.page.PageView;

import app.punch.bean.BookChapterBean;
import app.punch.bean.BookMarkBean;
import app.punch.bean.BookRecordBean;
import app.data.source.local.db.book.bean.CollBookBean;
import data.record.manager.CategoryRecordManager;
import app.novel.ads.core.model.policy.ReadRulePolicy;
import e.B.b.ui.AppInitializer;
import app.novel.reader.page.theme.PageTheme;
import app.novel.reader.utils.common.ChapterReader;
import app.book.reader.common.util.FileUtils;
import app.util.Logger;
import app.util.ScreenUtil;
import com.web.ibook.config.AdFreeManager;
import app.book.read.common.util.TagUtil;
import app.util.ToastUtil;
import app.novel.reader.utils.common.ViewUtil;
import app.manager.ReadPreferences;
import app.widget.page.ChapterItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds all reader state as public fields, so subclasses and their task and subscriber helpers,
 * which receive this instance, can read and change it directly.
 */
public abstract class PageLoader {
    // 章节列表
    public List<ChapterItem> chapters;
    /**
     * Read by setPageBookmark during parsing, so the list must be set before a chapter is split
     * for its pages to be flagged.
     */
    public List<BookMarkBean> bookmarks;
    /**
     * Set by skipToBookmark and read by openBookmarkPage to choose the page whose character range
     * holds the mark.
     */
    public BookMarkBean pendingBookmark;
    // 书本对象
    public CollBookBean book;
    // 监听器
    public PageLoadListener listener;
    public ReadRulePolicy readRulePolicy;
    public PageView pageView;
    /**
     * Disposed before each new preload, on chapter jumps and in close and closeAndSave, so an
     * earlier preload is cancelled.
     */
    public Disposable preloadDisposable;
    /**
     * loadChapterOnThread disposes this when it is still active before it starts another load.
     */
    public Disposable loadDisposable;
    // 当前是否打开着
    public boolean isOpen = false;
    // 加载章节的状态
    public int state = STATUS_LOADING;
    // 默认的显示参数配置
    public int marginX;   // 左右间距
    /**
     * Equals 34dp after initSizes. onSizeChanged subtracts it twice from the view height, and
     * drawContent adds it once as the top offset of the text.
     */
    public int headerHeight; //头部高度
    public int textSize; // 字体大小
    /**
     * Equals textSize plus 4sp, both here and in setFontSizeAndRefresh.
     */
    public int titleSize;
    public int titleLineSpace; // 标题行间距
    public int lineSpace; // 行间距
    public int lineSpaceSmall; // 行间距-小
    public int paraSpace; // 段落间距
    public int themeIndex; // 主题
    public int pageMode; // 模式
    public boolean isNightMode; //是否是夜间
    // 绘制正文的画笔
    public TextPaint contentPaint;
    // 绘制标题的画笔
    public Paint titlePaint;
    // 绘制电池的画笔
    public Paint batteryPaint;
    // 绘制广告提示的画笔
    public Paint tipPaint;
    // 绘制提示的画笔（章节，页码，时间）
    public Paint textPaint;
    // 绘制背景的画笔
    public Paint bgPaint;
    // 绘制的页面
    public PageInfo curPage;
    /**
     * Page shown before the most recent turn. restorePrevPage puts it back when a turn is
     * cancelled.
     */
    public PageInfo lastPage;
    // 上一章的页面列表
    public List<PageInfo> prevPages;
    // 当前章节的页面列表
    public List<PageInfo> curPages;
    // 下一章的页面列表
    public List<PageInfo> nextPages;
    /**
     * Loaded in setBook, then filled and saved by saveProgress.
     */
    public BookRecordBean readProgress;
    /**
     * Reset to true each time parseChapter yields at least one page. While it is true,
     * drawBackground paints the centred footer tip.
     */
    public boolean showAdTip = true;
    /**
     * Resolved by setTheme from the night, eye-care or plain colour resources, then copied into
     * every text paint.
     */
    public int textColor;
    public int bgColor;
    /**
     * Decoded and scaled to viewWidth by viewHeight in loadThemeBackground. It is drawn only while
     * hasBgBitmap is true.
     */
    public Bitmap bgBitmap;
    public boolean hasBgBitmap;
    // 背景视图
    public View pageBgView;

    /**
     * Overwritten in initSizes from the dimension resources. parseChapter uses adHeight to size
     * the ad gaps.
     */
    public int adWidth = 960;
    public int adHeight = 540;
    public ViewGroup parentGroup;
    /**
     * When the current page is of AD type and the app is not ad-free, updatePageBitmap copies this
     * view's drawing cache onto the page bitmap.
     */
    public View adView;

    // 电池电量
    public int batteryLevel;

    // 当前章节
    public int chapterIndex = 0;
    /**
     * Chapter index held before the last prevChapter or nextChapter. restorePrevPage compares the
     * two to know which way to undo.
     */
    public int prevChapterIndex = 0;
    /**
     * viewWidth and viewHeight are set only in onSizeChanged. The battery, footer and background
     * scaling all use them.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Set to viewWidth minus both side margins. This is the width breakText fills for each line.
     */
    public int textWidth;
    public int textHeight;
    public PageTheme theme = PageTheme.WHITE;
    /**
     * Painted over the plain background that drawBackground draws for pages with startFlag and
     * lineFlag both 0.
     */
    public Bitmap overlayBitmap;

    /**
     * 加载状态监听器
     */
    public interface PageLoadListener {
        void onLoadFinished();

        /**
         * Called from notifyPageCount with the size of curPages.
         */
        void onPageCountChange(int pageCount);

        void onPageShown(PageInfo page);

        void onChaptersLoaded(List<ChapterItem> chapters);

        void requestChapters(List<ChapterItem> chapters, int currentPosition);

        /**
         * Called from nextPage when nextChapter refuses because the reader is already at the last
         * chapter.
         */
        void onNoNextChapter();

        /**
         * Called with a page index from getPrevPage, getNextPage, getPage, and from prevPage after
         * it crosses into the previous chapter.
         */
        void onPageChange(int position);

        /**
         * Called here only from setCurPage, and only when a page was found.
         */
        void onCurPageChange(PageInfo page);

        void onChaptersUpdated(List<ChapterItem> chapters, int currentPosition);

        /**
         * Called after skipToPrevChapter or skipToNextChapter moves the chapter and a first page
         * is already available.
         */
        void onChapterSkipped();

        void onChapterChange(int chapterIndex);

        /**
         * Called from loadChapterOnThread before background pagination starts.
         */
        void onLoadStart();

        /**
         * Called from nextChapter, just before onChapterChange.
         */
        void onNextChapter(int chapterIndex);

        /**
         * Called from onSizeChanged once the text area and background have been recomputed.
         */
        void onLayoutChanged();
    }

    // 当前加载状态
    public static final int STATUS_LOADING = 1; // 正在加载
    public static final int STATUS_FINISH = 2; // 加载完成
    public static final int STATUS_ERROR = 3; // 加载错误
    public static final int STATUS_EMPTY = 4; // 空
    public static final int STATUS_PARSE = 5; // 正在解析
    /**
     * drawContent maps each non-finished state to a tip string shown in the middle of the page.
     * Any state other than STATUS_LOADING or STATUS_ERROR passes checkState.
     */
    public static final int STATUS_PARSE_ERROR = 6; // 解析失败


    /**
     * The order matters. initPaints reads textSize and titleSize, which initSizes sets. initPaints
     * ends in setTheme, which sets the bgColor that initView then hands to the view.
     */
    public PageLoader(PageView pageView) {
        this.pageView = pageView;
        // 初始化数据
        initSizes();
        // 初始化画笔
        initPaints();
        initView();
    }

    /**
     * 跳转到指定的章节
     *
     * @param position 章节序号
     */
    public void openChapter(int position) {
        // 将状态变为正在加载
        state = STATUS_LOADING;
        // Only records the target chapter and shows the loading state. The pages themselves are
        // loaded elsewhere, and nothing in this method fetches them.
        chapterIndex = position;
        // Both neighbour caches belong to the old position, so they are dropped here.
        prevPages = null;

        if (preloadDisposable != null)
            preloadDisposable.dispose();
        nextPages = null;
        if (listener != null) {
            listener.onChapterChange(chapterIndex);
        }
        // The shown page is reset to index 0, so the new chapter opens at its first page.
        if (curPage != null)
            curPage.index = 0;
        // 展示加载界面
        pageView.refreshPage();
    }

    // 跳转到书签所在的章节
    public void skipToBookmark(BookMarkBean bookmark) {
        // Works like openChapter, but keeps the bookmark so that openBookmarkPage can later land
        // on the page that holds it.
        pendingBookmark = bookmark;
        state = STATUS_LOADING;
        chapterIndex = pendingBookmark.getChapterPos();
        prevPages = null;
        if (preloadDisposable != null)
            preloadDisposable.dispose();
        nextPages = null;
        if (listener != null) {
            listener.onChapterChange(chapterIndex);
        }
        if (curPage != null)
            curPage.index = 0;
        // 展示加载界面
        pageView.refreshPage();
    }

    // 加载当前章节，并定位到书签所在的页
    public void openBookmarkPage() {
        // Loads the chapter's pages through getChapterPages, reports the count, starts the
        // next-chapter preload and marks loading finished before it picks a page.
        curPages = getChapterPages(chapterIndex);
        notifyPageCount();
        preloadNext();
        state = STATUS_FINISH;
        if (curPages != null && pendingBookmark != null) {
            // pos counts pages until one whose startPos to endPos range holds the bookmark's word
            // count. For pages covering 0 to 120 and 121 to 250, a count of 130 stops at pos 1. If
            // no page matches, pos equals the list size, and getPage falls back to page 0.
            int pos = 0;
            for (PageInfo page : curPages) {
                if (pendingBookmark.getPosWordCount() >= page.startPos && pendingBookmark.getPosWordCount() <= page.endPos) {
                    break;
                }
                pos++;
            }
            curPage = getPage(pos);
            pageView.drawCurPage(false);
        }
    }

    // 更新书籍对象
    public void setBook(CollBookBean value) {
        book = value;
        // Looks up the saved reading record by book id. A fresh BookRecordBean is used when none
        // exists, and its chapter becomes the starting chapterIndex.
        readProgress = CategoryRecordManager.getInstance().getRecord(book.getBookId());
        if (readProgress == null)
            readProgress = new BookRecordBean();
        chapterIndex = readProgress.getChapter();
        // Making both indexes equal means restorePrevPage sees no chapter change before the first
        // turn.
        prevChapterIndex = chapterIndex;
    }

    public void setPageLoadListener(PageLoadListener listener) {
        this.listener = listener;
    }

    /**
     * 将页面的引用设置为null
     */
    public void close() {
        // After this, showError returns early because pageView is null.
        isOpen = false;
        pageView = null;
        if (preloadDisposable != null)
            preloadDisposable.dispose();
    }

    public abstract void setChapters(List<BookChapterBean> chapters);

    /**
     * 显示加载错误
     */
    public void showError() {
        // The state is stored before the null check, so the error is recorded even when no view is
        // attached.
        state = STATUS_ERROR;
        if (pageView == null) {
            return;
        }
        pageView.drawCurPage(false);
    }

    /**
     * 跳转到上一章
     */
    public int skipToPrevChapter() {
        // The unchanged chapterIndex is returned when the book is closed or a chapter is still
        // loading.
        if (!isOpen) {
            return chapterIndex;
        }

        // 当前状态若是正在加载，则无法跳转
        if (state == STATUS_LOADING) {
            return chapterIndex;
        }

        if (prevChapter()) {
            curPage = getPage(0);
            pageView.refreshPage();

            // curPage is null while the new chapter's pages are still loading. In that case
            // onChapterSkipped is not sent.
            if (curPage != null)
                listener.onChapterSkipped();
        }
        return chapterIndex;
    }

    /**
     * 跳转到下一章
     */
    public int skipToNextChapter() {
        if (!isOpen) {
            return chapterIndex;
        }

        // 当前状态若是正在加载，则无法跳转
        if (state == STATUS_LOADING) {
            return chapterIndex;
        }

        if (nextChapter()) {
            curPage = getPage(0);
            pageView.refreshPage();

            if (curPage != null)
                listener.onChapterSkipped();
        }
        return chapterIndex;
    }

    // 跳转到上一页
    public boolean prevPage() {
        // checkState blocks a turn while loading, and turns an error into a reload.
        if (!checkState()) {
            return false;
        }

        // getPrevPage returns null on the first page, which sends the turn back into the previous
        // chapter.
        PageInfo page = getPrevPage();
        if (page == null) {
            // 加载上一章
            if (prevChapter()) {
                // Crossing back into the previous chapter lands on its last page; a chapter still
                // loading keeps the page until it opens.
                lastPage = curPage;
                if (curPages != null)
                    curPage = getLastPage();
                // The listener gets the index of the last page of the chapter just entered.
                if (curPages != null && curPages.size() > 0 && listener != null)
                    listener.onPageChange(curPages.size() - 1);

                // drawNextPage renders the turn in both directions. prevPage and nextPage differ
                // only in which page they put into curPage.
                pageView.drawNextPage();
                return true;
            } else
                return false;
        } else {
            lastPage = curPage;
            curPage = page;
            pageView.drawNextPage();
            return true;
        }
    }

    // 翻页取消后恢复到之前的页面
    public void restorePrevPage() {
        // Undoes the chapter change made by a cancelled turn. Page 0 with a higher chapter than
        // before means nextChapter ran, so prevChapter reverses it. Because && binds tighter than
        // ||, curPages being null alone is enough to call nextChapter. Example: from chapter 5's
        // last page a forward turn sets prevChapterIndex 5 and chapterIndex 6. Cancelling sees
        // index 0 and 6 > 5, so prevChapter swaps the cached chapter-5 pages back and lastPage is
        // restored.
        if (this.curPage.index == 0 && this.chapterIndex > this.prevChapterIndex) {
            prevChapter();
        } else if (this.curPages == null || this.curPage.index == this.curPages.size() - 1 && this.chapterIndex < this.prevChapterIndex) {
            nextChapter();
        }

        this.curPage = lastPage;
    }

    // 加载上一章节
    public boolean prevChapter() {
        // 当前章节已经是第一章
        if (chapterIndex - 1 < 0) {
            ToastUtil.show(R.string.has_no_prechapter);
            return false;
        }

        int prevChapterPosition = chapterIndex - 1;
        // 缓存当前页面
        nextPages = curPages;
        // prevPages is filled when nextChapter moves forward. Otherwise getChapterPages runs, and
        // it may return null while the chapter is still loading.
        if (prevPages != null) {
            curPages = prevPages;
            prevPages = null;
        } else {
            curPages = getChapterPages(prevChapterPosition);
        }
        notifyPageCount();
        prevChapterIndex = chapterIndex;
        chapterIndex = prevChapterPosition;

        // With no pages yet, the state goes back to loading and page 0 is drawn, which shows the
        // loading tip in place of text.
        if (curPages != null) {
            state = STATUS_FINISH;
        } else {
            state = STATUS_LOADING;
            curPage.index = 0;
            pageView.drawNextPage();
        }
        if (listener != null) {
            listener.onChapterChange(chapterIndex);
        }
        return true;
    }

    /**
     * Stays silent while curPages is null. A chapter that is still loading does not report a count
     * of zero.
     */
    public final void notifyPageCount() {
        if (listener != null && curPages != null) {
            listener.onPageCountChange(curPages.size());
        }
    }

    // 加载下一章节
    public boolean nextChapter() {

        // 判读是否是最后一章
        if (chapterIndex + 1 >= chapters.size()) {
            ToastUtil.show(R.string.has_no_nextchapter);
            return false;
        }

        // A null curPages leaves any earlier prevPages in place.
        if (curPages != null) {
            prevPages = curPages;
        }
        int nextChapterPosition = chapterIndex + 1;

        // nextPages holds either the preloaded chapter or the chapter left by prevChapter.
        if (nextPages != null) {
            curPages = nextPages;
            nextPages = null;
        } else {
            curPages = getChapterPages(nextChapterPosition);
        }
        notifyPageCount();
        prevChapterIndex = chapterIndex;
        chapterIndex = nextChapterPosition;
        if (curPages != null) {
            state = STATUS_FINISH;
            // 预加载下一章
            preloadNext();
        } else {
            state = STATUS_LOADING;
            curPage.index = 0;
            pageView.drawNextPage();
        }

        if (listener != null) {
            listener.onNextChapter(chapterIndex);
            listener.onChapterChange(chapterIndex);
        }
        return true;
    }

    // 跳转到指定的页
    public void setCurPage(int position) {
        // 设置位置
        curPage = getPage(position);

        if (curPage != null && listener != null) {
            listener.onCurPageChange(curPage);
        }
        // 刷新章节
        pageView.refreshPage();
    }

    // 获取当前章节的页数
    public int getCurPageIndex() {
        // Needs curPage to be set. There is no null check.
        return curPage.index;
    }

    // 获取状态
    public int getState() {
        return state;
    }

    /**
     * Mirrors prevPage. Running past the last page moves into the next chapter at page 0.
     * getPage(0) yields null there if that chapter is still loading.
     */
    public boolean nextPage() {
        if (!checkState()) {
            return false;
        }

        PageInfo page = getNextPage();
        if (page == null) {
            // 当前章节已到最后一页，加载下一章
            if (nextChapter()) {
                lastPage = curPage;
                curPage = getPage(0);
                pageView.drawNextPage();
                return true;
            } else {
                // nextChapter fails only at the last chapter, so this callback means the book has
                // ended.
                if (listener != null)
                    listener.onNoNextChapter();
                return false;
            }
        } else {
            lastPage = curPage;
            curPage = page;
            pageView.drawNextPage();
            return true;
        }
    }


    /**
     * 预加载下一章
     */
    public final void preloadNext() {
        // Cancels any earlier preload, then asks for the chapter after chapterIndex. Preload emits
        // for that index, ChapterReader.readChapter transforms the stream, and PreloadSubscriber
        // receives the result together with the same index.
        if (preloadDisposable != null) {
            preloadDisposable.dispose();
        }
        // 如果没有下一章
        if (chapterIndex + 1 >= chapters.size()) {
            return;
        }
        int cacheIndex = chapterIndex + 1;
        Logger.debug("PellamLoad", "preLoadNextChapter:" + cacheIndex);
        Observable.create(new Preload(this, cacheIndex))
                .compose(ChapterReader::readChapter)
                .subscribe(new PreloadSubscriber(this, cacheIndex));
    }

    // 当前章节的最后一页
    public final PageInfo getLastPage() {
        // Needs curPages to be non-null and non-empty.
        int pos = curPages.size() - 1;
        return curPages.get(pos);
    }

    public final PageInfo getPrevPage() {
        // Reports the target index before returning. From page 3 it reports and returns page 2.
        // From page 0 pos is -1, and null means the turn leaves the chapter.
        int pos = curPage.index - 1;
        if (pos < 0) return null;
        if (listener != null) listener.onPageChange(pos);
        return curPages.get(pos);
    }

    /**
     * An index at or past the end yields null, which nextPage treats as the end of the chapter.
     */
    public final PageInfo getNextPage() {
        if (curPage != null) {
            int pos = curPage.index + 1;
            if (pos >= curPages.size()) return null;
            if (listener != null) listener.onPageChange(pos);
            return curPages.get(pos);
        }
        // With no current page, a blank PageInfo is returned rather than null, so nextPage treats
        // it as an ordinary page and does not change chapter.
        return new PageInfo();
    }

    public void refreshPage() {
        // The result of checkState is ignored. It is called only so that an error state becomes
        // loading before the redraw.
        checkState();
        pageView.drawCurPage(false);
    }

    /**
     * Only the loading and error states block. Empty, parse and parse-error states return true, so
     * page turns still go ahead in those states.
     */
    public final boolean checkState() {
        // 正在加载的时候，不准进行加载
        if (state == STATUS_LOADING) {
            ToastUtil.show(R.string.wait_for_loading);
            return false;
        } else if (state == STATUS_ERROR) {
            // 加载错误的时候，重新加载一次
            state = STATUS_LOADING;
            pageView.drawCurPage(false);
            return false;
        }
        return true;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * 用于获取指定章节的页面列表
     */
    @Nullable
    public abstract List<PageInfo> getChapterPages(int chapterIndex);

    /**
     * 需要在初始化完成之后调用
     */
    public final void initSizes() {
        // Example: textSize 48 with spToPx(4) = 12 gives titleSize 60. titleLineSpace and
        // paraSpace are then 60 * 12 / 10 = 72 by integer division, and lineSpace and
        // lineSpaceSmall both equal 48.
        textSize = ReadPreferences.getTextSize();
        titleSize = textSize + ScreenUtil.spToPx(4);
        pageMode = ReadPreferences.getReadMode();
        isNightMode = ReadPreferences.isNightMode();
        themeIndex = ReadPreferences.getReadBackground();
        marginX = ScreenUtil.dpToPx(12);
        headerHeight = ScreenUtil.dpToPx(34);
        lineSpace = (int) (textSize * 1.0F);
        titleLineSpace = titleSize * 12 / 10;
        lineSpaceSmall = (int) (textSize * 1.0F);
        paraSpace = titleSize * 12 / 10;
        // The ad size comes from dimension resources, so the gaps parseChapter reserves follow the
        // values for the screen configuration.
        adWidth = AppInitializer.getApplication().getResources().getDimensionPixelSize(R.dimen.read_ad_page_w);
        adHeight = AppInitializer.getApplication().getResources().getDimensionPixelSize(R.dimen.read_ad_page_h);
    }

    public final void initView() {
        // bgColor has already been set by the setTheme call at the end of initPaints.
        pageView.setPageMode(pageMode);
        pageView.setBgColor(bgColor);
    }

    public final void initPaints() {
        // Each paint here starts with textColor. setTheme then assigns the real colour.
        textPaint = new Paint();       // 设置文字画笔
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(ScreenUtil.spToPx(12));
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);

        tipPaint = new Paint();        // 设置提示画笔
        tipPaint.setColor(textColor);
        tipPaint.setTextAlign(Paint.Align.LEFT);
        // spToPx returns an integer, so this is integer division. For example, 36 * 3 / 4 gives
        // 27.
        tipPaint.setTextSize(ScreenUtil.spToPx(12) * 3 / 4);
        tipPaint.setAntiAlias(true);
        tipPaint.setSubpixelText(true);

        contentPaint = new TextPaint();      //设置内容画笔
        contentPaint.setColor(textColor);
        contentPaint.setTextSize(textSize);
        contentPaint.setAntiAlias(true);

        titlePaint = new TextPaint();        //  设置标题画笔
        titlePaint.setColor(textColor);
        titlePaint.setTextSize(titleSize);
        // FILL_AND_STROKE, together with the bold typeface, thickens the centred title text.
        titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setAntiAlias(true);

        bgPaint = new Paint();       // 设置背景画笔
        bgPaint.setColor(bgColor);

        batteryPaint = new Paint();     // 设置电池画笔
        batteryPaint.setAntiAlias(true);
        batteryPaint.setDither(true);

        // setTheme has to come after every paint above exists, because it recolours them. Night
        // mode overrides the saved background index.
        if (isNightMode) {
            setTheme(PageTheme.NIGHT);
        } else {
            // The saved background preference indexes PageTheme.values(), so it has to fall within
            // that array.
            setTheme(PageTheme.values()[themeIndex]);
        }
    }

    /**
     * Turning night mode off reloads the saved background index before the theme is applied. The
     * flag is saved after the colours change.
     */
    public void setNightMode(boolean nightMode) {
        isNightMode = nightMode;
        if (isNightMode) {
            setTheme(PageTheme.NIGHT);
        } else {
            themeIndex = ReadPreferences.getReadBackground();
            setTheme(PageTheme.values()[themeIndex]);
        }
        ReadPreferences.setNightMode(nightMode);
    }

    /**
     * 设置主题并刷新颜色
     */
    public void setTheme(PageTheme theme) {
        // Night mode takes priority over eye-care mode, which takes priority over the plain theme.
        // Only the plain branch loads a background image. The other two clear hasBgBitmap, so a
        // solid colour is drawn.
        this.theme = theme;
        if (isNightMode) {
            textColor = ContextCompat.getColor(AppInitializer.getContext(), PageTheme.NIGHT.getTextColorRes());
            bgColor = ContextCompat.getColor(AppInitializer.getContext(), PageTheme.NIGHT.getBgColorRes());
            batteryPaint.setColor(textColor);
            hasBgBitmap = false;
        } else if (ReadPreferences.isEyeScreen()) {
            batteryPaint.setColor(ContextCompat.getColor(AppInitializer.getContext(), theme.getEyeTextColorRes()));
            textColor = ContextCompat.getColor(AppInitializer.getContext(), theme.getEyeTextColorRes());
            bgColor = ContextCompat.getColor(AppInitializer.getContext(), theme.getEyeBgColorRes());
            hasBgBitmap = false;
        } else {
            batteryPaint.setColor(Color.BLACK);
            textColor = ContextCompat.getColor(AppInitializer.getContext(), theme.getTextColorRes());
            bgColor = ContextCompat.getColor(AppInitializer.getContext(), theme.getBgColorRes());
            loadThemeBackground(theme);
        }
        pageView.setBgColor(bgColor);
        // 设置画笔颜色
        contentPaint.setColor(textColor);
        textPaint.setColor(textColor);
        tipPaint.setColor(textColor);
        titlePaint.setColor(textColor);
        // The page is redrawn only while the book is open. Before that, the new colours are just
        // stored.
        if (isOpen) {
            pageView.refreshPage();
        }
    }

    /**
     * Saves the mode and redraws the current page in place without splitting it again.
     */
    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
        pageView.setPageMode(this.pageMode);
        ReadPreferences.setReadMode(this.pageMode);
        // 重新装载当前页
        pageView.drawCurPage(false);
    }

    /**
     * The first bookmark wins. It must have the same chapter index and a word count inside the
     * page's inclusive startPos to endPos range. Any other page has its flag cleared.
     */
    public final void setPageBookmark(PageInfo pageInfo) {
        if (bookmarks != null && bookmarks.size() > 0) {
            for (BookMarkBean record : bookmarks) {
                if (record.getChapterPos() == pageInfo.getChapterIndex() && record.getPosWordCount() >= pageInfo.startPos && record.getPosWordCount() <= pageInfo.endPos) {
                    pageInfo.setBookmarked(true);
                    pageInfo.setBookmark(record);
                    return;
                }
            }
        }
        pageInfo.setBookmarked(false);
    }

    // 将章节内容分页
    public List<PageInfo> parseChapter(ChapterItem chapterItem, BufferedReader br) {
        // Uses a pixel budget. Each line subtracts its text height, then its line spacing, from
        // the page height. When the budget goes negative, the lines collected so far become a
        // page. The title is handled as the first paragraph, then the reader supplies one
        // paragraph per line.
        List<PageInfo> pages = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        // rHeight is the height still free on the page being filled. Each new page starts at
        // textHeight.
        int rHeight = textHeight;
        // While isTitle is true, the loop condition short-circuits, so readLine is not called
        // until the title has been split.
        String paragraph = chapterItem.getTitle();//章节标题
        boolean isTitle = true;//是否显示标题
        int nameLines = 0;//章节名称所占行数
        // startPos and endPos count every character placed, including the six-space indent and the
        // closing newline. Bookmark word counts are measured in this same count.
        int startPos = 0, endPos = 0;
        int adGap = 0; // 广告占位的高度
        int pagesSinceAd = 0; // 自上次插入广告以来的页数
        int adCount = 0; // 已插入的广告数
        boolean adInserted = false; // 当前页是否已插入广告
        int charIndex;
        try {

            while (isTitle || (paragraph = br.readLine()) != null) {
                paragraph = paragraph.trim();
                Logger.e("PellamText", "trim:" + paragraph);
                paragraph = TagUtil.convert(paragraph);

                if (isTitle) {
                    // This reserves paraSpace above the title. drawContent adds the same
                    // paraSpace before the first title line.
                    rHeight -= paraSpace;
                } else {
                    //替换空格包括全角空格
                    paragraph = paragraph.replaceAll("\\s", "");
                    // A paragraph that is empty after trimming adds no lines and no spacing.
                    if (paragraph.equals("")) continue;
                    // The trailing newline marks the end of a paragraph. drawContent checks for it
                    // to use the paragraph-end spacing.
                    paragraph = "      " + paragraph + "\n";
                }

                while (paragraph.length() > 0) {
                    if (isTitle) {
                        // The line's height is subtracted before the fit check. A line that does
                        // not fit consumes no characters, and it is measured again on the fresh
                        // page.
                        rHeight = (int) (rHeight - titlePaint.getTextSize());
                    } else {
                        rHeight = (int) (rHeight - contentPaint.getTextSize());
                    }
                    // pagesSinceAd counts the pages closed since the last ad gap, and the ad logic
                    // below uses that count.
                    if (rHeight < 0) {//当前页已装载到足够行，生成一页并重置rHeight
                        pagesSinceAd++;
                        PageInfo pageInfo = new PageInfo();
                        pageInfo.index = pages.size();
                        pageInfo.title = TagUtil.convert(chapterItem.getTitle());
                        // A copy is made because lines is cleared right after, to be reused for
                        // the next page.
                        pageInfo.lines = new ArrayList<>(lines);
                        pageInfo.titleLines = nameLines;
                        pageInfo.setChapterIndex(chapterItem.chapterIndex);
                        pageInfo.setChapterPos(chapterItem.chapterPos);
                        pageInfo.startPos = startPos;
                        pageInfo.endPos = endPos;
                        // At this point rHeight is negative, so heightLeft records how far the
                        // rejected line overshot.
                        pageInfo.heightLeft = rHeight;
                        pageInfo.adGap = adGap;
                        setPageBookmark(pageInfo);
                        pages.add(pageInfo);
                        lines.clear();
                        rHeight = textHeight;
                        // The next page's range begins one character after the last character
                        // counted on this page.
                        startPos = endPos + 1;
                        // Title lines are counted only on the page that holds them. Later pages
                        // start with zero.
                        nameLines = 0;
                        adGap = 0;
                        adInserted = false;
                    } else {
                        //测量一行占用的字符数
                        if (isTitle) {
                            // breakText measures forward and returns how many characters fit in
                            // textWidth with the given paint. The title uses the larger title
                            // paint.
                            charIndex = titlePaint.breakText(paragraph, true, textWidth, null);
                        } else {
                            charIndex = contentPaint.breakText(paragraph, true, textWidth, null);
                        }
                        //截取满一行需要的数据
                        String subStr = paragraph.substring(0, charIndex);
                        //除去换行符
                        if (!subStr.equals("\n")) {
                            Logger.debug("PellamText", "line:" + subStr);
                            endPos += subStr.length();
                            Logger.debug("PellamText", "chapterPos:" + chapterItem.chapterPos + "--subStr.length:" + subStr.length() + "---wordCount:" + charIndex + "--count:" + endPos);
                            //将一行字符存储到lines中
                            lines.add(subStr);
                            //设置行间距
                            if (isTitle) {
                                nameLines++;
                                rHeight -= titleLineSpace;
                            } else {
                                rHeight -= lineSpace;
                            }

                            // 每隔四页，在剩余高度足够时插入广告占位行
                            if (pagesSinceAd == 4) {
                                Logger.debug("PageLoader", "adHeight Rate:" + (float) adHeight / textHeight);
                                int adParity = adCount % 2;

                                if (adParity != 0) {
                                    if (textHeight - rHeight > textHeight / 9 && (rHeight >= adHeight && !adInserted)) {
                                        adCount++;
                                        // The placeholder is a run of spaces, cut to as many as
                                        // the title paint fits in one line width.
                                        String adStr = "                                                                        "
                                                .substring(0, titlePaint.breakText("                                                               ", true, textWidth, null));
                                        // The division is done in floats and then rounded up. For
                                        // example, adHeight 540, a text size of 48 and lineSpace
                                        // 48 give 540 / 96 = 5.625, so 6 blank lines.
                                        int adLines = (int) Math.ceil(adHeight / (contentPaint.getTextSize() + lineSpace));
                                        Logger.debug("PellamText", "insertAdLines:" + adLines);
                                        // adGap is where the ad starts, measured from the top of
                                        // the text area. It is the height already used plus one
                                        // lineSpace.
                                        adGap = textHeight - rHeight + lineSpace;
                                        for (int i = 0; i < adLines; i++) {
                                            lines.add(adStr);
                                            // Each placeholder uses up the same height as a normal
                                            // text line, so the rest of the page keeps to the same
                                            // budget.
                                            rHeight = (int) (rHeight - contentPaint.getTextSize()) - lineSpace;
                                        }
                                        pagesSinceAd = 0;
                                        adInserted = true;
                                    }
                                } else if (rHeight <= adHeight * 1.15 && (rHeight >= adHeight && !adInserted)) {
                                    adCount++;
                                    String adStr = "                                                                        "
                                            .substring(0, titlePaint.breakText("                                                               ", true, textWidth, null));
                                    int adLines = (int) Math.ceil(adHeight / (contentPaint.getTextSize() + lineSpace));
                                    Logger.debug("PellamText", "insertAdLines:" + adLines);
                                    adGap = textHeight - rHeight + lineSpace;
                                    for (int i = 0; i < adLines; i++) {
                                        lines.add(adStr);
                                        rHeight = (int) (rHeight - contentPaint.getTextSize()) - lineSpace;
                                    }
                                    pagesSinceAd = 0;
                                    adInserted = true;
                                }
                            }
                        } else {
                            endPos += subStr.length();
                            Logger.debug("PellamText", "nnn chapterPos:" + chapterItem.chapterPos + "--subStr.length:" + subStr.length() + "---wordCount:" + charIndex + "--count:" + endPos);
                        }
                        //裁剪
                        paragraph = paragraph.substring(charIndex);
                    }
                }
                if (!isTitle && lines.size() != 0) {
                    // Exchanges the last line's lineSpace for lineSpaceSmall, which matches the
                    // endLineH step drawContent takes after a line ending in a newline. With both
                    // equal to textSize the net change is currently zero.
                    rHeight = rHeight - lineSpaceSmall + lineSpace;
                }
                if (isTitle) {
                    // Exchanges the last title line's titleLineSpace for paraSpace, which matches
                    // endLineTH in drawContent. Clearing isTitle makes the next pass read from the
                    // reader.
                    rHeight = rHeight - paraSpace + titleLineSpace;
                    isTitle = false;
                }
            }

            // 剩余的行组成最后一页
            if (lines.size() != 0) {
                PageInfo pageInfo = new PageInfo();
                pageInfo.index = pages.size();
                pageInfo.title = TagUtil.convert(chapterItem.getTitle());
                pageInfo.lines = new ArrayList<>(lines);
                pageInfo.titleLines = nameLines;
                pageInfo.setChapterIndex(chapterItem.chapterIndex);
                pageInfo.setChapterPos(chapterItem.chapterPos);
                pageInfo.startPos = startPos;
                pageInfo.endPos = endPos;
                pageInfo.heightLeft = rHeight;
                // A last page with no ad gap reserves one after its text when at least 1.1 ×
                // adHeight is left. For example, 700 pixels left with adHeight 540 qualifies,
                // since the threshold is 594.
                if (adGap == 0 && rHeight >= adHeight * 1.1) {
                    pageInfo.adGap = textHeight - rHeight + lineSpace;
                } else {
                    pageInfo.adGap = adGap;
                }
                setPageBookmark(pageInfo);
                pages.add(pageInfo);
                lines.clear();
            }

        } catch (FileNotFoundException e) {
            // A read error ends parsing but keeps the pages built so far. The finally block closes
            // the reader in every case.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.close(br);
        }

        // A chapter with no text still yields one page with no lines. The state becomes
        // STATUS_EMPTY, so drawContent shows the empty tip instead of text.
        if (pages.size() == 0) {
            PageInfo pageInfo = new PageInfo();
            pageInfo.lines = new ArrayList<>(1);
            pages.add(pageInfo);
            state = STATUS_EMPTY;
        } else {

            // Every page gets index equal to its list position. When the first parsed page has
            // startFlag 0, a blank First-type page with the chapter title is inserted ahead of it
            // and every later index shifts by one. Otherwise the first parsed page itself becomes
            // the First page. Example: three parsed pages with startFlag 0 become four, indexed 0
            // to 3.
            showAdTip = true;
            List<PageInfo> firstPages = new ArrayList<>();
            int realIndex = 0;
            for (int i = 0; i < pages.size(); ++i) {
                if (i == 0 && pages.get(0).startFlag == 0) {
                    PageInfo firstPage = new PageInfo();
                    firstPage.index = realIndex;
                    firstPage.title = chapterItem.getTitle();
                    firstPage.lines = new ArrayList<>();
                    firstPage.titleLines = 0;
                    firstPage.setType(PageInfo.PageType.First);
                    firstPage.setChapterIndex(chapterItem.chapterIndex);
                    firstPage.setChapterPos(chapterItem.chapterPos);
                    firstPages.add(firstPage);
                    realIndex++;
                    PageInfo realPage = pages.get(i);
                    realPage.index = realIndex;
                    firstPages.add(realPage);
                } else {
                    PageInfo realPage = pages.get(i);
                    if (i == 0) {
                        realPage.setType(PageInfo.PageType.First);
                    }
                    realPage.index = realIndex;
                    firstPages.add(realPage);
                }
                realIndex++;
            }

            // The contents of pages are swapped in place, so the returned list holds the
            // renumbered pages.
            pages.clear();
            pages.addAll(firstPages);
            Logger.debug("PellamText", "all pagesize:" + pages.size());
            for (PageInfo txtPage : pages) {
                Logger.debug("PellamText", "txtpage toString:" + txtPage.toString());
            }
        }

        return pages;
    }

    /**
     * 绘制背景和页面内容
     */
    public void updatePageBitmap(Bitmap pageBitmap, boolean isUpdate) {

        // With isUpdate true only the background layer is repainted. setBatteryLevel uses this to
        // refresh the battery and clock without redrawing the text.
        if (pageBitmap == null) {
            return;
        }
        try {
            drawBackground(pageView.getBgBitmap(), isUpdate);
            if (!isUpdate) {
                //绘制内容
                drawContent(pageBitmap);
                // The ad view's drawing cache is pasted at the top-left of the page bitmap only
                // for AD pages, when the app is not ad-free and an ad view is set.
                if (curPage != null && curPage.getType() == PageInfo.PageType.AD && !AdFreeManager.get().checkLocalIsFree() && adView != null) {
                    Bitmap adBitmap = ViewUtil.getDrawingCache(adView);
                    Logger.debug("PageLoader", "getDrawingCache  onDraw");
                    if (adBitmap != null) {
                        adBitmap.setDensity(AppInitializer.dpi);
                        Canvas canvas = new Canvas(pageBitmap);
                        canvas.drawBitmap(adBitmap, 0.0F, 0.0F, new Paint());
                    }
                }
            }
            pageView.invalidate();
        } catch (Exception e) {
            Logger.e("PageLoader", "!!!Pageload onDraw Exception:" + e.getMessage());
        } catch (Error e) {
            Logger.e("PageLoader", "!!!Pageload onDraw Error:" + e.getMessage());
        }
    }

    public void drawBackground(Bitmap bitmap, boolean isUpdate) {
        Canvas canvas = new Canvas(bitmap);
        // Pages with startFlag and lineFlag both 0 get only the background and the optional
        // overlay. They have no header, footer, battery or clock.
        if (curPage != null && curPage.startFlag == 0 && curPage.getLineFlag() == 0) {
            canvas.save();
            if (hasBgBitmap) {
                canvas.drawBitmap(bgBitmap, 0.0F, 0.0F, new Paint());
            } else {
                canvas.drawColor(bgColor);
            }
            canvas.restore();
            if (overlayBitmap != null) {
                canvas.drawBitmap(overlayBitmap, 0.0F, 0.0F, new Paint());
            }
            return;
        }

        // AD pages get only the plain background.
        if (curPage != null && curPage.getType() == PageInfo.PageType.AD) {
            if (hasBgBitmap) {
                canvas.drawBitmap(bgBitmap, 0.0F, 0.0F, new Paint());
            } else {
                canvas.drawColor(bgColor);
            }
            return;
        }


        // The top margin is 8dp below the status bar. The footer uses the same distance from the
        // bottom.
        int marginTop = ScreenUtil.dpToPx(8) + ScreenUtil.getStatusBarHeight();
        // When isUpdate is true, the clear and the header and page-number text are skipped. The
        // battery, clock and tip are painted over the existing pixels.
        if (!isUpdate) {
            if (hasBgBitmap) {
                canvas.drawBitmap(bgBitmap, 0.0F, 0.0F, new Paint());
            } else {
                canvas.drawColor(bgColor);
            }

            float tipTop = marginTop;
            // fontMetrics.top is negative, so subtracting it puts the top of the glyphs at tipTop.
            float headerY = tipTop - textPaint.getFontMetrics().top;
            // Until the chapter finishes, the header uses the chapter list title, since curPage
            // may still belong to another chapter.
            if (state != STATUS_FINISH) {
                if (chapters != null && chapters.size() != 0) {
                    canvas.drawText(chapters.get(chapterIndex).getTitle(),
                            marginX, headerY, textPaint);
                }
            } else {
                canvas.drawText(curPage.title,
                        marginX, headerY, textPaint);
            }

            float footerY = viewHeight + ScreenUtil.getStatusBarHeight() - textPaint.getFontMetrics().bottom - tipTop;

            if (state == STATUS_FINISH) {
                // The page number is 1-based over the current chapter's page list. On page index 2
                // of 10 it reads 3/10.
                canvas.drawText((curPage.index + 1) + "/" + curPages.size(),
                        marginX,
                        footerY, textPaint);
            }
        }
        // Draw battery
        int visibleRight = viewWidth - marginX;
        int visibleBottom = viewHeight + ScreenUtil.getStatusBarHeight() - marginTop;
        int batteryWidth = (int) textPaint.measureText("xxx");
        int batteryHeight = (int) textPaint.getTextSize();
        int batteryCap = ScreenUtil.dpToPx(6);
        int capLeft = visibleRight - ScreenUtil.dpToPx(2);
        int capTop = visibleBottom - (batteryHeight + batteryCap) / 2;
        Rect outRect = new Rect(capLeft, capTop, visibleRight, batteryCap + capTop - ScreenUtil.dpToPx(2));
        batteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(outRect, batteryPaint);

        int frameLeft = capLeft - batteryWidth;
        int frameTop = visibleBottom - batteryHeight;
        int frameBottom = visibleBottom - ScreenUtil.dpToPx(2);
        Rect inRect = new Rect(frameLeft, frameTop, capLeft, frameBottom);

        batteryPaint.setStyle(Paint.Style.STROKE);
        batteryPaint.setStrokeWidth(1);
        canvas.drawRect(inRect, batteryPaint);

        // The fill is the inner frame width less 3 pixels, scaled by the level. A 40-pixel frame
        // at 50% gives (40 - 2 - 1) × 0.5 = 18.5 pixels, starting 2 pixels inside the left edge.
        float percent = (inRect.width() - 2 - 1) * (batteryLevel / 100.0F);
        float percentLeft = frameLeft + 1 + 1;
        RectF percentRect = new RectF(percentLeft, frameTop + 1 + 1, percent + percentLeft, frameBottom - 1 - 1);
        batteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(percentRect, batteryPaint);

        // Draw system time
        float textY = viewHeight + ScreenUtil.getStatusBarHeight() - textPaint.getFontMetrics().bottom - marginTop;
        String sysTimeText = TagUtil.formatTime(System.currentTimeMillis(), "HH:mm");
        // The clock text ends 4dp to the left of the battery frame, on the same baseline as the
        // footer.
        canvas.drawText(sysTimeText, frameLeft - textPaint.measureText(sysTimeText) - ScreenUtil.dpToPx(4), textY, textPaint);

        if (showAdTip) {
            // The tip string is measured with tipPaint and centred across the whole view width.
            canvas.drawText("广告用于支付正版费用",
                    (int) (viewWidth / 2 - tipPaint.measureText("广告用于支付正版费用") / 2.0F),
                    textY, tipPaint);
        }

    }


    public void drawContent(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);

        // Scroll mode clears the text layer itself and starts at the top with no header offset.
        if (pageMode == PageView.MODE_SCROLL) {
            // In scroll mode the text layer is cleared here, and y starts at the top with no
            // header offset.
            canvas.drawColor(bgColor);
        }

        String tip;
        if (state == STATUS_FINISH) {
            // 将章节标题显示出来
            float y;
            if (pageMode == PageView.MODE_SCROLL) {
                y = -contentPaint.getFontMetrics().top;
            } else {
                y = headerHeight - contentPaint.getFontMetrics().top + ScreenUtil.getStatusBarHeight();
            }

            // These are the same line advances parseChapter subtracted from its budget. The end
            // variants apply after a paragraph's last line and after the title's last line.
            int lineH = lineSpace + (int) contentPaint.getTextSize();
            int endLineH = lineSpaceSmall + (int) contentPaint.getTextSize();

            int lineTH = titleLineSpace + (int) titlePaint.getTextSize();
            int endLineTH = paraSpace + (int) titlePaint.getTextSize();

            for (int i = 0; i < curPage.titleLines; ++i) {
                String currentStr = curPage.lines.get(i);
                if (i == 0) {
                    // paraSpace is added once before the first title line, matching the amount
                    // parseChapter reserved above the title.
                    y += paraSpace;
                }
                // Each title line is centred on the full view width, not within the margins.
                canvas.drawText(currentStr, (int) (viewWidth - titlePaint.measureText(currentStr)) / 2, y, titlePaint);
                y += i == curPage.titleLines - 1 ? endLineTH : lineTH;
            }

            for (int i = curPage.titleLines; i < curPage.lines.size(); ++i) {
                String currentStr = curPage.lines.get(i);
                canvas.drawText(currentStr, marginX, y, contentPaint);
                // A line ending in the newline is the last line of a paragraph, so it advances by
                // endLineH.
                y += currentStr.endsWith("\n") ? endLineH : lineH;
            }
            return;

        }

        switch (state) {
            case STATUS_LOADING:
                tip = pageView.getContext().getString(R.string.read_book_loading);
                break;
            case STATUS_ERROR:
                tip = pageView.getContext().getString(R.string.read_book_error);
                break;
            case STATUS_EMPTY:
                tip = pageView.getContext().getString(R.string.read_book_empty);
                break;
            case STATUS_PARSE:
                tip = pageView.getContext().getString(R.string.read_book_parse);
                break;
            case STATUS_PARSE_ERROR:
                tip = pageView.getContext().getString(R.string.read_book_parse_error);
                break;
            default:
                tip = "";
                break;
        }

        Paint.FontMetrics fontMetrics = contentPaint.getFontMetrics();
        // top minus bottom is negative, so Y ends up below the centre. For example, top -40 and
        // bottom 10 give tHeight -50, and a view height of 1000 puts the baseline at 525.
        float tHeight = fontMetrics.top - fontMetrics.bottom;
        float tWidth = contentPaint.measureText(tip);
        float X = (viewWidth - tWidth) / 2.0F;
        float Y = (viewHeight - tHeight) / 2.0F;
        canvas.drawText(tip, X, Y, contentPaint);

    }

    /**
     * 视图尺寸变化时重新计算布局参数
     */
    public void onSizeChanged(int w, int h) {
        // Must run before pages can be split, because textWidth and textHeight are set only here.
        this.viewWidth = w;
        this.viewHeight = h;
        // For example, a width of 1080 with a marginX of 36 gives a text width of 1008.
        this.textWidth = this.viewWidth - marginX * 2;
        // textHeight is the height left for text after the status bar and two header heights.
        // parseChapter fills exactly this much per page.
        this.textHeight = this.viewHeight - ScreenUtil.getStatusBarHeight() - headerHeight * 2;

        //按新尺寸重新加载背景图
        if (!ReadPreferences.isEyeScreen())
            loadThemeBackground(theme);
        if (listener != null) {
            listener.onLayoutChanged();
        }
        // 重新计算当前页面
        if (state == STATUS_FINISH) {
            nextPages = null;
            curPages = getChapterPages(chapterIndex);
            notifyPageCount();
            curPage = getPage(curPage.index);
        }
        pageView.drawCurPage(false);
    }

    public PageInfo getCurPage() {
        return curPage;
    }

    public PageInfo getPage(int index) {
        // Null means the pages are still loading. An index out of range falls back to the first
        // page, and 0 is reported to the listener.
        if (curPages == null) {
            return null;
        }
        PageInfo pageInfo;

        try {
            pageInfo = curPages.get(index);
        } catch (IndexOutOfBoundsException e) {
            Logger.e("PageLoader", "getCurPage IndexOutOfBoundsException");
            index = 0;
            pageInfo = curPages.get(0);
        }
        if (listener != null)
            listener.onPageChange(index);
        return pageInfo;
    }

    public PageTheme getTheme() {
        return theme;
    }

    public boolean hasBgBitmap() {
        return hasBgBitmap;
    }

    /**
     * Does the same as refreshPage: an error state becomes loading before the redraw.
     */
    public void refreshPageNow() {
        checkState();
        pageView.drawCurPage(false);
    }

    /**
     * Ignored while closed. The spacing is derived with the same formulas as initSizes. Both
     * neighbour caches are dropped because they were split at the old size. A finished chapter is
     * split again on a background thread through RefreshTask. Otherwise the current page is simply
     * shown again.
     */
    public void setFontSizeAndRefresh(int fontSize) {
        if (!isOpen)
            return;
        // 设置文字大小
        this.textSize = fontSize;
        lineSpace = (int) (textSize * 1.0F);
        lineSpaceSmall = (int) (textSize * 1.0F);
        titleSize = textSize + ScreenUtil.spToPx(4);
        titleLineSpace = titleSize * 12 / 10;
        paraSpace = titleSize * 12 / 10;
        contentPaint.setTextSize(this.textSize);
        titlePaint.setTextSize(this.titleSize);
        ReadPreferences.setTextSize(this.textSize);
        prevPages = null;
        nextPages = null;

        if (state == STATUS_FINISH) {
            // 在后台线程重新分页
            loadChapterOnThread(new RefreshTask(this));
        } else {
            curPage = getPage(curPage.index);
            pageView.refreshPage();
        }
    }

    /**
     * Runs ChapterListTask as the finish action of the same background load path.
     */
    public void reloadChapterList() {
        loadChapterOnThread(new ChapterListTask(this));
    }

    /**
     * The image is used only for themes that have one, and only when the app is not ad-free.
     * hasBgBitmap is set before decoding, so a failure or out-of-memory error in decoding or
     * scaling clears it again and the solid colour is used.
     */
    public final void loadThemeBackground(PageTheme theme) {
        if (theme.hasBgImage() && !AdFreeManager.get().checkLocalIsFree()) {
            try {
                hasBgBitmap = true;
                bgBitmap = BitmapFactory.decodeResource(AppInitializer.getResources(), theme.getBgImageRes());
                bgBitmap = Bitmap.createScaledBitmap(bgBitmap, viewWidth, viewHeight, true);
                bgBitmap.setDensity(AppInitializer.dpi);
            } catch (Exception | OutOfMemoryError ignored) {
                hasBgBitmap = false;
            }
        } else {
            hasBgBitmap = false;
        }
        // Passes the result on to the separate background view, if one is attached.
        applyBackground();
    }

    // 更新电池电量
    public void setBatteryLevel(int batteryLevel) {
        // Redraws with isUpdate true, which repaints only the background layer. This happens only
        // when the view is prepared and no animation is running.
        this.batteryLevel = batteryLevel;
        if (pageView.isPrepare() && !pageView.isRunning()) {
            pageView.drawCurPage(true);
        }
    }

    /**
     * Falls back to the solid bgColor when there is no image. Failing to set the drawable clears
     * hasBgBitmap.
     */
    public final void applyBackground() {

        try {
            if (pageBgView != null) {
                if (hasBgBitmap() && bgBitmap != null) {
                    pageBgView.setBackground(new BitmapDrawable(AppInitializer.getResources(), bgBitmap));
                } else {
                    pageBgView.setBackgroundColor(bgColor);
                }
            }
        } catch (Exception | OutOfMemoryError e) {
            hasBgBitmap = false;
        }
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    /**
     * Redraws the current page in full when the view is prepared and no animation is running.
     */
    public void hideTip() {
        if (pageView.isPrepare() && !pageView.isRunning()) {
            pageView.drawCurPage(false);
        }
    }

    public void clearNextPages() {
        nextPages = null;
    }

    /**
     * Progress is saved first, because saveProgress does nothing once isOpen is false.
     */
    public void closeAndSave(boolean isFinish) {
        saveProgress(isFinish);
        isOpen = false;
        state = STATUS_LOADING;
        pageView.drawCurPage(false);
        if (preloadDisposable != null)
            preloadDisposable.dispose();
    }

    // 保存阅读进度
    public void saveProgress(boolean isFinish) {
        // Needs book and curPage to be set. The record stores the chapter and page index together
        // with the book's title, cover and author.
        if (!isOpen)
            return;

        readProgress.setBookId(book.getBookId());
        readProgress.setChapter(chapterIndex);
        readProgress.setPagePos(curPage.index);

        readProgress.setTitle(book.getTitle());
        readProgress.setCover(book.getCover());
        readProgress.setAuthor(book.getAuthor());
        readProgress.setReadTime(TagUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        // The chapter name is stored only when the chapter list exists and has an entry at
        // chapterIndex.
        if (chapters != null && chapters.get(chapterIndex) != null)
            readProgress.setLatelyChapter(chapters.get(chapterIndex).chapterName);
        CategoryRecordManager.getInstance().saveRecord(readProgress);
    }

    /**
     * Cancels an active load, tells the listener, which must be set, that loading has started, and
     * then runs LoadMapper on an IO thread. LoadSubscriber receives the result on the main thread
     * together with finishAction.
     */
    public final void loadChapterOnThread(Runnable finishAction) {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            Logger.debug("PellamTime", "loadPaglistOnThread dispose");
            loadDisposable.dispose();
        }
        Logger.debug("PellamTime", "loadPaglistOnThread");
        listener.onLoadStart();
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .map(new LoadMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadSubscriber(this, finishAction));
    }

    public void setPageBgView(View view) {
        pageBgView = view;
    }

    /**
     * drawBackground draws this bitmap on pages that show no header or footer.
     */
    public void setOverlayBitmap(Bitmap overlayBitmap) {
        this.overlayBitmap = overlayBitmap;
    }

    public void setAdView(View view) {
        adView = view;
    }

    /**
     * Needs to be set before parsing. Pages that are already split keep the bookmark flags they
     * were given.
     */
    public void setBookmarks(List<BookMarkBean> list) {
        bookmarks = list;
    }

    public void setReadRulePolicy(ReadRulePolicy policy) {
        readRulePolicy = policy;
    }

    public void setParentGroup(ViewGroup group) {
        parentGroup = group;
    }
}
