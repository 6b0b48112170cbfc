/*
 * Implements the ads manager service with bodies that do almost nothing: every void method except
 * b3 ignores its arguments, and the getters answer null, false or an empty Bundle. Only two
 * methods act: b3 keeps the listener it is given, and d1 logs a warning and posts a failure notice
 * to the main thread.
 */
package y4;

import android.os.Bundle;

import app.ads3.a60;
import app.ads3.lm;
import app.ads3.MainThread;
import app.ads3.AppLog;
import app.ads3.tr;

/**
 * No-op ads service of the lightweight SDK. Loading an ad only reports that Google Play services
 * is missing or out of date.
 */
public final class LightweightAdService extends AdsManagerService {
 
    /**
     * Set only by b3; the notifier posted by d1 is handed this instance.
     */
    public AdListener adListener;

    @Override
    public final void D3(d4_2 options) {
    }

    @Override
    public final void F2(s1_2 listener) {
    }

    @Override
    public final void G() {
    }

    @Override
    public final void G2(tr listener) {
    }

    @Override
    public final void H3(a6.a_2 wrapper) {
    }

    @Override
    public final void J() {
    }

    @Override
    public final void K() {
    }

    @Override
    public final void L() {
    }

    @Override
    public final void L3(boolean enabled) {
    }

    @Override
    public final boolean N2() {
        return false;
    }

    @Override
    public final void N3(x0_2 listener) {
    }

    @Override
    public final void O2(m3_2 options) {
    }

    @Override
    public final void P() {
    }

    @Override
    public final void Q() {
    }

    @Override
    public final void S() {
    }

    @Override
    public final void a1(a60 listener) {
    }

    @Override
    public final void a3(lm listener) {
    }

    @Override
    public final void b3(AdListener listener) {
        // The only stored state in this class; a second call replaces the earlier listener.
        this.adListener = listener;
    }

    @Override
    public final void c2(p0_2 listener) {
    }

    /**
     * Never loads an ad. It logs the warning, then posts AdLoadFailureNotifier with this instance and
     * kind 0 onto MainThread.handler, so that task runs after d1 has already returned false.
     */
    @Override
    public final boolean d1(AdRequest request) {
        AppLog.warning("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        MainThread.handler.post(new AdLoadFailureNotifier(this, 0));
        return false;
    }

    @Override
    public final Bundle f() {
        // A fresh empty Bundle on each call, so callers share no state and get no extras.
        return new Bundle();
    }

    @Override
    public final void f0() {
    }

    @Override
    public final AdListener g() {
        return null;
    }

    @Override
    public final void g0() {
    }

    @Override
    public final AdSize h() {
        // No ad size is ever kept, so l3 has no effect on what this returns.
        return null;
    }

    @Override
    public final p0_2 i() {
        return null;
    }

    @Override
    public final a6.a_2 l() {
        return null;
    }

    @Override
    public final void l3(AdSize size) {
    }

    @Override
    public final v1 m() {
        return null;
    }

    @Override
    public final y1_2 n() {
        return null;
    }

    @Override
    public final void n2(boolean enabled) {
    }

    @Override
    public final boolean o0() {
        return false;
    }

    @Override
    public final String p() {
        // p, t and v all return null, so callers get no string from any of them.
        return null;
    }

    @Override
    public final void p3(t_2 listener) {
    }

    @Override
    public final String t() {
        return null;
    }

    @Override
    public final void u0(u0_2 listener) {
    }

    @Override
    public final String v() {
        return null;
    }

    /**
     * Accepts a request and a callback but never invokes the callback, so nothing is delivered to
     * it.
     */
    @Override
    public final void w1(AdRequest request, z_2 callback) {
    }

    @Override
    public final void y() {
    }

    @Override
    public final void z() {
    }
}
