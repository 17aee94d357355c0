/*
 * Turns a deep link into navigation: handleLink accepts only the scheme "ralmetra" and hands the
 * Uri to handleUri, which switches on a host-plus-path key. Plain keys start an activity at once
 * and return a one-item Observable telling whether the link was handled, posting a
 * DeeplinkTriggeredEvent on EventBus when it was. Keys that depend on the profile, a coupon or a
 * child return early, often with chains that navigate when data arrives, and post no tracking
 * event. openLotteryCoupon, openBirthdayFlow and openScanAndGo pick the target screen for some of
 * those chains.
 */
package de.ralmetra.app.android.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.babyworld.BabyweltActivity;
import de.ralmetra.app.android.babyworld.children.ChildRepository;
import de.ralmetra.app.android.babyworld.children.ChildrenPresenter;
import de.ralmetra.app.android.dorrilia.DorriLiaActivity;
import de.ralmetra.app.android.campaign.CampaignRepository;
import de.ralmetra.app.android.coupon.CouponDetailActivity;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.LotteryType;
import de.ralmetra.app.android.dao.model.ChildEntity;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.lottery.status.LotteryStatusActivity;
import de.ralmetra.app.android.main.MainActivity;
import de.ralmetra.app.android.profile.ProfileActivity;
import de.ralmetra.app.android.util.StringUtils;
import de.ralmetra.app.android.wallet.WalletActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Handler for deep link redirects throughout the app.
 */
public class DeepLinkHandler {
  @Inject CampaignRepository campaignRepository;
  @Inject AccountManager accountManager;
  @Inject CouponManager couponManager;
  @Inject ProfileManager profileManager;
  @Inject ChildRepository childRepository;

  public DeepLinkHandler() {
    Injector.getAppComponent().injectDeepLinkHandler(this);
  }

  @NonNull
  private String getLinkKey(final Uri uri) {
    String host = uri.getHost();
    String path = uri.getPath();
    if (!TextUtils.isEmpty(path)) {
      host = host + path;
    }
    return host;
  }

  /**
   * Changes the caller's intent in place; cases that call context.startActivity directly do not
   * get this extra.
   */
  private void launchIntent(@NonNull final Context context, @NonNull final Intent intent) {
    intent.putExtra("from deep link", true);
    context.startActivity(intent);
  }

