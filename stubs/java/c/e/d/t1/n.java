// Stand-in for the ad mediation SDK's placement (obfuscated as c.e.d.t1.n).
package c.e.d.t1;

public class n {
}
