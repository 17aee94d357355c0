/*
 * Adds a validation step on top of Gson's normal deserialization. For each requested type it wraps
 * the adapter Gson would otherwise use, lets that adapter read the object, then checks each field
 * of the raw type and its superclasses that carries @Required and throws FieldRequiredException
 * for the first one found null. Writing passes straight through unchanged. The field list is
 * collected on the first non-null read and kept in that adapter for later reads.
 */
package de.ralmetra.app.android.core.json;

import androidx.annotation.VisibleForTesting;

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

/**
 * A {@link TypeAdapterFactory} implementation checking {@link Required} annotations of the
 * parsed type's fields (including those of its superclasses), and throwing a
 * {@link FieldRequiredException} for parsed objects that lack a required field.
 */
public class RequiredFieldsAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // getDelegateAdapter skips this factory and returns the next matching adapter, so the
        // wrapper never wraps itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
        return new TypeAdapter<T>() {

            // Store internally to avoid having to use reflection on each interception
            private Field[] fields;

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                T object = delegate.read(in);
                // A JSON null yields a null object, which is returned without any required-field
                // check.
                if (object == null) {
                    return null;
                }
                if (fields == null) {
                    final ArrayList<Field> fieldList = new ArrayList<>();
                    Class<?> currentClass = typeToken.getRawType();

                    // Walks from the raw type up the superclass chain; getSuperclass returns null
                    // above Object, which ends the loop. Example: reading {} into a class whose
                    // parent declares @Required String name finds name null and throws "Missing
                    // required field: name".
                    while (currentClass != null) {
                        Field[] classFields = currentClass.getDeclaredFields();
                        fieldList.addAll(Arrays.asList(classFields));
                        currentClass = currentClass.getSuperclass();
                    }
                    fields = fieldList.toArray(new Field[0]);
                }

                for (Field field : fields) {
                    if (field.isAnnotationPresent(Required.class)) {
                        boolean isAccessible = field.isAccessible();
                        field.setAccessible(true);
                        try {
                            // Primitive fields come back boxed and are never null, so @Required on
                            // a primitive never fails.
                            final Object o = field.get(object);
                            if (o == null) {
                                throw new FieldRequiredException("Missing required field: " + field.getName());
                            }

                        } catch (IllegalAccessException e) {
                            // Wraps the checked reflection exception as unchecked, since read may
                            // only throw IOException.
                            throw new RuntimeException(e);
                        } finally {
                            // Restores the previous accessibility, so the check leaves each Field
                            // as it found it.
                            if (!isAccessible) {
                                field.setAccessible(false);
                            }
                        }
                    }
                }
                return object;
            }
        };
    }

    /**
     * Raised when a required field is missing.
     */
    public static class FieldRequiredException extends JsonParseException {
        @VisibleForTesting
        public FieldRequiredException(String message) {
            super(message);
        }
    }
}
