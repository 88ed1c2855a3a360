/*
 * Shows a scrolling list of phone strings, each paired with a randomly chosen chip prize text. The
 * constructor shuffles the given list in place and keeps it. It then builds a pool holding a
 * random number of texts for each chip award, with the count drawn from RandomUtil.randomInt(0,
 * 25), so awards that draw more entries show up more often. Each bind picks a fresh random text,
 * so a row's prize text can change when it is rebound.
 */
package app.turntable.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.novel.qing.free.bang.R;

import app.turntable.model.CloudAward;
import app.turntable.util.RandomUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class LuckyUserAdapter extends RecyclerView.Adapter<LuckyUserAdapter.LuckyUserViewHolder> {
  /**
   * Pool of prize texts. If no award has a chip, or every draw is zero, it stays empty and binds
   * leave the prize text untouched.
   */
  public ArrayList<String> prizeTexts = new ArrayList<>();
  public List<String> phones;

  public LuckyUserAdapter(List<String> list, List<CloudAward> awards){
    // Shuffles the caller's list itself, not a copy, so the caller also sees the new order.
    Collections.shuffle(list);
    this.phones = list;
    List<String> chipTexts = new LinkedList<>();
    try {
      for (int i = 0; i < awards.size(); i++) {
        CloudAward award = awards.get(i);
        if (award.haveChip) {
          // A chip award that draws a count of 0 adds no text and so never appears in the prize
          // texts.
          int count = RandomUtil.randomInt(0, 25);
          for (int j = 0; j < count; j++) {
            chipTexts.add("获得 " + award.name + " 碎片");
          }
        }
      }
      prizeTexts.addAll(chipTexts);
    } catch (Exception e) {
      prizeTexts.addAll(chipTexts);
      e.printStackTrace();
    }
  }

  @Override
  public void onBindViewHolder(@NonNull LuckyUserViewHolder luckyUserViewHolder, int i) {
    // The row count comes from phones, so position i always indexes phones directly.
    LuckyUserViewHolder.getPhoneText(luckyUserViewHolder).setText(phones.get(i));
    if (prizeTexts != null && prizeTexts.size() > 0){
      // A new Random is created per bind, and the pick is independent of the phone at that row.
      LuckyUserViewHolder.getPrizeText(luckyUserViewHolder).setText(prizeTexts.get(new Random().nextInt(prizeTexts.size())));
    }
  }

  @Override
  public int getItemCount() {
    return null != phones ? phones.size() : 0;
  }

  @Override
  public @NonNull
  LuckyUserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    final View view = LayoutInflater.from(viewGroup.getContext())
      .inflate(R.layout.turntable_item_lucky_user, viewGroup, false);
    return new LuckyUserViewHolder(view);
  }

  static class LuckyUserViewHolder extends RecyclerView.ViewHolder {
    public final TextView phoneText;
    public final TextView prizeText;

    public LuckyUserViewHolder(@NonNull View itemView) {
      super(itemView);
      phoneText = itemView.findViewById(R.id.item_phone_num);
      prizeText = itemView.findViewById(R.id.item_phone_prize);
    }

    public static TextView getPhoneText(LuckyUserViewHolder holder) {
      return holder.phoneText;
    }

    public static TextView getPrizeText(LuckyUserViewHolder holder) {
      return holder.prizeText;
    }
  }
}
