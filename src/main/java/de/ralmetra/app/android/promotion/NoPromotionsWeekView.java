/*
 * Fills the promotion tab when a week has no promotions, offering links to coupons, settings and
 * the website. Views are bound in onFinishInflate, which also reads the website url and creates
 * the Browser that openWebsite uses, so the click handlers depend on inflation having finished.
 * showPromotionFragment takes over the host activity's action bar with this view's toolbar.
 */
package de.ralmetra.app.android.promotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.bottomnavigation.OpenFragmentEvent;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Browser;
import de.ralmetra.app.android.core.CustomerCardFloatingActionButton;
import de.ralmetra.app.android.coupon.CouponsFragment;

import java.util.Objects;

public class NoPromotionsWeekView extends RelativeLayout
		implements PromotionTabView {

	@BindView(R.id.next_promotion_period)
	TextView nextPromotionPeriod;

	@BindView(R.id.no_push_container)
	View noPushContainer;

	@BindView(R.id.scroll_content)
	View scrollContent;

	@BindView(R.id.scroll_view)
	ScrollView scrollView;

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	private String websiteUrl;

	private Browser browser;

	@Override
	public void showPromotionFragment(final String title, final PromotionFragment promotionFragment) {
		// Throws if the fragment is detached or its activity is not an AppCompatActivity.
		final AppCompatActivity activity = (AppCompatActivity) promotionFragment.getActivity();
		Objects.requireNonNull(activity);
		activity.setSupportActionBar(toolbar);
		final ActionBar supportActionBar = activity.getSupportActionBar();
		Objects.requireNonNull(supportActionBar);
		supportActionBar.setDisplayHomeAsUpEnabled(false);
		// The title is set after setSupportActionBar, which puts the activity's own title on the
		// toolbar.
		toolbar.setTitle(title);
		ViewCompat.requestApplyInsets(toolbar);
	}

	@Override
	public void hideLoading() {
		// intentionally left blank
	}

	public NoPromotionsWeekView(final Context context, @Nullable final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Binds this view's own children, with the view itself as target.
		ButterKnife.bind(this, this);
		CustomerCardFloatingActionButton.Events.Companion.attachScrollViewObserver(scrollView);
		websiteUrl = getContext().getString(R.string.link_website);
		browser = new Browser(getContext());
		browser.openUrls(websiteUrl);
	}

	@Override
	public void setBottomInset(final int inset) {
		// Replaces all padding: an inset of 48 gives (0, 0, 0, 48), dropping any padding from the
		// layout.
		scrollContent.setPadding(
				0,
				0,
				0,
				inset
		);
	}

	@OnClick
	void openCoupons() {
		// Posts on the default EventBus and leaves the navigation to subscribers of
		// OpenFragmentEvent.
		EventBus
				.getDefault()
				.post(new OpenFragmentEvent(CouponsFragment.class));
	}

	@OnClick
	void openSettings() {
		getContext()
				.startActivity(BaseActivity.createIntent(
						getContext(),
						"de.ralmetra.app.android.settings"
				));
	}

	@OnClick
	void openWebsite() {
		// browser and websiteUrl are set in onFinishInflate.
		browser.openUrl(websiteUrl);
	}
}
