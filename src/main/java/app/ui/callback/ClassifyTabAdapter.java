/*
 * Binds the list of category groups, showing the selected group with a white background and a
 * visible marker, and the others in grey. Tapping a group clears the old selection, marks the
 * tapped one, loads its items into the channel adapter, and redraws this list.
 */
package app.ui.callback;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.novel.qing.free.bang.R;
import com.web.ibook.ui.activity.ClassifyActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import module.entity.ClassifyBean;

import java.util.List;

public class ClassifyTabAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {
    public final ClassifyActivity activity;
    public final List channels;
    public final BaseQuickAdapter adapter;
    /**
     * Updated during binding to the position of the selected group; the click handler reads it to
     * find the group to deselect.
     */
    public int selectedPosition = 0;

    public ClassifyTabAdapter(ClassifyActivity activity, int res, List data, List channels, BaseQuickAdapter adapter) {
        super(res, data);
        this.activity = activity;
        this.channels = channels;
        this.adapter = adapter;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ClassifyBean item) {
        int layoutPosition = holder.getLayoutPosition();
        ConstraintLayout rootLayout = holder.getView(R.id.root_layout);
        View navigator = holder.getView(R.id.navi_view);
        // Binding is the only place selectedPosition changes, so the field stays correct only
        // while the selected row has been bound.
        if (item.selected) {
            selectedPosition = layoutPosition;
            rootLayout.setBackgroundColor(Color.WHITE);
            navigator.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setBackgroundColor(Color.parseColor("#fff0f0f0"));
            navigator.setVisibility(View.GONE);
        }
        holder.setText(R.id.channel_item_desc, item.desc);
        rootLayout.setOnClickListener(v -> {
            // The old selection is found in channels by position, so channels must be the list
            // this adapter shows, in the same order.
            ClassifyBean bean = (ClassifyBean) this.channels.get(selectedPosition);
            bean.selected = false;
            item.selected = true;

            // Replacing the channel adapter's data swaps the right-hand list to the tapped group's
            // items.
            adapter.setNewData(item.items);
            adapter.notifyDataSetChanged();

            // The full redraw rebinds every row, which moves the highlight and sets
            // selectedPosition to the new group.
            notifyDataSetChanged();
        });
    }
}
