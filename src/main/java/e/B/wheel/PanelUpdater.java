/*
 * Runnable that, when posted, calls setPanel on one wheel item with the index given at
 * construction; run does not use the stored panel reference.
 */
package e.B.wheel;

import com.web.CircleNineWheel.CircleLuckyMonkeyPanelView;
import com.web.CircleNineWheel.CirclePanelItemView;

public class PanelUpdater implements Runnable {
    public final CircleLuckyMonkeyPanelView panel;
    public final CirclePanelItemView item;
    public final int index;

    public PanelUpdater(CircleLuckyMonkeyPanelView panel, CirclePanelItemView item, int index) {
        this.panel = panel;
        this.item = item;
        this.index = index;
    }

    @Override
    public void run() {
        item.setPanel(index);
    }
}
