/*
 * Shows the participation screen for a DorriLia as an activity that a
 * DorriLiaParticipationPresenter drives through the DorriLiaParticipationDisplay methods. The
 * layout holds two view stubs and a loading view. The content stub is inflated the first time data
 * arrives and the fallback stub the first time a placeholder is needed, and each of those calls
 * passes its own view to ViewUtils.showOnly ahead of the other. The participate button and some
 * snackbar or placeholder buttons call back into the presenter to participate again or reload.
 * Other fallbacks finish the activity or open the DorriLia whose id came in the starting intent's
 * "dorriLiaId" extra.
 */
package de.ralmetra.app.android.dorrilia.participation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.RequestCreator;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.legalnotes.LegalNotesActivity;
import de.ralmetra.app.android.dorrilia.DorriLiaActivity;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterActivity;
import de.ralmetra.app.android.lottery.LotteryPlaceholderView;
import de.ralmetra.app.android.lottery.participation.LotteryParticipationFallback;
import de.ralmetra.app.android.profile.Dialogs;
import de.ralmetra.app.android.util.ImageUtils;
import de.ralmetra.app.android.util.LinkUtils;
import de.ralmetra.app.android.util.PlaceholderViewController;
import de.ralmetra.app.android.util.ToolbarUtils;
import de.ralmetra.app.android.util.ViewUtils;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.toolbox.android.text.HtmlCompat;

/**
 * Boncance participation activity.
 */
