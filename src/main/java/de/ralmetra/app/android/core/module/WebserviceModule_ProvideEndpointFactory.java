/*
 * Produces the base endpoint string by reading two string resources from the injected Context and
 * joining them.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.R;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class WebserviceModule_ProvideEndpointFactory implements Factory {
private final WebserviceModule module;

private final Provider<Context> contextProvider;

public WebserviceModule_ProvideEndpointFactory(WebserviceModule module,
    Provider<Context> contextProvider) {
this.module = module;
this.contextProvider=contextProvider;
}

@Override public Object get(){
    Context context = contextProvider.get();
    // The two resources are joined with nothing between them, so any separator such as "://" must
    // already be inside the protocol or hostname value.
    String endpoint = context.getString(R.string.protocol) + context.getString(R.string.configured_hostname);
    Objects.requireNonNull(endpoint, "Cannot return null from a non-@Nullable @Provides method");
    return endpoint;
}
}
