/*
 * Analytics event recording that a promotion category was scrolled. It carries the category name
 * under the "category" key, and its event name is resolved by FirebaseEventNames from this
 * instance.
 */
package de.ralmetra.app.android.promotion;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.FirebaseEventNames;

public class PromotionCategoryScrolledEvent implements FirebaseEvent {

    private final String category;

    public PromotionCategoryScrolledEvent(@NonNull final String category) {
        this.category = category;
    }

    @NonNull
    @Override
    public Bundle getParams() {
        // Builds a fresh Bundle on each call.
        final Bundle bundle = new Bundle();
        bundle.putString("category", this.category);
        return bundle;
    }

    @Override
    public String getName() {
        return FirebaseEventNames.getName(this);
    }
}
