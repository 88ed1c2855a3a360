/*
 * Backs a RecyclerView with the public items list. Subclasses supply the row layout and fill each
 * row in convert, while the adapter wires click and long-click listeners once per created row.
 * addItems and clear change the list and rebind every row; direct changes to items need their own
 * notify call.
 */
package app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one row layout, with item click and long-click listeners that get the row's
 * position in the list.
 */
public abstract class DelegateAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public final List<T> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder holder, T item, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at click time, not bind time, so clicks after insertions or
            // removals report the current index. NO_POSITION, which marks a row being removed, is
            // ignored.
            if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        // Without a listener or a valid position the result is false, so the long click is not
        // consumed.
        view.setOnLongClickListener(v -> onItemLongClickListener != null
                && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                && onItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // convert receives the position at bind time, which later list changes without a rebind
        // can leave different from the click positions.
        convert(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void addItems(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
