// Stand-in for Google sign-in: no account service. The player that a sign-in screen's result names is signed in
// from then on, kept in the app's preferences.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;

public class GoogleSignIn {
    private static final String ACCOUNT = "account";

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("gms.signin", Context.MODE_PRIVATE);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return store(context).contains(ACCOUNT) ? new GoogleSignInAccount() : null;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /** The stand-in's own: the result of a sign-in screen, whose data names the account in GoogleSignInClient.EXTRA_ACCOUNT. */
    public static GoogleSignInResult resultOf(Intent data) {
        String name = data == null ? null : data.getStringExtra(GoogleSignInClient.EXTRA_ACCOUNT);
        if (name == null) {
            return new GoogleSignInResult(null, new Status("sign-in cancelled"));
        }
        store(ActivityThread.currentApplication()).edit().putString(ACCOUNT, name).apply();
        return new GoogleSignInResult(new GoogleSignInAccount(), new Status(null));
    }
}
