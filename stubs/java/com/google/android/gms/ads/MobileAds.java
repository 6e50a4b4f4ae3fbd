// Stand-in for the AdMob SDK's entry point: no network and no ad content. A load fills an ad for a well-formed
// unit id while the device is online; every answer comes later on the main looper, and a shown ad is
// dismissed after SHOW_MS.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.regex.Pattern;

public class MobileAds {
    public static final long SHOW_MS = 1000;
    private static final Pattern UNIT_ID = Pattern.compile("ca-app-pub-\\d{16}/\\d{10}");

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        Log.d("MobileAds", "test devices " + configuration.testDeviceIds);
    }

    /** The stand-in's own: why a load for unitId fails now, or null when it fills. */
    public static String loadError(Context context, String unitId) {
        if (unitId == null || !UNIT_ID.matcher(unitId).matches()) {
            return "invalid ad unit id '" + unitId + "'";
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : "no network for " + unitId;
    }

    /** The stand-in's own: runs task on the main looper after delayMs. */
    public static void post(long delayMs, Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }
}
