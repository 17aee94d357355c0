package de.ralmetra.app.android.view;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

/**
 * One choosable interest of the registration's interest grid: icon, title, the view id its grid
 * item gets, and whether the user picked it.
 */
public class Interest {

    @DrawableRes
    private final int iconRes;
    private final String title;
    @IdRes
    private final int id;
    private boolean selected;

    public Interest(@DrawableRes int iconRes, String title, @IdRes int id) {
        this.iconRes = iconRes;
        this.title = title;
        this.id = id;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    @IdRes
    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
