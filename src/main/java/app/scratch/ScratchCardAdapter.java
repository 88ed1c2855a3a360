/*
 * Backs a RecyclerView list that mixes scratch-card award cells with native ad cells, using the
 * BaseRecyclerViewAdapterHelper multi-provider adapter. Each row is a ScratchItem, and its
 * itemType picks the provider: type 1 draws an award cover and type 2 renders a native ad handle
 * into a container. The payload holds either a ScratchAward or a NativeAdHandle. The typed getters
 * return null for the other kind, so the ad provider hides the card and the award provider leaves
 * the view untouched.
 */
package app.scratch;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.novel.qing.free.bang.R;

import ads.config.InterstitialAdManager;
import app.client.core.module.model.scratch.ScratchModel;

import java.util.List;

public class ScratchCardAdapter extends MultipleItemRvAdapter<ScratchCardAdapter.ScratchItem, BaseViewHolder> {

    public ScratchCardAdapter(@Nullable List<ScratchCardAdapter.ScratchItem> data) {
        super(data);
        // finishInitialize runs after super so that the providers from registerItemProvider are in
        // place before any row binds.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ScratchItemDelegate());
        mProviderDelegate.registerProvider(new AdCardDelegate());
    }

    @Override
    public int getViewType(ScratchItem item) {
        return item.getItemType();
    }

    private static class AdCardDelegate extends BaseItemProvider<ScratchItem, BaseViewHolder> {

        @Override
        public void convert(BaseViewHolder holder, ScratchItem item, int position) {

            ViewGroup container = holder.getView(R.id.luckcard_list_ad_container);
            // Old ad views are cleared first. Otherwise a recycled holder would show a previous ad
            // next to the new one.
            container.removeAllViews();

            InterstitialAdManager.NativeAdHandle handle = item == null ? null : item.getNativeAd();

            if (handle != null) {
                holder.getView(R.id.luckcard_list_ad_card).setVisibility(View.VISIBLE);
                handle.render(container);
            } else {
                // Without a handle the whole card is hidden rather than left as an empty frame.
                holder.getView(R.id.luckcard_list_ad_card).setVisibility(View.GONE);
            }
        }

        @Override
        public int layout() {
            return R.layout.adapter_scratch_ad_layout;
        }

        @Override
        public int viewType() {
            return ScratchItem.ITEM_TYPE_AD;
        }
    }

    private static class ScratchItemDelegate extends BaseItemProvider<ScratchItem, BaseViewHolder> {

        @Override
        public void convert(BaseViewHolder holder, ScratchItem item, int position) {

            ScratchModel.ScratchAward award = item == null ? null : item.getAwardData();
            // A row with no award payload is left exactly as the recycled view last showed it.
            if (award == null) {
                return;
            }

            // A positive resource id sets the cover. Zero or less clears the image, so a recycled
            // cell does not keep another card's cover.
            if (ScratchItem.getCoverResId(item) > 0) {
                holder.setImageResource(R.id.card_cover_iv, ScratchItem.getCoverResId(item));
            } else {
                holder.setImageDrawable(R.id.card_cover_iv, null);
            }

        }

        @Override
        public int layout() {
            return R.layout.adapter_scratch_item_layout;
        }

        @Override
        public int viewType() {
            return ScratchItem.ITEM_TYPE_AWARD;
        }
    }

    public static class ScratchItem implements MultiItemEntity {

        private static final int ITEM_TYPE_AWARD = 1;
        private static final int ITEM_TYPE_AD = 2;
        /**
         * Stays 0 only until the constructor assigns it. The two factories pass 1 or 2.
         */
        public int itemType = 0;

        public Object payload;
        public int coverResId;

        public ScratchItem(int type, Object data, int resId) {
            itemType = type;
            payload = data;
            coverResId = resId;
        }

        public ScratchModel.ScratchAward getAwardData() {
            if (payload instanceof ScratchModel.ScratchAward) {
                return (ScratchModel.ScratchAward) payload;
            }
            return null;
        }

        public static int getCoverResId(ScratchItem item) {
            return item.coverResId;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public static ScratchItem createAwardItem(ScratchModel.ScratchAward award, int coverResId) {
            return new ScratchItem(ITEM_TYPE_AWARD, award, coverResId);
        }

        public static ScratchItem createAdItem(InterstitialAdManager.NativeAdHandle handle) {
            // Ad rows carry a cover id of 0, which the award provider would treat as no cover.
            return new ScratchItem(ITEM_TYPE_AD, handle, 0);
        }

        public InterstitialAdManager.NativeAdHandle getNativeAd() {
            if (payload instanceof InterstitialAdManager.NativeAdHandle) {
                return (InterstitialAdManager.NativeAdHandle) payload;
            }
            return null;
        }
    }
}
