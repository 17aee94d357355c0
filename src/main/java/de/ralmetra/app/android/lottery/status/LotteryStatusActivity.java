/*
 * Hosts the lottery status screen and carries out what its presenter asks through the
 * LotteryStatusDisplay contract. The lottery id travels in the launching intent under the "lottery
 * id" extra and is read back whenever the presenter must reload or quit. The content and fallback
 * panels sit in view stubs that are inflated on first use and then switched so that one of them is
 * shown. Quitting goes through a confirmation dialog. Once the presenter calls quitLottery, the
 * activity posts a LotteryQuitEvent and returns to the main screen; if it calls showQuitError
 * instead, a snackbar offers a retry.
 */
package de.ralmetra.app.android.lottery.status;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.DialogBuilder;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterActivity;
import de.ralmetra.app.android.lottery.LotteryPlaceholderView;
import de.ralmetra.app.android.main.MainActivity;
import de.ralmetra.app.android.util.PlaceholderViewController;
import de.ralmetra.app.android.util.ViewUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

public class LotteryStatusActivity extends PresenterActivity implements LotteryStatusDisplay {

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    @BindView(R.id.fallback_stub)
    ViewStub fallbackViewStub;

    @BindView(R.id.content_stub)
    ViewStub contentStub;

    private LotteryStatusContentView contentView;

    private LotteryPlaceholderView placeholderView;

    /**
     * Set by the presenter through setLegoMode and read only when the quit dialog picks its
     * message.
     */
    private boolean lego;

    public LotteryStatusActivity() {
        // Injection happens in the constructor, before onCreate runs.
        Injector.getAppComponent().injectLotteryStatusActivity(this);
    }

    public static Intent createIntent(final Context context, final String lotteryId) {
        // createIntent and getLotteryId must use the same extra key; if the extra is missing,
        // getLotteryId returns null.
        final Intent intent = BaseActivity.createIntent(context, "de.ralmetra.app.android.lottery.status");
        intent.putExtra("lottery id", lotteryId);
        return intent;
    }

    private String getLotteryId() {
        return getIntent().getStringExtra("lottery id");
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_status_activity);
    }

    @Override
    public void showContent(final LotteryStatusDisplayModel displayModel) {
        if (contentView == null) {
            // A ViewStub can be inflated only once, so the inflated view is kept and reused on
            // later calls.
            contentView = (LotteryStatusContentView) contentStub.inflate();
        }
        ViewUtils.showOnly(contentView, placeholderView);

        if (displayModel.isLego()) {
            contentView.setupToolbar(this, R.string.lego_status_title);
        } else {
            contentView.setupToolbar(this, R.string.lottery_status_title);
        }

        // Clicking the quit item opens the quit confirmation for this activity.
        contentView.showModel(displayModel, view -> showQuitConfirm(LotteryStatusActivity.this, view));
    }

    @Override
    protected Presenter createPresenter() {
        return new LotteryStatusPresenter();
    }

    @Override
    public void showFallback(final LotteryStatusFallback lotteryStatusFallback) {
        if (placeholderView == null) {
            placeholderView = (LotteryPlaceholderView) fallbackViewStub.inflate();
        }
        ViewUtils.showOnly(placeholderView, contentView);
        placeholderView.setupToolbar(this, 0);

        final PlaceholderViewController.Config.Builder configBuilder = new PlaceholderViewController.Config.Builder();
        configBuilder.setMessageText(getString(lotteryStatusFallback.getMessageRes()));
        configBuilder.setTitleText(getString(lotteryStatusFallback.getTitleRes()));
        if (lotteryStatusFallback.hasRetry()) {
            configBuilder.setButtonText(getString(lotteryStatusFallback.getRetryRes()));
        }

        // Only the network and general error fallbacks wire the button to reload the status for
        // the intent's lottery id.
        if (lotteryStatusFallback == LotteryStatusFallback.LOAD_NETWORK_ERROR || lotteryStatusFallback == LotteryStatusFallback.GENERAL_ERROR) {
            configBuilder.setButtonClickListener(v -> ((LotteryStatusPresenter) getPresenter()).loadStatus(getLotteryId()));
        }
        placeholderView.showPlaceholder(configBuilder.build());
    }

    @Override
    public void setLegoMode(final boolean lego) {
        this.lego = lego;
    }

    @Override
    public void quitLottery(String lotteryId) {
        EventBus.getDefault().post(new LotteryQuitEvent(lotteryId));
        final Intent launchIntent = MainActivity.createDefaultIntent(LotteryStatusActivity.this);
        // CLEAR_TOP together with SINGLE_TOP brings an existing main activity to the front,
        // finishes the activities above it and delivers the intent to it instead of creating a new
        // instance.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(launchIntent);
    }

    @Override
    public void showQuitError() {
        // The snackbar is anchored to contentView, so it expects the content panel to have been
        // inflated already.
        final Snackbar snackbar = Snackbar.make(contentView, R.string.lottery_status_legal_quit_error, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.retry_short,
                v -> ((LotteryStatusPresenter) getPresenter()).quitLottery(getLotteryId()));

        snackbar.show();
    }

    /**
     * Static and given the activity explicitly. The dialog text depends on the lego flag, and only
     * agreeing asks the presenter to quit.
     */
    public static void showQuitConfirm(LotteryStatusActivity activity, final View view) {
        final DialogBuilder.Confirm confirmBuilder = DialogBuilder.confirm(activity,
                activity.lego
                        ? R.string.lottery_lego_status_legal_quit_dialog_message
                        : R.string.lottery_status_legal_quit_dialog_message);
        confirmBuilder.setPositiveButtonRes(R.string.agree);
        confirmBuilder.setPositiveListener((dialog, which) -> {
            ((LotteryStatusPresenter) activity.getPresenter()).quitLottery(activity.getLotteryId());
        });
        confirmBuilder.show();
    }

    @Override
    public void setLoading(final boolean loading) {
        // GONE rather than INVISIBLE, so the hidden loading view takes up no layout space.
        if (loading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }
}
