/*
 * Screen listing the coupons of one Babyworld category. onCreate unwraps the category's
 * BabyworldFilterItem from the launching intent and sets up the toolbar title, the coupon list and
 * pull-to-refresh. The presenter drives the screen through BabyworldCategoryDisplay. It toggles
 * the refresh spinner, passes coupons to the adapter and switches between the list and an
 * empty-state placeholder. Each resume asks for coupons without forcing a refresh, while a pull
 * forces one.
 */
package de.ralmetra.app.android.babyworld;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterActivity;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponsAdapter;
import de.ralmetra.app.android.util.PlaceholderViewController;
import de.ralmetra.app.android.util.ViewUtils;

import java.util.List;

import org.parceler.Parcels;

public class BabyworldCategoryActivity extends PresenterActivity implements BabyworldCategoryDisplay {

    /**
     * Unwrapped from the intent in onCreate and null before that; both createPresenter and the
     * toolbar title depend on it.
     */
    private BabyworldFilterItem filterItem;
    private CouponsAdapter couponsAdapter;
    private PlaceholderViewController placeholderController;

    @BindView(R.id.no_items_container)
    ViewGroup noItemsContainer;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.recycler_view_container)
    View recyclerViewContainer;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    @Override
    protected Presenter createPresenter() {
        // The presenter keeps whatever filterItem holds at this point, so it must already be
        // unwrapped from the intent.
        return new BabyworldCategoryPresenter(filterItem);

    }

    @Override
    public void showNoCoupons() {
        // The list container and the placeholder container are shown one at a time; showContent
        // switches back.
        recyclerViewContainer.setVisibility(View.GONE);
        noItemsContainer.setVisibility(View.VISIBLE);

        // Inflated without attaching, so it can be added after any earlier placeholder has been
        // removed.
        View placeholderView = LayoutInflater.from(this)
                .inflate(R.layout.placeholder_view, noItemsContainer, false);
        placeholderController = new PlaceholderViewController(placeholderView);

        PlaceholderViewController.Config.Builder builder = new PlaceholderViewController.Config.Builder();
        builder.setTitleText(getString(R.string.babyworld_no_coupons_title));
        builder.setMessageText(getString(R.string.babyworld_no_coupons_message));
        builder.setImageResId(R.drawable.babywelt_emil_ueberrascht);
        // Width wraps the image, and the height of 240 dp is converted to pixels for the device's
        // density.
        builder.setImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(this, 240.0F));
        builder.setTheme(PlaceholderViewController.Theme.BABYWELT);
        PlaceholderViewController.Config config = builder.build();

        placeholderController.render(config);
        // Clearing first keeps repeated empty results from stacking placeholder views.
        noItemsContainer.removeAllViews();
        noItemsContainer.addView(placeholderView);

    }

    @Override
    public void showCoupons(List<CouponDisplayModel> couponDisplayModels) {
        couponsAdapter.setCouponItems(couponDisplayModels);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Does nothing when refreshLayout is not bound.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void showLoadError() {
        Toast.makeText(this, getString(R.string.could_not_load_coupons), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Unwrapped before super.onCreate, so filterItem is set before anything else runs. The
        // intent must carry this extra, because getTextId below dereferences the result.
        filterItem = Parcels.unwrap(getIntent().getParcelableExtra(
                "filter item"));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.babyworld_category_activity);
        // The title format's placeholder is filled with an empty string here, whereas the category
        // tiles fill it with the item count.
        setToolbarTitle(getString(filterItem.getTextId(), ""));
        toolbar.requestApplyInsets();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        couponsAdapter = new CouponsAdapter(this, recyclerView);
        recyclerView.setAdapter(couponsAdapter);
        // A pull forces a refresh, so if that load fails the presenter shows the error toast.
        refreshLayout.setOnRefreshListener(() -> ((BabyworldCategoryPresenter) getPresenter()).refreshCoupons(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // couponsAdapter is only set once onCreate has finished its setup.
        if (couponsAdapter != null) {
            couponsAdapter.dismissBadges();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (toolbar.getOverflowIcon() != null) {
            // Tints the overflow icon with the dark font colour when the toolbar has one.
            toolbar.getOverflowIcon().setTint(ContextCompat.getColor(toolbar.getContext(), R.color.font_dark));
        }
        return true;
    }

    @Override
    public void onResume() {
        // Each resume reloads without forcing, so a failure here is only logged and shows no
        // toast.
        super.onResume();
        ((BabyworldCategoryPresenter) getPresenter()).refreshCoupons(false);
    }

    @Override
    public void showContent() {
        noItemsContainer.setVisibility(View.GONE);
        recyclerViewContainer.setVisibility(View.VISIBLE);
    }
}
