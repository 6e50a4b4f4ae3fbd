// Stand-in for the ad mediation SDK's integration helper (obfuscated as c.e.d.q1.a_2): nothing to check here.
package c.e.d.q1;

import android.app.Activity;

public class a_2 {
    public static void i(Activity activity) {
    }
}
