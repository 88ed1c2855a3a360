/*
 * Binds each GasSport to a row showing its icon, its title with minutes, and an action label
 * chosen by state: 1 shows start, 2 shows in progress, and any other state shows claim coins. Only
 * the action view is clickable. It reports to the listener only while the task's state is 1. Rows
 * read the list directly, so a new list must go through setData, which redraws every row.
 */
package app.core.main.base.feature.gas;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.novel.qing.free.bang.R;

import java.util.List;

import app.sport.model.GasSport;

/**
 * The gas station's task rows; only a task not started yet can be clicked.
 */
public class GasAdapter extends RecyclerView.Adapter<GasAdapter.Holder> {
    public List<GasSport> data;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, int viewId, GasSport task);
    }

    public GasAdapter(List<GasSport> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<GasSport> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before the tasks are
        // loaded.
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gas_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GasSport task = data.get(position);
        holder.icon.setImageResource(task.iconRes);
        // Two spaces separate the title and the minutes. For example, title "Run" with minutes 30
        // gives "Run  30分钟".
        holder.title.setText(task.title + "  " + task.minutes + "分钟");
        // State 3, which CountdownTask sets when the countdown reaches zero, falls to the last
        // branch and shows the claim label.
        holder.action.setText(task.state == 1 ? "开始" : task.state == 2 ? "进行中" : "领金币");
        // The state and the listener are read at click time, not at bind time. A task that has
        // left state 1 therefore ignores taps even if its row has not been rebound.
        // getAdapterPosition can be -1 if the row was removed.
        holder.action.setOnClickListener(v -> {
            if (task.state == 1 && listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), v.getId(), task);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView action;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.gas_item_icon);
            title = itemView.findViewById(R.id.gas_item_title);
            action = itemView.findViewById(R.id.gas_item_action);
        }
    }
}
