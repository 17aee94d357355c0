/*
 * Shows a legal text in a WebView with accept, decline and scroll-hint controls, acting as the
 * view that PrivacyPolicyPresenter drives through PrivacyPolicyDisplay. Button clicks go to the
 * presenter; the presenter calls back with the text, the loading state and the outcome. The
 * continue button stays disabled until the page has finished loading. A scroll hint appears after
 * a delay and goes away on the first scroll. The outcome is reported through setResult; when the
 * screen was not started for a result, it opens the splash screen before finishing.
 */
package de.ralmetra.app.android.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.ContextAdIdInfoSupplier;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Browser;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterActivity;
import de.ralmetra.app.android.core.PushManager;
import de.ralmetra.app.android.databinding.PrivacyPolicyChangeActivityBinding;
import de.ralmetra.app.android.main.ErrorActivity;
import de.ralmetra.app.android.model.Legals;
import de.ralmetra.app.android.splash.SplashScreen;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.util.ViewUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

import java.util.Timer;
import java.util.TimerTask;

import org.parceler.Parcels;

public class PrivacyPolicyActivity extends PresenterActivity implements PrivacyPolicyDisplay {

    /**
     * Result codes of this screen: the legal text was accepted, or accepting it failed or was
     * declined.
     */
    public static final int RESULT_ACCEPTED = 42;
    public static final int RESULT_ACCEPT_FAILED = 41;


    /**
     * View references taken from the layout binding in onCreate.
     */
    Button continueButton;
    LinearLayout buttonContainer;
    FrameLayout overlayContainer;
    LoadingView loadingView;
    View scrollButton;
    TextView titleView;
    WebView webView;
    ScrollView scrollView;

    /**
     * Handle for the hint's repeating animation. It is replaced on each page load and disposed
     * when the user scrolls.
     */
    private ViewUtils.InfiniteAnimationDisposable scrollAnimation;

    /**
     * Delayed task that shows the scroll hint 2 s after showPolicy. It is cancelled on the next
     * showPolicy and in onDestroy, so it cannot fire on a finished screen.
     */
    private Timer hintTimer;

    private Browser browser;
    private String fallbackPolicyLink;

    /**
     * Set only in finishAccepted. onPause passes it to the presenter's setAdConsent.
     */
    boolean accepted;

