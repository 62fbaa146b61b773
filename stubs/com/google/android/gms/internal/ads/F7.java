// Stand-in for the Mobile Ads internal flag table (ad SDK, can't be had here): the flags need no
// setup here, so a(Context) does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class F7 {
    /** Gates loading the native ad on the background executor. */
    public static final z7_2 Ca = new z7_2();

    private F7() {
    }

    public static void a(Context context) {
    }
}
