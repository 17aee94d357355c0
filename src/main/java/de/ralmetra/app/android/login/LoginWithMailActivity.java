/*
 * Runs a two-step mail login. A non-swipeable pager shows a mail page, then a password page, and
 * both are built over one LoginMailViewModel that is kept across recreation through Parceler in
 * the saved-state Bundle. The next button, the Enter key and the IME next or done actions all call
 * submitLogin. submitLogin runs the current page's submit on the io scheduler and reports back on
 * the main thread to the success and error handlers. Model change listening starts in onResume;
 * onPause removes it and cancels any running submission.
 */
package de.ralmetra.app.android.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import icepick.Icepick;
import butterknife.OnClick;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.event.KeyActionEvent;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.LayoutPagerAdapter;
import de.ralmetra.app.android.ui.main.RalmetraViewPager;
import de.ralmetra.app.android.pages.LoginPageFragment;
import de.ralmetra.app.android.ui.shared.ChangedListener;
import de.ralmetra.app.android.util.DisposableUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginWithMailActivity extends BaseActivity {

    @BindView(R.id.abortButton)
    View abortButton;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.nextButton)
    ImageView nextButton;
    @BindView(R.id.scrollview)
    RalmetraViewPager viewPager;
    LoginPageFragment loginPage;

    int currentPage;
    /**
     * Starts at -1, below every page index, so updateLastPage records the first page it finds.
     */
    int lastPage = -1;

    private Subscription subscription;

    /**
     * Created once per activity, so onResume and onPause add and remove the same instance.
     */
    private ChangedListener changedListener = new ActivityChangeListener(this);
    private LoginMailViewModel viewModel;

    boolean canGoBack;

    @Override
    public void onBackPressed() {
        // Past the first page, back lets the current page react through onBack and then moves the
        // pager one page down. Only on page 0 does it close the activity.
        if (currentPage > 0) {
            LoginPageView page = getCurrentPage();
            if (page != null) {
                page.onBack();
            }
            viewPager.setCurrentItem(currentPage - 1);
        } else {
            super.onBackPressed();
        }
    }

    public static Intent createIntent(Context context, boolean canGoBack) {
        return createIntent(context, canGoBack, null);
    }

    /**
     * These extra keys must match the ones onCreate reads. A null Uri is stored too and reads back
     * as null.
     */
    public static Intent createIntent(Context context, boolean canGoBack, Uri deepLinkData) {
        Intent intent = createIntent(context, "de.ralmetra.app.android.login.login_with_mail");
        intent.putExtra("can go back", canGoBack);
        intent.putExtra("deep link data", deepLinkData);
        return intent;
    }

    // Abort is only offered on the first page; the last page shows the login icon.
    void updateButtons() {
        if (currentPage == 0 && canGoBack) {
            abortButton.setVisibility(View.VISIBLE);
        } else {
            abortButton.setVisibility(View.GONE);
        }
        // Example: with the two layouts from onCreate the count is 2, so index 1 or higher shows
        // the login icon and index 0 shows the forward icon.
        if (currentPage >= viewPager.getAdapter().getCount() - 1) {
            nextButton.setImageResource(R.drawable.icon_login);
        } else {
            nextButton.setImageResource(R.drawable.icon_forward);
        }
        android.support.a.a_2.a(nextButton, getCurrentPage().canContinue());
    }

    void updateLastPage() {
        // lastPage changes only when the page differs and the adapter can supply a view for it.
        if (lastPage != currentPage && getCurrentPage() != null) {
            lastPage = currentPage;
        }
    }

    void addPageChangeListener() {
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    final LoginPageView getCurrentPage() {
        return (LoginPageView) ((LayoutPagerAdapter) viewPager.getAdapter()).getPage(viewPager.getCurrentItem());
    }

    @OnClick
    public void registerAtMyRalmetra() {
        submitLogin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
        // A restored model replaces the fresh one, so typed input survives. It is stored under the
        // class's simple name in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey(LoginMailViewModel.class.getSimpleName())) {
            Parcelable parcel = savedInstanceState.getParcelable(LoginMailViewModel.class.getSimpleName());
            if (parcel != null) {
                viewModel = (LoginMailViewModel) Parcels.unwrap(parcel);
            }
        }

        if (viewModel == null) {
            viewModel = new LoginMailViewModel();
        }

        // The deep link is taken from the intent on every creation and overrides any restored
        // value. canGoBack defaults to true when the extra is missing.
        viewModel.setDeepLinkData((Uri) (getIntent().getParcelableExtra("deep link data")));
        canGoBack = getIntent().getBooleanExtra("can go back", true);

        setContentView(R.layout.login_with_mail_activity);

        // bind must follow setContentView, since the bound views exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
        android.support.a.a_2.w().a(this);

        loadingView.setVisibility(View.GONE);
        if (canGoBack) {
            abortButton.setVisibility(View.VISIBLE);
        } else {
            abortButton.setVisibility(View.GONE);
        }
        abortButton.setSelected(true);

        // Pages change only from code such as onBackPressed. The pager keeps no saved state of its
        // own; the model in the Bundle is what survives.
        viewPager.setSwipeable(false);
        viewPager.setSaveEnabled(false);

        // The post runs on the main looper after onCreate returns, so the adapter set below is
        // already in place.
        new Handler().post(new PostedUiUpdate(this));

        // Layout order is page order: index 0 is the mail view, index 1 the password view.
        List<Integer> layouts = new ArrayList<>();
        layouts.add(R.layout.login_mail_view);
        layouts.add(R.layout.login_password_view);

        LayoutPagerAdapter adapter = new LayoutPagerAdapter<>(this, layouts, viewModel);
        viewPager.setAdapter(adapter);
    }

    @OnClick
    void onStopClick() {
        finish();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(KeyActionEvent event) {
        KeyEvent keyEvent = event.getKeyEvent();
        int actionId = event.getActionId();

        // Enter counts only when a KeyEvent is attached; otherwise the actionId alone decides.
        boolean keyCodeEnter = keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;

        if (actionId == EditorInfo.IME_ACTION_NEXT ||
            actionId == EditorInfo.IME_ACTION_DONE ||
            keyCodeEnter) {
            submitLogin();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here stops the login handlers from running while the activity is paused.
        DisposableUtils.unsubscribe(subscription);
        viewModel.removeChangedListener(changedListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the loading view that a submission cancelled in onPause left visible.
        loadingView.setVisibility(View.GONE);
        viewModel.addChangedListener(changedListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Records the pager position just before Icepick saves the activity state.
        currentPage = viewPager.getCurrentItem();
        Icepick.saveInstanceState(this, outState);
        outState.putParcelable(LoginMailViewModel.class.getSimpleName(), Parcels.wrap(viewModel));
    }

    private void submitLogin() {
        loadingView.setVisibility(View.VISIBLE);
        // Any earlier submission is cancelled first, so repeated clicks or key presses leave at
        // most one running.
        DisposableUtils.unsubscribe(subscription);
        // The page current at call time does the submit. Its work runs on the io scheduler and
        // both handlers run on the main thread.
        subscription = getCurrentPage()
                .submit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSuccessHandler(this), new LoginErrorHandler(this));
    }
}
