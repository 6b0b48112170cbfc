/*
 * Declares the abstract operations of an ads-manager service: setting listeners and options,
 * setting the ad size, loading requests and lifecycle calls, along with getters that read back the
 * stored pieces.
 */
package y4;

import android.os.Bundle;

import app.ads3.a60;
import app.ads3.lm;
import app.ads3.tr;

/**
 * Base of the ads-manager service: the calls an ads manager answers (listeners, options, ad size,
 * load, lifecycle). LightweightAdService is the one that answers them without Google Play services.
 */
public abstract class AdsManagerService {

    /**
     * D3 and O2 take the two option types, and L3 and n2 take boolean switches.
     */
    public abstract void D3(d4_2 options);
    public abstract void F2(s1_2 listener);
    public abstract void G();
    public abstract void G2(tr listener);
    public abstract void H3(a6.a_2 wrapper);
    public abstract void J();
    public abstract void K();
    public abstract void L();
    public abstract void L3(boolean enabled);
    public abstract boolean N2();
    public abstract void N3(x0_2 listener);
    public abstract void O2(m3_2 options);
    public abstract void P();
    public abstract void Q();
    public abstract void S();
    public abstract void a1(a60 listener);
    public abstract void a3(lm listener);
    /**
     * b3 takes the AdListener that is told when an ad fails to load, and g returns an AdListener.
     */
    public abstract void b3(AdListener listener);
    public abstract void c2(p0_2 listener);
    /**
     * d1 answers a request with a boolean, while w1 takes a request together with a callback.
     */
    public abstract boolean d1(AdRequest request);
    public abstract Bundle f();
    public abstract void f0();
    public abstract AdListener g();
    public abstract void g0();
    public abstract AdSize h();
    public abstract p0_2 i();
    public abstract a6.a_2 l();
    /**
     * l3 takes an ad size and h returns one.
     */
    public abstract void l3(AdSize size);
    public abstract v1 m();
    public abstract y1_2 n();
    public abstract void n2(boolean enabled);
    public abstract boolean o0();
    public abstract String p();
    public abstract void p3(t_2 listener);
    public abstract String t();
    public abstract void u0(u0_2 listener);
    public abstract String v();
    public abstract void w1(AdRequest request, z_2 callback);
    public abstract void y();
    public abstract void z();
}
