/*
 * Adds a null check for fields marked @Required, run after Gson deserializes an object. create()
 * wraps the adapter Gson would otherwise use, found with getDelegateAdapter so this factory is
 * skipped, in a RequiredFieldsTypeAdapter. That adapter writes unchanged. After a read, it walks
 * the object's class hierarchy and throws FieldRequiredException for any @Required field left
 * null.
 */
package de.ralmetra.app.android.business.web;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

public class RequiredFieldsAdapterFactory implements TypeAdapterFactory {
    @Override // com.google.gson.TypeAdapterFactory
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        TypeAdapter delegate = gson.getDelegateAdapter(this, typeToken);
        return (TypeAdapter<T>) new RequiredFieldsTypeAdapter(delegate, typeToken);
    }

    /**
     * Extends JsonParseException, so callers that already catch Gson parse errors also catch
     * missing required fields.
     */
    public static class FieldRequiredException extends JsonParseException {
        public FieldRequiredException(String message) {
            super(message);
        }
    }

    static class RequiredFieldsTypeAdapter extends TypeAdapter<Object> {
        /**
         * Filled lazily on the first non-null read and reused afterwards; it holds the declared
         * fields of the type and of every superclass.
         */
        public Field[] requiredFields;
        public final TypeAdapter delegate;
        public final TypeToken typeToken;

        public RequiredFieldsTypeAdapter(TypeAdapter typeAdapter, TypeToken typeToken) {
            this.delegate = typeAdapter;
            this.typeToken = typeToken;
        }

        @Override // com.google.gson.TypeAdapter
        public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
            this.delegate.write(jsonWriter, obj);
        }

        @Override // com.google.gson.TypeAdapter
        public final Object read(JsonReader jsonReader) throws IOException {
            Object object = this.delegate.read(jsonReader);
            // A JSON null yields null with no checks, so a null object is accepted even if its
            // type has @Required fields.
            if (object == null) {
                return null;
            }
            if (this.requiredFields == null) {
                // Collect the declared fields of the type and all its superclasses once
                ArrayList fieldList = new ArrayList();
                Class<?> rawType = this.typeToken.getRawType();
                while (rawType != null) {
                    fieldList.addAll(Arrays.asList(rawType.getDeclaredFields()));
                    rawType = rawType.getSuperclass();
                }
                this.requiredFields = (Field[]) fieldList.toArray(new Field[0]);
            }
            for (Field field : this.requiredFields) {
                if (field.isAnnotationPresent(Required.class)) {
                    boolean isAccessible = field.isAccessible();
                    field.setAccessible(true);
                    try {
                        // Example: reading {} into a class with a @Required String id leaves id
                        // null, so this throws "Missing required field: id". Primitive fields
                        // never trigger it because get() boxes them.
                        if (field.get(object) == null) {
                            throw new RequiredFieldsAdapterFactory.FieldRequiredException("Missing required field: " + field.getName());
                        }
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    } finally {
                        // Restores the original accessibility, even when the throw above fires, so
                        // the check leaves each Field as it found it.
                        if (!isAccessible) {
                            field.setAccessible(false);
                        }
                    }
                }
            }
            return object;
        }
    }
}
