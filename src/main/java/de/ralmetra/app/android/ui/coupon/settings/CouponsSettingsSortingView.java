/*
 * Row of three sorting options, new, expiring soon and activated, with one of them highlighted at
 * a time. onFinishInflate finds the three texts and routes each click through handleClick to
 * highlight. highlight restyles all three and writes the matching choice into the presenter's
 * sorting field. bind must run before any click, since it stores the presenter that highlight
 * writes to and shows the presenter's current sorting.
 */
package de.ralmetra.app.android.ui.coupon.settings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.models.coupon.CouponSorting;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.databinding.CouponsSettingsSortingViewBinding;

import java.util.Objects;

public class CouponsSettingsSortingView extends RelativeLayout {

    private TextView newView;
    private TextView activatedView;
    private TextView expiringSoonView;
    /**
     * Set in bind; null before that.
     */
    private CouponsSettingsPresenter presenter;

    public CouponsSettingsSortingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        CouponsSettingsSortingViewBinding binding = CouponsSettingsSortingViewBinding.bind(this);
        // The binding names are positional: the second option is expiring soon, the third is new
        // and the first is activated.
        expiringSoonView = binding.secondOptionText;
        newView = binding.thirdOptionText;
        activatedView = binding.firstOptionText;

        expiringSoonView.setOnClickListener(v -> handleClick(this, v));
        newView.setOnClickListener(v -> handleClick(this, v));
        activatedView.setOnClickListener(v -> handleClick(this, v));
    }

    public static void handleClick(CouponsSettingsSortingView view, View clickedView) {
        // A click changes only the pending choice; nothing is saved until the presenter applies
        // the settings.
        view.highlight(clickedView);
    }

    void bind(CouponsSettingsPresenter presenter) {
        this.presenter = presenter;
        // NEW and EXPIRING_SOON each have their own option; any other sorting highlights
        // activated, and highlight then stores ACTIVATED.
        highlight(CouponSorting.NEW == presenter.getSorting() ? newView
                : CouponSorting.EXPIRING_SOON == presenter.getSorting() ? expiringSoonView : activatedView);
    }

    private void highlight(@NonNull View view) {
        // The chosen option gets bold text, the left_top bubble and red; the others get default
        // text, the right bubble and black.
        newView.setTypeface(Objects.equals(view, newView) ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT);
        newView.setBackground(Objects.equals(view, newView)
                ? AppCompatResources.getDrawable(getContext(), R.drawable.bubble_left_top)
                : AppCompatResources.getDrawable(getContext(), R.drawable.bubble_right));
        newView.setTextColor(Objects.equals(view, newView)
                ? ContextCompat.getColor(getContext(), R.color.red)
                : ContextCompat.getColor(getContext(), R.color.black));

        expiringSoonView.setTypeface(Objects.equals(view, expiringSoonView) ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT);
        expiringSoonView.setBackground(Objects.equals(view, expiringSoonView)
                ? AppCompatResources.getDrawable(getContext(), R.drawable.bubble_left_top)
                : AppCompatResources.getDrawable(getContext(), R.drawable.bubble_right));
        expiringSoonView.setTextColor(Objects.equals(view, expiringSoonView)
                ? ContextCompat.getColor(getContext(), R.color.red)
                : ContextCompat.getColor(getContext(), R.color.black));

        activatedView.setTypeface(Objects.equals(view, activatedView) ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT);
        activatedView.setBackground(Objects.equals(view, activatedView)
                ? AppCompatResources.getDrawable(getContext(), R.drawable.bubble_left_top)
                : AppCompatResources.getDrawable(getContext(), R.drawable.bubble_right));
        activatedView.setTextColor(Objects.equals(view, activatedView)
                ? ContextCompat.getColor(getContext(), R.color.red)
                : ContextCompat.getColor(getContext(), R.color.black));

        // The field is written directly, so savedSorting stays as it was and applySettings sees
        // the change; a view outside the three leaves sorting unchanged.
        if (Objects.equals(view, newView)) {
            presenter.sorting = CouponSorting.NEW;
        } else if (Objects.equals(view, expiringSoonView)) {
            presenter.sorting = CouponSorting.EXPIRING_SOON;
        } else if (Objects.equals(view, activatedView)) {
            presenter.sorting = CouponSorting.ACTIVATED;
        }
    }
}
