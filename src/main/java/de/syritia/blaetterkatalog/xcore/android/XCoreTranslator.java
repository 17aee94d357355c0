/*
 * Looks up display strings by key. The translations map in the injected XCoreData is checked
 * first, then an int field of the same name on R.string. If both give no usable text, or
 * reflection fails, the error is logged and an empty string is returned, so translate never
 * returns null.
 */
package de.syritia.blaetterkatalog.xcore.android;

import android.content.Context;

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import java.lang.reflect.Field;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import timber.log.Timber;

public class XCoreTranslator {

    private XCoreData xCoreData;
    private Context context;

    @Inject
    public XCoreTranslator(@Nonnull Context context, @Nonnull XCoreDataBundle xCoreDataBundle) {
        this.context = context;

        // A missing XCoreData is logged and rethrown unchecked, so the object can only exist with
        // xCoreData set.
        try {
            xCoreData = xCoreDataBundle.getXCoreData();
        } catch (InvalidArgumentException e) {
            Timber.e(e, "XCoreData is missing!", new Object[0]);

            throw new IllegalStateException(e);
        }
    }

    private String handleNoTranslationFound(String key) {
        Timber.e("No translation found for key: '%s'.", new Object[]{key});
        return "";
    }

    private String handleTranslationException(Throwable throwable) {
        Timber.e(throwable, "Exception fetching translation from resources: '%s'.", new Object[]{throwable.getMessage()});
        return "";
    }

    /**
     * Blank text, such as whitespace only, counts as missing, so the lookup moves on to resources.
     */
    private boolean translationValid(String translation) {
        if (translation == null || translation.trim().isEmpty()) {
            return false;
        }

        return true;
    }

    @Nonnull
    public String translate(@Nonnull final String key) {
        String translation = null;

        // 1. Try fetching from XCoreData
        if(xCoreData.getTranslations().containsKey(key)) {
            translation = xCoreData.getTranslations().get(key);
        }

        // 2. If not found try to fetch from local R.string.* by name (e.g. "kataloge")
        if(!translationValid(translation)) {
            try {
                // The key must exactly match an R.string field name. A key with no such field ends
                // the lookup early with an empty string, after the exception has been logged.
                final Field field = R.string.class.getField(key);

                // Only int fields are resource ids; a field of another type leaves the translation
                // unset, so the empty-string path is taken.
                if(field.getType() == Integer.TYPE) {
                    final int translationId = field.getInt(null);
                    translation = context.getString(translationId);
                }

            } catch (NoSuchFieldException e) {
                return handleTranslationException(e);
            } catch (IllegalAccessException e) {
                return handleTranslationException(e);
            }
        }

        // 3. If still no translation found, return empty string
        if(translationValid(translation)) {
            return translation;
        }

        return handleNoTranslationFound(key);
    }
}
