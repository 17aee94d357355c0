/*
 * Contract for analytics events: a non-null event name and a parameter bundle.
 */
package de.ralmetra.app.android.core.firebase;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface FirebaseEvent {

    @NonNull
    String getName();

    @NonNull
    Bundle getParams();

}
