/*
 * Holds the settings screen's working state: the pending category filter, the pending sorting, and
 * the snapshot they are compared with when applied. create loads the coupons once as display
 * models and copies the manager's category filter. Toggles and clears edit that copy and report to
 * the display with a fresh count of visible coupons. applySettings writes both choices to the
 * manager, flags a change in the key-value repository when either differs from the snapshot, and
 * closes the screen.
 */
package de.ralmetra.app.android.ui.coupon.settings;

import de.ralmetra.app.android.models.coupon.CouponSorting;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.android.ui.coupon.BaseCouponsAdapter;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.coupon.CouponsDisplayController;
import de.ralmetra.app.android.ui.shared.controller.Presenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class CouponsSettingsPresenter extends Presenter<CouponsSettingsDisplay> {

    private final CouponManager couponManager;
    private final CouponsDisplayController controller;
    private final KeyValueRepository repository;
    private final CouponDisplayModelFactory modelFactory;

    List<CouponDisplayModel> displayModels;
    /**
     * Category ids as strings; edited in place by toggleCategory and clearSelection, and also read
     * directly by the views.
     */
    Set<String> selectedCategories;
    /**
     * Null until getSorting loads it or the sorting view writes a choice.
     */
    CouponSorting sorting;

    Set<String> savedCategories;
    CouponSorting savedSorting;

    CouponsSettingsPresenter(@NonNull CouponManager couponManager,
                             @NonNull CouponsDisplayController controller,
                             @NonNull KeyValueRepository repository,
                             @NonNull CouponDisplayModelFactory modelFactory) {
        this.couponManager = couponManager;
        this.controller = controller;
        this.repository = repository;
        this.modelFactory = modelFactory;
    }

    @Override
    public void create(@Nullable Bundle savedInstanceState) {
        sorting = null;
        // The coupon list's coupons as stored now (the first value of the manager's stream).
        final List<Coupon> coupons = couponManager.getCoupons().blockingFirst();
        displayModels = new ArrayList<>();
        for (final Coupon coupon : coupons) {
            displayModels.add(modelFactory.create(coupon));
        }
        selectedCategories = new HashSet<>(couponManager.getCategoryFilter());
        // A separate copy, so edits to selectedCategories leave the baseline unchanged until
        // applySettings.
        savedCategories = new HashSet<>(selectedCategories);
    }

    void applySettings() {
        // Saves the sorting field as it stands, which is null if neither getSorting nor the
        // sorting view has set it.
        couponManager.saveSettings(selectedCategories, sorting);
        if (!Objects.equals(selectedCategories, savedCategories) ||
            !Objects.equals(getSorting(), savedSorting)) {
            final KeyValueRepository.Editor editor = repository.createEditor(true);
            editor.putBoolean("coupon settings changed", true);
            editor.apply();

            savedSorting = getSorting();
            savedCategories = selectedCategories;
        }
        getDisplay().closeScreen();
    }

    int countVisibleCoupons() {
        // Counts with the manager's sorting key, not the pending sorting, so only the category
        // choice changes the result.
        final List<BaseCouponsAdapter.CouponListItem> filteredDisplayModels = controller.filterByCategories(displayModels, selectedCategories);
        final List<BaseCouponsAdapter.CouponListItem> couponListItems =
            couponManager.createListItems(couponManager.getSortingKey(), filteredDisplayModels, false);

        int numCoupons = 0;
        for (BaseCouponsAdapter.CouponListItem couponListItem : couponListItems) {
            // Only coupon models count and other list item kinds are skipped; items [other,
            // coupon, coupon] give 2.
            if (couponListItem instanceof CouponDisplayModel) {
                numCoupons++;
            }
        }
        return numCoupons;
    }

    @NonNull
    CouponSorting getSorting() {
        if (sorting == null) {
            savedSorting = sorting = couponManager.getSorting();
        }
        return sorting;
    }

    void clearSelection() {
        selectedCategories.clear();
        getDisplay().onSelectionCleared();
    }

    void toggleCategory(@NonNull final CouponCategory category) {
        // Toggling id 7 while {"7"} is selected empties the set and reports updateSelection(false,
        // count).
        String key = String.valueOf(category.getId());
        if (selectedCategories.contains(key)) {
            selectedCategories.remove(key);
        } else {
            selectedCategories.add(key);
        }
        getDisplay().updateSelection(!selectedCategories.isEmpty(), countVisibleCoupons());
    }

}
