/*
 * The base activity of the game screens. Subclasses override isFullScreen or isImmersive, both
 * false here, and onCreate applies the matching window flags after super.onCreate. showToast
 * forwards to ToastUtil.
 */
package com.melrilin.punch.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import app.util.ToastUtil;

/**
 * Base of the bonus games: full screen or immersive as the game asks.
 */
public class BaseGameActivity extends AppCompatActivity {

    public boolean isFullScreen() {
        return false;
    }

    public boolean isImmersive() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isImmersive()) {
            // Lets content lay out behind the status bar and keeps the insets stable. The bar
            // itself stays visible.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public void showToast(String text) {
        ToastUtil.show(text);
    }
}
