/*
 * Receives page-loader events for ReadActivity and turns them into screen updates. It fills the
 * chapter list and catalogue controls and keeps the chapter seek bar's range and position in step
 * with pages. It also toggles the reward zone and the ad-page offset by page type, and records
 * reading progress. It keeps pageCount and lastChapter itself and updates the static ReadCounter
 * totals. Several updates are posted to views, so they run on the UI thread after the current
 * event.
 */
package app.ui.callback;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.novel.qing.free.bang.R;
import com.web.ibook.config.AdFreeManager;
import com.web.ibook.ui.activity.ReadActivity;
import com.web.ibook.ui.activity.ReadEndActivity;

import e.B.b.ad.banner.BannerAdManager;
import e.B.b.ui.AppInitializer;
import app.util.Logger;
import app.util.ScreenUtil;
import app.book.read.common.util.TagUtil;
import app.util.SpUtil;
import app.config.ReadCounter;
import app.widget.page.ChapterItem;
import reader.page.PageInfo;
import reader.page.PageLoader;

import java.util.List;

public class ReadPageListener implements PageLoader.PageLoadListener {
    public final ReadActivity readActivity;
    /**
     * Page count of the current chapter, as last reported by onPageCountChange; it sets the seek
     * bar's maximum.
     */
    public int pageCount;
    /**
     * Chapter index from the previous onChapterChange, used to tell a forward move from a backward
     * one.
     */
    public int lastChapter;

    public ReadPageListener(ReadActivity activity) {
        this.readActivity = activity;
        pageCount = 0;
        lastChapter = 0;
    }


    @Override
    public void onChaptersLoaded(List<ChapterItem> categoryList) {

        // The list is cleared and refilled in place rather than replaced, so the adapter bound to
        // it sees the new items once notified.
        readActivity.categoryList.clear();
        readActivity.categoryList.addAll(categoryList);

        // Books with fewer than 15 chapters hide the reverse-order control and the catalogue
        // block. For example, 14 chapters hides them and 15 shows them.
        if ((categoryList != null) && (categoryList.size() < 15)) {
            readActivity.reversZone.setVisibility(View.GONE);
            readActivity.llReadCategory.setVisibility(View.GONE);
        } else {
            readActivity.reversZone.setVisibility(View.VISIBLE);
            readActivity.llReadCategory.setVisibility(View.VISIBLE);
        }
        readActivity.mPvReadPage.post(new NotifyAdapterTask(this));
    }

    @Override
    public void onChaptersUpdated(List<ChapterItem> categoryList, int currentPageIndex) {
        readActivity.onChaptersUpdated(ReadActivity.getBook(readActivity), categoryList);
        ReadActivity.setChapterPos(readActivity, ReadActivity.getPageLoader(readActivity).getChapterIndex());
        readActivity.mPvReadPage.post(new ReadProgressResetTask(this));
    }

    @Override
    public void onChapterChange(int chapterPos) {
        Logger.info("MartinPos", "onChapterChange:" + chapterPos);

        // Only forward moves request a new banner ad from endAdLoader. For example, going from
        // chapter 4 to 5 requests one, while going back to 3 does not. The loader may be null, so
        // it is checked first.
        if (chapterPos > lastChapter) {
            BannerAdManager ad = readActivity.endAdLoader;
            if (ad != null) {
                ad.requestAd();
            }
        }
        lastChapter = chapterPos;
        ReadActivity.setChapterPos(readActivity, chapterPos);

        //first 10
        if (chapterPos > 10 && !SpUtil.getBoolean(AppInitializer.getContext(), "is_first_10_chapter", false)) {
            // Written only while the flag is still false, so it is set once: the first time the
            // chapter index passes 10, for example at 11.
            SpUtil.putBoolean(AppInitializer.getContext(), "is_first_10_chapter", true);
        }

        ReadActivity.updateChapterInfo(readActivity);

        ReadActivity.saveReadRecord(readActivity);
    }

