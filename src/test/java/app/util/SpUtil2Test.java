package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import e.B.b.ui.AppInitializer;
import lib.app.main.core.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpUtil2Test {

    @Test
    public void flagWrittenThroughSpUtilsIsReadThroughSpUtil2() {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        SpUtils.putBoolean("organic", false);
        SpUtils.putInt("sp_sex", 2);

        Context context = AppInitializer.getContext();
        assertFalse(SpUtil2.getBoolean(context, "organic", true));
        assertEquals(2, SpUtil2.getInt(context, "sp_sex", 1));
    }
}
