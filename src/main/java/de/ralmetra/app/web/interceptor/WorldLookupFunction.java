/*
 * Wraps a World as a Kotlin Function1. Its invoke casts the incoming value to String and routes
 * it, with the World, to one of three DefaultRequestHeadersInterceptor helpers chosen by the
 * selector.
 */
package de.ralmetra.app.web.interceptor;

import de.ralmetra.app.android.ui.system.World;

import kotlin.jvm.functions.Function1;

// Shared function class; the selector picks which header lookup is invoked.
public final class WorldLookupFunction implements Function1 {
    public final int selector;
    public final World world;

    public WorldLookupFunction(World world, int selector) {
        this.selector = selector;
        this.world = world;
    }

    @Override
    public final Object invoke(Object oldValue) {
        switch (selector) {
            case 0:
                return DefaultRequestHeadersInterceptor.appVersion(world, (String) oldValue);
            case 1:
                return DefaultRequestHeadersInterceptor.worldInfoHeader(world, (String) oldValue);
            // Selectors 0 and 1 are matched exactly. Any other value, such as 2 or -1, reaches
            // worldDetailHeader.
            default:
                return DefaultRequestHeadersInterceptor.worldDetailHeader(world, (String) oldValue);
        }
    }
}
