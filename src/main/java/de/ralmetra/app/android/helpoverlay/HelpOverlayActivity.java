/*
 * Shows one help overlay, passed in the intent as a wrapped HelpOverlayItem, with its title, text
 * and image. Closing it with either button stores true under the item's displayed key, and the
 * activity finishes only after that write completes. HelpOverlayController reads the same flag to
 * decide whether to launch the overlay again.
 */
package de.ralmetra.app.android.helpoverlay;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;

import javax.inject.Inject;

import timber.log.Timber;

import org.parceler.Parcels;

public class HelpOverlayActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.help_overlay_image) ImageView imageView;
    @BindView(R.id.help_overlay_text) TextView text;
    @BindView(R.id.help_overlay_title) TextView title;

    @Inject KeyValueRepository keyValueRepository;

    /**
     * Null until onCreate reads it from the intent; when the extra is missing, the activity
     * finishes at once.
     */
    private HelpOverlayItem helpOverlayItem;

    private Disposable closeDisposable;

    @Override
    public void onBackPressed() {
        // For the swipe overlay, leaving with back also records the overlay as seen, just as the
        // buttons do.
        if (helpOverlayItem.getDisplayedKey().equals("swipeOverlay")) {
            onCloseClicked();
        }

        super.onBackPressed();
    }

    @OnClick({R.id.close_button, R.id.help_overlay_button})
    void onCloseClicked() {
        // The write runs synchronously when subscribed, here on the calling thread, because no
        // scheduler is given. finish runs only after the write completes; if it fails, the error
        // is logged and the activity stays open.
        Runnable runnable = () -> keyValueRepository.putBoolean(helpOverlayItem.getDisplayedKey(), true);
        closeDisposable = new CompletableFromRunnable(runnable)
                .subscribe(this::finish, throwable -> Timber.e(throwable, "Could not store the help overlay flag"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.help_overlay_view);
        Injector.getAppComponent().injectHelpOverlayActivity(this);
        // Touches outside the window do not dismiss the overlay, so it closes only through the
        // buttons or back.
        setFinishOnTouchOutside(false);

        if (getIntent() != null && getIntent().hasExtra("helpOverlayItem")) {
            helpOverlayItem = Parcels.unwrap(getIntent().getParcelableExtra("helpOverlayItem"));

            title.setText(helpOverlayItem.getTitleStringId());
            text.setText(helpOverlayItem.getTextStringId());
            imageView.setImageResource(helpOverlayItem.getDrawableId());
        } else {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // closeDisposable is still null if no close was clicked.
        RxUtils.disposeQuietly(closeDisposable);
    }
}
