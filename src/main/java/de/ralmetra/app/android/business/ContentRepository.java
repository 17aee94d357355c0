/*
 * Keeps the locally stored campaign contents, their category mappings and podcasts in step with
 * the campaign web service, and answers content lookups from that storage. runSync fetches the
 * list with the account ID and hash and unwraps the response body. It hands the body to
 * storeContentsInTransaction, which runs storeWebContents inside contentStorage.callInTx, where
 * all three stores are cleared and refilled. Reads go straight to ContentStorage: by category with
 * optional type and height filters, by type with an optional category, or by an id taken from a
 * URI query parameter. Sync timing and the should-run check come from SyncDefaults.
 */
package de.ralmetra.app.android.business;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.persistence.content.Content;
import de.ralmetra.app.android.business.persistence.content.ContentCategory;
import de.ralmetra.app.android.business.persistence.content.ContentCategoryMapping;
import de.ralmetra.app.android.business.persistence.content.ContentCategoryMappingStorage;
import de.ralmetra.app.android.business.persistence.content.ContentHeight;
import de.ralmetra.app.android.business.persistence.content.ContentStorage;
import de.ralmetra.app.android.business.persistence.content.ContentType;
import de.ralmetra.app.android.business.persistence.content.Podcast;
import de.ralmetra.app.android.business.persistence.content.PodcastStorage;
import de.ralmetra.app.android.business.persistence.content.TimeUnit;
import de.ralmetra.app.android.business.sync.SyncComponent;
import de.ralmetra.app.android.business.sync.SyncDefaults;
import de.ralmetra.app.android.business.sync.SyncSource;
import de.ralmetra.app.android.web.campaign.CampaignWebService;
import de.ralmetra.app.android.web.campaign.models.ContentWeb;
import de.ralmetra.app.android.web.content.models.PodcastWeb;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.maybe.MaybeIgnoreElementCompletable;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.single.SingleFlatMapMaybe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;
import timber.log.Timber;

/**
 * Manages the content (campaigns) storage and synchronization.
 */
@Singleton
public class ContentRepository implements SyncComponent {

    /**
     * Each of the three storages is written only by storeWebContents; the reads go through
     * contentStorage alone.
     */
    private final ContentStorage contentStorage;
    private final ContentCategoryMappingStorage categoryMappingStorage;
    private final PodcastStorage podcastStorage;
    private final CampaignWebService campaignWebService;
    private final AccountInfo accountInfo;

    /**
     * Initializes the repository.
     *
     * @param contentStorage         Storage for content entities.
     * @param categoryMappingStorage Storage for content category mapping entities.
     * @param podcastStorage         Storage for podcast entities.
     * @param campaignWebService     Service to access campaign API.
     * @param accountInfo            Account information provider.
     */
    @Inject
    public ContentRepository(final ContentStorage contentStorage,
                             final ContentCategoryMappingStorage categoryMappingStorage,
                             final PodcastStorage podcastStorage,
                             final CampaignWebService campaignWebService,
                             final AccountInfo accountInfo) {
        this.contentStorage = contentStorage;
        this.categoryMappingStorage = categoryMappingStorage;
        this.podcastStorage = podcastStorage;
        this.campaignWebService = campaignWebService;
        this.accountInfo = accountInfo;
    }

    /**
     * Synchronizes the content storage by receiving the current campaigns from the campaign
     * service.
     *
     * @param userInitiated Sync has been initiated by a user.
     * @return A completable.
     */
    @NonNull
    @Override
    public Completable runSync(final boolean userInitiated, final SyncSource syncSource) {
        // The account ID and hash are read when runSync is called, while the chain is being built,
        // so a later account change does not reach a chain that is already built.
        final String customerNumber = accountInfo.getAccountId();
        final String securityKey = accountInfo.getAccountHash();
        // The cache argument is chosen from the current row count: a count of 0 sends "no-cache",
        // and a count of 3 passes null.
        final Single single = campaignWebService
                .fetch(
                        customerNumber,
                        securityKey,
                        contentStorage.count() < 1L ? "no-cache" : null);
        // an empty response body completes without storing anything
        final SingleFlatMapMaybe maybe = new SingleFlatMapMaybe<>(single,
                response -> new MaybeFromCallable<>(((Response<?>) response)::body));
        // Each non-empty body goes through storeContentsInTransaction, so the whole replacement
        // runs inside one storage call; the resulting list is only used to complete the chain.
        final Maybe storedContents = new MaybeMap<>(maybe,
                webContents -> storeContentsInTransaction(this, (List<ContentWeb>) webContents));
        // The stored list is dropped and only completion is signalled; errors from the fetch, the
        // body read or the store reach the subscriber unchanged.
        return new MaybeIgnoreElementCompletable<>(storedContents);
    }

    @Override
    public String getName() {
        // Uses the runtime class's simple name, so a subclass reports its own name.
        return getClass().getSimpleName();
    }

