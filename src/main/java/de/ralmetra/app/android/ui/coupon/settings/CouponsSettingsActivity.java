/*
 * Screen for choosing coupon sorting and category filters, acting as the display for a
 * CouponsSettingsPresenter. onCreate injects the presenter, builds the layout and fills a list
 * with one sorting row and one categories row. The presenter then calls back through
 * updateSelection, onSelectionCleared and closeScreen. The hasFilters flag links these callbacks:
 * it decides both the apply button's text and whether the reset menu item is shown, and each
 * change is followed by invalidateOptionsMenu so that onPrepareOptionsMenu reads it again.
 */
package de.ralmetra.app.android.ui.coupon.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.CouponsSettingsActivityBinding;
import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.android.ui.shared.controller.PresenterActivity;
import de.ralmetra.app.android.models.tracking.TrackingSearchContext;
import de.ralmetra.app.android.ui.system.SingletonDependencies;
import de.ralmetra.app.android.ui.system.DIComponentKt;

import dagger.hilt.EntryPoints;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CouponsSettingsActivity extends PresenterActivity
        implements CouponsSettingsDisplay {

    public static final int DEFAULT_VALUE = 0;

    @Inject
    CouponsSettingsPresenter presenter;

    private Button resetButton;
    private RecyclerView recyclerView;
    /**
     * True while at least one category is selected; drives the button text and the visibility of
     * the reset item.
     */
    private boolean hasFilters;

    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is injected before the base class asks for it in onCreate.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);

        CouponsSettingsActivityBinding binding = CouponsSettingsActivityBinding.inflate(getLayoutInflater());

        resetButton = binding.applyButton;
        // Tapping the button saves the settings through the presenter, which then asks this screen
        // to close.
        resetButton.setOnClickListener(v -> ((CouponsSettingsPresenter) getPresenter()).applySettings());

        recyclerView = binding.couponsRecyclerView;

        setContentView(binding.getRoot());

        Toolbar toolbar = binding.toolbarBinding.toolbar;
        toolbar.setSubtitle((CharSequence) null);
        toolbar.setTitle(R.string.coupon_redeem_option_in_store);

        toolbar.setNavigationOnClickListener(v -> finish());

        // Set layout manager to position the items
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Create new adapter
        recyclerView.setAdapter(new CouponsSettingsAdapter((CouponsSettingsPresenter) getPresenter()));

        // Relies on the presenter's create having filled selectedCategories, since that is where
        // the set is assigned.
        hasFilters = !((CouponsSettingsPresenter) getPresenter()).selectedCategories.isEmpty();

        // The count is computed even with no filters, but updateButtonText then ignores it and
        // shows the show-all text.
        updateButtonText(presenter.countVisibleCoupons());
    }

    private void updateButtonText(int countVisible) {
        // A negative count or no filters selects the plain show-all text. Otherwise the plural
        // string gets the count twice, once to pick the quantity form and once as the format
        // argument; hasFilters true with 3 gives the filtered text for 3, while -1 always gives
        // show-all.
        if (hasFilters && countVisible >= 0) {
            String text = getResources().getQuantityString(R.plurals.coupons_settings_apply_button_show_filtered,
                    countVisible, countVisible);
            resetButton.setText(text);
        } else {
            resetButton.setText(getString(R.string.coupons_settings_apply_button_show_all));
        }
    }

    private void injectDependencies(@Nullable final Bundle savedInstanceState) {
        DIComponentKt.getInjector().injectCouponsSettingsActivity(this);
    }

    @Override
    public void updateSelection(boolean selected, int countVisible) {
        hasFilters = selected;
        // Makes the framework call onPrepareOptionsMenu again, so the reset item follows the new
        // hasFilters.
        invalidateOptionsMenu();
        updateButtonText(countVisible);
    }

    @Override
    public void onSelectionCleared() {
        hasFilters = false;
        invalidateOptionsMenu();

        // -1 stands for no count; with hasFilters now false, the show-all text is chosen either
        // way.
        updateButtonText(-1);

        // Reset the category views
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // Each attached child's holder is checked. Holders of other types are skipped.
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (viewHolder instanceof CouponsSettingsViewHolder) {
                ((CouponsSettingsViewHolder) viewHolder).refreshCategories();
            }
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu_coupons_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull final MenuItem item) {
        if (item.getItemId() == R.id.reset_filter) {
            // The current tracking's "filter reset" in the coupons context (the older singleton's
            // trackCouponFiltersCleared is nowhere); the activity reaches Tracking through the Hilt
            // entry point SingletonDependencies.
            EntryPoints.get(getApplicationContext(), SingletonDependencies.class).tracking()
                    .trackSearchFilterReset(TrackingSearchContext.COUPONS);
            ((CouponsSettingsPresenter) getPresenter()).clearSelection();
        }
        // Every item, reset_filter included, also goes to the base class, so the returned value
        // comes from there.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // If the base class declines to show the menu, the reset item is left untouched.
        if (!super.onPrepareOptionsMenu(menu)) {
            return false;
        }
        MenuItem menuItem = menu.findItem(R.id.reset_filter);
        // findItem returns null when the inflated menu has no such item, and the visibility update
        // is then skipped.
        if (menuItem != null) {
            menuItem.setVisible(hasFilters);
        }
        return true;
    }
}
