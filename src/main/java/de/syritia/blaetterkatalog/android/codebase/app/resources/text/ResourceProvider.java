package de.syritia.blaetterkatalog.android.codebase.app.resources.text;

import android.content.Context;

/**
 * The catalog codebase's resources; its texts come from the {@link TextProvider} (written from its
 * caller, the table of contents screen).
 */
public class ResourceProvider {
    private final TextProvider textProvider;

    public ResourceProvider(Context context) {
        this.textProvider = new TextProvider(context);
    }

    public TextProvider getTextProvider() {
        return textProvider;
    }
}
