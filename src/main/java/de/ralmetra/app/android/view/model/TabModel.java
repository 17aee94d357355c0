/*
 * Plain tab description with public getters; badge, id, position and title have public setters,
 * while fragment class and icon ids are set only from this package or the full constructor.
 */
package de.ralmetra.app.android.view.model;

import org.parceler.Parcel;

@Parcel
public class TabModel {
    private String badge;
    private Class fragmentClass;
    private int iconResId;
    private int iconResIdActive;
    private int id;
    private int position;
    private String title;

    /**
     * TabModel$$Parcelable.read creates models through this constructor and then fills the four
     * parcelled fields through the setters.
     */
    public TabModel() {
    }

    public String getBadge() {
        return badge;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    void setFragmentClass(Class fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public int getIconResId() {
        return iconResId;
    }

    void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconResIdActive() {
        return iconResIdActive;
    }

    void setIconResIdActive(int iconResIdActive) {
        this.iconResIdActive = iconResIdActive;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Badge is not among these parameters and stays null; title comes before fragmentClass in the
     * argument order.
     */
    public TabModel(int id, int position, int iconResId, int iconResIdActive, String title, Class fragmentClass) {
        this.id = id;
        this.position = position;
        this.iconResId = iconResId;
        this.iconResIdActive = iconResIdActive;
        this.fragmentClass = fragmentClass;
        this.title = title;
    }


}
