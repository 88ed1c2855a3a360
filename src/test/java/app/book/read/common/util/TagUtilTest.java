/*
 * Checks that TagUtil.convert turns simplified Chinese text into traditional only while the
 * ReadSettings switch is on.
 */
package app.book.read.common.util;

import static org.junit.Assert.assertEquals;

import app.manager.ReadSettings;
import e.B.b.ui.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TagUtilTest {

    @Test
    public void readerTextTurnsTraditionalOnlyWhenTheSettingIsOn() {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        ReadSettings settings = ReadSettings.getInstance();

        settings.setTraditionalChinese(false);
        // With the switch off, the text comes back unchanged.
        assertEquals("第一章 开始", TagUtil.convert("第一章 开始"));

        settings.setTraditionalChinese(true);
        assertEquals("第一章 開始", TagUtil.convert("第一章 开始"));
        assertEquals("簡體書", TagUtil.convert("简体书"));
        // Puts the switch back off so later tests start from the default.
        settings.setTraditionalChinese(false);
    }
}
