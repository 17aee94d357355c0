package de.ralmetra.app.android.ui.wallet;

import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.coupon.event.WalletChangedEvent;
import de.ralmetra.app.android.business.sync.SyncComponentDoneEvent;
import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.android.ui.shared.EventsKt;
import de.ralmetra.app.android.ui.wallet.event.QrCodeDeletedEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Holds the wallet QR code as a bitmap and publishes it through qrCodeSubject. Every regeneration
 * first clears both the subject and the cached file.
 */
@Singleton
public class QrCodeManager {
	public final Context context;
	public final QrCodeBitmapHelper bitmapHelper;
	/**
	 * Being a BehaviorSubject, a late subscriber gets the latest value at once. Optional.empty()
	 * means no code is available.
	 */
	public final BehaviorSubject<Optional<Bitmap>> qrCodeSubject = BehaviorSubject.create();

	@Inject

	public QrCodeManager(@ApplicationContext Context context, QrCodeBitmapHelper bitmapHelper) {
		this.context = context;
		this.bitmapHelper = bitmapHelper;
		// Registration comes before any regeneration, so wallet and sync events that arrive
		// meanwhile are still received.
		EventsKt.register(this);
		File file = new File(context.getFilesDir().getAbsolutePath() + "/qr_code.png");
		if (file.exists()) {
			// decodeFile yields null for an unreadable file, and ofNullable turns that into an
			// empty value instead of an error.
			qrCodeSubject.onNext(Optional.ofNullable(BitmapFactory.decodeFile(file.getPath())));
		} else {
			// An empty value goes out first, so subscribers have a value before generation
			// finishes.
			qrCodeSubject.onNext(Optional.empty());
			regenerateQrCode();
		}
	}

	/**
	 * Clears the subject, then the file. A missing file is fine because the delete result is
	 * ignored. QrCodeDeletedEvent is posted on every call, including at the start of each
	 * regeneration.
	 */
	public final void deleteQrCode() {
		File file = new File(context.getFilesDir().getAbsolutePath() + "/qr_code.png");
		qrCodeSubject.onNext(Optional.empty());
		file.delete();
		EventsKt.post(new QrCodeDeletedEvent());
	}

	/**
	 * Runs on an async event thread despite its name. Only the wallet sync result triggers a new
	 * code.
	 */
	@Subscribe(threadMode = ThreadMode.Async)
	public void onEventMainThread(final SyncComponentDoneEvent syncComponentDoneEvent) {
		if (!"WalletManager".equals(syncComponentDoneEvent.getComponentName())) {
			return;
		}
		regenerateQrCode();
	}

	@Subscribe(threadMode = ThreadMode.Async)
	public void onEvent(final WalletChangedEvent walletChangedEvent) {
		regenerateQrCode();
	}

	/**
	 * Builds the code synchronously from account and wallet data, then hands the result to
	 * QrCodeResultConsumer. Being synchronized, a call that arrives while a build is running waits
	 * for it and then builds again.
	 */
	public final synchronized void regenerateQrCode() {
		deleteQrCode();
		// Stays true only when an earlier build threw; every later call then returns here.
		if (bitmapHelper.generating) {
			qrCodeSubject.onNext(Optional.empty());
			return;
		}
		QrCodeBitmapHelper helper = bitmapHelper;
		// Stays empty while logged out, so after the delete above no bitmap is emitted.
		Observable observable = ObservableEmpty.INSTANCE;
		if (helper.accountInfo.isLoggedIn()) {
			helper.generating = true;
			String content = encoder.encode("00000000");
			// Null when the account logged out meanwhile; then no new bitmap is stored or emitted.
			if (content != null) {
				Timber.d("generate qr code with content: %s", content);
				int size = helper.size;
				helper.bitmap = QrCodeBitmapHelper.generateQrCodeBitmap(size, content);
			}
			helper.generating = false;
			if (content != null) {
				observable = Observable.just(helper.bitmap);
			}
		}
		Observable scheduled = observable.subscribeOn(Schedulers.computation()).observeOn(Schedulers.io());
		// GUESS: the consumer class (QrCodeResultConsumer) exists in no version; per the
		// class doc it caches the bitmap as qr_code.png and publishes it through qrCodeSubject.
		io.reactivex.functions.Consumer<Object> onNext = value -> {
			Bitmap bitmap = (Bitmap) value;
			if (bitmap != null) {
				File file = new File(context.getFilesDir().getAbsolutePath() + "/qr_code.png");
				try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				} catch (java.io.IOException e) {
					Timber.e(e, "could not store the qr code");
				}
			}
			qrCodeSubject.onNext(Optional.ofNullable(bitmap));
		};
		Action onComplete = Functions.EMPTY_ACTION;
		// With the empty observable only completion arrives, so onNext is not called.
		scheduled.subscribe(onNext, Functions.ON_ERROR_MISSING, onComplete);
	}

	/**
	 * Builds the QR text from account and wallet data; pin fills the third slot ("00000000" for the
	 * wallet code). Null while logged out.
	 */
	public final Encoder encoder = new Encoder();

	public final class Encoder {
		public String encode(String pin) {
			AccountInfo accountInfo = bitmapHelper.accountInfo;
			boolean loggedIn = accountInfo.isLoggedIn();
			String content;
			if (loggedIn) {
				// Layout is customer number|3|pin|n|d|card number, followed by one entry
				// per coupon. Index 3 holds the "n" slot.
				ArrayList parts = new ArrayList<>();
				parts.add(accountInfo.getAccountId());
				parts.add(Integer.toString(3));
				parts.add(pin);
				parts.add("n");
				parts.add("d");
				parts.add(accountInfo.getCashpointHash());
				for (Coupon coupon : (List<Coupon>) bitmapHelper.couponManager.getCoupons().blockingFirst()) {
					boolean activatedOnServer = coupon.isInWallet();
					String couponId = coupon.getCouponId();
					boolean activated = coupon.isInWalletLocal();
					// Only coupons whose local activation differs from the server state are
					// listed: activated ones with "+", deactivated ones with "-".
					if (activatedOnServer == activated) {
						continue;
					}
					String entry;
					if (activated) {
						entry = "+" + couponId;
					} else {
						entry = "-" + couponId;
					}
					int length = TextUtils.join("|", parts).length();
					// the content is limited to 255 characters
					if (entry.length() + length >= 255) {
						// The check leaves out the separator the entry would add. Worked
						// example: joined length 240 plus a 14-char entry is 254, so the entry
						// is added and the result is 255 with its separator. A 15-char entry
						// gives 255, which ends the list and marks slot 3 as "o".
						parts.set(3, "o");
						// Later coupons are dropped even if they are shorter, because the loop
						// stops at the first entry that does not fit.
						break;
					}
					parts.add(entry);
				}
				content = TextUtils.join("|", parts);
			} else {
				content = null;
			}
			return content;
		}
	}
}
