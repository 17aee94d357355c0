/*
 * Filter entry for the baby world screen that adds a string resource id and an item count to the
 * parent filter. It passes a null text, -1 for two int values and false to the parent constructor.
 * Parceler builds it through the annotated constructor. Equality and hashing extend the parent's
 * with count and text id, so two items equal in the parent but differing only in count are not
 * equal.
 */
package de.ralmetra.app.android.babyworld;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import de.ralmetra.app.android.filter.FilterItem;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
class BabyworldFilterItem extends FilterItem {

    /**
     * Package-visible so the generated parcel wrapper can read it directly.
     */
    final int textId;
    final int amountOfItems;

    @ParcelConstructor
    BabyworldFilterItem(@StringRes int textId, @DrawableRes int iconId, String id, int amountOfItems) {
        super(null, iconId, -1, -1, id, false);
        this.textId = textId;
        this.amountOfItems = amountOfItems;
    }

    int getAmountOfItems() {
        return amountOfItems;
    }

    int getTextId() {
        return textId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requiring the exact class keeps a subclass instance from comparing equal to this type.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        BabyworldFilterItem that = (BabyworldFilterItem) o;

        if (amountOfItems != that.amountOfItems) return false;
        return textId == that.textId;

    }

    @Override
    public int hashCode() {
        // Combines the parent hash with the count and then the text id, using the usual multiplier
        // of 31, consistent with equals.
        int result = super.hashCode();
        result = 31 * result + amountOfItems;
        result = 31 * result + textId;
        return result;
    }
}
