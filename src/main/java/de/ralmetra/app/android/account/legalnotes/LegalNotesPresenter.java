/*
 * Loads legal note content and pushes it to the view as display models: a loading model first,
 * then whatever the chosen source yields. loadLegalNotes reads the intent extras to pick a Loader.
 * The source is either a parceled policy with a headline and description, or a campaign id and
 * type read from the database or the network, optionally backed by a bundled fallback page found
 * through LegalNoteFallback. Each Loader returns a Single, and FallbackTransformer swaps a missing
 * or failed policy for the fallback page or a general error model. onResume starts a load and
 * onPause disposes it, and loadDisposable holds the running subscription.
 */
package de.ralmetra.app.android.account.legalnotes;

import android.content.Intent;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.account.legalnotes.fallback.FallbackLoader;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.util.LoadResult;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.util.StringUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.parceler.Parcels;

public class LegalNotesPresenter extends Presenter<LegalNotesDisplay> {
    /**
     * One shared loading model, shown before every load so the view has something to display until
     * the Single emits.
     */
    private static final DisplayModel LOADING_MODEL = new DisplayModel() {
        @Override
        public DisplayType getDisplayType() {
            return DisplayType.LOADING;
        }
    };
    /**
     * Both managers are filled by the app component in the constructor, so they are set before any
     * load starts.
     */
    @Inject
    LegalNoteManager legalNoteManager;
    @Inject
    FallbackLoader fallbackLoader;
    /**
     * The running load; it is replaced on every loadLegalNotes call and disposed on pause.
     */
    private Disposable loadDisposable;

    LegalNotesPresenter() {
        Injector.getAppComponent().injectLegalNotesPresenter(this);
    }

    /**
     * Builds the result for when the primary source gives nothing. With no LegalNoteFallback for
     * the campaign and type, it emits the general error at once. Otherwise the callable defers the
     * asset read until subscription, so it runs on the subscriber's scheduler, and any failure of
     * the read, such as an IOException, becomes the general error model.
     */
    static Single<DisplayModel> createFallbackSource(final FallbackLoader fallbackLoader, final String campaignId, final String type) {
        final LegalNoteFallback legalNoteFallback = LegalNoteFallback.find(campaignId, type);
        return legalNoteFallback == null
                ? new SingleJust<DisplayModel>(ErrorDisplayModel.createGeneralError())
                : new SingleFromCallable<DisplayModel>(
                        () -> FallbackDisplayModel.fromFallbackContent(fallbackLoader.load(legalNoteFallback)))
                        .onErrorReturn(throwable -> ErrorDisplayModel.createGeneralError());
    }

