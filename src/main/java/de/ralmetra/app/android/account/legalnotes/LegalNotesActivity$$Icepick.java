/*
 * Saves and restores LegalNotesActivity's scrollPos field to and from a Bundle as an int under the
 * name "scrollPos", going through helper H, which is set up with the class-name prefix.
 */
package de.ralmetra.app.android.account.legalnotes;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LegalNotesActivity$$Icepick<T extends LegalNotesActivity> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H = new Injector.Helper("de.ralmetra.app.android.account.legalnotes.LegalNotesActivity$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state) {
        // A null bundle, as on a first launch, leaves scrollPos at its current value and skips the
        // superclass.
        if (state == null) {
            return;
        }
        target.scrollPos = H.getInt(state, "scrollPos");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        H.putInt(state, "scrollPos", target.scrollPos);
    }
}
