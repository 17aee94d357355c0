/*
 * Settings screen where the user picks coupon categories and a sort order. It gets its presenter
 * by Dagger injection, shows a two-row list driven by that presenter, and reacts to the presenter
 * through the display callbacks: showFilterState refreshes the reset menu item and the apply
 * button label, resetView clears both and unchecks visible category rows, and closeScreen
 * finishes. The filterActive flag is the shared state that decides whether the reset item is
 * visible and whether the button shows a filtered count or the show-all text.
 */
package de.ralmetra.app.android.coupon.settings;

import android.os.Bundle;
import android.view.View;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.BindView;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterActivity;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CouponsSettingsActivity extends PresenterActivity implements CouponsSettingsDisplay {
    /**
     * Smallest count the apply button will print; resetView passes -1 to force the show-all label.
     */
    public static final int INITIAL_COUNT = 0;

    @BindView(R.id.save_settings)
    Button saveButton;
    @BindView(R.id.settings_options)
    RecyclerView settingsOptions;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Filled by injection in initPresenter; createPresenter returns it.
     */
    @Inject
    CouponsSettingsPresenter presenter2;
    /**
     * True while at least one category is selected; read by onPrepareOptionsMenu and
     * updateApplyButton.
     */
    private boolean filterActive;

    @Override
    protected Presenter createPresenter() {
        return presenter2;
    }

    @Override
    protected void initPresenter(@Nullable Bundle savedInstanceState) {
        // Injection runs before the base call so presenter2 is non-null from this point on.
        Injector.getAppComponent().injectCouponsSettingsActivity(this);
        super.initPresenter(savedInstanceState);
    }

    @Override
    public void resetView() {
        filterActive = false;
        // invalidateOptionsMenu makes onPrepareOptionsMenu run again, hiding the reset item now
        // that filterActive is false.
        invalidateOptionsMenu();
        // -1 is below INITIAL_COUNT, so the button falls back to the show-all text.
        updateApplyButton(-1);
        // Only rows currently attached as children are visited, and only those whose holder is a
        // CouponsSettingsViewHolder have their category items cleared.
        for (int i = 0; i < settingsOptions.getChildCount(); i++) {
            RecyclerView.ViewHolder childViewHolder = settingsOptions.getChildViewHolder(settingsOptions.getChildAt(i));
            if (childViewHolder instanceof CouponsSettingsViewHolder) {
                ((CouponsSettingsViewHolder) childViewHolder).clearCategoryItems();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.coupons_settings_activity);
        toolbar.setLogo(null);
        toolbar.setTitle(R.string.coupons_settings_title);
        // CorrelationId routes the toolbar navigation button to onBackPressed.
        toolbar.setNavigationOnClickListener(new CorrelationId(this));

        settingsOptions.setLayoutManager(new LinearLayoutManager(CouponsSettingsActivity.this));
        // The adapter gets the presenter so each row can read and change the selection and the
        // sorting.
        settingsOptions.setAdapter(new CouponsSettingsAdapter((CouponsSettingsPresenter) getPresenter()));

        // Reads the presenter's selectedCategories, which its onCreate fills, so that must have
        // run by now or this line fails on null.
        filterActive = !((CouponsSettingsPresenter) getPresenter()).selectedCategories.isEmpty();
        // Counting also uses the presenter's displayModels; a count is shown only when
        // filterActive was just set true.
        updateApplyButton(presenter2.countFilteredCoupons());
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu_coupons_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull final MenuItem item) {
        switch (item.getItemId()) {
            // Only the reset item is handled here; every item, handled or not, still goes on to
            // the superclass.
            case R.id.reset_filter:
                ((CouponsSettingsPresenter) getPresenter()).resetFilters();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // If the base class declines the menu it is not shown, and the reset item is left
        // untouched.
        if (!super.onPrepareOptionsMenu(menu)) {
            return false;
        }
        final MenuItem resetFilterItem = menu.findItem(R.id.reset_filter);
        // Guard in case the inflated menu has no reset item.
        if (resetFilterItem != null) {
            resetFilterItem.setVisible(filterActive);
        }
        return true;
    }

    @OnClick
    void onSave() {
        ((CouponsSettingsPresenter) getPresenter()).save();
    }

    @Override
    public void showFilterState(boolean isActive, int count) {
        // The presenter passes isActive as a non-empty selection, e.g. removing the last category
        // gives false and the show-all text whatever the count.
        filterActive = isActive;
        invalidateOptionsMenu();
        updateApplyButton(count);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    private void updateApplyButton(int resultCount) {
        // display the number of filtered coupons when a filter is active
        if (filterActive && resultCount >= INITIAL_COUNT) {
            // getQuantityString picks the plural form by resultCount and formats the number in,
            // e.g. 3 gives the three-coupon text; 0 is still shown as a count.
            saveButton.setText(getResources().getQuantityString(R.plurals.coupons_settings_apply_button_show_filtered, resultCount, resultCount));
        } else {
            saveButton.setText(getString(R.string.coupons_settings_apply_button_show_all));
        }
    }

    /**
     * The toolbar's navigation button leaves the screen like the back button.
     */
    static final class CorrelationId implements View.OnClickListener {
        private final CouponsSettingsActivity activity;

        CorrelationId(CouponsSettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Delegates to onBackPressed so the navigation button and the system back button leave
            // the screen the same way.
            activity.onBackPressed();
        }
    }
}
