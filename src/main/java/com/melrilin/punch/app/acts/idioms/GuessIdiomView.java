/*
 * Builds its grid in code: a first row of four slots, then two rows of four option cells, every
 * cell equal in width and 48dp high. setIdiom stores the idiom's characters, picks a random slot
 * to leave blank and fills the options. Tapping an option rebuilds the idiom with that character
 * in the blank and reports it with the correct idiom to the listener, which does the comparing.
 * updateGame only redraws the slots.
 */
package com.melrilin.punch.app.acts.idioms;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Random;

/**
 * The idiom board: the idiom's characters with one left blank, and eight characters to fill it
 * with. Choosing one answers with the idiom so filled.
 */
public class GuessIdiomView extends LinearLayout {
    /**
     * Four slots cap the board, so a longer idiom shows only its first four characters.
     */
    public final TextView[] slots = new TextView[4];
    public final TextView[] options = new TextView[8];
    public Listener listener;
    public List<String> chars;
    public String correctIdiom = "";
    public int hole;

    public interface Listener {
        void onAnswer(String answer, String rightIdiom);
    }

    public GuessIdiomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = addRow();
        for (int i = 0; i < slots.length; i++) {
            slots[i] = addCell(row, Color.WHITE);
        }
        for (int i = 0; i < options.length; i++) {
            // Starts a new row every fourth option, so options 0–3 and 4–7 each fill a row.
            if (i % 4 == 0) {
                row = addRow();
            }
            options[i] = addCell(row, 0xFFFFE082);
            options[i].setOnClickListener(v -> onOption(((TextView) v).getText().toString()));
        }
    }

    public LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    public TextView addCell(LinearLayout row, int color) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(22);
        cell.setTextColor(Color.BLACK);
        cell.setBackgroundColor(color);
        // A width of 0 with weight 1 shares the row equally among its cells. The height is 48dp
        // scaled by screen density, for example 144px at density 3.
        LayoutParams params = new LayoutParams(0, (int) (48 * getResources().getDisplayMetrics().density), 1);
        // These margins are raw pixels, not dp.
        params.setMargins(6, 6, 6, 6);
        row.addView(cell, params);
        return cell;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The blank's character. */
    public String getCurCorrectKey() {
        // Null before setIdiom has been called.
        return chars == null || hole >= chars.size() ? null : chars.get(hole);
    }

    public void setIdiom(List<String> chars, List<String> candidates, String correctIdiom) {
        this.chars = chars;
        this.correctIdiom = correctIdiom;
        // The blank index falls in 0 to min(size, 4) − 1, so a four-character idiom can leave any
        // of slots 0–3 blank. chars must not be empty, since nextInt(0) throws.
        hole = new Random().nextInt(Math.min(chars.size(), slots.length));
        for (int i = 0; i < slots.length; i++) {
            slots[i].setText(i < chars.size() && i != hole ? chars.get(i) : "");
        }
        for (int i = 0; i < options.length; i++) {
            // Option cells beyond the candidate list are left empty, and onOption ignores taps on
            // them.
            options[i].setText(i < candidates.size() ? candidates.get(i) : "");
        }
    }

    /** Shows an idiom on the board, e.g. the answer given. */
    public void updateGame(String idiom) {
        for (int i = 0; i < slots.length; i++) {
            // A null idiom clears every slot.
            slots[i].setText(idiom != null && i < idiom.length() ? String.valueOf(idiom.charAt(i)) : "");
        }
    }

    public void onOption(String c) {
        // Ignores taps before a listener and an idiom are set, and taps on empty option cells.
        if (listener == null || chars == null || TextUtils.isEmpty(c)) {
            return;
        }
        StringBuilder answer = new StringBuilder();
        // Uses every character in chars, including any past the four shown. For example, chars [a,
        // b, c, d] with hole 2 and choice x gives "abxd".
        for (int i = 0; i < chars.size(); i++) {
            answer.append(i == hole ? c : chars.get(i));
        }
        listener.onAnswer(answer.toString(), correctIdiom);
    }
}
