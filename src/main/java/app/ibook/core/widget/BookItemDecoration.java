package app.ibook.core.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;

import com.novel.qing.free.bang.R;

/**
 * A thin divider between the rows of a vertical book list.
 */
public class BookItemDecoration extends DividerItemDecoration {

    public BookItemDecoration(Context context) {
        super(context, VERTICAL);
        // Replaces the default divider drawable; VERTICAL draws it along the bottom of each row.
        setDrawable(ContextCompat.getDrawable(context, R.drawable.book_item_divider));
    }
}
