/*
 * Declares the gallery screen's navigation class, which has no members.
 */
package de.ralmetra.app.android.ui.promotion.zoom;

public class FullscreenGalleryFragmentDirections {
}
