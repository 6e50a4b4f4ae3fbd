// Stand-in for the Facebook app events logger (obfuscated as com.facebook.appevents.g_2): no server; it writes
// each event it gets, with its value and parameters, to the log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class g_2 {
    public static g_2 i(Context context) {
        return new g_2();
    }

    public void g(String eventName, double valueToSum, Bundle parameters) {
        StringBuilder line = new StringBuilder(eventName).append(' ').append(valueToSum);
        for (String key : parameters.keySet()) {
            line.append(' ').append(key).append('=').append(parameters.get(key));
        }
        Log.d("g_2", line.toString());
    }
}
