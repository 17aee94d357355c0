package de.syritia.blaetterkatalog.xcore.android.ui;

import de.syritia.blaetterkatalog.android.codebase.app.injection.component.AppComponent;

/**
 * Holds the catalog codebase's application component for the standalone page screens (written
 * from its callers); made on first use.
 */
public final class AppComponentHolder {
    private static AppComponent component;

    private AppComponentHolder() {
    }

    public static synchronized AppComponent getComponent() {
        if (component == null) {
            component = new AppComponent();
        }
        return component;
    }
}
