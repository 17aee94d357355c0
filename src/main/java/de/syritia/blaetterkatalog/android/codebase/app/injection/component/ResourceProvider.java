package de.syritia.blaetterkatalog.android.codebase.app.injection.component;

import android.content.Context;

/**
 * The application component's resources: texts by string resource id (written from its callers,
 * the bookmark list and additional content screens).
 */
public class ResourceProvider {
    private final Context context;

    public ResourceProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
