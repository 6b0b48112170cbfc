// Stand-in for Play services' LifecycleCallback (com.google.android.gms.common.api.internal), which is
// not on Maven Central: a callback on the lifecycle of the activity it belongs to. Subclasses override
// the stages they handle; the base does nothing at each.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class LifecycleCallback {
    /** Created, with the saved state or null. */
    public void c(Bundle savedState) {
    }

    /** Started. */
    public void f() {
    }

    /** Resumed. */
    public void d() {
    }

    /** Stopped. */
    public void g() {
    }
}
