// Stand-in for the ad mediation SDK's rewarded video listener (obfuscated as c.e.d.u1.s): n() availability,
// r() rewarded, k() closed, e() show failed.
package c.e.d.u1;

import c.e.d.r1.c_2;
import c.e.d.t1.n;

public interface s {
    void q();

    void n(boolean available);

    void d();

    void s(n placement);

    void r(n placement);

    void k();

    void e(c_2 error);

    void l();
}