public final class DorriLiaParticipationActivity
      extends PresenterActivity
      implements DorriLiaParticipationDisplay {
   /**
    * Zero serves as the "no resource" value here. It is passed as the title resource to the
    * toolbar and placeholder setup, and showFallbackSnackbar swaps a fallback button resource
    * equal to it for R.string.ok.
    */
   public static final int DEFAULT_VALUE = 0;

   @BindView(R.id.content_stub)
   ViewStub contentStub;

   @BindView(R.id.fallback_stub)
   ViewStub fallbackViewStub;

   /**
    * Shown or hidden only through showLoading; it is bound directly from the activity layout, so
    * it exists before either stub is inflated.
    */
   @BindView(R.id.loading_view)
   LoadingView loadingView;

   // Inflated from the view stubs on demand
   private DorriLiaParticipationContentView contentView;
   /**
    * Stays null until the first showFallbackPlaceholder call; showParticipationData passes it to
    * ViewUtils.showOnly even while it is still null.
    */
   private LotteryPlaceholderView placeholderView;

   /**
    * The click handlers below cast getPresenter() back to DorriLiaParticipationPresenter, so
    * returning any other Presenter type here would make those casts fail.
    */
   @Override
   protected Presenter createPresenter() {
      return new DorriLiaParticipationPresenter();
   }

   /**
    * Fills the content view from one data object: the toolbar and its navigation icon, the app
    * bar's collapse behaviour, the background and brand images, the legal text, the two links in
    * the acceptance text, the threshold amount and the participate action.
    */
   @Override
   public void showParticipationData(@NonNull
   final DorriLiaParticipationPresenter.DorriLiaParticipationData data) {
      // A ViewStub can be inflated only once, so the null check keeps later calls working on the
      // view that was already inflated.
      if (contentView == null) {
         contentView = (DorriLiaParticipationContentView) contentStub.inflate();
      }
      ViewUtils.showOnly(contentView, placeholderView);

      // Making the content view's toolbar the action bar means the title and icon set-up below
      // applies to the bar this screen actually shows.
      setSupportActionBar(contentView.toolbar);

      // Action bar actions
      ToolbarUtils.setTitleFromResource(contentView.toolbar, DEFAULT_VALUE);

      // Toolbar navigation indicator
      contentView.toolbar.setNavigationIcon(ToolbarUtils.getNavigationIcon(contentView.getContext(), false,
            R.drawable.ic_close_bg_black_small, R.drawable.ic_close_black_small));
      contentView.toolbar.setLogo(null);
      // The offset runs from 0 when expanded down to minus the total scroll range when collapsed.
      // With a range of 300 px, an offset of -300 shows the image container and -299 hides it.
      contentView.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) ->
            // GUESS, as the older DorriLiaActivity's offset listener: the toolbar's lottery image
            // shows only while the app bar is collapsed.
            contentView.toolbarLotteryImageContainer.setVisibility(
                  Math.abs(offset) >= appBarLayout.getTotalScrollRange() ? View.VISIBLE : View.GONE));
      ViewUtils.applyInsetsListener(contentView, contentView.toolbar,
            contentView.toolbarLotteryImageContainer);

      // The background is requested at the display's pixel width, for example 1080 on a 1080 px
      // wide screen; the height argument of 0 is left to ImageUtils.buildResizedUrl.
      int width = contentView.getContext().getResources().getDisplayMetrics().widthPixels;
      String url = ImageUtils.buildResizedUrl(data.getBackgroundImageUrl(), width, 0);
      RequestCreator rc = contentView.picasso.load(url);
      // Picasso shows the fallback drawable until the resized image arrives; the null callback
      // means a failed load is not reported back here.
      rc.placeholder(R.drawable.fallback_dorrilia_start);
      rc.into(contentView.toolbarBackgroundImage, null);

      contentView.picasso.load(data.getBrandImageUrl()).into(contentView.toolbarLotteryImage, null);

      // A null description leaves the legal notes text as the layout set it; otherwise the HTML is
      // turned into styled text.
      if (data.getDescription() != null) {
         contentView.legalNotesText.setText(HtmlCompat.INSTANCE.fromHtml(data.getDescription()));
      }

      // Add clickable span
      final ViewUtils.BlockingClickListener participationClickListener =
            new ViewUtils.BlockingClickListener(ViewUtils.BlockingClickAction.DEFAULT_DELAY_MILLIS,
                  view -> startActivity(LegalNotesActivity.createIntent(this, data.getParticipationConditions())));

      // Both link listeners open LegalNotesActivity, one with the participation conditions and
      // this one with the privacy policy from the same data object.
      final ViewUtils.BlockingClickListener privacyClickListener =
            new ViewUtils.BlockingClickListener(ViewUtils.BlockingClickAction.DEFAULT_DELAY_MILLIS,
                  view -> startActivity(LegalNotesActivity.createIntent(this, data.getPrivacyPolicy())));

      // The text is set before the spans are added, because setting it again afterwards would
      // replace the spanned text and drop both links.
      contentView.participationAcceptText.setText(R.string.lottery_participation_accept_description);
      // Each call links the part of the acceptance text named by a link string resource to its
      // listener; the conditions link is added first, then the privacy link.
      LinkUtils.addDefaultClickableSpan(contentView.participationAcceptText,
            R.string.lottery_participation_accept_description_link_participation,
            participationClickListener);
      LinkUtils.addDefaultClickableSpan(contentView.participationAcceptText,
            R.string.lottery_participation_accept_description_link_privacy, privacyClickListener);

      // The threshold is formatted through the R.string.euro format string, with
      // data.getThreshold() as its only argument.
      contentView.threshold.setText(contentView.getContext().getString(R.string.euro, data.getThreshold()));

      // The content view forwards its button clicks to this listener, which asks the presenter to
      // check the account before taking part.
      contentView.setParticipateClickListener(view -> ((DorriLiaParticipationPresenter) getPresenter()).checkAccountAndParticipate());
   }

   @Override
   public void showLoading(final boolean visible) {
      if (visible) {
         loadingView.setVisibility(View.VISIBLE);
      } else {
         loadingView.setVisibility(View.GONE);
      }
   }

   @Override
   public void close() {
      finish();
   }

   /**
    * Needs contentView, which exists only after showParticipationData has run. The acceptance
    * checkbox in that view also enables and disables the same button.
    */
   @Override
   public void setParticipateEnabled(final boolean enabled) {
      contentView.participateButton.setEnabled(enabled);
   }

   @Override
   protected void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must contain R.id.content_stub, R.id.fallback_stub and R.id.loading_view,
      // because the view binding looks them up as required views.
      setContentView(R.layout.dorrilia_participation_activity);
   }

   @Override
   public void showFallbackSnackbar(final LotteryParticipationFallback fallback) {
      // The snackbar is anchored to the content view and shows the fallback's message for the long
      // duration.
      final Snackbar snackbar = Snackbar.make(contentView, fallback.getMessageRes(), Snackbar.LENGTH_LONG);

      int buttonRes = fallback.getButtonRes();
      // A fallback with no button resource gets the OK label instead.
      if (buttonRes == DEFAULT_VALUE) {
         buttonRes = R.string.ok;
      }

      // Only the participation network error gets an action, and that action retries the account
      // check and participation. Every other fallback shows its message without a button.
      if (fallback == LotteryParticipationFallback.PARTICIPATE_NETWORK_ERROR) {
         snackbar.setAction(buttonRes, view -> ((DorriLiaParticipationPresenter) getPresenter()).checkAccountAndParticipate());
      }
      snackbar.show();
   }

   @Override
   public void showNoPAccountDialog() {
      Dialogs.INSTANCE.showNoPAccountDialog(this, R.string.lottery_participation_no_p_account_dialog_title);
   }

   /**
    * Replaces the content with a full-screen placeholder whose title, message and optional button
    * text come from the fallback; the button's action depends on which fallback it is.
    */
   @Override
   public void showFallbackPlaceholder(final LotteryParticipationFallback participationFallback) {
      if (placeholderView == null) {
         // The stub rule from showParticipationData applies here too: it is inflated once, then
         // reused.
         placeholderView = (LotteryPlaceholderView) fallbackViewStub.inflate();
      }
      ViewUtils.showOnly(placeholderView, contentView);
      placeholderView.setupToolbar(this, DEFAULT_VALUE);

      final PlaceholderViewController.Config.Builder builder = new PlaceholderViewController.Config.Builder();
      builder.setMessageText(getString(participationFallback.getMessageRes()));
      builder.setTitleText(getString(participationFallback.getTitleRes()));
      // Only the button text depends on hasButton; the click listeners below are set whatever that
      // check returns.
      if (participationFallback.hasButton()) {
         builder.setButtonText(getString(participationFallback.getButtonRes()));
      }
      // A load network error retries loading through the presenter's loadCoupon.
      if (participationFallback == LotteryParticipationFallback.LOAD_NETWORK_ERROR) {
         builder.setButtonClickListener(view -> ((DorriLiaParticipationPresenter) getPresenter()).loadCoupon());
      }
      if (participationFallback == LotteryParticipationFallback.USER_ALREADY_PARTICIPATING) {
         // Already participating opens the DorriLia named by the intent's "dorriLiaId" extra;
         // openDorriLia also finishes this activity.
         builder.setButtonClickListener(view -> openDorriLia(getIntent().getStringExtra("dorriLiaId")));
      }
      // These two close the screen, as in the current version.
      if (participationFallback == LotteryParticipationFallback.LEGAL_NOTES_INVALID) {
         builder.setButtonClickListener(view -> finish());
      }
      if (participationFallback == LotteryParticipationFallback.ACCOUNT_STATE_NOT_PERMITTED) {
         builder.setButtonClickListener(view -> finish());
      }
      // Fallbacks not matched above get no click listener from this method.
      placeholderView.showPlaceholder(builder.build());
   }

   @Override
   public void openDorriLia(@NonNull
   final String dorriLiaId) {
      // Finishing first takes this screen out of the back stack, so going back from the opened
      // DorriLia does not return here.
      finish();
      startActivity(DorriLiaActivity.Intents.createIntent(this, dorriLiaId));
   }
}
