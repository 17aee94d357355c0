/*
 * Baby-world tab that shows a greeting header and a list of coupon items, or a fallback screen in
 * their place. Its presenter, a BabyworldPresenter built by createPresenter, pushes state through
 * the BabyworldView methods. A separately injected CouponChangeProvider emits change signals that
 * redraw the list. Order matters: views and the adapter are set up in onViewCreated, the presenter
 * is reloaded and the change stream subscribed in onResume, and that subscription is disposed in
 * onPause.
 */
package de.ralmetra.app.android.babyworld;

import rx.Subscription;

import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BasePresenter;
import de.ralmetra.app.android.core.BasePresenterFragment;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.util.DisposableUtils;
import de.ralmetra.app.android.util.ViewTintUtil;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.view.WalletMenuView;

import h.bl;

import java.util.List;

import javax.inject.Inject;

public class BabyworldFragment extends BasePresenterFragment
		implements BabyworldView {

	@BindView(R.id.animation_emil)
	View animationEmil;
	@BindView(R.id.animation_flowers)
	View animationFlowers;
	@BindView(R.id.appbar)
	AppBarLayout appBarLayout;
	@BindView(R.id.babyworld_greeting)
	TextView babyworldGreeting;
	@BindView(R.id.babyworld_greeting_container)
	View babyworldGreetingContainer;
	@BindView(R.id.babyworld_last_name)
	TextView babyworldLastName;
	@BindView(R.id.babyworld_fallback_screen)
	View fallbackScreen;
	@BindView(R.id.babyworld_welcome_title)
	TextView fallbackTitle;
	@BindView(R.id.loading_view)
	LoadingView loadingView;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.recycler_view_container)
	View recyclerViewContainer;

	/**
	 * Despite its name, this is not the screen's presenter; it only supplies the coupon-change
	 * stream, and each emission triggers a full adapter refresh.
	 */
	@Inject
	CouponChangeProvider presenter;

	private BabyworldAdapter adapter;
	/**
	 * Assigned on each onResume and disposed in onPause.
	 */
	private Subscription subscription;

	/**
	 * Errors are only logged. An Rx error ends the stream, so the list stops refreshing on changes
	 * until the next onResume subscribes again.
	 */
	private void onCouponChangesError(final Throwable throwable) {
		com.c.a.a.a_2.b(this, "an error happened while waiting for coupon changes");
	}

	/**
	 * The signal carries no data about which coupon changed, so every row is redrawn.
	 */
	private void onCouponChangesUpdated(final Void aVoid) {
		adapter.notifyDataSetChanged();
	}

	@Override
	protected final BasePresenter createPresenter() {
		return new BabyworldPresenter();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call onPrepareOptionsMenu is not invoked, and the wallet menu item would
		// not be tinted.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.babyworld_fragment, container, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		DisposableUtils.dispose(subscription);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Assumes the menu already holds the wallet item with a WalletMenuView action view;
		// otherwise this throws NullPointerException or ClassCastException.
		final WalletMenuView walletMenuView =
				(WalletMenuView) menu.findItem(R.id.general_wallet_button).getActionView();
		walletMenuView.setTintColor(R.color.babyworld_menu_item);
	}

	@Override
	public void onResume() {
		super.onResume();
		((BabyworldPresenter) getPresenter()).reload();
		// Both handlers touch this fragment's adapter, so the subscription made here must be
		// disposed in onPause.
		subscription = presenter.getCouponChanges()
				.a(h.a.b.a_2.a())
				.a(this::onCouponChangesUpdated, this::onCouponChangesError);
	}

	@Override
	public void onViewCreated(final View view,
							  final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Injection fills the change provider before onResume subscribes to it.
		Injector.getComponent().inject(this);

		// Binding must come before the adapter and listener setup below, which use the bound
		// views.
		ButterKnife.bind(this, view);

		adapter = new BabyworldAdapter(getContext());
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
		// collapses.
		appBarLayout.addOnOffsetChangedListener(this::applyParallax);

		ViewTintUtil.applyTint(babyworldGreeting);
		ViewTintUtil.applyTint(babyworldLastName);

		// The scroll listener receives the fragment itself.
		recyclerView.addOnScrollListener(new BabyworldScrollListener(this));
	}

	// moves the header animations sideways and shrinks the greeting while the app bar collapses
	private void applyParallax(final AppBarLayout appBarLayout, final int verticalOffset) {
		// Emil shifts right and the flowers shift left by as many pixels as the bar has collapsed.
		animationEmil.setTranslationX(-verticalOffset);
		animationFlowers.setTranslationX(verticalOffset);

		// Used as a scale factor, not as transparency. Example: offset -300 gives 1.0 - 300/1000 =
		// 0.7, so the greeting is drawn at 70%. At -1000 it reaches 0. Past that the value is
		// negative, the method returns early, and the last applied scale stays.
		final float alpha = 1.0f - (-verticalOffset) / 1000f;
		if (alpha < 0) {
			return;
		}

		babyworldGreetingContainer.setScaleX(alpha);
		babyworldGreetingContainer.setScaleY(alpha);
	}

	@Override
	public final void scrollToTop() {
		recyclerView.smoothScrollToPosition(0);
	}

	@Override
	public final void showContent() {
		appBarLayout.setVisibility(View.VISIBLE);
		recyclerViewContainer.setVisibility(View.VISIBLE);
		fallbackScreen.setVisibility(View.GONE);
	}

	@Override
	public final void showCoupons(final List<LotteryStatusItem> items) {
		// Replaces the adapter's items with the list from the presenter.
		adapter.setItems(items);
	}

	@Override
	public final void showFallback() {
		appBarLayout.setVisibility(View.GONE);
		recyclerViewContainer.setVisibility(View.GONE);
		fallbackScreen.setVisibility(View.VISIBLE);
		// The tint is applied again each time the fallback is shown.
		ViewTintUtil.applyTint(fallbackTitle);
	}

	@Override
	public final void showLastName(final String lastName) {
		babyworldLastName.setText(lastName);
	}

	@Override
	public final void showLoading(final boolean show) {
		loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
