/*
 * Static facade over one AdSDK instance, created by init, that holds the banner, two interstitials
 * and a rewarded ad. Every show and ready method reads instance, so init must run first.
 * Interstitials share a cooldown measured from lastShowTime, which interstitial and rewarded shows
 * both update. The h0-backed interstitial is preferred over AdmobInterstitial. Show calls are
 * posted to the UI thread.
 */
package com.game.ad;

import android.app.Activity;

import c.e.d.h0;
import c.e.d.q1.a_2;

import com.game.fub_android.AppActivity;
import com.game.fub_android.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AdSDK {

    private static final String TAG = "===AdSDK: ";

    private AdBase banner;
    private AdBase interstitial;
    private AdBase admobInterstitial;
    private AdBase rewarded;

    public static void init(Activity context) {
        // Later calls are ignored, so only the first activity passed in is kept.
        if (instance != null) {
            return;
        }
        instance = new AdSDK();
        instance.context = context;

        List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID_1", "YOUR_TEST_DEVICE_ID_2");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        h0.a(context, context.getString(R.string.ironsrc_app_id), h0.a_2.INTERSTITIAL, h0.a_2.REWARDED_VIDEO);
        a_2.i(context);

        // context must be an AppActivity, or this cast throws ClassCastException.
        instance.banner = new AdBanner((AppActivity) context);
        // Created after instance.context is set, because AdInterstitial's retry path reads
        // AdSDK.instance.context.
        instance.interstitial = new AdInterstitial();
        instance.admobInterstitial = new AdmobInterstitial(context);
        instance.rewarded = new AdRewarded();
    }

    public static synchronized boolean isInterstitialReady() {
        long duration = Calendar.getInstance().getTimeInMillis() - lastShowTime;
        // adCd is in seconds; with adCd 3, a check 3000 ms or less after lastShowTime fails and
        // one at 3001 ms passes. A lastShowTime of 0 lets the first check pass.
        if (duration <= instance.adCd * 1000) {
            return false;
        }
        if (instance.interstitial.isShowing || instance.admobInterstitial.isShowing) {
            return false;
        }

        return instance.interstitial.isReady() || instance.admobInterstitial.isReady();
    }

    public static synchronized boolean isRewardedReady() {
        return instance.rewarded.isReady();
    }

    // Reports to native code whether the reward was earned (1) or not (0).
    public static native void rewardedClosed(int value);

    /**
     * Epoch milliseconds of the last show; 0 means no show yet.
     */
    static long lastShowTime = 0;
    public Activity context;

    /**
     * Cooldown between shows, in seconds.
     */
    int adCd = 3;

    public static void showBanner() {
        instance.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.banner.show();
            }
        });
    }

    public static void showInterstitial() {

        long duration = Calendar.getInstance().getTimeInMillis() - lastShowTime;
        if (duration <= instance.adCd * 1000) {
            return;
        }

        if (!isInterstitialReady()) {
            return;
        }

        AdBase ad = null;
        // Falls back to admobInterstitial only when the h0-backed one is not ready.
        if (instance.interstitial.isReady()) {
            ad = instance.interstitial;
        } else if (instance.admobInterstitial.isReady()) {
            ad = instance.admobInterstitial;
        }
        if (ad != null) {
            // Stamped before the UI thread shows the ad, so a second call within adCd seconds
            // returns early even before the first ad appears.
            lastShowTime = Calendar.getInstance().getTimeInMillis();
            AdBase adToShow = ad;
            instance.context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adToShow.show();
                }
            });
        }
    }

    public static void showRewarded() {
        if (!instance.rewarded.isReady()) {
            return;
        }
        // Rewarded shows skip the cooldown check but still reset it, delaying the next
        // interstitial by adCd seconds.
        lastShowTime = Calendar.getInstance().getTimeInMillis();
        instance.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.rewarded.show();
            }
        });
    }

    public static AdSDK instance;

    AdSDK() {
    }

    static {
        // Runs when the class is first initialized; native methods such as rewardedClosed are
        // resolved against loaded libraries.
        System.loadLibrary("MyGame");
    }

}
