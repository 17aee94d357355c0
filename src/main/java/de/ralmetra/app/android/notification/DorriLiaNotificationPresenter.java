/*
 * A stateful interval notification that points a logged-in user at a lottery coupon and opens the
 * participation screen for it. shouldShow loads the coupons and checks each one with
 * isLotteryActive and hasBeenDismissed, which uses a preference key for that coupon. It then sorts
 * the coupons by show-from time, then by id, and answers true only if the sorted list is
 * non-empty, storing the first id in couponId. That id later feeds the button click and
 * getPreferenceKey, so both depend on an earlier shouldShow result.
 */
package de.ralmetra.app.android.notification;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.ProfileStateChecker;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.coupon.CouponRepository;
import de.ralmetra.app.android.coupon.CouponType;
import de.ralmetra.app.android.dao.model.CouponEntity;
import de.ralmetra.app.android.lottery.participation.LotteryParticipationActivity;
import de.ralmetra.app.android.view.RalmetraButton;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.internal.operators.OperatorToObservableSortedList;

public class DorriLiaNotificationPresenter extends StatefulIntervalNotification
    implements Comparator<CouponEntity> {

  @BindView(R.id.notification_button)
  RalmetraButton button;

  @BindView(R.id.notification)
  TextView text;

  @Inject
  CouponRepository couponRepository;

  /**
   * Set only by resolveFirstCoupon, and null until a shouldShow run finds a coupon.
   */
  private String couponId;

  DorriLiaNotificationPresenter(int i) {
    // Uses the shared button layout at priority 2; injection fills couponRepository.
    super(R.layout.notification_with_button, 2);
    Injector.get().inject(this);
  }

  @Override
  public final void release() {
    android.support.a.a_2.b(this);
  }

  @Override
  public final void start() {
    android.support.a.a_2.a(this);
  }

  @Override
  public final Single<Boolean> shouldShow() {
    // The sorted-list step collects every remaining coupon into one list (initial capacity 10)
    // ordered by compareCoupons. resolveFirstCoupon then turns that list into the Boolean answer.
    return Single.just(getUserProfile())
        .map(ProfileStateChecker::isLoggedIn)
        .flatMapObservable(this::loadLotteryCoupons)
        .b(this::hasBeenDismissed)
        .lift(new OperatorToObservableSortedList<>(this::compareCoupons, 10))
        .c(this::resolveFirstCoupon)
        .toSingle();
  }

  @Override
  final long getIntervalMillis() {
    // 7 days
    return 7L * 24L * 60L * 60L * 1000L;
  }

  private Observable<CouponEntity> loadLotteryCoupons(final boolean logged) {
    Observable<CouponEntity> coupons;

    // Only a logged-in user gets coupons from the repository. The repository's lists go through
    // toIterable, and the resulting coupons go through isLotteryActive.
    if (logged) {
      coupons = couponRepository.loadCoupons()
          .e(DorriLiaNotificationPresenter::toIterable)
          .b(this::isLotteryActive);
    } else {
      coupons = Observable.b();
    }
    return coupons;
  }

  private static Iterable<CouponEntity> toIterable(List<CouponEntity> list) {
    return list;
  }

  private boolean isLotteryActive(CouponEntity coupon) {
    // The coupon type is compared by its numeric value.
    if (CouponType.Lottery.getValue() == coupon.getCouponType()) {
      Date now = clock.now();
      // Both bounds are exclusive: at exactly showFrom or showTo the coupon is not shown. A coupon
      // already marked as in the wallet locally is also excluded.
      boolean show = now.after(coupon.getShowFrom()) && now.before(coupon.getShowTo());
      return show && !coupon.getInWalletLocal();
    } else {
      return false;
    }
  }

  @Override
  final void inflateLayout(ViewGroup parent, Fragment fragment) {
    // The superclass inflates the layout and binds the views first, so button and text are set
    // before they are used here.
    super.inflateLayout(parent, fragment);
    button.setText(R.string.bon_chance_notification_button_text);
    // The lambda reads couponId at click time, so it opens the coupon chosen by the latest
    // shouldShow.
    button.setOnClickListener(view -> openLotteryParticipation(fragment, view));
    text.setText(R.string.bon_chance_notification_text);

    Drawable notificationIcon = fragment.getContext().getResources().getDrawable(
        R.drawable.ic_dorrilia
    );
    text
        .setCompoundDrawablesWithIntrinsicBounds(notificationIcon, null, null, null);
  }

  private void openLotteryParticipation(Fragment fragment, View view) {
    Intent lotteryParticipationIntent = LotteryParticipationActivity
        .createIntent(fragment.getContext(), couponId);
    // Started through the fragment, so the result for request code 112 is delivered to that
    // fragment.
    fragment.startActivityForResult(lotteryParticipationIntent, 112);
  }

  private Observable<Boolean> resolveFirstCoupon(List<CouponEntity> couponList) {
    Boolean result;
    // Because the list is sorted, index 0 holds the earliest showFrom, with the lower id winning
    // ties. On an empty list couponId keeps its previous value.
    if (couponList.isEmpty()) {
      result = Boolean.FALSE;
    } else {
      couponId = couponList.get(0).getId();
      result = Boolean.TRUE;
    }
    return Observable.just(result);
  }

  private Boolean hasBeenDismissed(CouponEntity coupon) {
    // True when the timestamp stored under this coupon's key is below the current time, or is
    // absent (it then reads as -1).
    return isNotificationDue(buildPreferenceKey(coupon.getId()));
  }

  /**
   * Example: account 42, coupon c1 gives
   * "notification_next_show_timestamp_DorriLiaNotificationPresenter_42_c1". Every coupon with a
   * null or empty id shares the "<noCouponId>" key.
   */
  private String buildPreferenceKey(final String couponId) {
    StringBuilder builder = new StringBuilder().append("notification_next_show_timestamp")
        .append("_")
        .append(getClass().getSimpleName())
        .append("_")
        .append(accountInfo.getAccountId())
        .append("_");

    if (TextUtils.isEmpty(couponId)) {
      builder.append("<noCouponId>");
    } else {
      builder.append(couponId);
    }

    return builder.toString();
  }

  @Override
  public int compare(CouponEntity couponOne, CouponEntity couponTwo) {
    return compareCoupons(couponOne, couponTwo);
  }

  @SuppressWarnings("UseCompareMethod")
  public int compareCoupons(CouponEntity couponOne,
      CouponEntity couponTwo) {
    int result;

    // Example: showFrom 1000 against 2000 gives -1. Equal times fall through to the id comparison,
    // so ids "a" and "b" give a negative value. A null showFrom or id throws NullPointerException.
    long lhs = couponOne.getShowFrom().getTime();
    long rhs = couponTwo.getShowFrom().getTime();

    // Yields -1, 0 or 1 without subtracting, so widely separated times cannot overflow.
    if (lhs < rhs) {
      result = -1;
    } else if (lhs == rhs) {
      result = 0;
    } else {
      result = 1;
    }

    if (result == 0) {
      String idOne = couponOne.getId();
      String idTwo = couponTwo.getId();
      result = idOne.compareTo(idTwo);
    }

    return result;
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onEvent(android.support.design.d_2 result) {
    // Runs on the main thread. It stores state 2 under the stateKey of the coupon key built from
    // the event's a() value, and apply writes asynchronously.
    preferences.edit()
        .putInt(stateKey(buildPreferenceKey(result.a())), 2)
        .apply();
  }

  @Override
  final String getPreferenceKey() {
    // Overrides the base key so that the interval and the state are tracked per coupon. While
    // couponId is still null, this resolves to the "<noCouponId>" key.
    return buildPreferenceKey(couponId);
  }

}
