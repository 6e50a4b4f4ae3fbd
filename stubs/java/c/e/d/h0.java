// Stand-in for the ad mediation SDK (obfuscated as c.e.d.h0): no network; it fills the units that init named
// and answers later on the main looper, as the real one does. A shown ad closes after SHOW_MS.
package c.e.d;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c.e.d.r1.c_2;
import c.e.d.t1.n;
import c.e.d.u1.l;
import c.e.d.u1.s;

import java.util.Arrays;
import java.util.List;

public class h0 {
    public enum a_2 { INTERSTITIAL, REWARDED_VIDEO }

    private static final String TAG = "h0";
    static final long SHOW_MS = 1000;
    private static List<a_2> units = List.of();
    private static l interstitialListener;
    private static s rewardedListener;
    private static boolean interstitialLoaded;
    private static boolean rewardedAvailable;

    public static void a(Activity activity, String appKey, a_2... adUnits) {
        Log.d(TAG, "init " + appKey + " " + Arrays.toString(adUnits));
        units = Arrays.asList(adUnits);
        interstitialLoaded = false;
        rewardedAvailable = false;
        if (units.contains(a_2.REWARDED_VIDEO)) {
            post(0, h0::nextRewarded);
        }
    }

    public static void g(l listener) {
        interstitialListener = listener;
    }

    public static void h(s listener) {
        rewardedListener = listener;
    }

    public static void d() {
        post(0, () -> {
            if (units.contains(a_2.INTERSTITIAL)) {
                interstitialLoaded = true;
                interstitialListener.c();
            } else {
                interstitialListener.a(new c_2("interstitial not initialised"));
            }
        });
    }

    public static boolean b() {
        return interstitialLoaded;
    }

    public static void i() {
        post(0, () -> {
            if (!interstitialLoaded) {
                interstitialListener.g(new c_2("no interstitial loaded"));
                return;
            }
            interstitialLoaded = false;
            interstitialListener.m();
            post(SHOW_MS, interstitialListener::i);
        });
    }

    public static boolean c() {
        return rewardedAvailable;
    }

    public static void j() {
        post(0, () -> {
            if (!rewardedAvailable) {
                rewardedListener.e(new c_2("no rewarded video available"));
                return;
            }
            rewardedAvailable = false;
            post(SHOW_MS, () -> {
                rewardedListener.r(new n());
                rewardedListener.k();
                nextRewarded();
            });
        });
    }

    public static void e(Activity activity) {
        Log.d(TAG, "onPause " + activity.getLocalClassName());
    }

    public static void f(Activity activity) {
        Log.d(TAG, "onResume " + activity.getLocalClassName());
    }

    private static void nextRewarded() {
        rewardedAvailable = true;
        rewardedListener.n(true);
    }

    private static void post(long delayMs, Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }
}
