/*
 * Runs AdSDK against the ad stubs under Robolectric: each test launches AppActivity, calls AdSDK's
 * static show and readiness methods, advances the paused main looper in virtual seconds so the
 * stubs' posted callbacks fire, then counts matching log lines. AdSDK.instance and
 * AdSDK.lastShowTime are static and outlive a test, so reset clears them first. Tests also zero
 * lastShowTime partway through to step past the interstitial cooldown.
 */
package com.game.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.game.fub_android.AppActivity;
import com.game.fub_android.R;
import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdSDKTest {
    private AppActivity activity;

    @Before
    public void reset() {
        // With the singleton cleared, the next launch builds a fresh AdSDK for that test's
        // activity instead of reusing the previous test's.
        AdSDK.instance = null;
        AdSDK.lastShowTime = 0;
    }

    private void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * The stubs answer through main-looper Handler posts, so nothing they report is seen until
     * this runs; zero seconds runs only what is already due.
     */
    private static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Tags match whole, trailing space included.
     */
    private static long count(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    @Test
    public void bannerIsAddedOnceAtTheBottom() {
        launch();
        AdSDK.showBanner();
        // Both calls come before any idling, so this checks that a banner still pending is not
        // added twice.
        AdSDK.showBanner();
        idleFor(0);
        assertEquals(1, activity.getFrameLayOut().getChildCount());
        LinearLayout holder = (LinearLayout) activity.getFrameLayOut().getChildAt(0);
        assertEquals(Gravity.BOTTOM, holder.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        assertTrue(holder.getChildAt(0) instanceof AdView);
        assertEquals(1, count("===AdBase: ", "onLoadSuccess: AdBanner"));
    }

    @Test
    public void interstitialPlaysTheFirstSourceOnceWithinTheCooldown() {
        launch();
        // Launch's setup already ran the zero-delay loads, so no idling is needed before this
        // check.
        assertTrue(AdSDK.isInterstitialReady());
        AdSDK.showInterstitial();
        AdSDK.showInterstitial();
        idleFor(0);
        assertEquals(1, count("===AdInterstitial: ", "show: "));
        assertEquals(0, count("AdmobInterstitial", "show: "));
        assertFalse(AdSDK.isInterstitialReady());
    }

    @Test
    public void noInterstitialWhileOneShowsThenAdmobUntilBothReload() {
        launch();
        AdSDK.showInterstitial();
        idleFor(0);
        // With the cooldown cleared, the false must come from the first ad still showing: the
        // mediation stub closes it only after 1000 ms.
        AdSDK.lastShowTime = 0;
        assertFalse(AdSDK.isInterstitialReady());
        idleFor(1);
        AdSDK.lastShowTime = 0;
        // At one second the first ad has closed, and this show is expected to reach AdMob, whose
        // stub reports shown at once and dismissed 1000 ms later.
        AdSDK.showInterstitial();
        idleFor(0);
        assertEquals(1, count("AdmobInterstitial", "The ad was shown."));
        idleFor(5);
        assertEquals(1, count("AdmobInterstitial", "The ad was dismissed."));
        assertEquals(2, count("===AdBase: ", "onLoadSuccess: AdInterstitial"));
        assertEquals(2, count("===AdBase: ", "onLoadSuccess: AdmobInterstitial"));
        AdSDK.lastShowTime = 0;
        assertTrue(AdSDK.isInterstitialReady());
    }

    @Test
    public void anExpiredAdmobInterstitialIsDroppedAndReloaded() {
        launch();
        // Pushes the AdMob ad loaded at launch past the stub's one-hour expiry.
        idleFor(60 * 60 + 1);
        AdSDK.showInterstitial();
        idleFor(1);
        AdSDK.lastShowTime = 0;
        // The first show went to the mediation source and closed within that second, so this one
        // reaches the expired AdMob ad.
        AdSDK.showInterstitial();
        idleFor(0);
        assertEquals(1, count("AdmobInterstitial", "The ad failed to show."));
        idleFor(1);
        assertEquals(2, count("===AdBase: ", "onLoadSuccess: AdmobInterstitial"));
    }

    @Test
    public void admobWalksItsIdsFromE14DownAndRetriesAfterFiveSeconds() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the MobileAds stub fails every load, so launch walks all eight
        // AdMob ids; substring(9) below strips the "oneLoad: " prefix to leave each id.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        List<String> tried = ShadowLog.getLogsForTag("AdmobInterstitial").stream()
                .filter(log -> log.msg.startsWith("oneLoad: ")).map(log -> log.msg.substring(9))
                .collect(Collectors.toList());
        int[] ids = {R.string.admob_interstitial_id_E14, R.string.admob_interstitial_id_E12,
                R.string.admob_interstitial_id_E10, R.string.admob_interstitial_id_E8, R.string.admob_interstitial_id_E6,
                R.string.admob_interstitial_id_E4, R.string.admob_interstitial_id_E2, R.string.admob_interstitial_id_E1};
        assertEquals(ids.length, tried.size());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(activity.getString(ids[i]), tried.get(i));
        }
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The network is back, yet the retry is expected five virtual seconds after launch: none
        // at four, exactly one at five.
        idleFor(4);
        assertEquals(0, count("===AdBase: ", "onLoadSuccess: AdmobInterstitial"));
        idleFor(1);
        assertEquals(1, count("===AdBase: ", "onLoadSuccess: AdmobInterstitial"));
    }

    @Test
    public void rewardedVideoTellsTheGameItWasRewarded() {
        launch();
        assertTrue(AdSDK.isRewardedReady());
        AdSDK.showRewarded();
        // The rewarded stub reports the reward, the close and a fresh video together after 1000
        // ms, so one second covers both checks.
        idleFor(1);
        assertEquals(1, count("===AdRewarded: ", "onRewardedVideoAdClosed: value=1"));
        assertTrue(AdSDK.isRewardedReady());
    }
}
