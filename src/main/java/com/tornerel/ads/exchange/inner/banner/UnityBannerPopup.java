/*
 * Shows a banner ad's view in a PopupWindow laid over the current Activity and places it by dp
 * offsets. init must run first: it stores the Activity context, the ExchangeBannerAd whose view
 * and size are used, and a Handler on the calling thread's looper. show records the offset,
 * configures the popup and shows it anchored to the window's root view; hide only hides the ad
 * view and makes the popup untouchable, leaving the window open. One shared instance comes from
 * getInstance.
 */
package com.tornerel.ads.exchange.inner.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.tornerel.ads.exchange.ExchangeBannerAd;
import com.tornerel.ads.exchange.util.DeviceInfo;
import com.tornerel.ads.exchange.util.Logger;

public class UnityBannerPopup {

    private final String logTag = "UnityBanner";

    private PopupWindow popupWindow;
    private Context context;
    private Handler handler;
    private static UnityBannerPopup instance;
    private ExchangeBannerAd bannerAd;
    /**
     * -1 means the popup is placed by offsetX and offsetY in dp; any other value hands placement
     * to BannerPopupHelper with the banner and root view sizes in pixels.
     */
    private int positionMode = -1;
    private int offsetX;
    private int offsetY;

    public UnityBannerPopup() {
    }

    public static UnityBannerPopup getInstance() {
        if (instance == null) {
            synchronized (UnityBannerPopup.class) {
                if (instance == null) {
                    instance = new UnityBannerPopup();
                }
            }
        }
        return instance;
    }

    /**
     * The posted update moves the popup only if it is already showing, so on a first show it does
     * nothing and showPopup does the placing.
     */
    private void updateOffset(int offsetX, int offsetY) {
        this.positionMode = -1;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        updatePopupPosition();
    }

    public void init(Context context, ExchangeBannerAd banner) {
        this.context = context;
        this.bannerAd = banner;
        if (handler == null) {
            // The Handler binds to the looper of the thread calling init, so hide and position
            // updates run on that thread.
            this.handler = new Handler();
        }
    }

    public void show(int x, int y) {
        Logger.log(logTag, "show position");
        updateOffset(x, y);
        setupPopup();
        showPopup();
    }

    public void hide() {
        Logger.log(logTag, "hide Unity");
        handler.post(new Runnable() {
            @Override public void run() {
                if (bannerAd != null && popupWindow != null) {
                    bannerAd.getAdView().setVisibility(View.GONE);
                    popupWindow.setTouchable(false);
                    popupWindow.update();
                }
            }
        });
    }

    private void setupPopup() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
        }
        popupWindow.setWidth(DeviceInfo.dpToPx(context, bannerAd.getAdSize().getWidth()));
        popupWindow.setHeight(DeviceInfo.dpToPx(context, bannerAd.getAdSize().getHeight()));
        popupWindow.setContentView(bannerAd.getAdView());
        // The Activity window's layout flags are copied onto the content view as its system UI
        // visibility; context must be an Activity or this cast throws.
        int flag = ((Activity) context).getWindow().getAttributes().flags;
        popupWindow.getContentView().setSystemUiVisibility(flag);
        BannerPopupHelper.setWindowType(popupWindow, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
        // Undoes an earlier hide by making the view visible and the popup touchable again.
        bannerAd.getAdView().setVisibility(View.VISIBLE);
        popupWindow.setTouchable(true);
        popupWindow.update();
    }

    private void updatePopupPosition() {
        handler.post(new Runnable() {
            @Override public void run() {
                if (popupWindow != null && popupWindow.isShowing()) {
                    View rootView = ((Activity) context).getWindow().getDecorView().getRootView();
                    Point position = computePosition(rootView);
                    popupWindow.update(rootView, position.x, position.y, popupWindow.getWidth(),
                            popupWindow.getHeight());
                }
            }
        });
    }

    private void showPopup() {
        View rootView = ((Activity) context).getWindow().getDecorView().getRootView();
        Point position = computePosition(rootView);
        popupWindow.showAsDropDown(rootView, position.x, position.y);
    }

    private Point computePosition(View rootView) {
        int x, y, width, height;
        if (positionMode == -1) {
            x = DeviceInfo.dpToPx(context, offsetX);
            // showAsDropDown offsets count from the anchor's bottom-left, and the anchor is the
            // root view, so subtracting its height measures y from the top; for example 100px
            // after conversion in a 1920px-tall root gives -1820, which lands 100px below the top.
            y = DeviceInfo.dpToPx(context, offsetY) - rootView.getHeight();
            return new Point(x, y);
        } else {
            width = DeviceInfo.dpToPx(context, bannerAd.getAdSize().getWidth());
            height = DeviceInfo.dpToPx(context, bannerAd.getAdSize().getHeight());
            x = BannerPopupHelper.adjustX(positionMode, width, rootView.getWidth());
            y = BannerPopupHelper.adjustY(positionMode, height, rootView.getHeight());
            return new Point(x, y);
        }
    }
}
