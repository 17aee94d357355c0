package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

import android.os.Parcelable;

/** A target group the catalogs can be filtered for, named by its code. */
public interface TargetGroupSpec extends Parcelable {

    String getCode();
}
