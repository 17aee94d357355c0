/*
 * Hosts the promotions tab: a PromotionPresenter, made by createPresenter and reached through
 * getPresenter, loads promotions on resume and answers through the PromotionContentDisplay
 * methods. Three views are each inflated from a view stub the first time they are needed: the
 * category overview, the appclusive view and the week view. showTabView makes one of them visible,
 * records it as tabView and hides the others. The event bus subscription lasts from onResume to
 * onPause, and onPause also destroys the presenter. An activity result from the registered
 * launcher suppresses the next reload.
 */
package de.ralmetra.app.android.ui.promotion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import de.greenrobot.event.Subscribe;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.persistence.content.Content;
import de.ralmetra.app.android.databinding.PromotionFragmentBinding;
import de.ralmetra.app.android.domain.shopping.Catalog;
import de.ralmetra.app.android.ui.main.MainActivity;
import de.ralmetra.app.android.ui.promotion.appclusive.AppclusiveDisplayModel;
import de.ralmetra.app.android.ui.promotion.appclusive.AppclusiveOverview;
import de.ralmetra.app.android.ui.shared.EventsKt;
import de.ralmetra.app.android.ui.shared.controller.LegacyFragment;
import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.android.ui.system.DIComponentKt;
import de.ralmetra.app.android.ui.view.LoadingView;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class PromotionFragment extends LegacyFragment implements PromotionContentDisplay {

    /**
     * Set in onCreateView and cleared in onDestroy; setRefreshing and every show method read it,
     * so they need a live binding.
     */
    private PromotionFragmentBinding binding;
    /**
     * Each view is null until the matching show method inflates its stub, and is reset to null
     * whenever onCreateView builds a new binding.
     */
    private AppclusiveOverview appclusiveOverview;
    private PromotionOverview promotionOverview;
    private NoPromotionsWeekView noPromotionsWeekView;

    /**
     * The view made visible last by showTabView; showMessage writes its title there, and onEvent
     * toggles items only while it is the promotion overview.
     */
    private PromotionTabView tabView;

    /**
     * True makes the next onResume ask the presenter to load; onPause sets it and an activity
     * result clears it.
     */
    private boolean shouldReload = true;

    /**
     * Activity result launchers have to be registered before the fragment is created, which is why
     * this happens in the constructor.
     */
    public PromotionFragment() {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onActivityResultReceived(this, result));
    }

    /**
     * Any result, whatever its code or data, only clears shouldReload, so the following resume
     * keeps the content already shown.
     */
    public static void onActivityResultReceived(PromotionFragment fragment, ActivityResult result) {
        fragment.shouldReload = false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so injected members are in place by the time onCreateView
        // runs.
        DIComponentKt.getDiComponent().injectPromotionFragment(this);
    }

    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState
    ) {
        // A fresh view hierarchy is inflated here, so views from the previous binding's stubs are
        // dropped and inflated again on demand.
        appclusiveOverview = null;
        promotionOverview = null;
        tabView = null;
        noPromotionsWeekView = null;

        binding = PromotionFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Set here so the next onResume reloads, unless an activity result callback clears it
        // first.
        shouldReload = true;

        ((PromotionPresenter) getPresenter()).destroy();

        // Pairs with the register call in onResume, so toggle events are only handled while the
        // fragment is resumed.
        EventsKt.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fails with a NullPointerException when no presenter is attached, before any reload is
        // attempted.
        Objects.requireNonNull((PromotionPresenter) getPresenter());

        // Skipped when returning from an activity result.
        if (shouldReload) {
            ((PromotionPresenter) getPresenter()).loadPromotions(getContext());
        }

        EventsKt.register(this);

        if (promotionOverview != null) {
            promotionOverview.clearEanList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the promotion overview has a toolbar; whenever the fragment is shown again, that
        // toolbar becomes the hosting activity's support action bar.
        if (promotionOverview != null) {
            FragmentActivity activity = getActivity();
            Toolbar toolbar = promotionOverview.getToolbar();

            if (!hidden && toolbar != null && activity instanceof AppCompatActivity) {
                ((AppCompatActivity) activity).setSupportActionBar(toolbar);
            }
        }
    }

    @Override
    public Presenter createPresenter() {
        return new PromotionPresenter();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // The loading view sits in an included layout inside the fragment binding.
        final LoadingView loadingView = binding.loadingView.loadingView;
        if (isRefreshing) {
            loadingView.setLoading(true);
        } else {
            loadingView.setLoading(false);
        }
    }

    /**
     * Invoked by the event bus, hence the unused-declaration suppression. The toggle is dropped
     * unless the promotion overview is the active view and the event names the product's EAN.
     */
    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onEvent(@NonNull final TogglePromotionOnShoppingListEvent event) {
        String ean = event.getEan();
        if (ean != null && tabView instanceof PromotionOverview) {
            PromotionOverview overview = (PromotionOverview) tabView;
            overview.toggleItem(ean);
        }
    }

    @Override
    public void showCategories(
            final List<CategoryDisplayModel> categories,
            final List<Catalog> catalogs,
            final List<Content> promotionBannerContent
    ) {
        // A view stub can only be inflated once, so the inflated view is cached and reused for
        // later calls on the same binding.
        if (promotionOverview == null) {
            promotionOverview = (PromotionOverview) binding.thirdStub.inflate();
        }

        // Either of the other two views may still be null if it was never inflated; showTabView
        // skips nulls.
        showTabView(promotionOverview, appclusiveOverview, noPromotionsWeekView);

        promotionOverview.showContent(categories, catalogs, promotionBannerContent);
    }

    /**
     * The first argument must also be a View, because it is cast for setVisibility; null entries
     * in rest are skipped because those views were never inflated.
     */
    private void showTabView(final PromotionTabView tabView, final View... rest) {
        this.tabView = tabView;

        ((View) this.tabView).setVisibility(View.VISIBLE);
        for (View view : rest) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showAppclusive(AppclusiveDisplayModel displayModel) {
        if (appclusiveOverview == null) {
            appclusiveOverview = (AppclusiveOverview) binding.stub.inflate();
        }

        showTabView(appclusiveOverview, promotionOverview, noPromotionsWeekView);
        appclusiveOverview.setModel(displayModel);
    }

    @Override
    public void showMessage(final String message) {
        // Goes to whichever view was shown last; tabView stays null until one of the show methods
        // has run.
        tabView.showTitle(message, this);
    }

    @Override
    public void showError() {
        Toast.makeText(getContext(), getString(R.string.api_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmpty() {
        // Nothing is drawn in this fragment for the empty case; a MainActivity host resets its
        // selected tab, and any other host is left unchanged.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).resetSelectedTab();
        }
    }

    @Override
    public void showPromotionPeriod(
            final Date validFrom,
            final Date validTo,
            final boolean isCurrent,
            final List<Content> promotionBannerContent
    ) {
        if (noPromotionsWeekView == null) {
            noPromotionsWeekView = (NoPromotionsWeekView) binding.secondStub.inflate();
        }
        // From here on, tabView refers to the week view.
        showTabView(noPromotionsWeekView, promotionOverview, appclusiveOverview);

        final String weekTitle = getString(R.string.promotions_week_title);
        // The fixed week title goes through the shared showTitle path, while the date range and
        // banners go to bindWeek.
        tabView.showTitle(weekTitle, this);
        noPromotionsWeekView.bindWeek(validFrom, validTo, isCurrent, promotionBannerContent);
    }
}
