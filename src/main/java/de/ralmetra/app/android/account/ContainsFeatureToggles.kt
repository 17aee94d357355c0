package de.ralmetra.app.android.account

/* Interface representing a (response) object containing feature flags/toggles. */
interface ContainsFeatureToggles
