/*
 * Holds the reading activity in an object of the AdMarker type and does nothing else.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import ads.manager.AdMarker;

public class ReadActivityHolder implements AdMarker {
    public final ReadActivity activity;

    public ReadActivityHolder(ReadActivity activity) {
        this.activity = activity;
    }
}