    /**
     * Replaces all stored contents, category mappings and podcasts with the given web contents.
     */
    public static List<Content> storeWebContents(final ContentRepository repository,
                                                 final List<ContentWeb> webContents) {
        // All three stores are emptied before any insert, so afterwards they hold only the given
        // contents. An empty web list leaves all three empty. Mappings and podcasts are cleared
        // before the contents they point to.
        repository.categoryMappingStorage.clear();
        repository.podcastStorage.clear();
        repository.contentStorage.clear();

        final List<Content> contents = new ArrayList<>();
        for (final ContentWeb contentWeb : webContents) {
            // Copies the web fields into a stored entity. The frequency unit, content type and
            // both image heights are converted from raw values through their enum lookups.
            final Content content = new Content(
                    contentWeb.isActive(),
                    contentWeb.getImageUrl1(),
                    contentWeb.getBadgePosition(),
                    contentWeb.getBadgeUrl(),
                    contentWeb.getBody(),
                    contentWeb.getCallToActionImageUrl(),
                    contentWeb.getCallToActionLink(),
                    contentWeb.getCallToActionText(),
                    contentWeb.getCampaignId(),
                    contentWeb.isClosable(),
                    contentWeb.isDarkTextColor(),
                    contentWeb.getDescription(),
                    contentWeb.getFrequency(),
                    TimeUnit.fromValue(contentWeb.getFrequencyUnit()),
                    contentWeb.getId(),
                    contentWeb.getMaxShowCount(),
                    contentWeb.getPosition(),
                    contentWeb.getPriority(),
                    contentWeb.getImageUrl2(),
                    contentWeb.getShowFrom(),
                    contentWeb.getShowTo(),
                    contentWeb.getTitle(),
                    ContentType.byValue(contentWeb.getCampaignContentTypeId()),
                    ContentHeight.Companion.fromValue(contentWeb.getImage1Height()),
                    ContentHeight.Companion.fromValue(contentWeb.getImage2Height())
            );

            final List<ContentCategoryMapping> mappings = new ArrayList<>();
            // Creates one mapping per category value, so duplicate values in the web list give
            // duplicate mappings. Each mapping is inserted right away and is also kept for the
            // content's own list.
            for (final Integer categoryValue : contentWeb.getCategories()) {
                final ContentCategoryMapping mapping = new ContentCategoryMapping();
                mapping.setContent(content);
                mapping.setCategory(ContentCategory.fromValue(categoryValue));
                repository.categoryMappingStorage.insert(mapping);
                mappings.add(mapping);
            }

            content.setCategoryMappings(mappings);

            final List<Podcast> podcastList = new ArrayList<>();
            final List<PodcastWeb> podcastWebList = contentWeb.getPodcasts();
            // A null podcast list leaves the content's podcasts unset, while an empty list sets an
            // empty one.
            if (podcastWebList != null) {
                for (final PodcastWeb podcastWeb : podcastWebList) {
                    // A podcast missing either the provider name or the URL is logged and skipped.
                    // It is neither stored nor attached, and the remaining podcasts still go
                    // through.
                    if (TextUtils.isEmpty(podcastWeb.getProviderName())
                            || TextUtils.isEmpty(podcastWeb.getUrl())) {
                        Timber.Forest.w("Podcast %s invalid, skip it", podcastWeb);
                        continue;
                    }

                    final Podcast podcast = new Podcast();
                    podcast.setContent(content);
                    podcast.setAudioUrl(podcastWeb.getProviderName());
                    podcast.setImageUrl(podcastWeb.getUrl());
                    podcast.setTitle(podcastWeb.getIconUrl());
                    repository.podcastStorage.insert(podcast);
                    podcastList.add(podcast);
                }

                content.setPodcasts(podcastList);
            }

            // The content row is inserted only after its mappings and podcasts have been built and
            // stored. The returned list keeps the web order.
            repository.contentStorage.insert(content);
            contents.add(content);
        }

        return contents;
    }

    /**
     * Passes the enum values through to the storage query. A null content type becomes a null
     * filter value, and type and height are passed unchanged.
     */
    public List<Content> getContentsByCategory(final int type,
                                               @NonNull final ContentCategory category,
                                               @Nullable final ContentType contentType,
                                               @Nullable final Integer height) {
        final Integer contentTypeValue = contentType != null ? contentType.getValue() : null;
        return contentStorage.findByCategoryAndFilter(
                type,
                category.getValue(),
                contentTypeValue,
                height);
    }

    public List<Content> getContentsByType(
            @NonNull final ContentType type,
            @Nullable final ContentCategory category
    ) {
        // A null category becomes a null filter value for the storage query.
        final Integer categoryValue = category != null
                ? category.getValue()
                : null;

        // The third filter argument is always null here.
        return contentStorage.findByCategory(type.getValue(), categoryValue, null);
    }

    /**
     * Looks content up by the URI's "id" query parameter. For "?id=42" it returns what findById
     * gives for 42. A missing or empty id returns null. A non-numeric id such as "abc" logs the
     * parse error and also returns null.
     */
    @Nullable
    public static Content findContentByUri(final ContentRepository repository, @NonNull final Uri uri) {
        final String idString = uri.getQueryParameter("id");
        if (!TextUtils.isEmpty(idString)) {
            try {
                return repository.contentStorage.findById(Long.parseLong(idString));
            } catch (final NumberFormatException e) {
                Timber.Forest.e(e, "ID is not a number!");
            }
        }

        return null;
    }

    /**
     * Both sync checks defer to the shared values in SyncDefaults.
     */
    @Override
    public Single<Boolean> shouldRunSync() {
        return SyncDefaults.defaultSyncSingle();
    }

    @Override
    public long getSyncIntervalMillis() {
        return SyncDefaults.defaultSyncInterval();
    }

    /**
     * Runs storeWebContents as a single callable inside contentStorage.callInTx and casts its
     * result back to the content list.
     */
    public static List<Content> storeContentsInTransaction(final ContentRepository repository,
                                                           final List<ContentWeb> contentWebs) {
        return (List<Content>) repository.contentStorage.callInTx(
                () -> storeWebContents(repository, contentWebs));
    }
}
