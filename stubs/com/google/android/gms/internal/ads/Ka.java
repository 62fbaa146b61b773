// Stand-in for the Mobile Ads internal adapter creator handed to the native loader builder (ad SDK,
// can't be had here): carries nothing.
package com.google.android.gms.internal.ads;

public final class Ka {
}
