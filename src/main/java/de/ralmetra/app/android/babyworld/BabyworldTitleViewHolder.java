/*
 * Binds a section title and shows the show-all view only when the model carries a filter item with
 * more than zero items. Tapping it opens the category screen with that filter item put into the
 * intent.
 */
package de.ralmetra.app.android.babyworld;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.GenericViewHolder;

import org.parceler.Parcels;

class BabyworldTitleViewHolder extends GenericViewHolder {

    @BindView(R.id.babyworld_title)
    TextView title;

    @BindView(R.id.category_show_all)
    View showAll;

    /**
     * Kept from the last bind so the click handler opens the filter of the row currently shown.
     */
    private BabyworldFilterItem filterItem;

    BabyworldTitleViewHolder(View view) {
        super(view);
    }


    @Override
    protected void onBind(Object data) {
        BabyworldTitleItemDisplayModel babyworldTitleItemDisplayModel = (BabyworldTitleItemDisplayModel) data;
        title.setText(babyworldTitleItemDisplayModel.getTitleResId());
        filterItem = babyworldTitleItemDisplayModel.getFilterItem();
        // For example, a filter item with 0 items hides show all and one with 3 items shows it; a
        // null filter item hides it as well.
        if (filterItem == null) {
            showAll.setVisibility(View.GONE);
        } else if (filterItem.getAmountOfItems() > 0) {
            showAll.setVisibility(View.VISIBLE);
        } else {
            showAll.setVisibility(View.GONE);
        }
    }

    @OnClick
    void onShowAllClick(View v) {
        // With no filter item there is nothing to open, so the tap does nothing.
        if (filterItem != null) {
            Context context = v.getContext();
            // The category screen gets the filter item wrapped by Parceler under the key "filter
            // item".
            Intent intent = BaseActivity.createIntent(v.getContext(), "de.ralmetra.app.android.babyworld.category")
                    .putExtra("filter item", Parcels.wrap(filterItem));
            context.startActivity(intent);
        }

    }

}
