/*
 * List adapter for the settings screen holding a fixed pair of rows, sorting first and categories
 * second. Every row gets the same holder type, built from one layout and sharing the screen's
 * presenter. The holder decides which part to inflate from the row model's view type.
 */
package de.ralmetra.app.android.ui.coupon.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.databinding.CouponsSettingsViewHolderBinding;
import de.ralmetra.app.android.ui.shared.view.GenericAdapter;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class CouponsSettingsAdapter extends GenericAdapter<CouponsSettingsDisplayModel> {

    private final CouponsSettingsPresenter presenter;

    CouponsSettingsAdapter(@NonNull final CouponsSettingsPresenter presenter) {
        super(0);
        this.presenter = presenter;

        setItems(Arrays.asList(new CouponsSettingsDisplayModel[]{
                new CouponsSettingsDisplayModel.CouponSettingsSortingDisplayModel(),
                new CouponsSettingsDisplayModel.CouponsSettingsCategoriesDisplayModel()}));
    }

	@NotNull
	@Override
    public GenericViewHolder<?> createViewHolder(final int viewType, @NonNull final LayoutInflater inflater, @NotNull final ViewGroup parent) {
        // viewType is ignored here; the row model chooses the content later, in the holder's bind.
        CouponsSettingsViewHolderBinding binding = CouponsSettingsViewHolderBinding.inflate(inflater, parent, false);
        return new CouponsSettingsViewHolder(binding, presenter);
    }
}
