/*
 * Builds an image loader from the injected Context with Picasso's default builder settings.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class WebserviceModule_ProvidePicassoFactory implements Factory {
private final WebserviceModule module;

private final Provider<Context> contextProvider;

public WebserviceModule_ProvidePicassoFactory(WebserviceModule module,
    Provider<Context> contextProvider) {
this.module = module;
this.contextProvider=contextProvider;
}

@Override public Object get(){
    // A new Picasso is built on each get(); this factory keeps no instance, so repeated calls
    // return distinct loaders.
    Context context = contextProvider.get();
    return new Picasso.Builder(context).build();
}
}
