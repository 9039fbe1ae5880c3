/*
 * A stand-in for the Umeng update SDK's UmengUpdateAgent (app update check), not the real one: it
 * checks nothing and shows nothing.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void update(Context context) {
    }
}
