/*
 * One selectable category row: bind shows the category title, derives its checked state from the
 * presenter's selected set and, on a tap, flips the local style and tells the presenter to toggle
 * the category. reset clears only the visual state. The view fields are bound by ButterKnife as
 * soon as inflation finishes.
 */
package de.ralmetra.app.android.coupon.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;

public class CouponsSettingsCategoryListItemView extends RelativeLayout {

    @BindView(R.id.cell_check)
    View cellCheck;
    @BindView(R.id.text)
    TextView textView;
    private CouponCategory category;
    private boolean initialized;
    /**
     * Local mirror of the selection, flipped on each tap before the presenter is told.
     */
    private boolean checked;

    public CouponsSettingsCategoryListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Checked rows show bold red text and the check mark; unchecked rows show regular dark text
     * and hide the mark with INVISIBLE, which keeps its space in the layout.
     */
    private void updateCheckedState(boolean checked) {
        this.checked = checked;
        if (checked) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(getContext().getResources().getColor(R.color.red));
            cellCheck.setVisibility(View.VISIBLE);
        } else {
            textView.setTypeface(Typeface.DEFAULT);
            textView.setTextColor(getContext().getResources().getColor(R.color.font_dark));
            cellCheck.setVisibility(View.INVISIBLE);
        }
    }

    void bind(@NonNull CouponsSettingsPresenter presenter) {
        // bind works once per instance; a second call throws instead of adding a second click
        // listener.
        if (initialized) {
            throw new IllegalStateException("View is already initialized");
        }
        // Needs setCategory to have been called first, since category is read here.
        textView.setText(category.titleRes);

        // Ids are compared as decimal strings, e.g. TIER is checked when the set holds "7".
        updateCheckedState(presenter.selectedCategories.contains(String.valueOf(category.categoryId)));

        textView.setOnClickListener(view -> {
            // The style flips first from the local flag; toggleCategory then updates the shared
            // set and the filter state.
            updateCheckedState(!checked);
            presenter.toggleCategory(category);
        });
        initialized = true;
    }

    void reset() {
        // Changes only the look and the flag; the presenter's set is left as it is.
        updateCheckedState(false);
    }

    public void setCategory(CouponCategory category) {
        this.category = category;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the fields as soon as children exist, so textView and cellCheck are set before
        // bind or reset runs.
        ButterKnife.bind(this,this);
    }
}
