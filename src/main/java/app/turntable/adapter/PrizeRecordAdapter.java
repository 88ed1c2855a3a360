/*
 * Lists prize records in a RecyclerView, with each row showing the prize name and its time
 * formatted by TimeFormatter. Row colors alternate. The records list is held as given, so changes
 * to it appear only after the caller notifies the adapter.
 */
package app.turntable.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.novel.qing.free.bang.R;

import app.prize.model.PrizeRecord;
import app.util.TimeFormatter;

import java.util.List;

public class PrizeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Held by reference from the constructor, not copied.
   */
  public List<PrizeRecord> records;
  public Context context;

  public PrizeRecordAdapter(Context context, List<PrizeRecord> records) {
    this.records = records;
    this.context = context;
  }

  @Override
  public int getItemCount() {
    // records must not be null, because its size is read directly.
    return records.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {
    PrizeRecordViewHolder holder = (PrizeRecordViewHolder) viewHolder;
    holder.prizeNameText.setText(records.get(pos).getPrizeName());
    holder.timeText.setText(TimeFormatter.format(records.get(pos).getTime()));
    // Rows alternate by position: odd positions such as 1 and 3 get #F9BE41, and even positions
    // such as 0 and 2 get white. Both branches set a color, so a recycled row never keeps the
    // other shade.
    if (pos % 2 == 1) {
      holder.itemView.setBackgroundColor(Color.parseColor("#F9BE41"));
    } else {
      holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View itemView = LayoutInflater.from(context)
      .inflate(R.layout.turntable_prize_record_item_layout, viewGroup, false);
    return new PrizeRecordViewHolder(itemView);
  }

  private class PrizeRecordViewHolder extends RecyclerView.ViewHolder {

    public TextView prizeNameText;
    public TextView timeText;

    public PrizeRecordViewHolder(@NonNull View itemView) {
      super(itemView);
      prizeNameText = itemView.findViewById(R.id.prize_chip_name_tv);
      timeText = itemView.findViewById(R.id.prize_chip_time_tv);
    }
  }
}