    @Override
    public void onNextChapter(int chapterPos) {
        Logger.info("MartinPos", "onChapterChange:" + chapterPos);
        try {
            // checkRewardChapter reports whether a reward ad is loading for this chapter. In that
            // case the next-chapter counter is left unchanged and only a log line is written.
            boolean isLoadingAd = ReadActivity.checkRewardChapter(readActivity, chapterPos);
            if (!isLoadingAd) {
                ReadActivity.increaseChapterNext(readActivity);
                Logger.info("onChapterChangeNext", "mChapterNext:" + ReadActivity.getChapterNext(readActivity));
                // A chapter ad is shown only when the local ad-free check does not cover the
                // reader.
                if (!AdFreeManager.get().checkLocalIsFree()&&!isLoadingAd){
                    ReadActivity.showChapterAd(readActivity);
                }
            } else {
                Logger.info("onChapterChangeNext", "mChapterNext:" + ReadActivity.getChapterNext(readActivity) + "  reward");
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onPageChange(int position) {

        Logger.info("MartinPos", "onPageChange:" + position + "---adcontainer:" + readActivity.adContainer.getChildCount());

        if (ReadActivity.getPageLoader(readActivity) != null && ReadActivity.getPageLoader(readActivity).getCurPage() != null)
            Logger.info("MartinPos", "onPageChange page:" + ReadActivity.getPageLoader(readActivity).getCurPage().getType());


        // ReadCounter.count grows on every page turn, while sessionPages counts turns in the
        // current session. The first turn of a session resets the page ad controller's count.
        ReadCounter.count++;
        ReadCounter.sessionPages++;
        ReadActivity.onPageTurn(readActivity);
        if (ReadCounter.sessionPages == 1) {
            ReadActivity.getPageAdController(readActivity).resetCount();
        }

        if (ReadActivity.getPageAdController(readActivity).isActive()) {
            ReadActivity.getPageAdController(readActivity).countPage();
        }
        // The flag write and seek bar update are posted, so they run on the UI thread after this
        // event. The flag is set only if the session count is exactly 50 when the task runs.
        readActivity.mReadSbChapterProgress.post(() -> {
            if (ReadCounter.sessionPages == 50) {
                SpUtil.putBoolean(readActivity, "sp_has_read_100", true);
            }
            readActivity.mReadSbChapterProgress.setProgress(position);
        });

    }

    @Override
    public void onLayoutChanged() {
        // A background image takes priority. Otherwise the style's color is used.
        if (ReadActivity.getPageLoader(readActivity) != null && ReadActivity.getPageLoader(readActivity).hasBgBitmap())
            readActivity.rewardZoneBg.setBackgroundResource(ReadActivity.getPageLoader(readActivity).getTheme().getBgImageRes());
        else if (ReadActivity.getPageLoader(readActivity) != null)
            readActivity.rewardZoneBg.setBackgroundColor(ContextCompat.getColor(readActivity, ReadActivity.getPageLoader(readActivity).getTheme().getBgColorRes()));
    }

    @Override
    public void onLoadStart() {
        readActivity.refreshReadView();
    }

    @Override
    public void onPageCountChange(int count) {
        Logger.info("MartinPos", "onPageCountChange:" + count);
        pageCount = count;
        // The seek bar is re-enabled and spans page indexes 0 to count minus 1; for example, 12
        // pages gives a maximum of 11. It is then moved back to the first page.
        readActivity.mReadSbChapterProgress.setEnabled(true);
        readActivity.mReadSbChapterProgress.setMax(pageCount - 1);
        readActivity.mReadSbChapterProgress.setProgress(0);
    }

    @Override
    public void onChapterSkipped() {

        // Only a chapter's first page is handled. It updates the title and either shows the reward
        // zone for a locked chapter or hides it and re-enables the seek bar. It also sets the
        // bookmark icon from the page. A null page or any other type does nothing.
        PageInfo pageInfo = ReadActivity.getPageLoader(readActivity).getCurPage();
        Logger.info("MartinPos", "onChangeChapterOnLoaded getChapterPos:" + (pageInfo == null ? null : pageInfo.getChapterPos()));
        if (pageInfo == null) {

        } else if (pageInfo.getType() == PageInfo.PageType.First) {
            ReadActivity.onChapterFirstPage(readActivity);
            ReadActivity.updateChapterTitle(readActivity);
            if (ReadActivity.isChapterLocked(readActivity)) {
                ReadActivity.showRewardZone(readActivity);
            } else {
                readActivity.mReadSbChapterProgress.setEnabled(true);
                readActivity.rewardZone.setVisibility(View.GONE);
            }
            if (pageInfo.isBookmarked()) {
                readActivity.markBtn.setImageResource(R.mipmap.ic_mark_yes);
            } else {
                readActivity.markBtn.setImageResource(R.mipmap.ic_mark_no);
            }
        }

    }

    @Override
    public void onPageShown(PageInfo pageInfo) {
        Logger.info("MartinPos", "onFirstOpenPage:" + (pageInfo == null ? null : pageInfo.getType()));

        // The first-page hook and the toolbar title run for every shown page, including a null
        // one, before the page type is checked.
        ReadActivity.onFirstPageOpened(readActivity);
        readActivity.mTvToolbarTitle.setText(TagUtil.convert(ReadActivity.getBook(readActivity).getTitle()));
        if (pageInfo == null) {

        } else if (pageInfo.getType() == PageInfo.PageType.AD) {
            // An ad page moves leftView to offset 0 and shows the page ad. First pages slide it
            // left by the full screen width, for example -1080 on a 1080-pixel-wide display.
            readActivity.leftView.setTranslationX(0);
            ReadActivity.showPageAd(readActivity);
            // On a locked chapter, the ad page disables the seek bar and shows the reward zone
            // directly, while the first page goes through showRewardZone instead.
            if (ReadActivity.isChapterLocked(readActivity)) {
                readActivity.mReadSbChapterProgress.setEnabled(false);
                readActivity.rewardZone.setVisibility(View.VISIBLE);
            } else {
                readActivity.mReadSbChapterProgress.setEnabled(true);
                readActivity.rewardZone.setVisibility(View.GONE);
            }
        } else if (pageInfo.getType() == PageInfo.PageType.First) {
            readActivity.leftView.setTranslationX(-ScreenUtil.getDisplayMetrics().widthPixels);
            if (ReadActivity.isChapterLocked(readActivity)) {
                ReadActivity.showRewardZone(readActivity);
            } else {
                readActivity.mReadSbChapterProgress.setEnabled(true);
                readActivity.rewardZone.setVisibility(View.GONE);
            }
        } else if (pageInfo.getType() == PageInfo.PageType.Normall) {
            if (ReadActivity.isChapterLocked(readActivity)) {
                readActivity.mReadSbChapterProgress.setEnabled(false);
                readActivity.rewardZone.setVisibility(View.VISIBLE);
            } else {
                readActivity.mReadSbChapterProgress.setEnabled(true);
                readActivity.rewardZone.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCurPageChange(PageInfo pageInfo) {
        Logger.info("MartinPos", "onSkip2Page:" + (pageInfo == null ? null : pageInfo.getType()));
        // Only the leftView offset and the ad change here. A null page changes nothing and an ad
        // page shows the page ad. Every other type, not just normal pages, slides leftView off
        // screen.
        if (pageInfo == null) {

        }
        // 开启广告页面
        else if (pageInfo.getType() == PageInfo.PageType.AD) {
            readActivity.leftView.setTranslationX(0);
            ReadActivity.showPageAd(readActivity);
        }
        // 正常章节页面
        else {
            readActivity.leftView.setTranslationX(-ScreenUtil.getDisplayMetrics().widthPixels);
        }
    }

    @Override
    public void onNoNextChapter() {
        Log.d("ReadActivity", "onNoPageAndChapter actioned");
        // With no next chapter, ReadEndActivity is started; the reading activity itself is not
        // finished here.
        Intent intent = new Intent(readActivity, ReadEndActivity.class);
        readActivity.startActivity(intent);
    }

    @Override
    public void requestChapters(List<ChapterItem> categoryList, int currentPageIndex) {
        // Mirrors onChaptersUpdated, but routes the list to onChaptersPreloaded and posts the
        // refresh task instead of the reset task.
        readActivity.onChaptersPreloaded(ReadActivity.getBook(readActivity), categoryList);
        ReadActivity.setChapterPos(readActivity, ReadActivity.getPageLoader(readActivity).getChapterIndex());
        readActivity.mPvReadPage.post(new ReadProgressRefreshTask(this));
    }

    @Override
    public void onLoadFinished() {
        readActivity.handleLoadDone();
    }
}
