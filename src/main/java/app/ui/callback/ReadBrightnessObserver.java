/*
 * Watches the system brightness settings for ReadActivity. When the reader's brightness control is
 * enabled, it reapplies the current system brightness through BrightnessUtil after the manual
 * value changes in manual mode, or after the auto value changes in auto mode. Mode switches and
 * any other URI are only logged.
 */
package app.ui.callback;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.web.ibook.ui.activity.ReadActivity;

import app.util.BrightnessUtil;

public class ReadBrightnessObserver extends ContentObserver {
    public final ReadActivity activity;

    public ReadBrightnessObserver(ReadActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        // The one-argument form passes a null Uri, which equals none of the watched URIs. When the
        // checks below pass, such a call therefore always ends in the final else branch.
        this.onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange);
        //字符串是否相等，不能用“==”；这里是判断Uri相等
        if(!selfChange && ReadActivity.getBrightnessController(activity).isEnabled()) {
            if(ReadActivity.getBrightnessModeUri(activity).equals(uri)) {
                Log.d("ReadActivity", "亮度模式改变"); //亮度模式改变
            } else if(ReadActivity.getManualModeUri(activity).equals(uri) && !BrightnessUtil.isAutoMode(activity)) {
                Log.d("ReadActivity", "亮度模式为手动模式 值改变"); //亮度模式为手动模式 值改变
                int brightness = BrightnessUtil.getBrightness(activity);
                BrightnessUtil.setBrightness(activity, brightness);
            } else if(ReadActivity.getAutoModeUri(activity).equals(uri) && BrightnessUtil.isAutoMode(activity)) {
                Log.d("ReadActivity", "亮度模式为自动模式 值改变");
                int brightness = BrightnessUtil.getBrightness(activity);
                BrightnessUtil.setBrightness(activity, brightness);
            } else {
                Log.d("ReadActivity", "亮度调整 其他");
            }
        }

    }
}
