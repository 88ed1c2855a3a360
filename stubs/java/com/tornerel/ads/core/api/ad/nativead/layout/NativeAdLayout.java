// Stand-in for the TorneRel core ad SDK's native ad layout (not served): the host's layout and
// the ids of its parts, which the SDK fills. The built-in small and medium layouts are the
// bare placeholder.
package com.tornerel.ads.core.api.ad.nativead.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerel.ads.core.internal.AdViews;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLayout implements Cloneable {
    private int mLayoutId;
    private int mTitleId;
    private int mBodyId;
    private int mCallToActionId;
    private int mAdChoicesLayoutId;
    private int mMediaViewLayoutId;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_CROP;
    private InteractiveArea mInteractiveArea;
    private View mRoot;
    private View mMediaView;

    public static Builder Builder() {
        return new Builder();
    }

    public static NativeAdLayout getSmallLayout() {
        return new NativeAdLayout();
    }

    public static NativeAdLayout getMediumLayout() {
        return new NativeAdLayout();
    }

    public NativeAdLayout setInteractiveArea(InteractiveArea interactiveArea) {
        mInteractiveArea = interactiveArea;
        return this;
    }

    public InteractiveArea getInteractiveArea() {
        return mInteractiveArea;
    }

    public NativeAdLayout copy() {
        try {
            NativeAdLayout copy = (NativeAdLayout) clone();
            copy.mRoot = null;
            copy.mMediaView = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void inflate(Context context) {
        mRoot = mLayoutId != 0 ? LayoutInflater.from(context).inflate(mLayoutId, null) : AdViews.placeholder(context);
    }

    public View getRootLayout() {
        return mRoot;
    }

    private View find(int id) {
        return id != 0 && mRoot != null ? mRoot.findViewById(id) : null;
    }

    private void setText(int id, String text) {
        View view = find(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setTitle(String title) {
        setText(mTitleId, title);
    }

    public void setBody(String body) {
        setText(mBodyId, body);
    }

    public void setCallToAction(String callToAction) {
        setText(mCallToActionId, callToAction);
    }

    /** The builder's layouts have no advertiser part. */
    public void setAdvertiser(String advertiser) {
    }

    /** The builder's layouts have no icon part. */
    public void setIcon(String iconUrl) {
    }

    public boolean hasMediaViewLayout() {
        return getMediaViewLayout() != null;
    }

    public View getMediaViewLayout() {
        return find(mMediaViewLayoutId);
    }

    /** Into a media group; an image part takes the view's solid background as its image. */
    public void setMediaView(View view) {
        mMediaView = view;
        View slot = getMediaViewLayout();
        if (slot instanceof ViewGroup) {
            ((ViewGroup) slot).removeAllViews();
            ((ViewGroup) slot).addView(view);
        } else if (slot instanceof ImageView) {
            ((ImageView) slot).setScaleType(mScaleType);
            ((ImageView) slot).setImageDrawable(view.getBackground());
        }
    }

    public View getMediaView() {
        return mMediaView;
    }

    /** No images are fetched here: the group shows the placeholder. */
    public void setMediaGroupImageList(List<String> imageList) {
        setMediaView(AdViews.placeholder(mRoot.getContext()));
    }

    public boolean hasAdChoicesLayout() {
        return find(mAdChoicesLayoutId) instanceof ViewGroup;
    }

    public void setAdChoicesView(View view) {
        if (hasAdChoicesLayout()) {
            ((ViewGroup) find(mAdChoicesLayoutId)).addView(view);
        }
    }

    public List<View> getInteractiveViewList() {
        List<View> list = new ArrayList<>();
        for (View view : new View[]{mRoot, find(mTitleId), find(mBodyId), find(mCallToActionId), getMediaViewLayout()}) {
            if (view != null) {
                list.add(view);
            }
        }
        return list;
    }

    public View getCallToAction() {
        return find(mCallToActionId);
    }

    public static class Builder {
        private final NativeAdLayout mLayout = new NativeAdLayout();

        public Builder setLayoutId(int id) {
            mLayout.mLayoutId = id;
            return this;
        }

        public Builder setTitleId(int id) {
            mLayout.mTitleId = id;
            return this;
        }

        public Builder setBodyId(int id) {
            mLayout.mBodyId = id;
            return this;
        }

        public Builder setCallToActionId(int id) {
            mLayout.mCallToActionId = id;
            return this;
        }

        public Builder setAdChoicesLayoutId(int id) {
            mLayout.mAdChoicesLayoutId = id;
            return this;
        }

        public Builder setMediaViewLayoutId(int id) {
            mLayout.mMediaViewLayoutId = id;
            return this;
        }

        public Builder setMediaImageScaleType(ImageView.ScaleType scaleType) {
            mLayout.mScaleType = scaleType;
            return this;
        }

        public NativeAdLayout build() {
            return mLayout.copy();
        }
    }
}
