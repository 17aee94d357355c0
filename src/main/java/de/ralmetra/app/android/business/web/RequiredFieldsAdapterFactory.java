package de.ralmetra.app.android.business.web;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class RequiredFieldsAdapterFactory implements TypeAdapterFactory {
    @Override // com.google.gson.TypeAdapterFactory
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // getDelegateAdapter skips this factory, so the wrapper does not end up wrapping itself.
        TypeAdapter delegate = gson.getDelegateAdapter(this, typeToken);
        return (TypeAdapter<T>) new RequiredFieldsAdapterFactory$1(delegate, typeToken);
    }

    /**
     * Extends JsonParseException so a missing field fails like any other Gson parse error.
     */
    public static class FieldRequiredException extends JsonParseException {
        public FieldRequiredException(String str) {
            super(str);
        }
    }
}
