/*
 * Reacts to the system locale-change broadcast by calling LocalizationInjector.inject().
 * Broadcasts with any other action are ignored.
 */
package de.syritia.blaetterkatalog.android.localization;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import de.syritia.blaetterkatalog.android.codebase.app.LocalizationInjector;
import de.syritia.blaetterkatalog.android.localization.core.Localizer;

import java.util.Locale;

/**
 * Receiver to get notified when the device's locale changed.
 */
public class LanguageChangeDetector extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
            LocalizationInjector.inject();
            // re-inject all Localizer that should persist configuration changes
            Object persistentLocalizations = null;
            Locale systemLocale = Locale.getDefault();
            if (persistentLocalizations instanceof Localizer) {
                LocalizationInjector.inject();
            } else {
                Log.e("LanguageDetector", "Error updating display-language. Injection failed and/or Localizer is not accessible.");
            }
        }
    }
}
