// Stand-in for the AdMob SDK's interstitial: it loads through MobileAds; show() reports shown, then dismissed,
// or a failure to show once the ad is more than an hour old.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private static final long EXPIRY_MS = 60 * 60 * 1000;
    private final long loadedAt = SystemClock.uptimeMillis();
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        MobileAds.post(0, () -> {
            String error = MobileAds.loadError(context, adUnitId);
            if (error == null) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(error));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Here show needs a callback set first; the AdMob SDK simply skips callbacks that were never
     * set.
     */
    public void show(Activity activity) {
        MobileAds.post(0, () -> {
            if (SystemClock.uptimeMillis() - loadedAt > EXPIRY_MS) {
                callback.onAdFailedToShowFullScreenContent(new AdError("ad expired"));
                return;
            }
            callback.onAdShowedFullScreenContent();
            MobileAds.post(MobileAds.SHOW_MS, callback::onAdDismissedFullScreenContent);
        });
    }
}
