/*
 * Holder for the profile banner row. Its bind only casts the item to the profile banner display
 * model and sets nothing on the views, so the row shows whatever the layout holds.
 */
package de.ralmetra.app.android.ui.babywelt;

import androidx.viewbinding.ViewBinding;
import de.ralmetra.app.android.ui.shared.view.ListItem;

import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;

class BabyweltProfileBannerViewHolder extends
        GenericViewHolder<BabyweltItemDisplayModel.BabyweltProfileBannerItemDisplayModel> {

    public BabyweltProfileBannerViewHolder(final ViewBinding binding) {
        super(binding);
    }

    @Override
    public final void bind(ListItem listItem) {
        // Passing any other ListItem type throws ClassCastException.
        final BabyweltItemDisplayModel.BabyweltProfileBannerItemDisplayModel itemModel = (BabyweltItemDisplayModel.BabyweltProfileBannerItemDisplayModel) listItem;
        return;
    }
}
