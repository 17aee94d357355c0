/*
 * Marker type for gallery handlers that must be Parcelable; it declares no methods.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import android.os.Parcelable;

public interface ImageGalleryHandler extends Parcelable {
}
