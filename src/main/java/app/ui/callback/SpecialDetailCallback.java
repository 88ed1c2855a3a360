/*
 * Fills SpecialDetailActivity from the special topic response. On code 0 it appends the books,
 * attaches the adapter, loads the banner with Glide and applies the description and background
 * color, then hides the loading view. A non-zero code or a failure shows the network error view
 * instead; onSuccess ends the refresh either way.
 */
package app.ui.callback;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.novel.qing.free.bang.R;
import com.web.ibook.entity.SpecialEntity;
import com.web.ibook.ui.activity.SpecialDetailActivity;

import app.config.ApiConfig;
import app.network.BaseObserver;

public class SpecialDetailCallback extends BaseObserver<SpecialEntity> {
	public final SpecialDetailActivity activity;

	public SpecialDetailCallback(SpecialDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String msg) {
		activity.loadingRootLayout.setVisibility(View.GONE);
		activity.rlNetErrorView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSuccess(SpecialEntity data) {
		if (data.getCode() == 0) {
			SpecialEntity.DataBean bean = data.getData();

			if (bean != null) {
				// Books are appended to the activity's existing list rather than replacing it.
				SpecialDetailActivity.getBookList(activity).addAll(bean.getBook_list());
				// The adapter is attached only when the RecyclerView exists, then notified of the
				// new rows.
				if (activity.recyclerView != null) {
					activity.recyclerView.setAdapter(SpecialDetailActivity.getAdapter(activity));
					SpecialDetailActivity.getAdapter(activity).notifyDataSetChanged();
				}
				RequestOptions options = new RequestOptions();
				// The placeholder shows while loading, and the error image if the banner load
				// fails.
				options.placeholder(R.mipmap.ic_book_loading_v);
				options.error(R.mipmap.ic_book_loading_h);
				// The banner path is relative and is prefixed with ApiConfig.imageBaseUrl.
				RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(ApiConfig.imageBaseUrl + bean.getBanner());
				requestBuilder.apply(options);
				requestBuilder.into(SpecialDetailActivity.getBannerView(activity));

				if (bean.getDescription() != null) {
					SpecialDetailActivity.getDescriptionView(activity).setText(bean.getDescription());
				}

				if (bean.getBgcolor() != null) {
					// bgcolor must be a string Color.parseColor accepts, such as #RRGGBB, or it
					// throws IllegalArgumentException.
					activity.smartRefreshLayout.setBackgroundColor(Color.parseColor(bean.getBgcolor()));
					SpecialDetailActivity.getHeaderLayout(activity).setBackgroundColor(Color.parseColor(bean.getBgcolor()));
				}
			}
			// Also reached on code 0 with null data, so the error view stays hidden.
			activity.loadingRootLayout.setVisibility(View.GONE);
			activity.rlNetErrorView.setVisibility(View.GONE);
		} else {
			activity.loadingRootLayout.setVisibility(View.GONE);
			activity.rlNetErrorView.setVisibility(View.VISIBLE);
		}
		if (activity.smartRefreshLayout != null)
			activity.smartRefreshLayout.finishRefresh();
	}
}
