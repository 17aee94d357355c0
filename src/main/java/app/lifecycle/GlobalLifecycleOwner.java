/*
 * Adapts GlobalLifecycle to the LifecycleOwner interface by returning the lifecycle held in its
 * static field on each call.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import freeze.coil.request.GlobalLifecycle;

public final class GlobalLifecycleOwner implements LifecycleOwner {
    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return GlobalLifecycle.b;
    }
}
