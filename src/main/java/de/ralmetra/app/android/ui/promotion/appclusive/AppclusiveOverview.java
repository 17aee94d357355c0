/*
 * Screen container for the appclusive offer, built from the appclusive_overview layout through
 * view binding. The binding exists only after inflation finishes, so setModel and showTitle must
 * be called after onFinishInflate. setModel passes the offer to the inner AppclusiveView.
 * showTitle sets up the toolbar from the fragment and its presenter.
 */
package de.ralmetra.app.android.ui.promotion.appclusive;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.AppclusiveOverviewBinding;
import de.ralmetra.app.android.ui.promotion.PromotionFragment;
import de.ralmetra.app.android.ui.promotion.PromotionOverview;
import de.ralmetra.app.android.ui.promotion.PromotionPresenter;
import de.ralmetra.app.android.ui.promotion.PromotionTabView;
import de.ralmetra.app.android.util.ViewUtils;

public class AppclusiveOverview extends CoordinatorLayout implements PromotionTabView {

    public static final int VIEW_INDEX = 0;

    private AppclusiveOverviewBinding binding;

    public AppclusiveOverview(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = AppclusiveOverviewBinding.bind(this);
        // The navigation click is consumed and does nothing.
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> { });
    }

    public void setModel(AppclusiveDisplayModel model) {
        binding.appclusiveView.bindModel(model);
    }

    @Override
    public void showTitle(String title, final PromotionFragment promotionFragment) {
        Toolbar toolbar = binding.toolbar.toolbar;
        // The fragment's presenter must be a PromotionPresenter, or this cast throws.
        PromotionPresenter promotionPresenter = ((PromotionPresenter) promotionFragment.getPresenter());
        // The menu is added only when the last load had an active period and exactly one catalog.
        if (promotionPresenter.hasSingleCatalog()) {
            toolbar.inflateMenu(R.menu.menu_appclusive_overview);
        }

        toolbar.setTitle(title);
        binding.toolbar.title.setText(title);
        // Applies window insets to the toolbar and title, then lets the offset listener react as
        // the app bar collapses.
        ViewUtils.applyInsetsListener(promotionFragment.getView(), toolbar, binding.toolbar.title);
        binding.toolbar.appBarLayout.addOnOffsetChangedListener(new PromotionOverview.ToolbarOffsetListener(toolbar));
    }
}
