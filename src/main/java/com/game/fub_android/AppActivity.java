/*
 * Hosts the native game as the main activity and offers static helpers that work through the
 * instance stored in onCreate: localized text from a bundled JSON asset, sharing a score,
 * vibration, leaderboard display and score submission, and analytics events. onCreate stores the
 * instance, the vibrator and an event logger, fills a table of float values, configures Umeng
 * analytics and then starts the ad layer. Leaderboard calls use the last signed-in Google account.
 * When there is none, a silent sign-in is tried, falling back to the interactive sign-in screen,
 * whose result comes back through onActivityResult.
 */
package com.game.fub_android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import c.e.d.h0;

import com.facebook.appevents.g_2;
import com.game.ad.AdSDK;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import g.a_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.ResizeLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
    private final static String TAG = "===AppActivity";
    /**
     * Set only in onCreate, and only when this activity is the root of its task; of the static
     * helpers, only submitScoreToLeaderBoard checks it for null.
     */
    public static AppActivity instance;
    public static Vibrator myVibrator;
    public static float delay;
    public static synchronized String getAppVersionName() {
        return a_2.c().a(instance);
    }

    public static synchronized String getDeviceID() {
        return a_2.c().b(instance);
    }

    public static synchronized String getIdfa() {
        // Returns the same fixed string on every call.
        return "idfa_android";
    }

    public static synchronized void showLeaderBoard() {
        Log.d(TAG, "===== java showLeaderBoard()");
        // With no signed-in account, this call only starts sign-in and the leaderboard is not
        // opened, so it must be requested again once sign-in succeeds.
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(AppActivity.getinstance());
        if (signedInAccount != null) {
            Games.getLeaderboardsClient(AppActivity.getinstance(), signedInAccount)
                    .getLeaderboardIntent(AppActivity.getinstance().getString(R.string.leaderboard_id))
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            // onActivityResult has no branch for RC_LEADERBOARD_UI, so returning
                            // from the leaderboard screen triggers nothing here.
                            AppActivity.getinstance().startActivityForResult(intent, RC_LEADERBOARD_UI);
                        }
                    });
        } else {
            Log.d(TAG, "showLeaderBoard: signedInAccount is null");
            instance.signInSilently();
        }
    }

    public static synchronized void submitScoreToLeaderBoard(int score) {
        Log.d(TAG, "=== submitScoreToLeaderBoards()" + score);
        if (AppActivity.instance == null) {
            return;
        }
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(AppActivity.getinstance());
        // Unlike showLeaderBoard, a missing account only logs: no sign-in is started and the score
        // is not kept for later.
        if (signedInAccount != null) {
            Games.getLeaderboardsClient(AppActivity.getinstance(), signedInAccount)
                    .submitScore(AppActivity.getinstance().getString(R.string.leaderboard_id), score);
        } else {
            Log.d(TAG, "submitScoreToLeaderBoards: signedInAccount is null");
        }
    }

    public static synchronized void vibrate(int time) {
        // myVibrator is set in onCreate; time is passed to Vibrator.vibrate(long) as milliseconds.
        myVibrator.vibrate(time);
    }

    public static synchronized String getText(String key) {
        // Gives an empty string when the asset cannot be read or the key is missing.
        return instance.readTextFromJson(key);
    }

    public static synchronized void share(int score) {
        String path = "https://play.google.com/store/apps/details?id=" + instance.getPackageName();
        String textTemplate = getinstance().readTextFromJson("shareText");
        // Every $$$$ in the template is replaced by the score, so 'Score: $$$$' with 120 gives
        // 'Score: 120'; two spaces and the store page link for this package follow. If shareText
        // is absent, the template is empty and only the link is shared.
        String text = textTemplate.replace("$$$$", score + "") + "  " + path;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        getinstance().startActivity(Intent.createChooser(intent, ""));
    }

    public static AppActivity getinstance() {
        return instance;
    }

    public static void logUmengEvent(final String s) {
        // MobclickAgent.onEvent runs on the UI thread, with s as the event id.
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "logUmengEvent: " + s);
                MobclickAgent.onEvent(AppActivity.instance, s);
            }
        });
    }

    g_2 facebookLogger;

    static {
        // Loads the native game library when the class is first initialized, before any instance
        // exists.
        System.loadLibrary("MyGame");
    }

    /**
     * Matched in onActivityResult to pick out the result of the interactive sign-in screen.
     */
    private static final int RC_SIGN_IN = 7;
    private static final int RC_LEADERBOARD_UI = 9004;
    Intent serviceIntent;
    /**
     * onResume raises it from 0 to 1 on the first resume and leaves it at 1 afterwards.
     */
    int loginTime = 0;


    // Falls back to English when the device language has no entry.
    private String getTextFromJsonObj(JSONObject object, String key) throws JSONException {
        // The device language code, such as 'fr', selects a nested object of key-to-text entries;
        // a missing key makes getString throw JSONException.
        String lang = Locale.getDefault().getLanguage();
        if (!object.has(lang)) {
            lang = "en";
        }
        return object.getJSONObject(lang).getString(key);
    }

    private String readTextFromJson(String key) {
        try {
            InputStreamReader inputReader = new InputStreamReader(getAssets().open("language.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder result = new StringBuilder();
            // readLine drops line endings, so the lines are joined directly; JSON parsing does not
            // need them.
            while ((line = bufReader.readLine()) != null)
                result.append(line);
            inputReader.close();
            bufReader.close();
            String json = result.toString();
            JSONObject object = new JSONObject(json);
            return getTextFromJsonObj(object, key);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after any read or parse error; each one is printed first.
        return "";
    }

    private void initSDKs() {
        Log.d(TAG, "initSDKs: ");
        AdSDK.init(this);

    }

    private void signInSilently() {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        // Passing the activity scopes the listener to its lifecycle, so the listener is removed
        // when the activity stops.
        signInClient.silentSignIn().addOnCompleteListener(this,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "===login success===");
                            GoogleSignInAccount signedInAccount = task.getResult();
                        } else {
                            Log.d(TAG, "===login failed===");
                            // A failed silent sign-in opens the interactive screen, whose result
                            // arrives in onActivityResult with RC_SIGN_IN.
                            startSignInIntent();
                        }
                    }
                });
    }

    private void startSignInIntent() {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        Intent intent = signInClient.getSignInIntent();
        startActivityForResult(intent, RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // Any exception while reading the sign-in result is caught and ignored, so bad result
            // data does not end the activity.
            try {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    GoogleSignInAccount account = result.getSignInAccount();
                } else {
                    String message = result.getStatus().getStatusMessage();
                    if (message == null || message.isEmpty()) {
                        message ="";
                    }
                }
            } catch (Exception ex) {

            }
        }
    }

    public ResizeLayout getFrameLayOut() {
        // Exposes the mFrameLayout field inherited from Cocos2dxActivity.
        return mFrameLayout;
    }

    /**
     * Maps int keys to the float values that logEcpmByName passes to logAddedToCart; filled in
     * onCreate.
     */
    Map ecpms = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        // When this activity is not the root of its task, it returns before setting instance or
        // starting any SDK.
        if (!isTaskRoot()) {
            return;
        }
        instance = this;
        myVibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        facebookLogger = g_2.i(this);

        ecpms.put(1, 0.6f);
        ecpms.put(2, 2.0f);
        ecpms.put(4, 4.0f);
        ecpms.put(6, 6.0f);
        ecpms.put(8, 8.0f);
        ecpms.put(10, 10.0f);
        ecpms.put(12, 12.0f);
        ecpms.put(14, 14.0f);


        // preInit runs before init, with the same key and channel read from resources.
        UMConfigure.preInit(this, getString(R.string.umeng_appkey), getString(R.string.umeng_channel));
        UMConfigure.init(this, getString(R.string.umeng_appkey), getString(R.string.umeng_channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);


        // Ads start last, after instance and the analytics setup are in place.
        initSDKs();
    }

    public void logAddedToCart(final float value) {
        Log.d(TAG, "logAddedToCart: " + value);
        // Logging runs on the UI thread; value becomes the event's amount, sent with fixed
        // currency, content type and content id parameters.
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Bundle params = new Bundle();
                params.putString("fb_currency", "USD");
                params.putString("fb_content_type",
                        "product");
                params.putString("fb_content_id",
                        "HDFU-8452");
                AppActivity.instance.facebookLogger
                        .g("fb_mobile_add_to_cart",
                                value,
                                params);
                Log.d(TAG, "logAddedToCart: value = " + value + " end");
            }
        });

    }
    public void logEcpmByName(int p){
        // p must be a key put in onCreate (1, 2, 4, 6, 8, 10, 12 or 14); for example 4 logs 4.0.
        // Any other key yields null, and unboxing it for logAddedToCart throws
        // NullPointerException.
        logAddedToCart((Float)ecpms.get(p));
    }
    @Override
    protected void onResume() {
        super.onResume();
        h0.f(this);
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getBaseContext());
        if (loginTime <= 0) {
            loginTime++;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        h0.e(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
