/*
 * Lets an implementer report its ScreenName, which must not be null.
 */
package de.ralmetra.app.android.bottomnavigation;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.ScreenName;

public interface WithScreenName {

    @NonNull
    ScreenName getScreenName();
}
