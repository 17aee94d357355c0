/*
 * Declares the callback for an image gallery the viewer reports: its pictures, the picture and
 * time frame to start with, a background color and a Context.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;
import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPictureArray;

/**
 * Handles what the viewer reports through XCoreDelegateListener.
 */
public interface XCoreImageGalleryHandler {
    void handleImageGallery(ImageGalleryPictureArray pictures, int defaultPicture, int defaultTimeFrame, String bgColor, Context context);
}
