package com.qq.e.ads;

import android.app.Activity;

/** An activity under the name of the ad screen whose show time App reports. */
public class ADActivity extends Activity {
}
