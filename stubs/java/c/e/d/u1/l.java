// Stand-in for the ad mediation SDK's interstitial listener (obfuscated as c.e.d.u1.l): c() loaded, a() load
// failed, m() opened, i() closed, g() show failed.
package c.e.d.u1;

import c.e.d.r1.c_2;

public interface l {
    void c();

    void a(c_2 error);

    void m();

    void i();

    void g(c_2 error);

    void j();

    void p();
}
