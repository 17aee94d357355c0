/*
 * Runs the promotions tab and shows whichever content the presenter picks. There are three panels:
 * an appclusive overview, the promotion overview with categories and catalogs, and a no-promotions
 * notice. Each panel is inflated from its ViewStub on first use, and showTabView records the one
 * now visible in tabView and hides the others. Promotions load in onResume only while shouldReload
 * is set; onPause sets it again, and a result for request code 214 clears it. The fragment is
 * registered on the event bus only between onResume and onPause.
 */
package de.ralmetra.app.android.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.Subscribe;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.bottomnavigation.BottomNavigationFragment;
import de.ralmetra.app.android.bottomnavigation.WaitsForComeback;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.firebase.ScreenName;
import de.ralmetra.app.android.dao.model.Catalog;
import de.ralmetra.app.android.main.MainActivity;
import de.ralmetra.app.android.main.WithBottomInset;
import de.ralmetra.app.android.promotion.appclusive.AppclusiveDisplayModel;
import de.ralmetra.app.android.promotion.appclusive.AppclusiveOverview;
import de.ralmetra.app.android.shopping.HasProductInfos;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.android.util.ToolbarUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class PromotionFragment extends BottomNavigationFragment implements
		PromotionContentDisplay, WaitsForComeback, WithBottomInset {

	/**
	 * Starts true so the first resume loads promotions; it is only false between a
	 * request-code-214 result and the next onResume.
	 */
	private boolean shouldReload = true;
	/**
	 * Set by the presenter; together with the no-promotions panel it decides whether the catalog
	 * menu item shows.
	 */
	private boolean catalogButtonVisible = false;

	/**
	 * All panels stay null until their show method first inflates them, and onCreateView resets
	 * them so a new view hierarchy inflates its own stubs.
	 */
	private NoPromotionsWeekView noPromotionsView;
	private PromotionOverview promotionOverview;
	private AppclusiveOverview appclusiveOverview;
	private PromotionTabView tabView;
	/**
	 * Kept so setCatalogButtonVisible can re-run onPrepareOptionsMenu outside the normal menu
	 * cycle.
	 */
	private Menu optionsMenu;

	@BindView(R.id.appclusive_view_stub)
	ViewStub appclusiveViewStub;
	@BindView(R.id.loading_view)
	LoadingView loadingView;
	@BindView(R.id.no_promotions_view_stub)
	ViewStub noPromotionsViewStub;
	@BindView(R.id.promotion_view_stub)
	ViewStub promotionViewStub;
	@BindView(R.id.root)
	View root;

	/**
	 * Read only when a panel is first inflated, so a later change does not re-pad panels already
	 * shown.
	 */
	private int bottomInset;

	@Override
	public void onActivityResult(final int requestCode,
									final int resultCode, final Intent data) {

		// Keep the current content instead of reloading on the next resume.
		if (requestCode == 214) {
			shouldReload = false;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection runs before any presenter call made by the menu or lifecycle methods below.
		Injector.getAppComponent().injectPromotionFragment(this);
		// Without this flag the framework never calls onCreateOptionsMenu or onPrepareOptionsMenu
		// for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		// With more than one category no menu is inflated, so the catalog item is absent and
		// onPrepareOptionsMenu finds nothing to toggle.
		if (((PromotionPresenter) getPresenter()).hasSingleCategory()) {
			inflater.inflate(R.menu.main_menu_promotions, menu);
		}

		this.optionsMenu = menu;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
			@Nullable final Bundle savedInstanceState) {
		appclusiveOverview = null;
		tabView = null;
		noPromotionsView = null;
		promotionOverview = null;

		return inflater.inflate(R.layout.promotion_fragment, container, false);
	}

	@Subscribe
	public void onEvent(@NonNull final TogglePromotionOnShoppingListEvent event) {
		final HasProductInfos productInfos = event.getProductInfos();
		if (productInfos == null) {
			return;
		}

		final String eanOfToggledProduct = productInfos.getEan();

		// Only the promotion overview reacts; instanceof is false while tabView is still null.
		if (tabView instanceof PromotionOverview) {
			final PromotionOverview promotionOverview = (PromotionOverview) tabView;
			promotionOverview.setCategoryFilter(eanOfToggledProduct);
		}
	}

	@Override
	public void onHiddenChanged(final boolean hidden) {
		// Before the promotion overview exists there is no toolbar to set up, so the call is
		// skipped.
		if (promotionOverview != null) {
			ToolbarUtils.setupSupportActionBar(getActivity(), hidden,
					promotionOverview.toolbar);
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Fragment results are delivered before onResume, so a 214 result can still clear this
		// flag before the next resume checks it.
		shouldReload = true;
		((PromotionPresenter) getPresenter()).onPause();
		// Pairs with the register call in onResume, so toggle events are not handled while paused.
		EventBusHelper.unregister(this);
	}

	@Override
	public void onPrepareOptionsMenu(final Menu menu) {
		// Objects.equals is also true when both are still null, so the button counts as visible
		// before any panel is shown.
		final boolean shouldShowCatalogButton = this.catalogButtonVisible
				|| Objects.equals(tabView, noPromotionsView);
		// findItem yields null when the menu was not inflated for a single category.
		final MenuItem catalogButton = menu.findItem(R.id.blaetterkatalog_button);
		if (catalogButton != null) {
			catalogButton.setVisible(shouldShowCatalogButton);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if (shouldReload) {
			((PromotionPresenter) getPresenter()).loadPromotions(getContext());
		}

		EventBusHelper.register(this);
	}

	@Override
	public void onViewCreated(@NonNull final View view,
			@Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Stubs and the loading view are usable only after this bind, so every show method depends
		// on it.
		ButterKnife.bind(this, view);
	}

	@Override
	public void reload() {
		// Only hides the current panel's loading state; it does nothing before a panel is shown.
		if (tabView != null) {
			tabView.hideLoading();
		}
	}

	@Override
	public void setBottomInset(final int bottomInset) {
		this.bottomInset = bottomInset;
	}

	public void setCatalogButtonVisible(final boolean visible) {
		// The menu is re-evaluated only on an actual change, so repeated calls with the same value
		// do nothing.
		if (this.catalogButtonVisible != visible) {
			this.catalogButtonVisible = visible;
			onPrepareOptionsMenu(optionsMenu);
		}
	}

	@NonNull
	@Override
	public ScreenName getScreenName() {
		return ScreenName.Angebote;
	}

	@Override
	public void hideProgress() {
		// Hosts other than MainActivity are left alone.
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).handleCatalogIntent();
		}
	}

	@Override
	public void onComeback() {
		if (promotionOverview != null) {
			promotionOverview.clearScrolledCategories();
		}
	}

	@Override
	protected Presenter createPresenter() {
		return new PromotionPresenter();
	}

	@Override
	public void showAppclusive(final AppclusiveDisplayModel viewModel) {
		// A ViewStub can be inflated only once, so the inflated view is cached and reused on later
		// calls.
		if (appclusiveOverview == null) {
			appclusiveOverview = (AppclusiveOverview) appclusiveViewStub.inflate();
			appclusiveOverview.setBottomInset(bottomInset);
		}

		// The panel is made current and visible before its model is bound.
		showTabView(appclusiveOverview, promotionOverview, noPromotionsView);
		appclusiveOverview.bindModel(viewModel);
	}

	@Override
	public void showCategoriesAndCatalogs(final List<CategoryDisplayModel> categories, final List<Catalog> catalogs) {
		if (promotionOverview == null) {
			promotionOverview = (PromotionOverview) promotionViewStub.inflate();
			// Inset goes on the list's bottom padding so the last items can scroll clear of the
			// bottom navigation.
			promotionOverview.recyclerView.setPadding(0, 0, 0, bottomInset);
		}

		showTabView(promotionOverview, appclusiveOverview, noPromotionsView);
		promotionOverview.updateContent(categories, catalogs);
	}

	@Override
	public void showEmptyState() {
		// Only a toast is shown; the panel on screen and tabView stay as they were.
		Toast.makeText(
                getContext(),
                getString(R.string.could_not_load_promotions),
                Toast.LENGTH_LONG)
                .show();
	}

	@Override
	public void showTitle(final String title) {
		tabView.showPromotionFragment(title, this);
	}

	@Override
	public void showValidityPeriod(@Nullable final Date from, @Nullable final Date until,
			final boolean noPush) {
		if (noPromotionsView == null) {
			noPromotionsView = (NoPromotionsWeekView) noPromotionsViewStub.inflate();
			noPromotionsView.scrollContent.setPadding(0, 0, 0, bottomInset);
		}

		// The no-promotions panel must be current before the title call below, because that call
		// goes through tabView.
		showTabView(noPromotionsView, promotionOverview, appclusiveOverview);

		String title = getString(R.string.tab_promotions);
		tabView.showPromotionFragment(title, this);

		// The period line needs both dates: the start is formatted as day and month with a
		// trailing dot, the end adds a four-digit year, and a missing date hides the line.
		if (from != null && until != null) {
			final CharSequence fromText = DateFormat.format("dd.MM.", from);
			final CharSequence untilText = DateFormat.format("dd.MM.yyyy", until);
			noPromotionsView.nextPromotionPeriod.setText(noPromotionsView.getContext()
					.getString(R.string.no_promotions_period, fromText, untilText));
			noPromotionsView.nextPromotionPeriod.setVisibility(View.VISIBLE);
		} else {
			noPromotionsView.nextPromotionPeriod.setVisibility(View.GONE);
		}
		// The push prompt container is hidden when noPush is true.
		noPromotionsView.noPushContainer.setVisibility(noPush ? View.GONE : View.VISIBLE);
	}

	@Override
	public void setLoading(final boolean show) {
		if (show) {
			loadingView.setVisibility(View.VISIBLE);
		} else {
			loadingView.setVisibility(View.GONE);
		}
	}

	/**
	 * visibleView must also be a View, because it is cast for setVisibility; the other two may be
	 * null while their stubs are not yet inflated.
	 */
	private void showTabView(final PromotionTabView visibleView, @Nullable final View firstOtherView,
			@Nullable final View secondOtherView) {
		tabView = visibleView;
		((View) visibleView).setVisibility(View.VISIBLE);

		if (firstOtherView != null) {
			firstOtherView.setVisibility(View.GONE);
		}
		if (secondOtherView != null) {
			secondOtherView.setVisibility(View.GONE);
		}
	}
}