    void loadLegalNotes() {
        // Drops an earlier load first so that its late result can't overwrite the one started
        // here.
        RxUtils.disposeQuietly(loadDisposable);

        final Intent intent = this.getIntent();
        // Local copies of the injected fields, captured by the loaders built below.
        final FallbackLoader fallbackLoader = this.fallbackLoader;
        final LegalNoteManager legalNoteManager = this.legalNoteManager;

        final Loader loader;
        // A parceled policy takes precedence over a campaign id and type, even when those extras
        // are also set.
        if (isLoadingForPolicyWithData(intent)) {
            loader = new Loader.FromIntent(intent);
        } else if (canLoadLegalNoteType(intent)) {
            final String campaignId = intent.getStringExtra("campaignId");
            final String type = intent.getStringExtra("legal notes type");
            // Checked here only to choose a loader class; the fallback path looks the entry up
            // again through createFallbackSource.
            final boolean hasFallback = LegalNoteFallback.find(campaignId, type) != null;
            // A missing extra gives -1, which, like any value other than 0 and 1, picks the
            // never-emitting loader below.
            final int loadStrategy = intent.getIntExtra("loadStrategy", -1);
            // 0 reads the stored policy and 1 fetches it over the network. For example, strategy 1
            // with a known fallback for this campaign and type gives FromNetworkWithFallback.
            if (loadStrategy == 0) {
                loader = hasFallback ? new Loader.FromDbWithFallback(fallbackLoader, legalNoteManager, campaignId, type)
                                     : new Loader.FromDb(legalNoteManager, campaignId, type);
            } else if (1 == loadStrategy) {
                loader = hasFallback
                        ? new Loader.FromNetworkWithFallback(fallbackLoader, legalNoteManager, campaignId, type)
                        : new Loader.FromNetwork(legalNoteManager, campaignId, type);
            } else {
                // Never emits, so for an unknown strategy the loading model stays on screen.
                loader = Single::never;
            }
        } else {
            // There is neither a usable policy nor a campaign id and type, so the general error is
            // shown.
            loader = () -> Single.just(ErrorDisplayModel.createGeneralError());
        }

        final LegalNotesDisplay display = getView();
        // Shown on the calling thread before the load is subscribed.
        display.showModel(LOADING_MODEL);

        // Loader work runs on the io scheduler, and the result is delivered on the main thread,
        // where the view is touched. Loaders without their own error handling, such as FromDb and
        // FromIntent, reach the error consumer here, which shows the general error.
        loadDisposable = loader.load()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(display::showModel,
                        throwable -> display.showModel(ErrorDisplayModel.createGeneralError()));
    }

    private static boolean isLoadingForPolicyWithData(Intent intent) {
        if (!intent.hasExtra("policy")) {
            return false;
        }
        // FromIntent.load unwraps this policy again; here it only decides whether headline and
        // description are both non-empty.
        final Policy policy = (Policy) Parcels.unwrap(intent.getParcelableExtra("policy"));
        return policy != null
                && !StringUtils.isNullOrEmpty(policy.getHeadline())
                && !StringUtils.isNullOrEmpty(policy.getDescription());
    }

    private static boolean canLoadLegalNoteType(@NonNull Intent intent) {
        // hasExtra alone is not enough, because an extra may be present with a null value; both
        // strings must be non-null.
        return intent.hasExtra("legal notes type")
                && intent.getStringExtra("legal notes type") != null
                && intent.hasExtra("campaignId")
                && intent.getStringExtra("campaignId") != null;
    }


    @Override
    public void onPause() {
        // Stops the running load; onResume starts a fresh one, so each return to the screen
        // reloads.
        RxUtils.disposeQuietly(loadDisposable);
    }

    @Override
    public void onResume() {
        loadLegalNotes();
    }

    /**
     * Has a single method, so the fixed cases in loadLegalNotes are written as lambdas and method
     * references.
     */
    interface Loader {
        Single<DisplayModel> load();

        class FromNetworkWithFallback implements Loader {
            final String campaignId;
            final String type;
            final FallbackLoader fallbackLoader;
            final LegalNoteManager legalNoteManager;

            FromNetworkWithFallback(@NonNull FallbackLoader fallbackLoader,
                                    @NonNull LegalNoteManager legalNoteManager,
                                    @NonNull String campaignId, @NonNull String type) {
                this.fallbackLoader = fallbackLoader;
                this.legalNoteManager = legalNoteManager;
                this.campaignId = campaignId;
                this.type = type;
            }

            @Override
            public Single<DisplayModel> load() {
                // Unwraps the policy from the LoadResult. A fetch error, or a null policy rejected
                // by map, ends in the transformer's fallback.
                return legalNoteManager.fetchLegalNoteByType(campaignId, type)
                        .map(LoadResult::getData)
                        .compose(new FallbackTransformer(fallbackLoader, campaignId, type));
            }
        }

        class FromNetwork implements Loader {
            String campaignId;
            LegalNoteManager legalNoteManager;
            String type;

            FromNetwork(@NonNull LegalNoteManager legalNoteManager,
                        @NonNull String campaignId, @NonNull String type) {
                this.legalNoteManager = legalNoteManager;
                this.campaignId = campaignId;
                this.type = type;
            }

