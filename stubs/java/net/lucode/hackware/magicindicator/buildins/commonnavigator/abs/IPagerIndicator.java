// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark (a View over the titles) that follows the
// pager. Here it gets the titles' bounds as Rects.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<Rect> titleBounds);
}