  @NonNull
  public Observable<Boolean> handleUri(@NonNull final Context context, @NonNull final Uri uri) {

    // Stays false for unknown keys and for "coupon/detail" without id or ean, so those links give
    // false and are not tracked.
    boolean isHandled = false;

    String linkKey = getLinkKey(uri);
    switch (linkKey) {
      case "action/resendEmailConfirmation":
        // Cuts the profile stream to one item, whose value is unused, then resends the
        // verification mail and maps the response to its success flag; any error in the chain
        // becomes false.
        return new ObservableSingleSingle<>(profileManager.observeUserProfile(), null)
            .flatMap(userProfile -> accountManager.resendVerificationMail().map(result -> result.isSuccessful()))
            .onErrorResumeNext(Single.just(Boolean.FALSE)).toObservable();

      case "shoppinglist":
        launchIntent(context, MainActivity.createIntentForTab(context, R.id.menu_shopping_list));
        isHandled = true;
        break;

      case "coupons":
        launchIntent(context, MainActivity.createIntentForTab(context, R.id.menu_coupons));
        isHandled = true;
        break;

      case "bonuscards":
        launchIntent(context, MainActivity.createIntentForTab(context, R.id.menu_campaigns));
        isHandled = true;
        break;

      case "scanner":
        launchIntent(context, BaseActivity.createIntent(context, "de.ralmetra.app.android.scanner"));
        isHandled = true;
        break;

      case "more":
        launchIntent(context, MainActivity.createIntentForTab(context, R.id.menu_more));
        isHandled = true;
        break;

      case "promotions":
        launchIntent(context, MainActivity.createIntentForTab(context, R.id.menu_promotions));
        isHandled = true;
        break;

      case "wallet":
        launchIntent(context, WalletActivity.createIntent(context, false, WalletActivity.StartMode.DEFAULT));
        isHandled = true;
        break;

      case "profile":
        launchIntent(context, ProfileActivity.Intents.createIntent(context));
        isHandled = true;
        break;

      case "profile/detail":
        // Each profile item opens the profile screen when non-null and maps to that check; an
        // error is mapped to a false item, and completion of the source adds a false item too.
        return profileManager.getUserProfile()
            .flatMap(userProfile -> {
              final boolean signedIn = userProfile != null;
              if (signedIn) {
                launchIntent(context, ProfileActivity.Intents.createIntent(context));
              }
              return Observable.just(signedIn);
            }, throwable -> Observable.just(false), () -> Observable.just(false));

      case "profile/babywelt":
        launchIntent(context, ProfileActivity.Intents.createIntentWithOptions(context, true, false));
        isHandled = true;
        break;

      case "profile/editDayOfBirth":
        // Takes the first profile item, or an empty Optional if the stream completes without one,
        // and lets openBirthdayFlow navigate and decide the result.
        return new ObservableElementAtSingle<>(profileManager.observeUserProfile(), 0L, Optional.empty())
            .flatMap(userProfile -> openBirthdayFlow(context, userProfile))
            .toObservable();

      case "campaign/detail":
        final Observable<Boolean> lotteryOpened;
        // The "id" value is used as a coupon id; a missing or empty value skips the lookup.
        if (!StringUtils.isNullOrEmpty(uri.getQueryParameter("id"))) {
          String campaignId = uri.getQueryParameter("id");
          // A coupon not found becomes an empty Optional and so false, and errors also become
          // false. The extra flatMap arguments match RxJava's defaults: no error delay, unbounded
          // concurrency.
          lotteryOpened = couponManager.observeCoupon(campaignId)
              .switchIfEmpty(new ObservableJust<>(Optional.empty()))
              .flatMap(couponOptional -> Observable.just(couponOptional.isPresent()
                  && openLotteryCoupon(couponOptional.get(), context)), false, Integer.MAX_VALUE)
              .onErrorReturn(throwable -> Boolean.FALSE);
        } else {
          lotteryOpened = Observable.just(false);
        }
        // fall back to the campaigns tab when no lottery page could be opened
        return lotteryOpened.flatMap(opened -> {
          if (!opened) {
            launchIntent(context, MainActivity.createIntentForTab(context, R.id.menu_campaigns));
          }
          // Every item ends as true: for "?id=abc" with no such coupon, false opens the campaigns
          // tab and true is emitted.
          return Observable.just(true);
        }, false, Integer.MAX_VALUE);

      case "coupon/detail":
        // navigate either with coupon id ...
        if (uri.getQueryParameter("id") != null) {
          // An empty "id=" value is non-null, so it still takes this branch, unlike
          // campaign/detail, which skips empty ids.
          String couponId = uri.getQueryParameter("id");
          launchIntent(context, CouponDetailActivity.createIntent(context, couponId));
          isHandled = true;
          break;
        }

        // ... or ean that might be contained
        if (uri.getQueryParameter("ean") != null) {
          launchIntent(context,
              CouponDetailActivity.createEanIntent(context, uri.getQueryParameter("ean"), false));
          isHandled = true;
        }
        break;

      case "settings":
        Intent settingsIntent = BaseActivity.createIntent(context, "de.ralmetra.app.android.settings");
        // CLEAR_TOP with SINGLE_TOP reuses a settings screen already in the task, removing
        // activities above it and handing it the intent instead of stacking a second one.
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        launchIntent(context, settingsIntent);
        isHandled = true;
        break;

      case "settings/newsletters":
        launchIntent(context, BaseActivity.createIntent(context, "de.ralmetra.app.android.settings.newsletter"));
        isHandled = true;
        break;

      case "promotions/catalog":
        String category = uri.getQueryParameter("category");
        // Only a missing parameter falls back to "angebote"; an empty "category=" is passed on as
        // an empty string.
        if (category == null) {
          category = "angebote";
        }
        Intent intent = MainActivity.createIntentForTab(context, R.id.menu_promotions);
        intent.putExtra("intent_extra_blaetterkatalog_type", category);
        launchIntent(context, intent);
        isHandled = true;
        break;

      case "babywelt":
        final ProfileManager manager = profileManager;
        // Each profile item starts an activity and emits true: the Babywelt screen when the
        // subscription is ACTIVE, otherwise the same profile screen as "profile/babywelt". These
        // go through context.startActivity, so no "from deep link" extra is set.
        return manager.observeUserProfile()
            .map(manager::getBabyworldSubscription)
            .map(isSubscribed -> {
              if (isSubscribed == ProfileManager.BabyworldSubscription.ACTIVE) {
                context.startActivity(BabyweltActivity.Intents.newIntent(context));
              } else {
                context.startActivity(ProfileActivity.Intents.createIntentWithOptions(context, true, false));
              }
              return true;
            });

      case "babywelt/child":
        String childId = uri.getQueryParameter("id");
        // The -1 only satisfies definite assignment; every path that parses no value returns false
        // first. "id=7" looks up child 7, while "id=x" is logged and gives false.
        int id = -1;

        try {
          if (StringUtils.isNotNullOrEmpty(childId)) {
            id = Integer.parseInt(childId);
          } else {
            return Observable.just(false);
          }
        } catch (NumberFormatException formatException) {
          Timber.e(formatException, "ID in deeplink is not an integer value");
          return Observable.just(false);
        }

        // A missing or non-editable child gives false and opens no screen.
        final Optional<ChildEntity> editedChild = childRepository.findChild(id);
        if (editedChild.isPresent()) {
          if (!editedChild.get().getEditStatus().isEditable()) {
            Timber.w("Child with the given childId (%s) is not editable", id);
            return Observable.just(false);
          }

          Intent editChildIntent = BaseActivity.createIntent(context, "de.ralmetra.app.android.babyworld.children.edit");
          // The edit screen gets the child's edit state wrapped by Parceler under
          // "intent_instance_state".
          editChildIntent.putExtra("intent_instance_state",
              Parcels.wrap(ChildrenPresenter.toEditChildState(editedChild.get())));
          context.startActivity(editChildIntent);
        } else {
          Timber.d("No child with id %s found", id);
          return Observable.just(false);
        }
        return Observable.just(true);

      case "scango":
        // A missing storeId stays null and is forwarded as such to openScanAndGo for each profile
        // item.
        final String scanAndGoStoreId = uri.getQueryParameter("storeId");

        return profileManager.observeUserProfile()
            .flatMap(userProfile -> openScanAndGo(context, scanAndGoStoreId, userProfile), false, Integer.MAX_VALUE);

      default:
        Timber.d("deep link " + uri + " not known");
    }

    // if no early return happened before, let us check whether the link was handled and send it to tracking
    if (isHandled) {
      // Reached only by cases that break, so only those links are tracked.
      EventBus.getDefault().post(new DeeplinkTriggeredEvent(uri));
    }

    return Observable.just(isHandled);
  }

