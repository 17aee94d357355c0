/*
 * Two-option sort picker: bind takes the presenter and highlights the option matching its current
 * sort order, and each tap on either option restyles both and writes the chosen order into the
 * presenter's sorting field, which save later stores.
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

import de.ralmetra.app.android.models.coupon.CouponSorting;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.coupon.CouponManager;

import java.util.Objects;

public class CouponsSettingsSortingView extends RelativeLayout {

    @BindView(R.id.sorting_expiring_soon)
    TextView sortingExpiringSoon;
    @BindView(R.id.sorting_new)
    TextView sortingNew;
    private CouponsSettingsPresenter presenter;

    public CouponsSettingsSortingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void selectSorting(@NonNull View view) {
        // Objects.equals on views compares identity, so only the two bound text views match; any
        // other view leaves style and sorting unchanged.
        if (Objects.equals(view, sortingNew)) {
            sortingNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            sortingNew.setBackground(getContext().getDrawable(R.drawable.bg_white_rounded_colored));
            sortingNew.setTextColor(getContext().getResources().getColor(R.color.red));

            sortingExpiringSoon.setTypeface(Typeface.DEFAULT);
            sortingExpiringSoon.setBackground(getContext().getDrawable(R.drawable.bg_white_rounded_grey));
            sortingExpiringSoon.setTextColor(getContext().getResources().getColor(R.color.font_dark));

            // Written straight into the presenter, so the choice is there for save without any
            // further call.
            presenter.sorting = CouponSorting.NEW;
        } else if (Objects.equals(view, sortingExpiringSoon)) {
            sortingExpiringSoon.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            sortingExpiringSoon.setBackground(getContext().getDrawable(R.drawable.bg_white_rounded_colored));
            sortingExpiringSoon.setTextColor(getContext().getResources().getColor(R.color.red));

            sortingNew.setTypeface(Typeface.DEFAULT);
            sortingNew.setBackground(getContext().getDrawable(R.drawable.bg_white_rounded_grey));
            sortingNew.setTextColor(getContext().getResources().getColor(R.color.font_dark));

            presenter.sorting = CouponSorting.EXPIRING_SOON;
        }
    }

    void bind(CouponsSettingsPresenter presenter) {
        // selectSorting writes to presenter, so this must run before either option can be tapped.
        this.presenter = presenter;
        // NEW highlights the newest option; any other order, including EXPIRING_SOON, highlights
        // the expiring option.
        selectSorting(CouponSorting.NEW == presenter.getSorting() ? sortingNew : sortingExpiringSoon);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        // Listeners are set right after the fields are bound, so both text views exist here.
        sortingExpiringSoon.setOnClickListener(this::selectSorting);
        sortingNew.setOnClickListener(this::selectSorting);
    }
}
