/*
 * Dagger Factory with no fields or constructor parameters, whose get() reads no providers.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WebserviceModule_ProvideImageOkHttpClientFactory implements Factory {
@Override public Object get(){
    // Always fails with a NullPointerException.
    throw null;
}
}