  /**
   * Handles a deep link defined by an uri and launches a new Activity.
   *
   * @param context    the context used to launch the Activity
   * @param deeplink   link as received through deep link. This method will parse and handle navigation
   * @return emits <b>true</b> when link could be handled, <b>false</b> otherwise
   */

  @NonNull
  public Observable<Boolean> handleLink(final @NonNull Context context, final @Nullable String deeplink) {
    if (deeplink == null) {
      return Observable.just(false);
    }

    // Only the exact scheme "ralmetra" is accepted. Any other link, such as an https one, gives
    // false without being handled or tracked.
    Uri uri = Uri.parse(deeplink);
    if (!"ralmetra".equals(uri.getScheme())) {
      return Observable.just(false);
    }

    return handleUri(context, uri);
  }

  void handleInitialLink(final @NonNull Context context) {
    String emailConfirmation = null;
    if (TextUtils.isEmpty(emailConfirmation)) {
      return;
    }

    handleLink(context, emailConfirmation);
  }

  /**
   * Only the key is compared, not the scheme as in handleLink, so any scheme with host "action"
   * and path "/resendEmailConfirmation" matches.
   */
  public boolean isEmailConfirmationIntent(final Intent intent) {
    return intent != null && intent.getData() != null
        && getLinkKey(intent.getData()).equals("action/resendEmailConfirmation");
  }

