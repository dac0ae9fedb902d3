package com.google.android.gms.ads;

import android.content.Context;

import q1.b_2;

/**
 * Stand-in for the ads SDK's entry point (the SDK is not served): initialising needs no network
 * here, so it completes at once and tells the listener.
 */
public final class MobileAds {

    public static boolean initialized;

    public static void a(Context context, b_2 listener) {
        initialized = true;
        listener.a();
    }
}
