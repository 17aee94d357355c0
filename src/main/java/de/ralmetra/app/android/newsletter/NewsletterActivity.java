/*
 * Lets the user view and change newsletter interest switches and save them through a
 * NewsletterViewModel. onCreate binds the views, gives each switch a listener object, observes the
 * view model's view state and starts a load. Every state change goes to handleViewState, which
 * toggles the loading view, fills the switches, shows the load-error placeholder or, after a save,
 * shows a popup or closes the screen. The errorShown flag is shared by that handler, the options
 * menu and back handling: while it is true the save item is hidden and back closes the screen
 * without saving.
 */
package de.ralmetra.app.android.newsletter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.legalnotes.LegalNotesActivity;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.DialogBuilder;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.RalmetraSwitch;
import de.ralmetra.app.android.core.ViewModelFactory;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.databinding.NewsletterActivityBinding;
import de.ralmetra.app.android.util.NewsletterUtils;
import de.ralmetra.app.android.util.PlaceholderViewController;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterInterests;
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterStatus;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class NewsletterActivity extends BaseActivity {

	public static final int UNSET = 0;

	@Inject
	ViewModelFactory viewModelFactory;

	/**
	 * Created in onCreate from the injected factory; handleViewState and the retry callbacks all
	 * go through it.
	 */
	private NewsletterViewModel viewModel;

	private Toolbar toolbar;
	private LoadingView loadingView;
	private ViewGroup placeholderContainer;
	private TextView descriptionText;
	private CardView pendingCard;
	private View formView;
	private RalmetraSwitch offersSwitch;
	private RalmetraSwitch familySwitch;
	private RalmetraSwitch beautySwitch;
	private RalmetraSwitch photoSwitch;
	private RalmetraSwitch babyweltSwitch;
	private PlaceholderViewController placeholderViewController;

	/**
	 * Policy from the last LOADED state that carried one; null until then, and passed as it is to
	 * the legal notes screen.
	 */
	private Policy policy;
	private View statusLayout;

	/**
	 * Applies one view state to the given activity; it is static and reaches the activity's
	 * private fields through the parameter, so it can run as the observer callback registered in
	 * onCreate.
	 */
	public static void handleViewState(NewsletterActivity newsletterActivity, NewsletterViewModel.NewsletterStatusViewState newsletterStatusViewState) {
		switch (newsletterStatusViewState.getStatus()) {
			case LOADING:
				newsletterActivity.loadingView.setVisibility(View.VISIBLE);
				break;
			case LOADED:
				newsletterActivity.loadingView.setVisibility(View.GONE);
				newsletterActivity.formView.setVisibility(View.VISIBLE);
				newsletterActivity.placeholderViewController.hide();
				// Clearing errorShown and refreshing the menu brings the save item back after a
				// retried load; if the data below is missing, showLoadError sets the flag again.
				newsletterActivity.errorShown = false;
				newsletterActivity.invalidateOptionsMenu();
				NewsletterInterests interests = newsletterStatusViewState.getInterests();
				Policy policy = newsletterStatusViewState.getPolicy();

				if (interests != null && policy != null) {
					// The pending card appears only for a PENDING subscription status; any other
					// status hides it.
					if (newsletterStatusViewState.getSubscriptionStatus() == NewsletterStatus.SubscriptionStatus.PENDING) {
						newsletterActivity.pendingCard.setVisibility(View.VISIBLE);
					} else {
						newsletterActivity.pendingCard.setVisibility(View.GONE);
					}
					newsletterActivity.offersSwitch.setChecked(interests.isOffers());
					newsletterActivity.familySwitch.setChecked(interests.isFamily());
					newsletterActivity.beautySwitch.setChecked(interests.isBeauty());
					newsletterActivity.photoSwitch.setChecked(interests.isPhoto());
					newsletterActivity.policy = policy;

					boolean isBabywelt;
					// Any babywelt status other than UNKNOWN marks a babywelt user, which shows
					// both the status layout and the babywelt switch.
					if (newsletterStatusViewState.getBwSubscriptionStatus() != NewsletterStatus.SubscriptionStatus.UNKNOWN) {
						isBabywelt = true;
						newsletterActivity.statusLayout.setVisibility(View.VISIBLE);
					} else {
						newsletterActivity.statusLayout.setVisibility(View.GONE);
						isBabywelt = false;
					}
					newsletterActivity.babyweltSwitch.setVisibility(isBabywelt ? View.VISIBLE : View.GONE);
					// PENDING counts as checked, just like SUBSCRIBED, so a pending babywelt
					// subscription shows as on; every other status leaves the switch off.
					newsletterActivity.babyweltSwitch.setChecked(newsletterStatusViewState.getBwSubscriptionStatus() == NewsletterStatus.SubscriptionStatus.SUBSCRIBED
							|| newsletterStatusViewState.getBwSubscriptionStatus() == NewsletterStatus.SubscriptionStatus.PENDING);
				} else {
					Timber.w("No interests loaded");
					newsletterActivity.showLoadError();
				}
				break;
			case LOADING_FAILURE:
				newsletterActivity.showLoadError();
				break;
			case SUBSCRIPTIONS_SAVED:
				NewsletterViewModel.NewsletterStatusViewState.Popup popup = newsletterStatusViewState.getPopup();
				newsletterActivity.loadingView.setVisibility(View.GONE);
				// An UNSUBSCRIBED or PENDING popup hands control to its listener; with no popup
				// the screen closes at once.
				if (popup == NewsletterViewModel.NewsletterStatusViewState.Popup.UNSUBSCRIBED) {
					DialogBuilder.Alert alert = DialogBuilder.alertWithMessage(newsletterActivity, newsletterActivity.getString(R.string.newsletter_popup_unsubscribed));
					alert.setPositiveListener(new UnsubscribedPopupListener(newsletterActivity));
					alert.show();
				} else if (popup == NewsletterViewModel.NewsletterStatusViewState.Popup.PENDING) {
					DialogBuilder.Alert alert = DialogBuilder.alertWithMessage(newsletterActivity, newsletterActivity.getString(R.string.newsletter_popup_pending));
					alert.setPositiveListener(new PendingPopupListener(newsletterActivity));
					alert.show();
				} else {
					newsletterActivity.finish();
				}
				break;
			case SUBSCRIPTIONS_SAVING_FAILURE:
				newsletterActivity.loadingView.setVisibility(View.GONE);
				DialogBuilder.Confirm confirm = DialogBuilder.confirm(newsletterActivity, R.string.newsletter_saving_failure_message);
				confirm.setTitleRes(R.string.placeholder_general_error_title);
				confirm.setPositiveButtonRes(R.string.retry);
				// Retry runs the same save again on the view model's current subscriptions.
				confirm.setPositiveListener((dialog, which) -> newsletterActivity.viewModel.saveSubscriptions());
				confirm.setNegativeListener(new SavingFailedNegativeListener(newsletterActivity));
				confirm.show();
				break;
		}
	}

	public static void openLegalNotes(NewsletterActivity newsletterActivity) {
		newsletterActivity.startActivity(LegalNotesActivity.createIntent(newsletterActivity, newsletterActivity.policy));
	}

	/**
	 * True while the load-error placeholder is up; it hides the save menu item and makes back
	 * finish without saving.
	 */
	private boolean errorShown;

	/**
	 * Replaces the form with an error placeholder whose retry button reloads through the view
	 * model, then sets errorShown and refreshes the menu so onPrepareOptionsMenu hides the save
	 * item.
	 */
	private void showLoadError() {
		loadingView.setVisibility(View.GONE);
		formView.setVisibility(View.VISIBLE);
		PlaceholderViewController.Config.Builder builder = new PlaceholderViewController.Config.Builder();
		builder.setTitleText(getString(R.string.placeholder_general_error_title));
		builder.setMessageText(getString(R.string.newsletter_loading_failure_message));
		builder.setButtonText(getString(R.string.retry));
		builder.setButtonClickListener(view -> viewModel.loadState());
		PlaceholderViewController.Config config = builder.build();
		placeholderViewController.render(config);
		placeholderViewController.show();
		errorShown = true;
		invalidateOptionsMenu();
	}

	/**
	 * Each of these four handlers writes the new switch value into the view model's subscriptions
	 * object and returns null as its Unit result; nothing is sent until saveSubscriptions runs.
	 */
	public Unit onOffersChanged(Boolean newValue) {
		viewModel.getSubscriptions().setOffers(newValue);
		return null;
	}

	public Unit onBeautyChanged(Boolean newValue) {
		viewModel.getSubscriptions().setBeauty(newValue);
		return null;
	}

	public Unit onFamilyChanged(Boolean newValue) {
		viewModel.getSubscriptions().setFamily(newValue);
		return null;
	}

	public Unit onPhotoChanged(Boolean newValue) {
		viewModel.getSubscriptions().setPhoto(newValue);
		return null;
	}

	/**
	 * Babywelt goes through its own view model setter rather than the subscriptions object.
	 */
	public Unit onBabyweltChanged(Boolean newValue) {
		viewModel.setBabyworldSelected(newValue);
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		// Injection must come first, because the ViewModelProvider below uses the injected
		// viewModelFactory.
		Injector.getAppComponent().injectNewsletterActivity(this);
		NewsletterActivityBinding newsletterActivityBinding = NewsletterActivityBinding.inflate(getLayoutInflater());
		loadingView = newsletterActivityBinding.loading.loadingView;
		descriptionText = newsletterActivityBinding.newsletterDescription;
		placeholderContainer = newsletterActivityBinding.placeholder.placeholderLayout;
		formView = newsletterActivityBinding.formView;
		beautySwitch = newsletterActivityBinding.newsletterBeauty;
		familySwitch = newsletterActivityBinding.newsletterFamily;
		offersSwitch = newsletterActivityBinding.newsletterOffers;
		photoSwitch = newsletterActivityBinding.newsletterPhoto;
		toolbar = newsletterActivityBinding.toolbarLayout.toolbar;
		pendingCard = newsletterActivityBinding.pendingLayout.pendingCard;
		babyweltSwitch = newsletterActivityBinding.newsletterBabywelt;
		statusLayout = newsletterActivityBinding.statusLayout;

		setContentView(newsletterActivityBinding.getRoot());
		setToolbarTitleRes(R.string.newsletter);
		toolbar.setNavigationIcon(R.drawable.ic_close_black_small);

		viewModel = new ViewModelProvider(this, viewModelFactory).get(NewsletterViewModel.class);
		viewModel.getViewState().observe(this, viewState -> handleViewState(NewsletterActivity.this, viewState));
		// Links in the description text open the legal notes screen with the current policy.
		NewsletterUtils.setHtmlWithLinks(this, descriptionText, () -> openLegalNotes(this), R.string.newsletter_description);

		offersSwitch.setSwitchId(R.id.newsletter_offers);
		offersSwitch.setOnCheckedChangeListener(new OffersChangeListener(this));

		beautySwitch.setSwitchId(R.id.newsletter_beauty);
		beautySwitch.setOnCheckedChangeListener(new BeautyChangeListener(this));

		familySwitch.setSwitchId(R.id.newsletter_family);
		familySwitch.setOnCheckedChangeListener(new FamilyChangeListener(this));

		photoSwitch.setSwitchId(R.id.newsletter_photo);
		photoSwitch.setOnCheckedChangeListener(new PhotoChangeListener(this));

		babyweltSwitch.setSwitchId(R.id.newsletter_babywelt);
		babyweltSwitch.setOnCheckedChangeListener(new BabyweltChangeListener(this));

		// Must exist before any LOADED or failure state reaches handleViewState, since both paths
		// use it.
		placeholderViewController = new PlaceholderViewController(placeholderContainer);

		newsletterActivityBinding.moreInformation.setOnClickListener(this::onDetailsClicked);
		// Starts the first load; its states arrive through the observer registered above.
		viewModel.loadState();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.newsletter_menu, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem menuItem = menu.findItem(R.id.save_newsletter_subscriptions);
		// The item may be absent from the menu, so it is checked for null before its visibility is
		// changed.
		if (menuItem != null) {
			menuItem.setVisible(!errorShown);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(@NotNull MenuItem item) {
		if (item.getItemId() == R.id.save_newsletter_subscriptions) {
			viewModel.saveSubscriptions();

			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	public void onDetailsClicked(View view) {
		// Uses the same babywelt rule as handleViewState; the extra key must match the one
		// NewsletterDetailsActivity reads.
		boolean isBabywelUser = viewModel.getBwSubscriptionStatus() != NewsletterStatus.SubscriptionStatus.UNKNOWN;
		Intent intent = createIntent(this, "de.ralmetra.app.android.settings.newsletter.details");
		intent.putExtra("intent show babywelt", isBabywelUser);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// Without an error, back does not close the screen directly; it saves, and the resulting
		// SUBSCRIPTIONS_SAVED state finishes it or shows a popup.
		if (errorShown) {
			finish();
		} else {
			viewModel.saveSubscriptions();
		}
	}
}