    public static Intent createIntent(Context context, Legals legals) {
        // The legals extra is optional. When it is present, the presenter shows those legals
        // instead of loading the policy, and back is blocked. CLEAR_TOP with SINGLE_TOP reuses an
        // instance already on top instead of stacking a new one.
        Intent intent = BaseActivity.createIntent(context, "de.ralmetra.app.android.account.privacy_policy_change");
        if (legals != null) intent.putExtra("intent extra legals", Parcels.wrap(legals));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        // Page completion is the signal that the text is ready. It hides loading, enables continue
        // and restarts the hint animation, disposing any earlier animation so only one runs.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                setLoading(false);

                continueButton.setEnabled(true);

                scrollButton.setVisibility(View.VISIBLE);
                if (scrollAnimation != null) scrollAnimation.dispose();
                scrollAnimation = ViewUtils.startInfiniteAnimation(
                        scrollButton,
                        R.anim.privacy_policy_scroll_button_animation,
                        800L,
                        0L,
                        true
                );
            }
        });

        // Continue stays disabled until onPageFinished, so the text must have loaded before it can
        // be accepted.
        continueButton.setEnabled(false);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            int scrollY = scrollView.getScrollY();

            // The first scroll of any distance away from the top hides the hint and stops its
            // animation. The visibility check makes this happen only once.
            if (scrollButton.getVisibility() != View.GONE && scrollY > 0) {
                scrollButton.setVisibility(View.GONE);
                scrollAnimation.dispose();
            }
        });
    }

    @Override
    public void onAcceptError() {
        // A failed legals acceptance ends the same way as declining: toast, failure result,
        // finish.
        showAcceptFailure();
    }

    @Override
    protected Presenter createPresenter() {
        return new PrivacyPolicyPresenter();
    }

    @Override
    public void showPolicyError() {
        // Policy load failure: the error screen is opened and this screen closes, so there is
        // nothing left to accept.
        startActivity(ErrorActivity.createIntent(this, 42013));
        finish();
    }

    @Override
    public void showPolicy(@NonNull String headline, @NonNull String description) {
        setLoading(false);

        titleView.setText(headline);
        // Cancelling the earlier timer leaves at most one pending hint when showPolicy is called
        // again.
        if (hintTimer != null) hintTimer.cancel();
        hintTimer = new Timer();
        // Timer tasks run on a background thread, so the view changes are posted with
        // runOnUiThread.
        hintTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    scrollButton.setLayoutParams(
                            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                    );
                    scrollButton.setVisibility(View.VISIBLE);
                });
            }
        }, 2000L);
        // The description is HTML and is wrapped in a body with zero margin and padding. The base
        // URL and history URL are both null.
        webView.loadDataWithBaseURL(
                null,
                "<body style=\"margin: 0; padding: 0\">" + description + "</body>",
                "text/html",
                "utf-8",
                null
        );
    }

    @Override
    public void showAcceptError() {
        startActivity(ErrorActivity.createIntent(this, 42002));
        finish();
    }

    @Override
    public void setLoading(boolean shouldShow) {
        if (shouldShow) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishAccepted() {
        // The result is set before finish so the caller receives it.
        setResult(RESULT_ACCEPTED);
        accepted = true;

        // getCallingActivity is null when the screen was started without a result request. The app
        // then continues at the splash screen instead of returning to a caller.
        if (getCallingActivity() == null) {
            startActivity(SplashScreen.Intents.newIntent(this));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // When legals were passed in, back does nothing, so the user has to accept or decline.
        if (getIntent().hasExtra("intent extra legals")) return;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PushManager.setNotificationsLocked(this, true);

        PrivacyPolicyChangeActivityBinding binding =
                PrivacyPolicyChangeActivityBinding.inflate(getLayoutInflater());
        continueButton = binding.continueButton;
        buttonContainer = binding.buttonContainer;
        overlayContainer = binding.overlayContainer;
        loadingView = binding.loadingLayout.loadingView;
        scrollButton = binding.scrollButton;
        titleView = binding.title;
        webView = binding.webView;
        scrollView = binding.scrollView;

        // The presenter picks the policy or legals path. The supplier is only used on the legals
        // path.
        continueButton.setOnClickListener(view -> ((PrivacyPolicyPresenter)getPresenter()).acceptPrivacy(new ContextAdIdInfoSupplier(this)));

        binding.declineButton.setOnClickListener(view -> {
            showAcceptFailure();
            finish();
        });

        // Each tap scrolls down one viewport height, capped at the WebView's height. For example,
        // with scrollY 0, view height 800 and WebView height 2000, it goes to 800; from 1500 it
        // goes to min(2300, 2000) = 2000.
        scrollButton.setOnClickListener(view ->
                scrollView.smoothScrollTo(
                        0,
                        Math.min(
                                scrollView.getScrollY() + scrollView.getHeight(),
                                webView.getHeight()
                        ))
        );

        // Opens the fallback policy URL in a browser. The field and browser are set later in
        // onCreate, before any click can happen.
        binding.fallbackLinkButton.setOnClickListener(view -> browser.openUrl(fallbackPolicyLink));

        setContentView(binding.getRoot());

        fallbackPolicyLink = getString(R.string.fallback_webview_policy_link);
        browser = new Browser(this);
        browser.openUrls(fallbackPolicyLink);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RxUtils.disposeQuietly(null);
        ((PrivacyPolicyPresenter)getPresenter()).setAdConsent(accepted);
    }

    @Override
    public void onDestroy() {
        // Stops the pending hint task so it does not post view changes after the screen is
        // destroyed.
        if (hintTimer != null) hintTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void showAcceptFailure() {
        // Shared by decline, the legals error and the presenter's case where nothing is set. Like
        // finishAccepted, it opens the splash screen when not started for a result.
        Toast.makeText(
                PrivacyPolicyActivity.this,
                R.string.toast_accept_legals_failed, Toast.LENGTH_LONG
        ).show();
        setResult(RESULT_ACCEPT_FAILED);
        if (getCallingActivity() == null) {
            startActivity(SplashScreen.Intents.newIntent(this));
        }
        finish();
    }

}
