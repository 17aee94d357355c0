/*
 * Holds a navigation item id paired with a fragment class; the @Parcel annotation ties it to
 * BottomNavigationModel$$Parcelable for parcelling.
 */
package de.ralmetra.app.android.bottomnavigation;

import org.parceler.Parcel;

@Parcel
public class BottomNavigationModel {

    private int itemId;

    private Class fragmentClass;

    /**
     * The no-argument constructor is what the parcel reader uses before filling fields through the
     * setters.
     */
    public BottomNavigationModel() {
        /* parcelable */
    }

    public BottomNavigationModel(int itemId, Class fragmentClass) {
        this.itemId = itemId;
        this.fragmentClass = fragmentClass;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    public int getItemId() {
        return itemId;
    }

    public void setFragmentClass(Class fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }
}
