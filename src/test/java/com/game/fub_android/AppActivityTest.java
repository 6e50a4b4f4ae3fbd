/*
 * Checks AppActivity under Robolectric against the stub libraries. Before each test the AdSDK
 * singleton is cleared and a fresh activity is set up through a kept controller. Tests then call
 * AppActivity's static entry points and read the results from shadows: started intents, the
 * vibrator, stored preferences and log lines. Leaderboard tests first sign in through signIn,
 * which hands a sign-in screen's result back to the activity.
 */
package com.game.fub_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.ViewGroup;

import com.game.ad.AdSDK;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Kept so a test can drive later lifecycle steps, as the pause and resume test does.
     */
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void launch() {
        // Cleared so setup creates a new AdSDK whose context is this activity, which the first
        // test checks.
        AdSDK.instance = null;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    /**
     * Idles first because the stub Tasks deliver their listeners through main-looper posts;
     * Robolectric hands back each started-for-result intent once, so the next call sees the next
     * one.
     */
    private IntentForResult nextStartedForResult() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * With no stored account the stub's silent sign-in fails, so showLeaderBoard is expected to
     * open the sign-in screen with request code 7. The stub stores the player only when the
     * returned data carries an "account" extra.
     */
    private void signIn(int resultCode, Intent data) {
        AppActivity.showLeaderBoard();
        IntentForResult signIn = nextStartedForResult();
        assertEquals(7, signIn.requestCode);
        shadowOf(activity).receiveResult(signIn.intent, resultCode, data);
    }

    @Test
    public void launchSetsUpTheGameAndItsSdks() {
        assertSame(activity, AppActivity.getinstance());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.getFrameLayOut(), content.getChildAt(0));
        assertSame(activity, AdSDK.instance.context);
        assertTrue(logged("UMConfigure", "init"));
        assertTrue(logged("===AdBase: ", "onLoadSuccess: AdInterstitial"));
        assertTrue(logged("===AdBase: ", "onLoadSuccess: AdmobInterstitial"));
        assertTrue(AdSDK.isRewardedReady());
    }

    @Test
    public void copyOnTopOfTheTaskStopsAfterSuperOnCreate() {
        // A copy that is not the task root is expected to stop right after super.onCreate: the
        // static instance stays the first activity and the copy's facebookLogger is left null.
        ActivityController<AppActivity> copy = Robolectric.buildActivity(AppActivity.class);
        shadowOf(copy.get()).setIsTaskRoot(false);
        copy.setup();
        assertSame(activity, AppActivity.getinstance());
        assertNull(copy.get().facebookLogger);
    }

    @Test
    public void pauseAndResumeReachTheAdSdk() {
        // Cleared so the checks see only the h0 stub's lines from this pause and resume.
        ShadowLog.clear();
        controller.pause().resume();
        assertTrue(logged("h0", "onPause"));
        assertTrue(logged("h0", "onResume"));
    }

    @Test
    public void deviceInfo() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        assertEquals("1.0.7", AppActivity.getAppVersionName());
        assertEquals("a1b2c3d4e5f60718", AppActivity.getDeviceID());
        assertEquals("idfa_android", AppActivity.getIdfa());
    }

    @Test
    public void textFollowsTheDeviceLanguage() {
        Locale.setDefault(Locale.GERMAN);
        assertEquals("Ich habe $$$$ Punkte erreicht! Schaffst du mehr?", AppActivity.getText("shareText"));
    }

    @Test
    public void textFallsBackToEnglishAndMissingKeyIsEmpty() {
        // French has no translation, so the English text is expected; an unknown key gives an
        // empty string.
        Locale.setDefault(Locale.FRENCH);
        assertEquals("I scored $$$$ points! Can you beat me?", AppActivity.getText("shareText"));
        assertEquals("", AppActivity.getText("noSuchKey"));
    }

    @Test
    public void shareOffersTheScoreAndTheStoreLink() {
        // The score replaces the $$$$ placeholder, and the store link follows after two spaces.
        AppActivity.share(120);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("I scored 120 points! Can you beat me?  "
                + "https://play.google.com/store/apps/details?id=com.game.fub_android",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void vibrateForTheGivenMilliseconds() {
        AppActivity.vibrate(200);
        assertEquals(200, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void leaderboardAfterSignInShowsTheSubmittedScore() {
        signIn(Activity.RESULT_OK, new Intent().putExtra("account", "player"));
        AppActivity.submitScoreToLeaderBoard(120);
        AppActivity.showLeaderBoard();
        // Now signed in, the same call is expected to open the board with request code 9004, and
        // the leaderboards stub adds the best stored score to the intent.
        IntentForResult board = nextStartedForResult();
        assertEquals(9004, board.requestCode);
        assertEquals(activity.getString(R.string.leaderboard_id), board.intent.getStringExtra("leaderboard_id"));
        assertEquals(120, board.intent.getLongExtra("score", 0));
    }

    @Test
    public void cancelledSignInAndScoresWhileSignedOutOrBeforeLaunchAreDropped() {
        // Expected to be dropped because no player is signed in yet.
        AppActivity.submitScoreToLeaderBoard(50);
        // With no instance, as before launch, this score is expected to be dropped too.
        AppActivity.instance = null;
        AppActivity.submitScoreToLeaderBoard(60);
        AppActivity.instance = activity;
        signIn(Activity.RESULT_CANCELED, null);
        assertNull(GoogleSignIn.getLastSignedInAccount(activity));
        signIn(Activity.RESULT_OK, new Intent().putExtra("account", "player"));
        AppActivity.showLeaderBoard();
        // The stub adds a score extra only when one was stored, so its absence shows that neither
        // 50 nor 60 reached the board.
        assertFalse(nextStartedForResult().intent.hasExtra("score"));
    }

    @Test
    public void umengEventReachesAnalytics() {
        AppActivity.logUmengEvent("level_start");
        assertTrue(logged("MobclickAgent", "onEvent level_start"));
    }

    @Test
    public void ecpmTierIsLoggedAsAddToCartInUsd() {
        AppActivity.getinstance().logEcpmByName(6);
        // The g_2 stub logs the event name, then the value as a double, then each parameter as
        // key=value.
        assertTrue(logged("g_2", "fb_mobile_add_to_cart 6.0"));
        assertTrue(logged("g_2", "fb_currency=USD"));
    }
}
