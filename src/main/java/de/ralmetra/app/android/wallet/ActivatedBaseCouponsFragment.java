/*
 * Base for wallet coupon list fragments: onCreateView restores saved state, injects, binds the
 * list and placeholder, then installs the subclass's layout, placeholder and adapter. Subclasses
 * supply loading and a change stream; onResume loads once and reloads on each change until
 * onPause, and a CouponsChangedEvent also reloads. A saved scroll position in listState is applied
 * once, the next time setPlaceholderVisible runs.
 */
package de.ralmetra.app.android.wallet;

import de.ralmetra.app.android.R;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.core.BaseTabFragment;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.coupon.BaseCouponsAdapter;
import de.ralmetra.app.android.coupon.WalletManager;
import de.ralmetra.app.android.coupon.event.CouponsChangedEvent;
import de.ralmetra.app.android.util.RxUtils;

import icepick.Icepick;
import icepick.State;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import javax.inject.Inject;

public abstract class ActivatedBaseCouponsFragment extends BaseTabFragment {

	@Inject
	WalletManager walletManager;

	@State
	Parcelable listState;

	@BindView(R.id.coupons_list)
	RecyclerView couponsList;

	@BindView(R.id.placeholder_view)
	View placeholderView;

	/**
	 * Assigned by subclasses in loadCoupons and disposed in onDetach; resumeDisposable lives from
	 * onResume to onPause.
	 */
	Disposable dataDisposable;

	private Disposable resumeDisposable;
	private Disposable refreshDisposable;

	protected void setPlaceholderVisible(boolean visible) {
		// Returns before touching the bound views when the fragment has no view.
		if(getView() == null) {
			return;
		}

		if (visible) {
			couponsList.setVisibility(View.GONE);
			placeholderView.setVisibility(View.VISIBLE);
		} else {
			couponsList.setVisibility(View.VISIBLE);
			placeholderView.setVisibility(View.GONE);
		}
		// The saved scroll state is applied once, when the list is first shown or hidden after
		// restore, then cleared so later calls keep the current position.
		if (listState != null) {
			couponsList.getLayoutManager().onRestoreInstanceState(listState);
			listState = null;
		}
	}

	@LayoutRes
	protected abstract int getLayoutRes();

	protected abstract void setupPlaceholder();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A null bundle on first creation leaves listState null.
		Icepick.restoreInstanceState(this, savedInstanceState);

		final View view = inflater.inflate(getLayoutRes(), container, false);
		// Injection and binding must come before setupPlaceholder and createAdapter, which read
		// placeholderView and couponsList in subclasses.
		Injector.getAppComponent().injectActivatedBaseCouponsFragment(this);
		ButterKnife.bind(this, view);

		final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

		setupPlaceholder();

		couponsList.setLayoutManager(layoutManager);
		couponsList.setAdapter(createAdapter());
		return view;
	}

	protected abstract BaseCouponsAdapter createAdapter();

	@Override
	public void onDetach() {
		// Disposing here stops a pending load or sync from reaching the fragment after it leaves
		// its activity.
		RxUtils.disposeQuietly(dataDisposable);
		RxUtils.disposeQuietly(refreshDisposable);
		super.onDetach();
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEventMainThread(CouponsChangedEvent event) {
		loadCoupons();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops reloading from the change stream while paused; onResume subscribes again.
		RxUtils.disposeQuietly(resumeDisposable);
	}

	@Override
	public void onResume() {
		// Loads right away, then reloads on each emitted change; errors from the change stream are
		// ignored.
		loadCoupons();
		super.onResume();

		// Reload whenever the observed coupons change
		resumeDisposable = createCouponsObservable()
				  .observeOn(AndroidSchedulers.mainThread())
				  .subscribe(changes -> loadCoupons(), throwable -> { }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Icepick.saveInstanceState(this, outState);
		// Capturing the scroll state before the second save puts it into the bundle under
		// listState.
		listState = couponsList.getLayoutManager().onSaveInstanceState();
		Icepick.saveInstanceState(this, outState);
	}

	@Override
	protected void onTabVisible() {
		// Syncs only while the tab is visible; sync errors are ignored and nothing emitted is used
		// here.
		if(isTabVisible()) {
			refreshDisposable = walletManager.syncCoupons(false)
			        .subscribe(Functions.emptyConsumer(),
			          throwable -> { },
			          Functions.EMPTY_ACTION);
		}
	}

	protected abstract void loadCoupons();

	protected abstract Observable<Optional<Void>> createCouponsObservable();
}
