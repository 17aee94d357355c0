package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

import android.os.Parcelable;

/** A choice of the localisation screens (a language or a target group): its identifier and shown name. */
public interface LocalizationSpec extends Parcelable {

    String getIdentifier();

    String getName();
}
