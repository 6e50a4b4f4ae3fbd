/*
 * Interstitial ad driven through h0. The constructor registers a listener with h0.g and then calls
 * load, so creating the object starts the first request. Listener callbacks toggle isShowing, and
 * the callback that clears it also stamps AdSDK.lastShowTime. Both error callbacks schedule
 * another load five seconds later.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import c.e.d.h0;
import c.e.d.r1.c_2;
import c.e.d.u1.l;

import java.util.Calendar;

public class AdInterstitial extends AdBase {

    private static final String TAG = "===AdInterstitial: ";

    public AdInterstitial() {
        name = "AdInterstitial";

        // Starts false so AdSDK.isInterstitialReady is not blocked before any callback has run.
        isShowing = false;
        h0.g(new l() {
            @Override
            public void m() {
                isShowing = true;
            }

            @Override
            public void a(c_2 error) {
                onLoadFailed(error.b());
                reloadWithDelay(5);
            }

            @Override
            public void c() {
                onLoadSuccess();
            }

            @Override
            public void i() {
                isShowing = false;
                // Restarts AdSDK's cooldown from this moment, so the next interstitial waits at
                // least adCd seconds after it.
                AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();
                reloadWithDelay(5);
            }

            @Override
            public void j() {
            }

            @Override
            public void g(c_2 error) {
                Log.d(TAG, "onInterstitialAdShowFailed: " + error.b());
                reloadWithDelay(5);
            }

            @Override
            public void p() {
            }
        });
        load();
    }

    @Override
    public boolean isReady() {
        return h0.b();
    }

    @Override
    public void load() {
        Log.d(TAG, "load: ");
        h0.d();
    }

    /**
     * The delay is in seconds; for example, 5 becomes 5000 ms and 0.5 becomes 500. The Handler is
     * created on the UI thread, so it binds to the main looper. AdSDK.instance.context must
     * already be set, which holds when AdSDK.init constructs this object.
     */
    public void reloadWithDelay(float delay) {
        AdSDK.instance.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        load();
                    }
                };
                handler.postDelayed(r, (long) (delay * 1000));
            }
        });
    }

    @Override
    public void show() {
        Log.d(TAG, "show: ");
        h0.i();
    }
}
