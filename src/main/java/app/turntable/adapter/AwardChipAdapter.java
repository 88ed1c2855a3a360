/*
 * Lists the awards that have chips in a RecyclerView, one card per award, showing its icon, name,
 * value text, count and a collection progress out of 10. The award list is read from the shared
 * TurntableConfig and filtered through filterHasChip, once on construction and again on refresh().
 * Callers that change config.cloudAwards must call refresh() to see the change. Each bind asks the
 * ChipProgressManager singleton for progress keyed by award id, config id and period id, and swaps
 * the progress group for an exchange button once it reaches 10. Card backgrounds are gradients
 * built from the config's two chip colors.
 */
package app.turntable.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableExchangeActivity;

import com.bumptech.glide.Glide;
import app.turntable.ChipProgressManager;
import app.turntable.model.CloudAward;
import app.turntable.model.TurntableConfig;

import java.util.ArrayList;
import java.util.List;

public class AwardChipAdapter extends RecyclerView.Adapter {

  public Context context;
  /**
   * Shared with the caller: refresh() re-reads cloudAwards from it, and binds use its ids and
   * colors.
   */
  public TurntableConfig config;
  /**
   * Filtered copy of config.cloudAwards holding only chip awards; never null after construction
   * because filterHasChip always returns a new list.
   */
  public List<CloudAward> awards;

  public AwardChipAdapter(Context context, TurntableConfig config) {
    this.context = context;
    this.config = config;
    // A null config gives an empty list, so getItemCount returns 0.
    awards = filterHasChip(this.config == null ? null : this.config.cloudAwards);
  }

  /**
   * Rebuilds the filtered list from the current config and redraws every row. It is needed after
   * the config's awards change because awards is a separate list.
   */
  public void refresh() {
    awards = filterHasChip(this.config == null ? null : this.config.cloudAwards);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return awards == null ? 0 : awards.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {
    AwardViewHolder holder = (AwardViewHolder) viewHolder;
    CloudAward award = awards.get(pos);
    Glide.with(holder.icon).load(award.iconUrl).into(holder.icon);
    ChipProgressManager manager = ChipProgressManager.getInstance();
    // Progress is looked up per award within this config and period, so the same award in another
    // period keeps its own count.
    int progress = manager.getProgress(award.awardId, config.configId, config.periodId);
    holder.progressBar.setProgress(progress);
    holder.progressText.setText(progress + "/10");
    // Example: progress 7 shows the bar and "7/10" and removes the button. Progress 10 or more
    // hides the progress group as INVISIBLE, so it keeps its space, and shows a clickable exchange
    // button.
    if (progress >= 10) {
      holder.progressGroup.setVisibility(View.INVISIBLE);
      holder.exchangeButton.setVisibility(View.VISIBLE);
      holder.exchangeButton.setClickable(true);
    } else {
      holder.progressGroup.setVisibility(View.VISIBLE);
      holder.exchangeButton.setVisibility(View.GONE);
      holder.exchangeButton.setClickable(false);
    }
    // The listener is set on every bind, even while the button is hidden and not clickable, so a
    // recycled row always opens its current award.
    holder.exchangeButton.setOnClickListener(v -> TurntableExchangeActivity.start(context, award.awardId, config));
    holder.countText.setText(award.displayCount + "份");
    holder.nameText.setText(award.name);
    holder.rmbValueText.setText(award.rmbDesc);
    if (config != null) {
      // Both color strings go through createGradient, so they are parsed again on every bind.
      holder.background.setBackground(createGradient(config.chipCollectBgStartColor, config.chipCollectBgEndColor));
    } else {
      holder.background.setBackground(null);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(context)
      .inflate(R.layout.turntablechiplistadater_layout, viewGroup, false);
    return new AwardViewHolder(view);
  }

  private class AwardViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView nameText;
    public TextView rmbValueText;
    public TextView countText;
    public ProgressBar progressBar;
    public ConstraintLayout background;
    public TextView progressText;
    public Group progressGroup;
    public TextView exchangeButton;

    public AwardViewHolder(@NonNull View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.iv_awards_icon);
      nameText = itemView.findViewById(R.id.tv_awards_name);
      rmbValueText = itemView.findViewById(R.id.tv_rmbvalue);
      countText = itemView.findViewById(R.id.tv_awards_count);
      progressBar = itemView.findViewById(R.id.pb_progressbar);
      background = itemView.findViewById(R.id.cl_bg);
      progressText = itemView.findViewById(R.id.tv_pb_value);
      progressGroup = itemView.findViewById(R.id.g_pb);
      exchangeButton = itemView.findViewById(R.id.tv_exchange);
    }
  }

  /**
   * Keeps only entries whose haveChip is true, in their original order; null or empty input gives
   * an empty list, never null.
   */
  public final List<CloudAward> filterHasChip(List<CloudAward> list) {
    List<CloudAward> result = new ArrayList<>();
    if (list != null && !list.isEmpty()) {
      for (CloudAward award : list) {
        if (award.haveChip) {
          result.add(award);
        }
      }
    }
    return result;
  }

  /**
   * Each color must be a string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB". The
   * result is a rectangle with 10dp corners and a left-to-right gradient from start to end.
   */
  public final GradientDrawable createGradient(String startColor, String endColor) {
    int colorStart = Color.parseColor(startColor);
    int colorEnd = Color.parseColor(endColor);
    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
    gradientDrawable.setCornerRadius(dp2px(context.getResources(), 10f));
    gradientDrawable.setColors(new int[]{colorStart, colorEnd});
    gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
    return gradientDrawable;
  }

  /**
   * Multiplies dp by the screen density and adds 0.5, returning a float without truncating it; for
   * 10dp at density 3.0 this gives 30.5.
   */
  public final float dp2px(Resources resources, float dp) {
    final float scale = resources.getDisplayMetrics().density;
    return dp * scale + 0.5f;
  }
}
