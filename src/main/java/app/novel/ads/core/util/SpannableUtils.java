/*
 * Builds styled text by appending pieces in order, each covered by its own colour and relative
 * size span.
 */
package app.novel.ads.core.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class SpannableUtils {
    /** Text built from parts, each in its own colour and size. */
    public static class SpannableBuilder {
        private final SpannableStringBuilder mText = new SpannableStringBuilder();

        public SpannableBuilder(Context context) {
        }

        public SpannableBuilder append(String text, int color, float scale) {
            // The length before appending marks where the new piece starts; after "ab" then "cde",
            // the spans cover [2, 5) only.
            int start = mText.length();
            mText.append(text);
            // Exclusive at both ends, so text appended later at either edge does not take this
            // piece's style.
            mText.setSpan(new ForegroundColorSpan(color), start, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mText.setSpan(new RelativeSizeSpan(scale), start, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Returns the builder's own buffer, so pieces appended after this call also show up in the
         * returned text.
         */
        public CharSequence build() {
            return mText;
        }
    }
}
