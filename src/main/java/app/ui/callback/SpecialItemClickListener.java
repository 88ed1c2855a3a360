/*
 * Opens the book detail page for a tapped item in the special topic list. It logs two analytics
 * events marking the special topic as the source, then starts BookDetailActivity with the book id
 * and the same source tag.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.web.ibook.entity.SpecialEntity;
import com.web.ibook.ui.activity.BookDetailActivity;
import com.web.ibook.ui.activity.SpecialDetailActivity;

import app.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

public class SpecialItemClickListener implements BaseQuickAdapter.OnItemClickListener {
	public final SpecialDetailActivity activity;

	public SpecialItemClickListener(SpecialDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
		// The item is read from the activity's adapter, not the adapter argument, so pos must
		// index that adapter's list.
		SpecialEntity.DataBean.DetailBean item = SpecialDetailActivity.getAdapter(activity).getItem(pos);
		Map<String, String> map = new HashMap<>();
		map.put("BookName", item.getName());
		map.put("BookFrom", "专题");
		Analytics.getInstance(activity).trackEventWithParams("to_book_detail_new", map);
		Analytics.getInstance(activity).trackEventWithValue("book_city_to_book_detail", "专题");

		Intent intent = new Intent(activity, BookDetailActivity.class);
		intent.putExtra("book_id", item.getId());
		intent.putExtra("book_from", "专题");
		activity.startActivity(intent);
	}
}
