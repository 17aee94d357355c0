/*
 * Model without data whose only job is to select view type 10, the profile banner row.
 */
package de.ralmetra.app.android.babyworld;

public class BabyworldProfileBannerItemDisplayModel implements BabyworldItemDisplayModel {

    @Override
    public int getViewType() {
        return 10;
    }
}
