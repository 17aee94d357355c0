/*
 * RecyclerView adapter for the settings screen holding a fixed list of two display models, sorting
 * first and categories second; every position gets a CouponsSettingsViewHolder built with the
 * presenter and bound to the model at that position.
 */
package de.ralmetra.app.android.coupon.settings;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.core.GenericViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CouponsSettingsAdapter extends RecyclerView.Adapter {

    private final List<CouponsSettingsDisplayModel> displayModels = new ArrayList<>();
    private final CouponsSettingsPresenter presenter;

    CouponsSettingsAdapter(@NonNull CouponsSettingsPresenter presenter) {
        // Order sets position: 0 is the sorting model with view type 2, 1 the categories model
        // with view type 1.
        displayModels.add(new CouponSettingsSortingDisplayModel());
        displayModels.add(new CouponsSettingsCategoriesDisplayModel());

        this.presenter = presenter;
    }

    @NonNull
    public GenericViewHolder createViewHolder(@NonNull ViewGroup viewGroup) {
        return new CouponsSettingsViewHolder(viewGroup, presenter);
    }

    @Override
    public int getItemCount() {
        // Always 2, since the list is filled only in the constructor.
        return displayModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 2 for position 0 and 1 for position 1.
        return displayModels.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CouponsSettingsDisplayModel displayModel = displayModels.get(position);
        // The cast holds because onCreateViewHolder only creates CouponsSettingsViewHolder
        // instances, which createViewHolder returns as GenericViewHolder.
        GenericViewHolder genericViewHolder = (GenericViewHolder) viewHolder;
        genericViewHolder.bind(displayModel);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is not used; both rows get the same holder class, which receives its model in
        // bind.
        return createViewHolder(viewGroup);
    }
}
