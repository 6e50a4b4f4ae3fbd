/*
 * Builds one adaptive anchored banner as wide as the screen in density-independent pixels, places
 * it at the bottom of the activity's frame layout inside a vertical LinearLayout, and requests an
 * ad into it. All the work happens in load, guarded by hasInited. show just calls load, so every
 * show after the first does nothing. Load results from the ad listener go to the AdBase logging
 * hooks.
 */
package com.game.ad;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.game.fub_android.AppActivity;
import com.game.fub_android.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdBanner extends AdBase {
    private static final String TAG = "===AdBanner: ";

    private AdBanner() {
    }

    private AdSize getAdSize() {
        Display display = appActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts physical pixels to dp, which the adaptive size call expects; for example, 1080
        // px at density 3.0 gives 360, and the int cast truncates any fraction.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appActivity, adWidth);
    }

    public AdBanner(AppActivity appActivity) {
        name = "AdBanner";
        this.appActivity = appActivity;
    }

    AdView mAdView;
    AppActivity appActivity;

    boolean hasInited = false;

    @Override
    public boolean isReady() {
        // Always true, so callers never wait for the banner request to finish.
        return true;
    }

    @Override
    public void load() {
        if (hasInited) {
            return;
        }
        // Set before any view is built, so a second call cannot add a second banner container to
        // the frame layout.
        hasInited = true;
        mAdView = new AdView(appActivity);
        mAdView.setAdSize(getAdSize());
        mAdView.setAdUnitId(appActivity.getString(R.string.admob_banner_id));
        // A fully transparent background around the ad.
        mAdView.setBackgroundColor(Color.TRANSPARENT);

        // Uses the static AppActivity.instance, not the appActivity field set in the constructor,
        // for both the container and its parent.
        LinearLayout layout = new LinearLayout(AppActivity.instance);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The container is added without layout params, so it takes the FrameLayout default of
        // match-parent, and bottom gravity places the banner at the bottom edge.
        layout.setGravity(Gravity.BOTTOM);
        layout.addView(mAdView);
        AppActivity.instance.getFrameLayOut().addView(layout);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Only load success and failure are handled; click, open and close events are ignored.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                onLoadFailed(adError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                onLoadSuccess();
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    @Override
    public void show() {
        Log.d(TAG, "show: ");
        load();
    }
}