            @Override
            public Single<DisplayModel> load() {
                // Has no fallback: a fetch failure, or a failure while building the model, turns
                // into the general error model.
                return legalNoteManager.fetchLegalNoteByType(campaignId, type)
                        .map(result -> (DisplayModel) LegalNoteDisplayModel.fromPolicy(result.getData()))
                        .onErrorReturn(throwable -> ErrorDisplayModel.createGeneralError());
            }
        }

        class FromIntent implements Loader {
            final Intent intent;

            FromIntent(@NonNull Intent intent) {
                this.intent = intent;
            }

            @Override
            public Single<DisplayModel> load() {
                // The policy is unwrapped at subscription, on the io scheduler, and exceptions
                // from the callable go to the presenter's error consumer.
                return new SingleFromCallable<DisplayModel>(() -> LegalNoteDisplayModel.fromPolicy(
                        (Policy) Parcels.unwrap(intent.getParcelableExtra("policy"))));
            }
        }

        class FromDbWithFallback implements Loader {
            final String campaignId;
            final String type;
            final FallbackLoader fallbackLoader;
            final LegalNoteManager legalNoteManager;

            FromDbWithFallback(@NonNull FallbackLoader fallbackLoader,
                               @NonNull LegalNoteManager legalNoteManager,
                               @NonNull String campaignId, @NonNull String type) {
                this.fallbackLoader = fallbackLoader;
                this.legalNoteManager = legalNoteManager;
                this.campaignId = campaignId;
                this.type = type;
            }

            @Override
            public Single<DisplayModel> load() {
                // Same fallback handling as the network variant, but the policy comes straight
                // from loadPolicy without a LoadResult wrapper.
                return legalNoteManager.loadPolicy(campaignId, type)
                        .compose(new FallbackTransformer(fallbackLoader, campaignId, type));
            }
        }

        class FromDb implements Loader {
            final String campaignId;
            final String type;
            final LegalNoteManager legalNoteManager;

            FromDb(@NonNull LegalNoteManager legalNoteManager,
                   @NonNull String campaignId, @NonNull String type) {
                this.legalNoteManager = legalNoteManager;
                this.campaignId = campaignId;
                this.type = type;
            }

            @Override
            public Single<DisplayModel> load() {
                // Errors are not handled here, so a failed read reaches the presenter's error
                // consumer and shows the general error.
                return legalNoteManager.loadPolicy(campaignId, type)
                        .flatMap(policy -> Single.<DisplayModel>just(LegalNoteDisplayModel.fromPolicy(policy)));
            }
        }

        /**
         * Maps a Single of Policy to a display model, using the fallback source for a null policy
         * or for any error.
         */
        class FallbackTransformer implements SingleTransformer<Policy, DisplayModel> {
            private final FallbackLoader fallbackLoader;
            private final String campaignId;
            private final String type;

            FallbackTransformer(FallbackLoader fallbackLoader, String campaignId, String type) {
                this.fallbackLoader = fallbackLoader;
                this.campaignId = campaignId;
                this.type = type;
            }

            @Override
            public SingleSource<DisplayModel> apply(Single<Policy> upstream) {
                // onErrorResumeNext comes after flatMap, so it catches failures raised while
                // mapping the policy as well as those of the upstream.
                return upstream.flatMap(this::mapPolicy)
                        .onErrorResumeNext(throwable -> createFallbackSource(fallbackLoader, campaignId, type));
            }

            /**
             * Returns a raw SingleSource: a null policy leads to the fallback source, and any
             * other policy to its legal note model.
             */
            public SingleSource mapPolicy(Policy policy) {
                return policy == null
                        ? createFallbackSource(fallbackLoader, campaignId, type)
                        : new SingleJust<>(LegalNoteDisplayModel.fromPolicy(policy));
            }
        }
    }
}
