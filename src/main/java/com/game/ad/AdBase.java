/*
 * Common base for each ad format. Subclasses supply readiness, loading and showing, and report
 * load results through two logging hooks tagged with name. isShowing is package-visible, and AdSDK
 * reads it to block overlapping interstitials.
 */
package com.game.ad;

import android.util.Log;

public abstract class AdBase {
    private static final String TAG = "===AdBase: ";

    public String name;
    boolean isShowing;

    public abstract boolean isReady();

    public abstract void show();

    public abstract void load();

    public void onLoadSuccess() {
        Log.d(TAG, "onLoadSuccess: " + name);
    }

    public void onLoadFailed(String value) {
        // name and value are joined with no separator between them.
        Log.d(TAG, "onLoadFailed: " + name + value);
    }
}
