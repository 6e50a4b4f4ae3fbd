/*
 * Rewarded ad driven through h0 via a listener registered in the constructor. isFinish records
 * whether callback r ran for the current ad. Callback k stamps AdSDK.lastShowTime and reports that
 * flag as 1 or 0 through the native AdSDK.rewardedClosed. load is empty, and isReady and show
 * delegate to h0.
 */
package com.game.ad;

import android.util.Log;

import c.e.d.h0;
import c.e.d.r1.c_2;
import c.e.d.t1.n;
import c.e.d.u1.s;

import java.util.Calendar;

public class AdRewarded extends AdBase {

    private static final String TAG = "===AdRewarded: ";

    boolean isFinish = false;

    public AdRewarded() {
        name = "AdRewarded";
        h0.h(new s() {
            @Override
            public void q() {
            }

            @Override
            public void n(boolean b) {
                if (b) {
                    onLoadSuccess();
                    // Resetting here drops any reward flag left from the previous ad once n
                    // reports true again.
                    isFinish = false;
                } else {
                    onLoadFailed("available = false");
                }
            }

            @Override
            public void d() {
            }

            @Override
            public void s(n placement) {
            }

            @Override
            public void r(n placement) {
                isFinish = true;
            }

            @Override
            public void k() {
                AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();

                // For example, r followed by k reports 1, while k without r since the last reset
                // reports 0.
                int val = isFinish ? 1 : 0;
                Log.d(TAG, "onRewardedVideoAdClosed: value=" + val);
                AdSDK.rewardedClosed(val);
            }


            @Override
            public void e(c_2 error) {
            }

            @Override
            public void l() {
            }
        });
    }

    @Override
    public boolean isReady() {
        return h0.c();
    }

    @Override
    public void show() {
        Log.d(TAG, "show: ");
        h0.j();
    }

    @Override
    public void load() {
    }
}
