/*
 * Binds a section title row by setting the title from a resource id and deciding whether the
 * action view appears and what it navigates to.
 */
package de.ralmetra.app.android.ui.babywelt;

import android.view.View;
import de.ralmetra.app.android.ui.shared.view.ListItem;
import android.widget.TextView;

import de.ralmetra.app.android.databinding.BabyworldTitleBinding;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;

class BabyweltTitleViewHolder extends
        GenericViewHolder<BabyweltItemDisplayModel.BabyweltTitleItemDisplayModel> {

    public final TextView titleView;
    public final TextView actionView;

    public BabyweltTitleViewHolder(BabyworldTitleBinding binding) {
        super(binding);
        this.titleView = binding.title;
        this.actionView = binding.action;
    }

    @Override
    public final void bind(ListItem listItem) {
        final BabyweltItemDisplayModel.BabyweltTitleItemDisplayModel itemModel = (BabyweltItemDisplayModel.BabyweltTitleItemDisplayModel) listItem;
        int titleRes = itemModel.getTitleId();
        BabyweltFilterItem filterItem = itemModel.getFilterItem();
        BabyweltContentFilterItem contentFilterItem = itemModel.getContentFilterItem();

        // The int overload of setText treats titleRes as a string resource id, so an unknown id
        // throws Resources.NotFoundException.
        titleView.setText(titleRes);

        // The item filter takes priority only when it counts at least one item. For example, a
        // filter with 0 items and a non-null content filter falls through to the next branch,
        // which uses the content filter with 2 instead of 1.
        if (filterItem != null && filterItem.getAmountOfItems() > 0) {
            View.OnClickListener navigationListener = new BabyweltNavigationClickListener(filterItem, 1);
            actionView.setOnClickListener(navigationListener);
            actionView.setVisibility(View.VISIBLE);
        } else if (contentFilterItem != null) {
            View.OnClickListener navigationListener =
                    new BabyweltNavigationClickListener(contentFilterItem, 2);
            actionView.setOnClickListener(navigationListener);
            actionView.setVisibility(View.VISIBLE);
        } else {
            // Hiding the view explicitly matters because a recycled holder may still show the
            // action from an earlier item. The old click listener stays attached but cannot be
            // tapped while the view is GONE.
            actionView.setVisibility(View.GONE);
        }
    }
}
