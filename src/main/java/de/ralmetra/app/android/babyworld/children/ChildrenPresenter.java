/*
 * Loads and updates the children screen. On resume it fetches the Babywelt newsletter status,
 * falling back to UNKNOWN on error, and zips it with the child list. The result is sorted child
 * rows followed by a shortcut row and a newsletter box. A newsletter toggle either subscribes with
 * the ids of all Babywelt legal texts or deletes the subscriptions, and each success reloads the
 * list with the resulting status. Work runs on the io scheduler, results come back on the main
 * thread, and every subscription goes into one CompositeDisposable that is cleared on pause.
 */
package de.ralmetra.app.android.babyworld.children;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import de.ralmetra.app.android.account.NewsletterManager;
import de.ralmetra.app.android.account.RegistrationManager;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.babyworld.ChildDisplayModel;
import de.ralmetra.app.android.babyworld.ChildInstanceState;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.dao.model.ChildEntity;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.model.Legals;
import de.ralmetra.app.android.model.LegalsRepository;
import de.ralmetra.app.android.settings.FeedbackController;
import de.ralmetra.app.android.business.util.DateTimeUtils;
import de.ralmetra.app.android.webservices.model.newsletter.AddBabyweltNewsletterResponse;
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterStatus;
import de.ralmetra.app.android.webservices.model.newsletter.SaveBabyweltNewsletterSubscriptionsRequest;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class ChildrenPresenter extends Presenter<ChildrenDisplay> {

	/**
	 * Cleared rather than disposed on pause, so it still accepts new subscriptions when the screen
	 * resumes.
	 */
	@VisibleForTesting
	CompositeDisposable disposables = new CompositeDisposable();

	@Inject
	ProfileManager profileManager;
	@Inject
	LegalsRepository legalsRepository;
	@Inject
	NewsletterManager newsletterManager;
	/**
	 * ChildrenAdapter's child rows also read this field directly to build the customer-service
	 * feedback intent.
	 */
	@Inject
	FeedbackController feedbackController;

	/**
	 * Both dates are compared at the start of the day, so a birth date of today gives ALREADY_HERE
	 * and tomorrow gives EXPECTED. Without a birth date the expectation stays NOT_SELECTED.
	 */
	public static EditChildInstanceState toEditChildState(@NonNull ChildEntity child) {
		ChildDisplayModel.Expectation expectation = ChildDisplayModel.Expectation.NOT_SELECTED;

		if (child.getBirthDate() != null) {
			Date now = DateTimeUtils.startOfDay(new Date());
			Date birthDate = DateTimeUtils.startOfDay(child.getBirthDate());
			if (birthDate.before(now) || birthDate.equals(now)) {
				expectation = ChildDisplayModel.Expectation.ALREADY_HERE;
			} else {
				expectation = ChildDisplayModel.Expectation.EXPECTED;
			}
		}

		ChildInstanceState stateChild = new ChildInstanceState(
				expectation,
				child.getBirthDate(),
				child.getGender(),
				child.getFirstName());

		return new EditChildInstanceState(child.getChildId(), stateChild);
	}

	/**
	 * All result handlers run on the main thread, because each chain observes on
	 * AndroidSchedulers.mainThread().
	 */
	private void onChildrenLoaded(List<ChildrenListItem> dataItems) {
		getView().showChildren(dataItems);
		getView().showLoading(false);
	}

	/**
	 * A load failure only logs and hides the loading view; rows already on screen are left as they
	 * are.
	 */
	private void onChildrenLoadError(Throwable throwable) {
		Timber.e(throwable, "Error loading children: %s", throwable.getMessage());
		getView().showLoading(false);
	}

	/**
	 * One child row per child, the latest birth date first and then by first name (as the
	 * current version orders them; a child without a birth date comes last).
	 */
	static List<ChildrenListItem> toChildItems(List<ChildEntity> children) {
		// Sorts a copy, so the caller's list keeps its order. Two children born the same day,
		// named B and A, come out as A then B, and a null first name sorts after the named ones on
		// that day.
		final List<ChildEntity> sorted = new ArrayList<>(children);
		Collections.sort(sorted, Comparator.comparing(ChildEntity::getBirthDate,
				Comparator.nullsFirst(Comparator.<Date>naturalOrder())).reversed()
				.thenComparing(ChildEntity::getFirstName, Comparator.nullsLast(Comparator.<String>naturalOrder())));
		final List<ChildrenListItem> items = new ArrayList<>();
		for (ChildEntity child : sorted) {
			items.add(new ChildrenListItem.Child(child));
		}
		return items;
	}

	/**
	 * With children, the Babywelt shortcut and the newsletter box with the given status follow
	 * them; with none the list stays empty.
	 */
	static List<ChildrenListItem> withNewsletterBox(List<ChildrenListItem> items,
			NewsletterStatus.SubscriptionStatus status) {
		// Adds to the given list in place and returns it. With no children, showChildren gets an
		// empty list and shows the fallback instead of a lone shortcut and box.
		if (!items.isEmpty()) {
			items.add(new ChildrenListItem.BabyweltShortcut());
			items.add(new ChildrenListItem.NewsletterBox(status));
		}
		return items;
	}

	private void onLegalsLoaded(List<Legals> legalsList) {
		getView().showLoading(false);
		// Only the first legal text becomes the policy; a null or empty list just hides the
		// loading view.
		if (legalsList != null && legalsList.size() > 0) {
			Policy policy = new Policy(
					null,
					null,
					legalsList.get(0).getDescription(),
					legalsList.get(0).getHeadline(),
					legalsList.get(0).getLegalId(),
					legalsList.get(0).getType().getLabel(),
					-1);
			getView().showPolicy(policy);
		}
	}

	private void onLegalsLoadError(Throwable throwable) {
		Timber.d("fetch babywelt newsletter legals failed");
		getView().showLoading(false);
	}

	private void onNewsletterSubscribeError(Throwable throwable) {
		getView().showLoading(false);
		getView().showNewsletterSaveError();
	}

	/**
	 * After deleting, the list reloads with NOT_SUBSCRIBED instead of asking the server for the
	 * status again.
	 */
	private void onBabyweltSubscriptionsDeleted() {
		getView().showLoading(false);
		loadNewsletterStatus(Single.just(NewsletterStatus.SubscriptionStatus.NOT_SUBSCRIBED));
	}

	private void onNewsletterToggleError(Throwable throwable) {
		getView().showLoading(false);
		getView().showNewsletterSaveError();
	}

	/**
	 * On failure the save error is shown and the rows stay as they were; on success the list
	 * reloads with the status the response returned, mapped through byValue.
	 */
	private void onNewsletterSubscribeResult(AddBabyweltNewsletterResponse response) {
		getView().showLoading(false);
		if (response.getSuccess()) {
			NewsletterStatus.SubscriptionStatus newStatus =
					NewsletterStatus.SubscriptionStatus.byValue(response.getSubscriptionStatus());
			loadNewsletterStatus(Single.just(newStatus));
		} else {
			getView().showNewsletterSaveError();
		}
	}

	@VisibleForTesting
	void loadNewsletterStatus(Single<NewsletterStatus.SubscriptionStatus> newsletterStatus) {
		getView().showLoading(true);
		disposables.add(profileManager.getChildren()
				.map(ChildrenPresenter::toChildItems)
				.zipWith(newsletterStatus, ChildrenPresenter::withNewsletterBox)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onChildrenLoaded, this::onChildrenLoadError));
	}

	void loadBabyweltLegals() {
		getView().showLoading(true);
		disposables.add(legalsRepository.getLegalTexts(Legals.Context.BABYWELT)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onLegalsLoaded, this::onLegalsLoadError));
	}

	/**
	 * Loading is shown first; every success and error handler below hides it again.
	 */
	void setNewsletterEnabled(boolean isEnabled) {
		getView().showLoading(true);
		if (isEnabled) {
			// Collects the legal ids of all Babywelt legal texts into one request. If there are no
			// texts, the request is still sent, with an empty id list.
			Single<SaveBabyweltNewsletterSubscriptionsRequest> legalsId = legalsRepository.getLegalTexts(Legals.Context.BABYWELT)
					.toObservable()
					.flatMapIterable(legals -> legals)
					.map(Legals::getLegalId)
					.toList()
					.flatMap(ids -> Single.just(new SaveBabyweltNewsletterSubscriptionsRequest(
							ids, Legals.Context.BABYWELT.getValue(), RegistrationManager.IP_ADDRESS)));
			// NOTE: we have to check the result of AddNewsletterResponse
			// getSuccess() and call loadNewsletterStatus(...)
			disposables.add(legalsId.flatMap(newsletterManager::addBabyweltSubscriptions)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this::onNewsletterSubscribeResult, this::onNewsletterSubscribeError));
		} else {
			disposables.add(newsletterManager.deleteBabyweltSubscriptions()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this::onBabyweltSubscriptionsDeleted, this::onNewsletterToggleError));
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Only injects the dependencies; loading waits for onResume, which needs the injected
		// managers.
		Injector.getAppComponent().injectChildrenPresenter(this);
	}

    @Override
    public void onPause() {
        // Pending loads and toggles are dropped on pause, so no callback reaches a paused view;
        // onResume starts a fresh load.
        disposables.clear();
    }

	@Override
	public void onResume() {
		Single<NewsletterStatus.SubscriptionStatus> status = newsletterManager.getBabyweltStatus();
		NewsletterStatus.SubscriptionStatus fallbackStatus = NewsletterStatus.SubscriptionStatus.UNKNOWN;
		Objects.requireNonNull(fallbackStatus, "value is null");
		// This works like status.onErrorReturnItem(UNKNOWN): a failed status lookup still lets the
		// children load, and the box then shows the switch off.
		loadNewsletterStatus(new SingleOnErrorReturn<>(status, null, fallbackStatus));
	}
}
