// Stand-in for GDT action tracking (not served): nothing is reported from here.
package com.qq.gdt.action;

import android.content.Context;

public class GDTAction {
    public static void init(Context context, String appId, String posId) {
    }
}
