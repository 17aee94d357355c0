/*
 * Keeps the state of the coupon settings screen: the category ids and sort order being edited,
 * copies of their values at load time, and display models of all coupons used to count matches.
 * onCreate loads coupons and the selected categories from the coupon manager; the views then read
 * and change selectedCategories and sorting directly, toggleCategory reports each change with a
 * fresh count, and save writes both back, sets a change flag in the key-value repository when
 * anything differs from the loaded values, then closes the screen.
 */
package de.ralmetra.app.android.coupon.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.models.coupon.CouponSorting;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.coupon.BaseCouponsAdapter;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.business.dao.model.Coupon;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class CouponsSettingsPresenter extends Presenter<CouponsSettingsDisplay> {

    // used to filter the number of coupons, needed for the save button label in the view
    List<CouponDisplayModel> displayModels;

    /**
     * Category ids as decimal strings, e.g. {"1", "3"} for MAKE_UP and BABY_KIND; views read and
     * modify it directly.
     */
    Set<String> selectedCategories;
    CouponSorting sorting;
    /**
     * Copy of the selection as loaded, the baseline save compares against.
     */
    Set<String> savedCategories;
    /**
     * Sort order as first read from the coupon manager, set by getSorting together with sorting.
     */
    CouponSorting savedSorting;
    private final CouponManager couponManager;
    private final CouponsDisplayController displayController;
    private final KeyValueRepository repository;

    CouponsSettingsPresenter(@NonNull CouponManager couponManager, @NonNull CouponsDisplayController displayController, @NonNull KeyValueRepository repository) {
        this.couponManager = couponManager;
        this.displayController = displayController;
        this.repository = repository;
    }

    int countFilteredCoupons() {
        // Filters the coupon models by the selected ids, then builds list items the same way the
        // coupon list does, so the count matches what that list would show.
        List<? extends BaseCouponsAdapter.CouponListItem> filtered = displayController.filterByCategories(displayModels, selectedCategories);
        List<BaseCouponsAdapter.CouponListItem> couponListItems = couponManager.createListItems(couponManager.getListKey(), filtered, false);
        int count = 0;
        for (BaseCouponsAdapter.CouponListItem item: couponListItems) {
            // Only coupon entries count; any other list item type produced by createListItems is
            // skipped.
            if (item instanceof CouponDisplayModel) {
                ++count;
            }
        }
        return count;
    }

    @NonNull
    CouponSorting getSorting() {
        if (sorting == null) {
            // The lazy load also records the value as savedSorting, so the first read fixes the
            // baseline that save compares against.
            savedSorting = sorting = couponManager.getSorting();
        }
        return sorting;
    }

    void resetFilters() {
        // Clears the set the rows read from; resetView then brings the screen in line with it.
        selectedCategories.clear();
        getView().resetView();
    }

    void save() {
        // Settings are written every time; the change flag below is set only when something
        // differs.
        couponManager.saveSettings(selectedCategories, sorting);
        // Sets compare by content, so selecting and then unselecting the same category counts as
        // no change; sorting compares against the value first loaded.
        if (!Objects.equals(selectedCategories, savedCategories) || !Objects.equals(getSorting(), savedSorting)) {
            final KeyValueRepository.Editor editor = repository.edit(true);
            editor.putBoolean("coupon settings changed", true);
            editor.apply();

            savedSorting = getSorting();
            savedCategories = selectedCategories;
        }
        getView().closeScreen();
    }

    void toggleCategory(@NonNull CouponCategory category) {
        // BABY_KIND becomes "3": if present it is removed, otherwise added.
        final String validityString = String.valueOf(category.categoryId);
        if (selectedCategories.contains(validityString)) {
            selectedCategories.remove(validityString);
        } else {
            selectedCategories.add(validityString);
        }
        // Example: with only "3" selected, toggling BABY_KIND empties the set and reports false,
        // which makes the view show the show-all text.
        getView().showFilterState(!selectedCategories.isEmpty(), countFilteredCoupons());
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        // Cleared so the next getSorting call reloads the stored order and resets savedSorting.
        sorting = null;
        List<Coupon> coupons = couponManager.getCoupons();
        displayModels = new ArrayList<>();
        for (Coupon coupon: coupons) {
            // One display model per stored coupon, kept for counting.
            displayModels.add(displayController.createDisplayModel(coupon));
        }
        // Copied so edits stay local until save; savedCategories is a separate copy, so edits to
        // the selection leave it unchanged.
        selectedCategories = new HashSet<>(couponManager.getSelectedCategories());
        savedCategories = new HashSet<>(selectedCategories);
    }
}
