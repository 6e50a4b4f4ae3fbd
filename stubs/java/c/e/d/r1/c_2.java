// Stand-in for the ad mediation SDK's error (obfuscated as c.e.d.r1.c_2): b() is its message.
package c.e.d.r1;

public class c_2 {
    private final String message;

    public c_2(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
