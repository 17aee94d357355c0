package de.syritia.blaetterkatalog.android.codebase.app.imagegallery;

import android.os.Parcelable;

/** One picture of the image gallery: title, description and where its image is. */
public interface ImageGalleryDataHolder extends Parcelable {

    String getTitle();

    String getDescription();

    String getImagePath();
}
