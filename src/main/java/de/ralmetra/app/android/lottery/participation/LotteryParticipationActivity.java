/*
 * Hosts the lottery participation screen and carries out the LotteryParticipationDisplay calls for
 * the LotteryParticipationPresenter made in createPresenter. Two ViewStubs are inflated on demand.
 * showContent builds the toolbar, header images, legal text and links, and showFallback builds a
 * placeholder with a title, a message and an optional button, each hiding the other's view. User
 * actions go back to the presenter through getPresenter(): the Participate button, the Snackbar
 * retry and the reload button. setParticipateEnabled and showParticipationError both read
 * contentView, so showContent must have run before either is called.
 */
package de.ralmetra.app.android.lottery.participation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.legalnotes.LegalNotesActivity;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterActivity;
import de.ralmetra.app.android.lottery.LotteryPlaceholderView;
import de.ralmetra.app.android.profile.Dialogs;
import de.ralmetra.toolbox.android.text.HtmlCompat;
import de.ralmetra.app.android.util.ImageUtils;
import de.ralmetra.app.android.util.LinkUtils;
import de.ralmetra.app.android.util.PlaceholderViewController;
import de.ralmetra.app.android.util.ToolbarUtils;
import de.ralmetra.app.android.util.ViewUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class LotteryParticipationActivity extends PresenterActivity implements LotteryParticipationDisplay {

    /**
     * Result code 0, the same value as Activity.RESULT_CANCELED; finishWithResult passes any code
     * straight to setResult.
     */
    public static final int DEFAULT_RESULT = 0;

    @BindView(R.id.content_stub)
    ViewStub contentStub;

    @BindView(R.id.fallback_stub)
    ViewStub fallbackViewStub;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Both views stay null until their stub is inflated, which happens on the first showContent or
     * showFallback call.
     */
    private LotteryParticipationContentView contentView;
    private LotteryPlaceholderView placeholderView;

    @Override
    protected Presenter createPresenter() {
        return new LotteryParticipationPresenter();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_participation_activity);
    }

    @Override
    public void finishWithResult(final int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void setLoading(final boolean loading) {
        if (loading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setParticipateEnabled(final boolean enabled) {
        // Reads contentView, so this needs showContent to have inflated it first.
        contentView.participateButton.setEnabled(enabled);
    }

    @Override
    public void showContent(@NonNull final LotteryParticipationPresenter.LotteryParticipationData lotteryParticipationData) {
        // A ViewStub removes itself from its parent when inflated and cannot be inflated again, so
        // the inflated view is kept and reused on later calls.
        if (contentView == null) {
            contentView = (LotteryParticipationContentView) contentStub.inflate();
        }
        ViewUtils.showOnly(this.contentView, this.placeholderView);

        final LotteryParticipationContentView lotteryParticipationContentView = this.contentView;
        setSupportActionBar(lotteryParticipationContentView.toolbar);
        ToolbarUtils.setTitleFromResource(lotteryParticipationContentView.toolbar, 0);
        final Context context = lotteryParticipationContentView.getContext();
        lotteryParticipationContentView.toolbar.setNavigationIcon(ToolbarUtils.getCloseIcon(context, false));
        lotteryParticipationContentView.toolbar.setLogo(null);
        // The offset runs from 0 down to minus the total scroll range, so with a range of 300 an
        // offset of -300 shows the image and -120 hides it.
        lotteryParticipationContentView.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) ->
                // GUESS, as the older DorriLiaActivity's offset listener: the toolbar's lottery
                // image shows only while the app bar is collapsed.
                lotteryParticipationContentView.toolbarLotteryImageContainer.setVisibility(
                        Math.abs(offset) >= appBarLayout.getTotalScrollRange() ? View.VISIBLE : View.GONE));
        ViewUtils.applyInsetsListener(lotteryParticipationContentView, lotteryParticipationContentView.toolbar, lotteryParticipationContentView.toolbarLotteryImageContainer);

        // The header image is requested at the header's pixel height, taken from the dimension
        // resource, so the download matches the size on screen.
        final int maxPictureHeight = this.contentView.getResources().getDimensionPixelSize(R.dimen.lottery_participation_header_image_height);
        final String imageUrl = ImageUtils.buildResizedUrl(lotteryParticipationData.getProductImageUrl(), 0, maxPictureHeight);
        // The fallback drawable shows while Picasso loads the image, and the null callback means
        // no completion handling.
        lotteryParticipationContentView.picasso.load(imageUrl)
                .placeholder(R.drawable.fallback_dorrilia).into(lotteryParticipationContentView.toolbarBackgroundImage, null);

        final int logoHeight = this.contentView.getResources().getDimensionPixelSize(R.dimen.lottery_logo_size);
        final String imageUrl2 = ImageUtils.buildResizedUrl(lotteryParticipationData.getBrandImageUrl(), 0, logoHeight);
        lotteryParticipationContentView.picasso.load(imageUrl2).into(lotteryParticipationContentView.toolbarLotteryImage, null);

        // The rebate explanation is treated as HTML and shown in the scrollable legal notes area.
        lotteryParticipationContentView.legalNotesText.setText(HtmlCompat.INSTANCE.fromHtml(lotteryParticipationData.getRebateExplanation()));

        // Each listener opens LegalNotesActivity with the matching text from the data: the
        // participation conditions here and the privacy policy on the next line.
        final ViewUtils.BlockingClickListener partipationLinkClickListener = new ViewUtils.BlockingClickListener(ViewUtils.BlockingClickAction.DEFAULT_DELAY_MILLIS, view -> startActivity(LegalNotesActivity.createIntent(this, lotteryParticipationData.getParticipationConditions())));
        final ViewUtils.BlockingClickListener privacyPolicyLinkClickListener = new ViewUtils.BlockingClickListener(ViewUtils.BlockingClickAction.DEFAULT_DELAY_MILLIS, view -> startActivity(LegalNotesActivity.createIntent(this, lotteryParticipationData.getPrivacyPolicy())));

        // The text is set before the spans are added, because setText replaces the text and would
        // drop any spans added earlier.
        lotteryParticipationContentView.participationAcceptText.setText(R.string.lottery_participation_accept_description);

        LinkUtils.addDefaultClickableSpan(lotteryParticipationContentView.participationAcceptText, R.string.lottery_participation_accept_description_link_participation, partipationLinkClickListener);
        LinkUtils.addDefaultClickableSpan(lotteryParticipationContentView.participationAcceptText, R.string.lottery_participation_accept_description_link_privacy, privacyPolicyLinkClickListener);

        // Participate is handled by the presenter, which checks the account before taking part.
        this.contentView.setParticipateClickListener(view -> ((LotteryParticipationPresenter) getPresenter()).checkAccountAndParticipate());
    }

    @Override
    public void showParticipationError(final LotteryParticipationFallback fallback) {
        // The Snackbar is anchored to the content view.
        final Snackbar snackbar = Snackbar.make(contentView, fallback.getMessageRes(), Snackbar.LENGTH_LONG);
        // The button label falls back to the OK string when the fallback has no button resource
        // (buttonRes is 0).
        int buttonText = R.string.ok;
        if (fallback.getButtonRes() != 0) {
            buttonText = fallback.getButtonRes();
        }
        // Only a participation network error gets an action, and that action retries through the
        // same presenter call as the Participate button.
        if (fallback == LotteryParticipationFallback.PARTICIPATE_NETWORK_ERROR) {
            snackbar.setAction(buttonText, view -> ((LotteryParticipationPresenter) getPresenter()).checkAccountAndParticipate());
        }
        snackbar.show();
    }

    @Override
    public void showNoPAccountDialog() {
        Dialogs.INSTANCE.showNoPAccountDialog(this, R.string.lottery_participation_no_p_account_dialog_title);
    }

    @Override
    public void showFallback(final LotteryParticipationFallback fallback) {
        // As with the content stub, the placeholder is inflated once and reused.
        if (placeholderView == null) {
            placeholderView = (LotteryPlaceholderView) fallbackViewStub.inflate();
        }
        ViewUtils.showOnly(this.placeholderView, this.contentView);
        this.placeholderView.setupToolbar(this, 0);
        final PlaceholderViewController.Config.Builder builder = new PlaceholderViewController.Config.Builder();
        builder.setMessageText(getString(fallback.getMessageRes()));
        builder.setTitleText(getString(fallback.getTitleRes()));
        // Button text is set only when buttonRes is nonzero, so LOAD_NETWORK_ERROR and
        // GENERAL_ERROR get no text here.
        if (fallback.hasButton()) {
            builder.setButtonText(getString(fallback.getButtonRes()));
        }
        if (fallback == LotteryParticipationFallback.LOAD_NETWORK_ERROR) {
            // A load network error reloads the coupon through the presenter.
            builder.setButtonClickListener(view -> ((LotteryParticipationPresenter) getPresenter()).loadCoupon());
        }
        // The other three close the screen, as in the current version.
        if (fallback == LotteryParticipationFallback.USER_ALREADY_PARTICIPATING) {
            builder.setButtonClickListener(view -> finish());
        }

        if (fallback == LotteryParticipationFallback.LEGAL_NOTES_INVALID) {
            builder.setButtonClickListener(view -> finish());
        }
        if (fallback == LotteryParticipationFallback.ACCOUNT_STATE_NOT_PERMITTED) {
            builder.setButtonClickListener(view -> finish());
        }
        this.placeholderView.showPlaceholder(builder.build());
    }
}
