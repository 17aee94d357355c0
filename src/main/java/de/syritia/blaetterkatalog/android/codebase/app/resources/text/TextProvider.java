package de.syritia.blaetterkatalog.android.codebase.app.resources.text;

import android.content.Context;

/**
 * The catalog codebase's texts, looked up by string resource id (written from its callers, the
 * standalone page screens' titles).
 */
public class TextProvider {
    private final Context context;

    public TextProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
