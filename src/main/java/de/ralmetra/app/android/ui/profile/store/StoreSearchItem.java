/*
 * Marker interface without methods; StoreSearchAdapter accepts only items of this type.
 */
package de.ralmetra.app.android.ui.profile.store;

public interface StoreSearchItem {}
