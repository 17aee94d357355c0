/*
 * Registers a Date adapter, a DorriLiaTier.Type deserializer and a type adapter factory on a
 * GsonBuilder, then builds a new Gson on every get().
 */
package de.ralmetra.app.android.core.module;

import com.google.gson.GsonBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.json.RequiredFieldsAdapterFactory;
import de.ralmetra.app.android.webservices.model.DorriLiaTier;
import de.ralmetra.app.android.webservices.typeadapters.RalmetraUTCDateAdapter;

import java.util.Date;

@DaggerGenerated
public final class WebserviceModule_ProvideGsonFactory implements Factory {
private final WebserviceModule module;

public WebserviceModule_ProvideGsonFactory(WebserviceModule module){
    this.module=module;
    }

@Override public Object get(){
    GsonBuilder builder = new GsonBuilder();
    // registerTypeAdapter matches only the exact class given, so a subclass of Date would not use
    // this adapter.
    builder.registerTypeAdapter(Date.class, new RalmetraUTCDateAdapter());
    builder.registerTypeAdapter(DorriLiaTier.Type.class, new DorriLiaTier.Type.Deserializer());
    builder.registerTypeAdapterFactory(new RequiredFieldsAdapterFactory());
    return builder.create();
}
}
