/*
 * Single category row that marks its category as selected with bold red text and a visible check
 * icon, or as unselected with plain black text and the icon hidden. onFinishInflate finds the
 * child views and setCategory assigns the category. bind needs both, and it sets the text and the
 * initial state from the presenter's selected set. A click flips the local flag and toggles the
 * same category in the presenter, so the two agree as long as bind started them equal.
 */
package de.ralmetra.app.android.ui.coupon.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.CouponsSettingsCategoryListItemViewBinding;

public class CouponsSettingsCategoryListItemView extends RelativeLayout {

    private CouponCategory category;
    private boolean initialized;

    /**
     * Local mirror of whether the category is in the presenter's selected set.
     */
    private boolean selected;
    private View checkIcon;
    private TextView titleView;

    public CouponsSettingsCategoryListItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setCategory(CouponCategory category) {
        this.category = category;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        CouponsSettingsCategoryListItemViewBinding binding = CouponsSettingsCategoryListItemViewBinding.bind(this);
        checkIcon = binding.iconImage;
        titleView = binding.titleText;
    }

    void reset() {
        // Changes only the visuals and the flag; the presenter's set is cleared separately by its
        // clearSelection.
        updateSelected(false);
    }

    public static void handleClick(CouponsSettingsCategoryListItemView listItemView, CouponsSettingsPresenter presenter, View view) {
        listItemView.updateSelected(!listItemView.selected);
        presenter.toggleCategory(listItemView.category);
    }

    private void updateSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleView.setTextColor(getContext().getResources().getColor(R.color.red, getContext().getTheme()));
            checkIcon.setVisibility(VISIBLE);
        } else {
            titleView.setTypeface(Typeface.DEFAULT);
            titleView.setTextColor(getContext().getResources().getColor(R.color.black, getContext().getTheme()));
            // INVISIBLE keeps the icon's space in the layout, so the row does not shift when
            // toggled.
            checkIcon.setVisibility(INVISIBLE);
        }
    }

    /**
     * Binds the view to the presenter; may only be called once.
     *
     * @param presenter presenter holding the selected categories
     */
    void bind(@NonNull final CouponsSettingsPresenter presenter) {
        if (initialized) {
            throw new IllegalStateException("View is already initialized");
        }

        titleView.setText(category.getTextResId());

        // Keys are category ids as strings, the same form toggleCategory stores; id 4 is looked up
        // as "4".
        updateSelected(presenter.selectedCategories.contains(String.valueOf(category.getId())));

        titleView.setOnClickListener(v -> handleClick(this, presenter, v));

        initialized = true;
    }

}
