package com.web.ibook.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.book.read.common.util.TagUtil;

/**
 * Text view that shows its text in traditional Chinese when the reader's setting asks for it.
 */
@SuppressLint("AppCompatCustomView")
public class LanguageTextView extends TextView {

    public LanguageTextView(Context context) {
        super(context);
    }

    public LanguageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null and empty text pass through unchanged. All other text goes through TagUtil.convert,
        // including text from XML, which TextView's constructor sets.
        super.setText(text == null || text.length() == 0 ? text : TagUtil.convert(text.toString()), type);
    }
}
