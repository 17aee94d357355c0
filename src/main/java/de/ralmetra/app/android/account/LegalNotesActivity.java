/*
 * Shows a legal text page in a WebView, with the content chosen by the launching intent's extras.
 * Both factory methods use the same intent action. One carries a wrapped Policy, the other a type
 * string. On each resume, a policy is shown directly, either as its HTML description or as a
 * bundled asset page picked by type. A type string is instead loaded on an IO thread through
 * PolicySource, with the results delivered on the main thread. If neither extra is present, the
 * activity finishes. The subscription is cancelled in onPause, so every resume starts the load
 * again. Subclasses change the layout through getLayoutResId.
 */
package de.ralmetra.app.android.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import icepick.Icepick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.util.DisposableUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LegalNotesActivity extends BaseActivity {

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.toolbar)
    Toolbar toolbarView;

    @BindView(R.id.webView)
    WebView webView;
    @Inject
    PolicyLoader presenter;

    /**
     * Set from the web view's scroll position just before Icepick saves instance state.
     */
    int scrollY;
    private Subscription subscription;

    /**
     * Both factories build the same action; the extra they add decides what onResume displays.
     */
    public static Intent createPolicyIntent(Context context, Policy policy) {
        Intent intent = createIntent(
                context,
                "de.ralmetra.app.android.account.notes"
        );

        // Wrapped with Parceler and unwrapped again in onResume.
        intent.putExtra("policy", Parcels.wrap(policy));

        return intent;
    }

    public static Intent createTypeIntent(Context context, String type) {
        Intent intent = createIntent(
                context,
                "de.ralmetra.app.android.account.notes"
        );

        intent.putExtra("legal notes type", type);

        return intent;
    }

    private void showPage(int titleResId, String pageName) {
        title.setText(titleResId);

        webView.loadUrl(String.format("file:///android_asset/%1$s.html", pageName));
    }

    private void showPolicy(Policy policy) {
        // On a null policy the activity is not finished here, unlike the unknown-type path below.
        if (policy == null) {
            android.support.a.a_2.d(this);
        } else {
            // Without a description the bundled page for the policy's type is shown, and an
            // unknown type closes the activity.
            if(policy.getDescription() == null) {

                if(!showNotesByType(policy.getType())) {
                    android.support.a.a_2.d(this);
                    finish();
                }

            } else {
                title.setText(policy.getHeadline());

                // The description is loaded as UTF-8 HTML, and the policy headline becomes the
                // title.
                webView.loadData(policy.getDescription(), "text/html; charset=utf-8",
                        null);
            }
        }
    }

    /**
     * Maps three known type strings to a title and asset page and returns false for any other
     * type; a null type throws NullPointerException from the string switch.
     */
    private boolean showNotesByType(String type) {
        switch(type){
            case "privacyStatement":
                showPage(R.string.profile_privacy, "privacy_statement");
                break;
            case "termsAndConditions":
                showPage(R.string.more_conditions, "terms_and_conditions");
                break;
            case "aboutUs":
                showPage(R.string.imprint, "imprint");
                break;
            default:
                return false;
        }

        return true;
    }

    /**
     * Read in onCreate before view binding, so an override swaps the whole layout.
     */
    int getLayoutResId() {
        return R.layout.legal_notes_activity;
    }

    void onViewsReady() {
        // Implemented by subclasses for their need
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before ButterKnife.bind, because binding looks the views up in
        // the inflated layout.
        setContentView(getLayoutResId());
        Icepick.restoreInstanceState(this, savedInstanceState);

        android.support.a.a_2.w().a(this);

        ButterKnife.bind(this);

        toolbarView.setNavigationIcon(R.drawable.abc_ic_clear_material);

        // The WebView client is set after binding because webView is only assigned by
        // ButterKnife.bind.
        webView.setWebViewClient(new NotesWebViewClient(this));
    }

    @Override
    public void onPause() {
        super.onPause();

        this.overridePendingTransition(0, R.anim.activity_right_to_left_out);

        // Cancels a pending type load so its callbacks do not reach a paused activity; onResume
        // starts a new one.
        DisposableUtils.unsubscribe(subscription);
    }

    @Override
    public void onResume() {
        super.onResume();

        this.overridePendingTransition(R.anim.activity_left_to_right_in, 0);

        // A policy extra takes priority over a type extra.
        if(getIntent().hasExtra("policy")) {

            showPolicy((Policy) Parcels.unwrap(getIntent().getParcelableExtra("policy")));

        } else if(getIntent().hasExtra("legal notes type")) {

            final String privacyPolicy = getIntent().getStringExtra("legal notes type");

            loadingView.setVisibility(View.VISIBLE);

            // PolicySource runs on the IO scheduler, and the success and error actions run on the
            // main thread.
            subscription = Observable.create(new PolicySource(presenter, privacyPolicy))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new PolicySuccessAction(this),
                            new TypeErrorAction(this, privacyPolicy),
                            new PolicyErrorAction(this)
                    );

        } else {

            // An intent with neither extra has nothing to show, so the activity closes.
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The scroll position is captured before Icepick writes the saved state.
        scrollY = webView.getScrollY();

        Icepick.saveInstanceState(this, outState);
    }
}
