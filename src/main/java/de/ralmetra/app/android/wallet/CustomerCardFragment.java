/*
 * Shows the customer card QR code and the number of coupons in the wallet. onCreateView injects
 * dependencies, binds views and starts the count subscription. onShown refreshes both the count
 * and the QR code, and event-bus events for wallet changes and loaded QR codes trigger the same
 * refreshes. Picasso loads the QR image from the file QrCodeManager caches. imageViewLocked keeps
 * a loaded image from reloading until onShown clears it, and handleQrCodeLoadingError retries
 * failed loads.
 */
package de.ralmetra.app.android.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltevel.android.debugging.DebugingUtils;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.BaseTabFragment;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.coupon.WalletController;
import de.ralmetra.app.android.coupon.event.WalletChangedEvent;
import de.ralmetra.app.android.tracking.WalletTracking;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.wallet.event.QrCodeLoadedEvent;

import java.io.File;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import de.ralmetra.app.android.R;

public class CustomerCardFragment extends BaseTabFragment
{
	public static final int LOAD_QR_CODE_TRIES = 3;
	public static final int LOAD_QRCODE_DELAY = 250;
	/**
	 * Set once Picasso has shown the QR image, and cleared by onShown or a load error; while it is
	 * true, updateQrCode does nothing.
	 */
	boolean imageViewLocked;
	@BindView(R.id.active_coupons) TextView   activeCoupons;
	@BindView(R.id.coupon_text) TextView   couponText;
	@BindView(R.id.loading_view) LoadingView loadingView;
	@BindView(R.id.qr_code) ImageView qrCode;
	@BindView(R.id.wallet_you_have_text_view) TextView walletYouHaveTextView;

	@Inject QrCodeManager qrCodeManager;
	@Inject Picasso       picasso;
	@Inject WalletController walletController;
	@Inject WalletTracking walletTracking;

	/**
	 * Holds the latest subscription from updateCouponsInWalletCount, which onDetach unsubscribes.
	 */
	Subscription updateCouponsSubscription;

	private WalletTracking.WalletPage getTrackingPage()
	{
		return WalletTracking.WalletPage.CUSTOMER_CARD;
	}

	// Retries loading the QR code after a short delay, up to LOAD_QR_CODE_TRIES times.
	final void handleQrCodeLoadingError(final int trie)
	{
		imageViewLocked = false;
		DebugingUtils.logDebug(this, "getCachedFile: onError");
		// trie starts at 0, so with LOAD_QR_CODE_TRIES at 3 the image is tried at most four times:
		// failures at 0, 1 and 2 schedule attempts 1, 2 and 3, and a failure at 3 stops retrying.
		if (trie < LOAD_QR_CODE_TRIES)
		{
			// new Handler() uses the calling thread's Looper; Picasso calls its callbacks on the
			// main thread, so the retry runs there after LOAD_QRCODE_DELAY ms.
			new Handler().postDelayed(new Runnable()
			{
				@Override public void run()
				{
					updateQrCode(trie + 1);
				}
			}, LOAD_QRCODE_DELAY);
		}
	}

	private void updateCouponsInWalletCount()
	{
		updateCouponsSubscription = walletController.getCouponsInWalletCount()
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>()
				{
					@Override
					public void call(Integer couponsInWalletCount)
					{
						// A count of zero or less hides both count views and shows a fixed text. A
						// positive count such as 3 shows "3" and a plural string chosen for
						// quantity 3.
						if (couponsInWalletCount <= 0)
						{
							walletYouHaveTextView.setVisibility(View.GONE);
							activeCoupons.setVisibility(View.GONE);
							couponText.setText(getResources().getString(
									2131100050));
						}
						else
						{
							walletYouHaveTextView.setVisibility(View.VISIBLE);
							activeCoupons.setVisibility(View.VISIBLE);
							activeCoupons.setText(String
									.valueOf(couponsInWalletCount));
							couponText.setText(getResources().getQuantityText(
									2131558413,
									couponsInWalletCount));
						}
					}
				}, new Action1<Throwable>()
				{
					@Override
					public void call(Throwable throwable)
					{
						DebugingUtils.logError(this,
								"updateCouponsInWalletCount failed", throwable);
					}
				});
	}

	private void updateQrCode()
	{
		updateQrCode(0);
	}

	final void updateQrCode(final int tries)
	{
		DebugingUtils.logDebug(this, "imageViewLocked: " + imageViewLocked);

		if (!imageViewLocked)
		{
			loadingView.show();
			File cachedFile = qrCodeManager.getCachedFile();
			// Picasso loads asynchronously. onError hands the current attempt number to the retry
			// logic, and onSuccess locks the view and hides the loading view.
			picasso.load(cachedFile).into(qrCode,
					new com.squareup.picasso.Callback()
					{
						@Override
						public void onError()
						{
							handleQrCodeLoadingError(tries);
						}

						@Override
						public void onSuccess()
						{
							imageViewLocked = true;
							DebugingUtils.logDebug(this,
									"getCachedFile: onSuccess");
							loadingView.hide();
						}
					});
		}
	}

	@OnClick(R.id.scanning_problems) void onClickScanningProblems()
	{
		walletTracking.trackEvent(getTrackingPage(), WalletTracking.WalletEvent.PROBLEM);
		startActivity(BaseActivity.createInternalIntent(getActivity(), "de.ralmetra.app.android.scan_problems"));
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(2130903080, container, false);
		// Injection must come before updateCouponsInWalletCount, which uses walletController, and
		// ButterKnife.bind must come before it too, because the subscriber writes to the bound
		// views.
		Injector.inject(this);
		ButterKnife.bind(this, view);
		updateCouponsInWalletCount();
		return view;
	}

	@Override public void onDetach()
	{
		// The check lets onDetach run when no subscription was ever made or the stream has already
		// ended.
		if (updateCouponsSubscription != null && !updateCouponsSubscription.isUnsubscribed())
		{
			updateCouponsSubscription.unsubscribe();
		}
		super.onDetach();
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEventMainThread(WalletChangedEvent event)
	{
		updateCouponsInWalletCount();
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEventMainThread(QrCodeLoadedEvent event)
	{
		DebugingUtils.logDebug(this, "QrCodeLoadedEvent");
		updateQrCode();
	}

	@Override protected void onShown()
	{
		super.onShown();
		// Clearing the lock makes updateQrCode reload the image every time the tab is shown.
		imageViewLocked = false;
		updateCouponsInWalletCount();
		updateQrCode();

		if (isFragmentVisible()) {
			walletTracking.trackPage(getTrackingPage());
		}
	}
}
