/*
 * Pairs a bottom-menu item id with the tab fragment class shown for it. The activity looks models
 * up by id and matches fragments by exact class. The @Parcel annotation, the no-arg constructor
 * and the setters let the parcel reader rebuild an instance.
 */
package de.ralmetra.app.android.bottomnavigation;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import org.parceler.Parcel;

@Parcel
public class BottomNavigationDisplayModel {

    private Class<? extends BottomNavigationFragment> fragmentClass;
    private int itemId;

    /**
     * Used by the parcel reader; both fields stay unset until the setters run.
     */
    public BottomNavigationDisplayModel() {
    }

    public BottomNavigationDisplayModel(@IdRes int itemId, @NonNull Class<? extends BottomNavigationFragment> fragmentClass) {
        this.itemId = itemId;
        this.fragmentClass = fragmentClass;
    }

    public @NonNull Class<? extends BottomNavigationFragment> getFragmentClass() {
        return fragmentClass;
    }

    public @IdRes int getItemId() {
        return itemId;
    }

    public void setFragmentClass(@NonNull Class<? extends BottomNavigationFragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public void setItemId(@IdRes int itemId) {
        this.itemId = itemId;
    }

}
