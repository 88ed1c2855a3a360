// Stand-in for the GDT ad SDK's R (not served): a library's R shares the app's merged ids.
package com.qq.e;

public final class R {
    public static final class string {
        public static final int app_name = com.novel.qing.free.bang.R.string.app_name;
    }
}