  /**
   * Returns whether a lottery screen was launched. A joinable coupon not yet in the wallet opens a
   * participation screen, DorriLia with extra "dorriLiaId" and Lego with "coupon id"; a coupon
   * already in the wallet opens its status screen without the canParticipate check. An unknown
   * lottery type, or a coupon neither joinable nor in the wallet, gives false, which makes
   * campaign/detail open the campaigns tab.
   */
  public Boolean openLotteryCoupon(final @NonNull Coupon coupon,
                                   final @NonNull Context context) {
    if (couponManager.canParticipate(coupon)
        && !coupon.getInWallet()) {
      if (coupon.getLotteryTypeId() == LotteryType.DorriLia.getValue()) {
        Intent participationIntent = BaseActivity.createIntent(context, "de.ralmetra.app.android.dorrilia.participate");
        participationIntent.putExtra("dorriLiaId", coupon.getId());
        launchIntent(context, participationIntent);
      } else if (coupon.getLotteryTypeId() == LotteryType.Lego.getValue()) {
        Intent participationIntent = BaseActivity.createIntent(context, "de.ralmetra.app.android.lottery.participate");
        participationIntent.putExtra("coupon id", coupon.getId());
        launchIntent(context, participationIntent);
      } else {
        Timber.d("Lottery type unknown");
        return false;
      }

      return true;
    } else if (coupon.getInWallet()) {
      if (coupon.getLotteryTypeId() == LotteryType.DorriLia.getValue()) {
        launchIntent(context, DorriLiaActivity.Intents.createIntent(context, coupon.getId()));
      } else if (coupon.getLotteryTypeId() == LotteryType.Lego.getValue()) {
        launchIntent(context, LotteryStatusActivity.createIntent(context, coupon.getId()));
      } else {
        Timber.d("Lottery type unknown");
        return false;
      }

      return true;
    }

    // return false when the user could not be redirected to the specific lottery status/participation page
    return false;
  }

  /**
   * With a profile, a set birthday opens the profile screen and a missing one opens the edit
   * screen with "focus birthday" set; both give true. An empty Optional gives false without
   * navigating.
   */
  public SingleSource<Boolean> openBirthdayFlow(final @NonNull Context context, final Optional<UserProfileEntity> profile) {
    if (profile.isPresent()) {
      if (profile.get().getDayOfBirth() != null) {
        launchIntent(context, ProfileActivity.Intents.createIntent(context));
      } else {
        Intent editProfileIntent = BaseActivity.createIntent(context, "de.ralmetra.app.android.profile.edit");
        editProfileIntent.putExtra("focus birthday", true);
        launchIntent(context, editProfileIntent);
      }

      return Single.just(true);
    }

    return Single.just(false);
  }

  /**
   * A missing profile is only logged yet still emits true, so the scango link counts as handled.
   * Otherwise MainActivity's default intent carries the "open scan and go" flag, whether the
   * account is not private, and the store id, which may be null.
   */
  public ObservableSource openScanAndGo(
      final @NonNull Context context,
      final String scanAndGoStoreId,
      final Optional<UserProfileEntity> userProfile) {
    if (!userProfile.isPresent()) {
      Timber.d("Account not exists");
      return Observable.just(true);
    }

    final boolean noPAccount = !AccountManager.isPrivateAccount(userProfile);

    final Intent intent = MainActivity.createDefaultIntent(context);
    intent.putExtra("open scan and go", true);
    intent.putExtra("sg_no_p_account", noPAccount);
    intent.putExtra("sg_store_id", scanAndGoStoreId);

    launchIntent(context, intent);

    return Observable.just(true);
  }
}
