/*
 * Shows the saved image and reacts to connection error codes. On each start it subscribes on the
 * main thread to the shared bitmap stream and to WearableService.connectionStates, and collects
 * both subscriptions in a CompositeDisposable that onStop disposes. The first bitmap delivered
 * fills the image view for the rest of the activity's life. A stream error switches to the error
 * text, and three connection codes open a Google Play services error dialog, one at a time.
 */
package de.ralmetra.app.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import de.ralmetra.app.android.java.Optional;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class MainWearActivity extends Activity {

    /**
     * Set once by showBitmap; while it is non-null, every later bitmap is ignored.
     */
    private Bitmap currentBitmap;
    private BitmapHelper bitmapHelper;

    @BindView(R.id.error_text)
    TextView errorText;

    @BindView(R.id.image_view)
    ImageView imageView;

    private CompositeDisposable disposables;

    /**
     * Returns early once an image is showing, so later emissions do not change the display; a null
     * bitmap shows the error state instead.
     */
    private void showBitmap(@Nullable Bitmap bitmap) {
        if (currentBitmap != null) {
            return;
        }
        if (bitmap == null) {
            showError();
            return;
        }
        currentBitmap = bitmap;
        errorText.setVisibility(View.GONE);
        imageView.setImageBitmap(bitmap);
        imageView.setVisibility(View.VISIBLE);
    }

    private void handleBitmapOptional(Optional<Bitmap> bitmapOptional) throws Exception {
        // Empty optionals are skipped and leave the views as they are.
        bitmapOptional.ifPresent(this::showBitmap);
    }

    private void handleError(Throwable throwable) throws Exception {
        showError();
    }

    private void showError() {
        errorText.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558407);

        ButterKnife.bind(this);
        Timber.d("onCreate");
        bitmapHelper = BitmapHelper.getInstance(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Recreated on every start because a disposed CompositeDisposable immediately disposes
        // anything added to it later.
        disposables = new CompositeDisposable();

        // observeOn moves delivery to the main thread, because the views may only be touched there
        // and emissions can come from other threads.
        Disposable bitmapOptionalDisposable = bitmapHelper.getBitmapObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bitmapOptional -> handleBitmapOptional(bitmapOptional),
                        throwable -> handleError(throwable)
                )
        ;
        disposables.add(bitmapOptionalDisposable);

        // subscribe to google api connection states for handling an error state
        WearableService.connectionStates
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiErrorObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * An {@link Observer} to handle {@link GoogleApiAvailability} connection error codes.
     */
    private final Observer<Integer> apiErrorObserver = new Observer<Integer>() {
        // Stops dialogs from stacking; it lives on the observer, so it keeps its value across stop
        // and start.
        private boolean dialogShowing = false;

        // Adds the subscription to the current disposables, so subscribing is only valid after
        // onStart has created them.
        @Override
        public void onSubscribe(Disposable d) {
            // manage subscription
            disposables.add(d);
        }

        @Override
        public void onNext(Integer connectionResultEvent) {
            // Until WearableService's subject emits something else, its seeded SUCCESS value
            // arrives here and is ignored.
            if (connectionResultEvent.equals(ConnectionResult.SUCCESS)) {
                // nothing to do when connected, pass
                return;
            }

            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            // Only these three codes open a dialog; any other non-success code is dropped.
            if (connectionResultEvent.equals(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED)
                    || connectionResultEvent.equals(ConnectionResult.SERVICE_INVALID)
                    || connectionResultEvent.equals(ConnectionResult.SERVICE_MISSING)) {
                // No need to show another Dialog
                if (dialogShowing) {
                    return;
                }

                // show Error dialog that covers resolvable issues
                Dialog errorDialog = googleApiAvailability.getErrorDialog(
                        MainWearActivity.this,
                        connectionResultEvent,
                        12 /* user defined request code */
                );
                // Set before show and cleared by cancel or dismiss, so a new dialog can appear
                // after the user closes this one.
                dialogShowing = true;
                errorDialog.setOnCancelListener(this::onCancelDialog);
                errorDialog.setOnDismissListener(this::onDismissDialog);
                errorDialog.show();
            }
        }

        private void onCancelDialog(DialogInterface dialog) {
            resetDialogFlag();
        }

        private void onDismissDialog(DialogInterface dialog) {
            resetDialogFlag();
        }

        private void resetDialogFlag() {
            dialogShowing = false;
        }

        @Override
        public void onError(Throwable e) {
            // Only logs; after an error the subscription ends, and no more codes arrive until the
            // next onStart.
            Timber.d(e, "Error handling GoogleApiClient error:  %s", e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    };
}
