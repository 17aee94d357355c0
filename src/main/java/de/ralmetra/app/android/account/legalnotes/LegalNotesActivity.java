/*
 * Screen that shows one legal note: an HTML headline in a TextView and an HTML description in a
 * WebView, or else a loading view or an error placeholder with a retry button. A
 * LegalNotesPresenter, created in createPresenter, drives it by calling showModel with a
 * DisplayModel. The intent factories pass either a ready Policy or a campaign id, type and load
 * strategy under the keys below. The WebView scroll offset survives recreation through Icepick.
 */
package de.ralmetra.app.android.account.legalnotes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterActivity;
import de.ralmetra.app.android.core.RalmetraWebViewClient;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.databinding.LegalNotesActivityBinding;
import de.ralmetra.toolbox.android.text.HtmlCompat;
import de.ralmetra.app.android.util.PlaceholderViewController;
import de.ralmetra.app.android.util.ViewUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

import icepick.Icepick;
import icepick.State;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.parceler.Parcels;

/**
 * An Activity that takes care of showing a Policy's headline and description (typically HTML-data).
 * <p>
 * Can be started in two ways:
 * <ul>
 * <li>With a Policy model (=> createIntent())
 * <li>With id-params (campaignId and type) to commission a model fetch (=> createLoadIntent())
 * </ul>
 */
public class LegalNotesActivity extends PresenterActivity implements RalmetraWebViewClient.Callbacks,
        LegalNotesDisplay {

    /**
     * Key of the sync timestamp; LegalNoteManager writes it after syncing campaign "374" and reads
     * it to decide whether a sync is due.
     */
    public static final String TIMESTAMP_NAME_LEGAL_NOTES = "last legal notes sync";

    private static final String BUNDLE_EXTRA_POLICY = "policy";

    private static final String BUNDLE_EXTRA_LEGAL_NOTE_TYPE = "legal notes type";
    private static final String BUNDLE_EXTRA_CAMPAIGN_ID = "campaignId";
    private static final String BUNDLE_EXTRA_LOAD_STRATEGY = "loadStrategy";


    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadStrategy {
    }


    public static Intent createIntent(final Context ctx, final Policy policy) {
        // Both factories target the same intent action, so one screen serves either start mode.
        final Intent intent = BaseActivity.createIntent(ctx, "de.ralmetra.app.android.account.notes");
        intent.putExtra(BUNDLE_EXTRA_POLICY, Parcels.wrap(policy));
        return intent;
    }

    public static Intent createLoadIntent(final Context ctx, final String campaignId,
                                          final String type, @LoadStrategy final int loadStrategy) {
        final Intent intent = BaseActivity.createIntent(ctx, "de.ralmetra.app.android.account.notes");
        intent.putExtra(BUNDLE_EXTRA_LEGAL_NOTE_TYPE, type);
        intent.putExtra(BUNDLE_EXTRA_CAMPAIGN_ID, campaignId);
        intent.putExtra(BUNDLE_EXTRA_LOAD_STRATEGY, loadStrategy);
        return intent;
    }


    /**
     * Last WebView scroll offset; it is set in onSaveInstanceState and restored by Icepick in
     * onCreate before the web view client receives it.
     */
    @State
    int scrollPos;

    Group contentGroup;
    LoadingView loadingView;
    ViewGroup placeholderContainer;
    TextView headlineView;
    Toolbar toolbar;
    WebView webView;

    private PlaceholderViewController placeholderController;


    @Override
    protected Presenter createPresenter() {
        return new LegalNotesPresenter();
    }


    @Override
    @SuppressWarnings("PMD.AccessorClassGeneration")
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LegalNotesActivityBinding binding = LegalNotesActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.contentGroup = binding.contentGroup;
        this.loadingView = binding.loadingLayout.loadingView;
        this.placeholderContainer = binding.placeholderLayout.placeholderLayout;
        this.headlineView = binding.headlineView;
        this.toolbar = binding.toolbarLayout.toolbar;
        this.webView = binding.webview;
        // Restoring must come before the WebView client is built: the client receives scrollPos by
        // value and would otherwise get 0.
        Icepick.restoreInstanceState(this, savedInstanceState);
        Injector.getAppComponent().injectLegalNotesActivity(this);

        toolbar.setNavigationIcon(R.drawable.ic_close_black_small);
        webView.setWebViewClient(new RalmetraWebViewClient(this, scrollPos, this));

        // Created once here and reused for every error state rendered in showModel.
        placeholderController = new PlaceholderViewController(placeholderContainer);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause plays the right-to-left exit animation and resume plays the left-to-right entry; 0
        // means no animation for the other side.
        overridePendingTransition(0, R.anim.activity_right_to_left_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.activity_left_to_right_in, 0);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save the scroll-position of the web-view.
        // This allows to later restore the scroll position after a screen rotation.
        scrollPos = webView.getScrollY();

        // Runs after scrollPos was updated; calling it earlier would save the old offset.
        Icepick.saveInstanceState(this, outState);
    }


    @Override
    public void showModel(@NonNull final DisplayModel model) {
        // The three checks are independent. For each of these types the matching branch shows its
        // view and hides the other two, so the screen reflects the last model passed in.
        if (DisplayType.LOADING == model.getDisplayType()) {
            ViewUtils.showOnly(loadingView, placeholderContainer, contentGroup);
        }

        if (DisplayType.LEGAL_NOTE == model.getDisplayType()) {
            ViewUtils.showOnly(contentGroup, placeholderContainer, loadingView);

            // The cast relies on LEGAL_NOTE being reported by LegalNoteDisplayModel, as among the
            // models shown here only it does.
            final LegalNoteDisplayModel displayModel = (LegalNoteDisplayModel) model;
            // Only the headline is converted from HTML here; the description keeps its markup for
            // the WebView.
            headlineView.setText(HtmlCompat.INSTANCE.fromHtml(displayModel.getHeadline()));

            // The description is HTML in UTF-8; with a base URL its '#' and '%' are not read as URL syntax.
            webView.loadDataWithBaseURL(null, displayModel.getDescription(), "text/html", "utf-8", null);
        }

        if (DisplayType.ERROR == model.getDisplayType()) {
            ViewUtils.showOnly(placeholderContainer, contentGroup, loadingView);

            final ErrorDisplayModel displayModel = (ErrorDisplayModel) model;
            // Title and message come from the model's resource ids. The retry button calls the
            // presenter's loadLegalNotes, casting getPresenter to the type createPresenter
            // returns.
            final PlaceholderViewController.Config config =
                    new PlaceholderViewController.Config.Builder()
                            .setTitleText(getString(displayModel.getTitleRes()))
                            .setMessageText(getString(displayModel.getMessageRes()))
                            .setButtonText(getString(R.string.retry))
                            .setButtonClickListener(view -> ((LegalNotesPresenter) getPresenter()).loadLegalNotes())
                            .build();
            placeholderController.render(config);
            placeholderController.show();
        }
    }


    @Override
    public void onPageLoaded() {
        // nop
    }
}
