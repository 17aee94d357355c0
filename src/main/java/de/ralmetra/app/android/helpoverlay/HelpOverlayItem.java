/*
 * Immutable description of one help overlay: the preference key that records it as seen, string
 * resources for its title and text, and a drawable for its image. The @ParcelConstructor
 * constructor is how the item is rebuilt from a parcel, because its final fields cannot be set
 * after construction.
 */
package de.ralmetra.app.android.helpoverlay;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
@SuppressWarnings("unused")
class HelpOverlayItem {

    /**
     * Serves as the map key in HelpOverlayController and as the key of the flag written when the
     * overlay closes.
     */
    private final String displayedKey;

    @StringRes
    private final int titleStringId;

    @StringRes
    private final int textStringId;

    @DrawableRes
    private final int drawableId;

    @ParcelConstructor
    HelpOverlayItem(String displayedKey, @StringRes int titleStringId,
                           @StringRes int textStringId, @DrawableRes int drawableId) {
        this.displayedKey = displayedKey;
        this.titleStringId = titleStringId;
        this.textStringId = textStringId;
        this.drawableId = drawableId;
    }

    public String getDisplayedKey() {
        return displayedKey;
    }

    @StringRes
    public int getTitleStringId() {
        return titleStringId;
    }

    @StringRes
    public int getTextStringId() {
        return textStringId;
    }

    @DrawableRes
    public int getDrawableId() {
        return drawableId;
    }
}
