/*
 * Loads and shows full-screen interstitial ads from eight ad unit ids read from string resources.
 * The constructor fills the id list and starts a load. A load requests one id at a time, moving
 * from the end of the list toward the start, and keeps the first ad that loads in mInterstitialAd.
 * show() sets a content callback and displays that ad; the reference is cleared once the ad is
 * shown, and a dismissal or a failure to show starts a fresh load one second later.
 */
package com.game.ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.game.fub_android.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Calendar;

public class AdmobInterstitial extends AdBase {
    Activity context;

    /**
     * Non-null means ready; it is cleared when the ad appears, so isReady() turns false while the
     * ad is on screen.
     */
    private InterstitialAd mInterstitialAd;
    ArrayList<InterstitialAd> list=new ArrayList<>();
    ArrayList<String> adids=new ArrayList<String>();
    final String TAG="AdmobInterstitial";
    int totalNum=0;
    /**
     * Index of the id being requested; after a successful load it stays on the id that supplied
     * the ad, which show() logs.
     */
    int currentIndex=0;
    AdmobInterstitial(Activity context){
        isShowing=false;
        name="AdmobInterstitial";
        this.context=context;
        // initAllAds must run first, because startLoad reads the size of the id list.
        initAllAds();
        load();
    }
    void initAllAds(){
        push_ad(context.getString(R.string.admob_interstitial_id_E1));
        push_ad(context.getString(R.string.admob_interstitial_id_E2));
        push_ad(context.getString(R.string.admob_interstitial_id_E4));
        push_ad(context.getString(R.string.admob_interstitial_id_E6));
        push_ad(context.getString(R.string.admob_interstitial_id_E8));
        push_ad(context.getString(R.string.admob_interstitial_id_E10));
        push_ad(context.getString(R.string.admob_interstitial_id_E12));
        push_ad(context.getString(R.string.admob_interstitial_id_E14));
    }

    @Override
    public boolean isReady() {
        return mInterstitialAd!=null;
    }

    @Override
    public void load() {
        // While an ad is held, no new request is made, so repeated calls do not replace a ready
        // ad.
        if(isReady()){
            return;
        }
        startLoad();
    }

    // Tries the ad ids from the last one down to the first; retries all after a delay when none loads.
    void oneLoad(){
        Log.d(TAG, "oneLoad: "+adids.get(currentIndex));
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context,adids.get(currentIndex), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd=interstitialAd;
                        onLoadSuccess();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, "failed, "+adids.get(currentIndex)+", " + loadAdError.getMessage());
                        mInterstitialAd=null;
                        // Steps to the previous id: a failure at index 7 retries with index 6, and
                        // a failure at index 0 gives -1 and ends this pass.
                        currentIndex-=1;
                        if(currentIndex<0){
                            // Schedules a new pass from the last id after 5 seconds, then reports
                            // the failure of this pass.
                            startLoadWithDelay(5);
                            onLoadFailed("admob interstitial failed");
                        }else{
                            oneLoad();
                        }

                    }
                });
    }
    void push_ad(String id){
        adids.add(id);
    }
    @Override
    public void show() {
        // With no ad held this returns quietly, so callers need not check isReady() first.
        if(!isReady()){
            return;
        }
        Log.d(TAG, "show: "+adids.get(currentIndex));
        if (mInterstitialAd != null) {
            // The callback is set before show() so that the shown, dismissed and failed events
            // below are delivered.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d(TAG, "The ad was dismissed.");
                    isShowing=false;
                    AdSDK.lastShowTime= Calendar.getInstance().getTimeInMillis();
                    startLoadWithDelay(1);
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.d(TAG, "The ad failed to show.");
                    mInterstitialAd = null;
                    startLoadWithDelay(1);
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mInterstitialAd = null;
                    isShowing=true;
                    // lastShowTime is stamped both when the ad appears and when it is dismissed,
                    // so it ends at the dismissal time.
                    AdSDK.lastShowTime= Calendar.getInstance().getTimeInMillis();
                    Log.d(TAG, "The ad was shown.");
                }
            });
            mInterstitialAd.show(context);
        } else {
            Log.d(TAG, "The interstitial ad wasn't ready yet.");
        }
    }
    void startLoad(){
        totalNum=adids.size();
        // Each pass restarts from the last id; an empty list would make this -1 and the first
        // adids.get call would throw.
        currentIndex=totalNum-1;
        oneLoad();
    }
    void startLoadWithDelay(final float delay){
        // new Handler() binds to the looper of the thread that creates it, so it is built inside
        // runOnUiThread to use the main thread's looper.
        AdSDK.instance.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // delay is in seconds: 5 becomes 5000 ms and 1 becomes 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startLoad();
                    }
                },(long)(delay*1000));
            }
        });
    }
}
