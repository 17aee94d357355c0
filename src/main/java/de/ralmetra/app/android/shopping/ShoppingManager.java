package de.ralmetra.app.android.shopping;

import android.content.SharedPreferences;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.coupon.MatchingCouponStatus;
import de.ralmetra.app.android.coupon.MatchingCouponStatusHelper;
import de.ralmetra.app.android.core.java.BiFunction;
import de.ralmetra.app.android.business.dao.model.Position;
import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.dao.model.SearchData;
import de.ralmetra.app.android.business.dao.model.ShoppingAuditTrailObject;
import de.ralmetra.app.android.business.dao.model.ShoppingHistoryItem;
import de.ralmetra.app.android.business.dao.model.ShoppingList;
import de.ralmetra.app.android.promotion.ProductListItem;
import de.ralmetra.app.android.promotion.SearchDataRepository;
import de.ralmetra.app.android.shopping.search.SearchHelper;
import de.ralmetra.app.android.shopping.search.SearchResult;
import de.ralmetra.app.android.util.StringUtils;
import de.ralmetra.app.android.webservices.PromotionWebService;
import de.ralmetra.app.android.webservices.ShoppingListWebService;
import de.ralmetra.app.android.webservices.model.ShoppingListUpdates;
import de.ralmetra.app.android.webservices.model.shopping.PositionSync;
import de.ralmetra.app.android.ui.shopping.GroupProposal;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.maybe.MaybeIgnoreElementCompletable;
import io.reactivex.internal.operators.maybe.MaybeJust;
import io.reactivex.internal.operators.maybe.MaybeOnErrorNext;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleJust;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import de.ralmetra.app.web.java.OptionalKt;

import timber.log.Timber;

/**
 * Intermediate layer between database storage, web service api and the ui layer. This handles
 * generic communication and pushing states from server to ui. Data from multiple sources is merged
 * together if necessary.
 */
public class ShoppingManager {

  /**
   * Each running push adds a random id here and removes it when the push ends. A fetch starts only
   * while this set is empty, so server data is never merged while local audit trails are still on
   * their way to the server.
   */
  @VisibleForTesting final Set<UUID> pendingPushIds = new HashSet<>();
  private final ShoppingDataStorage storage;
  private final AccountInfo accountInfo;
  private final ShoppingListWebService shoppingListWebService;
  private final NetworkMonitor networkMonitor;
  private final SearchDataRepository searchDataRepository;
  /**
   * Set to true when a fetch starts and back to false when it ends. pushPendingUpdates skips
   * pushing while it is true, and syncShoppingLists will not start a second fetch.
   */
  @VisibleForTesting boolean fetching;
  @VisibleForTesting ShoppingList selectedList;
  private final SharedPreferences preferences;
  private final PromotionWebService promotionWebService;

  ShoppingManager(
      final ShoppingDataStorage storage,
      final AccountInfo accountInfo,
      SharedPreferences preferences,
      final ShoppingListWebService shoppingListWebService,
      final NetworkMonitor networkMonitor,
      final SearchDataRepository searchDataRepository,
      final PromotionWebService promotionWebService) {
    super();
    this.storage = storage;
    this.accountInfo = accountInfo;
    this.preferences = preferences;
    this.shoppingListWebService = shoppingListWebService;
    this.networkMonitor = networkMonitor;
    this.searchDataRepository = searchDataRepository;
    this.promotionWebService = promotionWebService;
  }

  /**
   * The query must already be lower case; only name and keywords (the description) are lowered here. A proposal
   * without a name never matches, even by keywords.
   */
  private boolean matchesProposal(final String query, final GroupProposal proposal) {
    if (StringUtils.isNullOrEmpty(proposal.getName())) {
      return false;
    } else if (proposal.getName().toLowerCase().contains(query)) {
      return true;
    } else {
      return StringUtils.isNotNullOrEmpty(proposal.getDescription())
          && proposal.getDescription().toLowerCase().contains(query);
    }
  }

  private void deleteHistoryEntry(
      @NonNull final Position position, final Position.Origin previousOrigin) {
    // Only a position added from the history removes its history entry, found by title, list id
    // and ean.
    if (previousOrigin == Position.Origin.HISTORY) {
      storage.deleteHistory(position.getTitle(), position.getListId(), position.getEan());
    }
  }

  /**
   * Preference key of the set of unseen position ids of the current account.
   */
  private String unseenPositionsKey() {
    // The key is per account, so accounts keep separate unseen sets. Changing the literal would
    // lose the sets already stored.
    return "unseenShoppingListPositons_" + accountInfo.getAccountId();
  }

  /**
   * For one list, each sync item updates its matching local position or creates a new one. Local
   * positions with no sync item are then moved to history. Quantity, origin and sort date always
   * come from the server.
   */
  public static Completable mergeSyncedPositions(
      final ShoppingManager shoppingManager, final SyncContainer syncContainer) {
    Completable completable = CompletableEmpty.INSTANCE;

    // create new positions/update positions
    for (final PositionSync syncItem : syncContainer.syncItems) {
      // find local position matching sync position
      Position positionFromSync = null;
      for (final Position position : syncContainer.positions) {
        // Matching relies on Position.equals accepting a PositionSync. Both loops compare every
        // sync item with every position.
        if (position.equals(syncItem)) {
          positionFromSync = position;
          break;
        }
      }
      // if there was no local position matching sync position, create position substitute
      Optional<Position> storedPosition = Optional.ofNullable(positionFromSync);
      if (!storedPosition.isPresent()) {
        // A new position only gets list id, title and ean from the server. It has no id yet, so
        // saving it creates it.
        positionFromSync = new Position();
        positionFromSync.setListId(syncContainer.listId);
        positionFromSync.setTitle(syncItem.getTitle());
        positionFromSync.setEan(syncItem.getEan());
      } else {
        positionFromSync = storedPosition.get();
      }
      // These setters run while the chain is built, before any save runs. If two sync items match
      // the same local position, every save writes the values of the last one.
      positionFromSync.setQuantity(syncItem.getQuantity());
      positionFromSync.setOrigin(Position.Origin.of(syncItem.getOrigin()));
      positionFromSync.setSortDate(syncItem.getSortDate());

      final Position savePosition = positionFromSync;
      // For each item the position is saved first, then the coupon eans of its sync item are
      // stored for the saved position.
      completable =
          completable.andThen(
              new SingleJust<>(savePosition)
                  .flatMap(position -> new SingleJust<>(position))
                  .flatMap(position -> shoppingManager.saveSyncedPosition(position))
                  .flatMapCompletable(position -> shoppingManager.saveCouponsForPosition(syncItem, (Position) position)));
    }

    // move local positions not existing in sync anymore to history
    final ArrayList<Position> movePositions = new ArrayList<>();
    for (final Position position : syncContainer.positions) {
      boolean found = false;
      for (final PositionSync syncItem : syncContainer.syncItems) {
        if (position.equals(syncItem)) {
          found = true;
          break;
        }
      }
      if (!found) {
        movePositions.add(position);
      }
    }

    Completable movePositionsCompletable = CompletableEmpty.INSTANCE;
    // With no stale positions, storage is not called at all.
    if (!movePositions.isEmpty()) {
      movePositionsCompletable =
          shoppingManager.storage.movePositionsToHistoryAsync(movePositions, false);
    }
    return completable.andThen(movePositionsCompletable);
  }

  public SingleSource<List<SearchData>> fetchPromotionsForItems(
      List<String> onListEans, List<String> excludedEans, List<SearchData> searchDataItems) {

    // promotion details are only needed for search data that has to load them
    final List<String> eans = new ArrayList<>();
    for (final SearchData searchData : searchDataItems) {
      if (searchData.isLoadDetails()) {
        eans.add(searchData.getEan());
      }
    }

    final Single<Map<String, PromotionV2>> promotions;
    // No request is made when no item needs details.
    if (eans.isEmpty()) {
      promotions = Single.just(Collections.emptyMap());
    } else {
      promotions = promotionWebService.fetchPromotionsForEans(eans)
          .onErrorReturn(error -> Collections.emptyList())
          .map(promotionList -> {
            final Map<String, PromotionV2> promotionMap = new HashMap<>();
            for (final PromotionV2 promotion : promotionList) {
              // If two promotions share an ean, the later one wins.
              promotionMap.put(promotion.getEan(), promotion);
            }
            return promotionMap;
          });
    }

    // Keeps only items that are neither on the list nor excluded. An item that needs details is
    // kept only if a promotion for its ean was found. Example: A needs details and has a
    // promotion, B is on the list, C needs details and has none. Only A remains.
    return promotions.map(
        promotionMap -> {
          final List<SearchData> result = new ArrayList<>();
          for (final SearchData searchData : searchDataItems) {
            if (!onListEans.contains(searchData.getEan())
                && !excludedEans.contains(searchData.getEan())
                && (!searchData.isLoadDetails() || promotionMap.containsKey(searchData.getEan()))) {
              result.add(searchData);
            }
          }
          return result;
        });
  }

  /**
   * Prepares the positions of the given lists once for the initial push. A flag is stored as
   * shared preference [{@code prefKey}] after the preparation succeeded.
   *
   * @param prefKey a unique key to keep track of the preparation
   * @param oldItems the lists to prepare
   */
  public ObservableSource<ShoppingList> migrateListOnce(
      String prefKey,
      List<ShoppingList> oldItems) {
    // Throws a NullPointerException with this message before anything else is done.
    Objects.requireNonNull(oldItems, "source is null");
    Observable<ShoppingList> observable = new ObservableFromIterable<>(oldItems);

    if (!preferences.getBoolean(prefKey, false)) {
      Maybe<Boolean> migration =
          observable
              .map((Function<ShoppingList, Long>) ShoppingList::getId)
              .flatMap(listId -> loadPositionsForList(listId).toObservable(), false, Integer.MAX_VALUE)
              .reduce((positions, otherPositions) -> {
                // Positions of all lists are merged into one list for a single logPositions call,
                // which writes their initial audit trails.
                final List<Position> merged = new ArrayList<>(positions);
                merged.addAll(otherPositions);
                return merged;
              })
              .map(storage::logPositions);

      // An error counts as false, so the flag stays unset and preparation is tried again on the
      // next push. The flag is stored only when logPositions reports true.
      Maybe<Boolean> migrated = new MaybeOnErrorNext<>(migration, error -> new MaybeJust<>(false), true).doOnSuccess(
          migratedSuccessfully -> {
            if (migratedSuccessfully) {
              preferences.edit().putBoolean(prefKey, true).apply();
            }
          });
      observable = new MaybeIgnoreElementCompletable<>(migrated).andThen(observable);
    }
    return observable;
  }

  public SingleSource saveSyncedPosition(Position position) {
    return storage.savePositionAsync(position, false, false);
  }

  public CompletableSource saveCouponsForPosition(
      PositionSync syncItem, Position savePosition) {
    final Iterable couponEans = syncItem.getCouponEans();
    return new CompletableFromRunnable(() -> storage.savePositionCouponEans(savePosition, couponEans));
  }

  /**
   * Emits each unsynced audit trail of the given list together with the list.
   *
   * @param shoppingList the list to load the audit trails for
   */
  public ObservableSource<Pair<ShoppingList, ShoppingAuditTrailObject>> loadListPositions(ShoppingList shoppingList) {
    final long listId = shoppingList.getId();
    return new SingleFromCallable<>(
        () -> storage.unsyncedAuditTrails(listId))
        .flatMapObservable(
            auditTrails -> new ObservableFromIterable<>(auditTrails)
                .map(auditTrail -> new Pair<>(shoppingList, auditTrail)));
  }

  public CompletableSource pushUpdates(
      Map updatesMap,
      List unsyncedItems) {
    // A null or empty map returns at once, without registering a push id, so it never blocks a
    // fetch.
    if (updatesMap == null || updatesMap.isEmpty()) {
      return CompletableEmpty.INSTANCE;
    }

    // A fresh id per call lets overlapping pushes be tracked and removed independently.
    final UUID thisPushId = UUID.randomUUID();
    pendingPushIds.add(thisPushId);

    // Audit trails are deleted only after the server call. On failure, onPushFailed clears their
    // pending flag, so the next push sends them again. The push id is removed in both cases.
    return new CompletableFromRunnable(
        () -> storage.setAuditSyncPending(unsyncedItems, true))
        .andThen(shoppingListWebService.pushUpdates(accountInfo.getAccountHash(),
            accountInfo.getAccountId(),
            new ShoppingListUpdates(updatesMap)))
        .andThen(new CompletableFromRunnable(
            () -> storage.deleteAuditTrails(unsyncedItems)))
        .onErrorResumeNext(error -> onPushFailed(unsyncedItems, error))
        .doFinally(() -> pendingPushIds.remove(thisPushId));
  }

  public CompletableSource onPushFailed(Iterable unsyncedItems, Throwable error) {
    Timber.e(error, "Push audit trail objects failed");
    // Clearing the pending flag makes these trails count as unsynced again.
    return new CompletableFromRunnable(
        () -> storage.setAuditSyncPending(unsyncedItems, false));
  }

  /**
   * Finds the position with the ean of the given product infos in the given list.
   *
   * @param productInfos an object containing infos about the product
   */
  public SingleSource findPositionByEan(HasProductInfos productInfos,
      ShoppingList shoppingList) {
    final long listId = shoppingList.getId();
    final String ean = productInfos.getEan();
    return new SingleFromCallable<>(
        () -> storage.findPosition(listId, null, ean))
        .flatMap(
            positionOptionalData -> {
              // The found position gets the ean and title of the chosen product in memory only;
              // nothing is saved here.
              if (positionOptionalData.isPresent()) {
                final Position position = positionOptionalData.get();
                // align the position with the chosen product
                position.setEan(productInfos.getEan());
                position.setTitle(productInfos.getTitle());
              }
              return Single.just(positionOptionalData);
            });
  }

  /**
   * Loads the history items of the given list without a limit.
   */
  public SingleSource<List<ShoppingHistoryItem>> loadListHistory(ShoppingList shoppingList) {
    final long listId = shoppingList.getId();
    return new SingleFromCallable<>(
        () -> storage.historyItemsForList(listId, null));
  }

  /**
   * For a {@link ShoppingHistoryItem}, checks if corresponding {@link SearchData} is found in
   * repository and adds brand and image url to the item.
   *
   * @param itemWithoutImage the {@link ShoppingHistoryItem} without image/brands
   * @return returns the {@link ShoppingHistoryItem} with brand/ image url if available
   */
  public ShoppingHistoryItem enrichHistoryItem(ShoppingHistoryItem itemWithoutImage) {
    // Items without an ean are returned unchanged. When search data is found, the item is saved
    // even if neither brand nor image was set. The same instance is returned.
    if (StringUtils.isNotNullOrEmpty(itemWithoutImage.getEan())) {
      final Optional<SearchData> searchDataOptional =
          searchDataRepository.findByEan(itemWithoutImage.getEan());
      if (searchDataOptional.isPresent()) {
        if (StringUtils.isNotNullOrEmpty(searchDataOptional.get().getBrand())) {
          itemWithoutImage.setBrand(searchDataOptional.get().getBrand());
        }
        if (StringUtils.isNotNullOrEmpty(searchDataOptional.get().getImageUrl())) {
          itemWithoutImage.setImageUrl(searchDataOptional.get().getImageUrl());
        }
        storage.saveHistoryItem(itemWithoutImage);
      }
    }
    return itemWithoutImage;
  }

  Single<List<ShoppingHistoryItem>> loadHistoryForListId(long listId) {
    return new SingleFromCallable<>(() -> storage.historyItemsForList(listId, null));
  }

  Single<List<ShoppingHistoryItem>> loadHistoryForListIdLimit(
      final long listId, final int limit) {
    // Boxed because the storage takes a nullable limit; loadListHistory passes null for no limit.
    final Integer historyLimit = limit;
    return new SingleFromCallable<>(() -> storage.historyItemsForList(listId, historyLimit));
  }

  Single<List<Position>> loadPositionsForList(long listId) {
    return storage.positionsSortedAsync(listId);
  }

  /**
   * Loads the search data for {@code candidateEans}, which is neither on the selected list nor in
   * {@code excludeEans}, as product list items. At most {@code limit} items are emitted.
   *
   * @param candidateEans eans of the products to look up
   * @return a limited list of products, which are not on the shopping list
   */
  @NonNull
  public Single<List<ProductListItem>> searchProducts(@NonNull final Collection<String> candidateEans,
      final List<String> excludeEans, final int limit) {
    // Eans already on the selected list are excluded before incomplete products are removed and
    // the result is cut to limit.
    return loadSelectedListEans()
        .flatMap(eans -> fetchPromotionsForItems(eans, excludeEans, searchDataForEans(candidateEans)))
        .map(searchData -> SearchHelper.removeIncompleteProducts((List<SearchData>) searchData))
        .map(ProductListItem::from)
        .map(input -> {
          // limit must not be negative; the ArrayList capacity throws IllegalArgumentException
          // otherwise. Example: 5 items with limit 3 keep the first 3.
          final ArrayList<ProductListItem> limited = new ArrayList<>(limit);
          for (int index = 0; index < Math.min(input.size(), limit); index++) {
            limited.add(input.get(index));
          }
          return limited;
        });
  }

  /**
   * Moves a position to the history.
   *
   * @param positionToMove the position to move
   */
  Completable movePositionToHistory(@NonNull final Position positionToMove) {
    return storage.movePositionsToHistoryAsync(Collections.singletonList(positionToMove), true);
  }

  /**
   * Pushes the unsynced audit trails of all lists to the backend.
   */
  public Completable pushPendingUpdates() {
    // if no network is available, try next time
    if (!networkMonitor.isOnline()) {
      Timber.d("No internet connection, skip pushing updates and try next time");
      return CompletableEmpty.INSTANCE;
    }

    // push only when no fetch is running
    if (fetching) {
      Timber.d("Push updates only when no fetch is running");
      return CompletableEmpty.INSTANCE;
    }

    // Maps list id to the audit trails of that list. The map is filled while the chain runs, then
    // passed to pushUpdates together with the flat list of all trails.
    final Map<Long, List<Object>> updatesMap = new HashMap<>();

    // The key holds the account id, so each account is prepared for the initial push once.
    final String key = "shoppingListPreparedForInitialPush_" + accountInfo.getAccountId();

    Completable pushUpdatesProcess = new SingleFromCallable<>(storage::allLists)
        .flatMapObservable(lists -> migrateListOnce(key, lists))
        .flatMap(this::loadListPositions, false, Integer.MAX_VALUE)
        .doOnNext(item -> {
          // collect the audit trails per list
          final Pair<ShoppingList, ?> pair = (Pair<ShoppingList, ?>) item;
          List<Object> auditTrails = updatesMap.get(pair.first.getId());
          if (auditTrails == null) {
            auditTrails = new ArrayList<>();
            updatesMap.put(pair.first.getId(), auditTrails);
          }
          auditTrails.add(pair.second);
        })
        .map(item -> ((Pair<?, ?>) item).second)
        .toList()
        .flatMapCompletable(unsyncedItems -> pushUpdates(updatesMap, unsyncedItems));

    return pushUpdatesProcess;
  }

  void updateUnseenState(long positionId, boolean seen) {
    final String key = unseenPositionsKey();
    // The set returned by the preferences is copied before it is changed.
    Set<String> unseenPositions = preferences.getStringSet(key, null);

    if (unseenPositions == null) {
      unseenPositions = new HashSet<>();
    } else {
      // the set returned by the preferences must not be modified
      unseenPositions = new HashSet<>(unseenPositions);
    }
    final String id = String.valueOf(positionId);
    if (seen) {
      unseenPositions.remove(id);
    } else {
      unseenPositions.add(id);
    }

    // An empty set removes the key. isPositionSeen treats a missing key as "every position seen".
    if (unseenPositions.isEmpty()) {
      preferences.edit().remove(key).apply();
    } else {
      preferences.edit().putStringSet(key, unseenPositions).apply();
    }
  }

  /**
   * Sets a new quantity for a position.
   *
   * <p>In case the new quantity is less then 1, the position will be moved to history.
   *
   * @param positionToUpdate the position to update
   */
  public Completable setPositionQuantity(@NonNull final Position positionToUpdate, int newQuantity) {
    // Zero or a negative quantity moves the position to history instead of saving it. The new
    // quantity itself is not stored then.
    if (newQuantity > 0) {
      positionToUpdate.setQuantity(newQuantity);

      return new CompletableFromSingle<>(storage.savePositionAsync(positionToUpdate, false, true));
    } else { // move to history
      return new CompletableFromSingle<>(savePosition(positionToUpdate));
    }
  }

  Completable syncShoppingLists() {
    // if no network is available, try next time
    if (!networkMonitor.isOnline()) {
      Timber.d("No internet connection, skip syncing and try next time");
      return CompletableEmpty.INSTANCE;
    }

    Completable completable =
        new CompletableFromAction(storage::truncateTitles).andThen(pushPendingUpdates());

    // Both checks read the state at the moment this method is called, not when the returned
    // Completable runs. A push started earlier in this chain adds its id to pendingPushIds only
    // later, so it does not block this fetch.
    if (!fetching && pendingPushIds.isEmpty()) {
      Completable fetchShoppingLists =
          new CompletableFromRunnable(() -> fetching = true)
              .andThen(shoppingListWebService
                  .fetchShoppingLists(accountInfo.getAccountHash(), accountInfo.getAccountId())
                  // The answer maps each list title to its positions; a cached, not-modified or
                  // failed answer gives no lists (as the current version reads it).
                  .map(response -> OptionalKt.toOptional(response).orElse(new HashMap<>()))
                  .flatMapObservable(shoppingLists -> new ObservableFromIterable<>(shoppingLists.entrySet()))
                  .filter(shoppingListSync -> shoppingListSync.getKey() != null)
                  .flatMapCompletable(shoppingListSync -> loadShoppingListByTitle(shoppingListSync.getKey())
                      .flatMapCompletable(shoppingList -> updateListPositions(shoppingListSync.getValue(), shoppingList)))
                  .doOnComplete(() -> selectedList = null)
                  .doFinally(() -> fetching = false));

      completable = completable.andThen(fetchShoppingLists);
    } else {
      Timber.d(
          "Fetch shopping lists only when no push is running and no other fetch still running");
      completable = completable.andThen(CompletableEmpty.INSTANCE);
    }

    // afterwards, refresh the positions and the history of the selected list
    Observable observable =
        getSelectedShoppingList()
            .flatMap(shoppingList -> loadPositionsForList(shoppingList.getId()))
            .toObservable()
            .flatMapIterable(positions -> positions)
            .flatMapSingle(position -> loadPositionPayload(position, position))
            .doOnNext(item -> {
              final UpdatePositionPayload payload = (UpdatePositionPayload) item;
              final Position position = payload.position;
              final SearchData searchData = payload.searchData;
              final PromotionV2 promotionV2 = payload.promotion;
              // update position data with brand and image url from the search data
              if (searchData != null) {
                if (StringUtils.isNotNullOrEmpty(searchData.getBrand())) {
                  position.setBrand(searchData.getBrand());
                }
                if (StringUtils.isNotNullOrEmpty(searchData.getImageUrl())) {
                  position.setImageUrl(searchData.getImageUrl());
                }
              }
              //set current eeg image URL
              if (promotionV2 != null && StringUtils.isNotNullOrEmpty(promotionV2.getEegImageUrl())) {
                position.setEegImageUrl(promotionV2.getVariantEegImageUrl());
              }
              storage.savePosition(position);
            });

    completable =
        completable.andThen(new ObservableIgnoreElementsCompletable<>(observable));

    observable =
        getSelectedShoppingList()
            .flatMap(this::loadListHistory)
            .toObservable()
            .flatMapIterable(historyItems -> (List<ShoppingHistoryItem>) historyItems)
            .map(this::enrichHistoryItem);

    completable =
        completable.andThen(new ObservableIgnoreElementsCompletable<>(observable));
    return completable;
  }

  /**
   * @param productInfos a possible existing {@link SimpleProductInfos} which could be added to the
   * shopping list.
   */
  public Single<Optional<Position>> findPositionForProduct(@NonNull final HasProductInfos productInfos) {
    return getSelectedShoppingList()
        .flatMap(shoppingList -> findPositionByEan(productInfos, shoppingList))
        .flatMap(
            position -> {
              final Optional<Position> found = (Optional<Position>) position;
              // The position we found could potentially be in history. In this case, we
              // disregard any existing position as if it does not exist. A position moved to the
              // history has quantity 0 (setPositionQuantity, savePosition).
              if (found.isPresent() && found.get().getQuantity() > 0) {
                return Single.just(found);
              } else {
                return Single.just(Optional.<Position>empty());
              }
            });
  }

  /**
   * Internal version of {@link #addProduct(String, Position.Origin, HasProductInfos)}.
   * @param selectedListSingle the {@link Single} retrieving the {@link ShoppingList}.
   * @param rawTitle the title for the product which should be added.
   * @param origin the {@link Position.Origin} of the product.
   * @param productInfos product infos for the product.
   * @return returns a single which emits the added or increased position, or nothing if the
   * position was not added.
   */
  @VisibleForTesting
  Single<Optional<Position>> addPosition(
      @NonNull final Single<ShoppingList> selectedListSingle,
      @NonNull final String rawTitle,
      @NonNull final Position.Origin origin,
      final HasProductInfos productInfos) {
    // The title is trimmed and cut to 255 characters. A title that is empty after trimming yields
    // an empty Optional without loading the list. Example: "  soap  " becomes "soap".
    String title = rawTitle.trim();
    if (title.length() > 255) {
      title = title.substring(0, 255);
    }

    if (title.length() <= 0) {
      Timber.w("Tried to add a position with a title length of 0 (or less).");
      Optional<Position> empty = Optional.empty();
      return new SingleJust<>(empty);
    }

    final String positionTitle = title;
    return selectedListSingle.flatMap(
        (shoppingList) -> {
          // With product infos, the existing position is looked up by ean only. Otherwise it is
          // looked up by title only.
          if (productInfos != null) {
            return ((Single<Optional<Position>>) findPositionByEan(productInfos, shoppingList))
                .flatMap(positionOptional ->
                        addOrIncrementPosition(positionTitle, origin, productInfos, shoppingList,
                            positionOptional));
          } else {
            return findPosition(shoppingList.getId(), positionTitle, null)
                .flatMap(positionOptional ->
                    addOrIncrementPosition(positionTitle, origin, null, shoppingList,
                        positionOptional));
          }
        });
  }

  /**
   * Adds a promotion's product to the selected list as a product proposal and emits the position;
   * without a promotion nothing is added and an empty Optional is emitted. (The promotion is
   * already loaded by its id, which is not needed here.)
   */
  public Single<Optional<Position>> addPromotionPosition(@NonNull final String promotionId,
      @NonNull final Optional<PromotionV2> promotion) {
    return promotion.isPresent()
        ? addProduct(promotion.get().getTitle(), Position.Origin.PRODUCT_PROPOSAL, promotion.get())
        : Single.just(Optional.<Position>empty());
  }

  /**
   * Toggles a promotion's product on the selected list: one on the list leaves it (moved to the
   * history) and an empty Optional is emitted; one not on it is added as a product proposal and
   * the added position is emitted. The same toggle as the promotion event in BaseActivity.
   */
  public Single<Optional<Position>> toggleEntry(@NonNull final PromotionV2 promotion) {
    return findPositionForProduct(promotion)
        .flatMap(position -> position.isPresent()
            ? setPositionQuantity(position.get(), 0).toSingleDefault(Optional.<Position>empty())
            : addProduct(promotion.getTitle(), Position.Origin.PRODUCT_PROPOSAL, promotion));
  }

  /**
   * Increases the quantity of the position by 1 and merges the given origin into it. This also
   * sets the position seen state to false.
   *
   * @param position the position to increase
   * @param origin an origin or null, if no origin should be set
   */
  Single increasePositionQuantity(@NonNull final Position position, final Position.Origin origin) {
    // No upper bound is checked here; the limit of 99 is enforced in addOrIncrementPosition. The
    // position is changed in memory before it is saved.
    position.setQuantity(position.getQuantity() + 1);

    Position.Origin newOrigin = position.getOrigin();
    if (origin != null) {
      // A null origin keeps the current origin unchanged.
      newOrigin = newOrigin.or(origin);
    }
    position.setOrigin(newOrigin);

    return storage.savePositionAsync(position, true, true).doOnSuccess(
        savedPosition -> {
          // Runs with the saved position. A position that came from the history removes its
          // history entry, and the position is marked unseen.
          deleteHistoryEntry(position, origin);
          updateUnseenState(savedPosition.getPrimaryId(), false);
        });
  }

  /**
   * Adds a position to the selected list or increases the quantity of an existing one.
   *
   * @param rawTitle user input
   * @param origin the {@link Position.Origin} of the position
   * @param productInfos the product information for a proposal
   * @return the possible added/changed position.
   */
  public Single<Optional<Position>> addProduct(
      @NonNull final String rawTitle,
      @NonNull final Position.Origin origin,
      final HasProductInfos productInfos) {
    return addPosition(getSelectedShoppingList(), rawTitle, origin, productInfos);
  }

  Completable deleteListPositions(final long listId) {
    // Only storage.deleteHistoryForList runs, and only when subscribed.
    return new CompletableFromAction(() ->
        storage.deleteHistoryForList(listId)
    );
  }

  /**
   * Removes all positions from the currently selected list.
   */
  Completable clearSelectedList() {
    return getSelectedShoppingList()
        .flatMapCompletable(storage::clearList)
        .doFinally(() -> Timber.d("Selected shopping list cleared"));
  }

  /**
   * Moves the position to the history and emits it afterwards.
   *
   * @param positionToSave the position to move
   * @return returns the {@link Position}
   */
  Single<Position> savePosition(final Position positionToSave) {
    // The quantity is set to 0 in memory only after the move, and the same instance is emitted.
    return storage
        .movePositionsToHistoryAsync(Collections.singletonList(positionToSave), false)
        .doOnComplete(() -> positionToSave.setQuantity(0))
        .toSingleDefault(positionToSave);
  }

  /**
   * Passes the history item to the storage and emits it afterwards.
   *
   * @param historyItem the history item
   * @return the given item
   */
  Single<ShoppingHistoryItem> saveHistoryItem(final ShoppingHistoryItem historyItem) {
    // Runs storage.deleteHistoryItem for the item when subscribed, then emits the same item.
    return new CompletableFromAction(
        () -> storage.deleteHistoryItem(historyItem)
    ).toSingleDefault(historyItem);
  }

  /**
   * @param listId the id of the list, a history item is resolved for.
   * @param title  value - title or ean - for column to load
   * @param newEan optional ean
   * @return the history item
   */
  Single<ShoppingHistoryItem> loadHistoryItem(
      final long listId,
      @NonNull final String title,
      final String newEan) {
    return new SingleFromCallable<>(
        () -> storage.loadHistoryItem(listId, title, newEan));
  }

  /**
   * Finds a position of the given list by its title or ean.
   */
  public Single<Optional<Position>> findPosition(
      final long listId, final String title, final String ean) {
    return new SingleFromCallable<>(
        () -> storage.findPosition(listId, title, ean));
  }

  /**
   * Loads a single position by its id.
   */
  Single<Position> loadPosition(final long id) {
    return new SingleFromCallable<>(
        () -> storage.loadPosition(id)
    );
  }

  /**
   * Loads the eans of the positions of the selected list, which have an ean.
   */
  public Single<List<String>> loadSelectedListEans() {
    return getSelectedShoppingList()
        .map(ShoppingList::getId)
        .flatMap(storage::positionsSortedAsync)
        .toObservable()
        .flatMapIterable(positions -> positions)
        .filter(position -> StringUtils.isNotNullOrEmpty(position.getEan()))
        .map(Position::getEan)
        .toList();
  }

  @VisibleForTesting
  Single<ShoppingList> loadShoppingListByTitle(final String title) {
    return new SingleFromCallable<>(
        () -> storage.findListByTitle(title)
    ).flatMap(
        shoppingList -> getOrCreateShoppingList(title, shoppingList)
    );
  }

  Optional<HasProductInfos> toProductInfos(@NonNull final ShoppingHistoryItem historyItem) {
    // Any non-null ean, even an empty one, produces product infos.
    if (historyItem.getEan() != null) {
      return Optional.of(new SimpleProductInfos(historyItem));
    } else {
      return Optional.empty();
    }
  }

  List<SearchData> searchSuggestions(@NonNull final String userInput) {
    // Input shorter than 2 characters returns an empty list without querying the repository.
    if (userInput.length() < 2) {
      return Collections.emptyList();
    }

    final Iterable<String> tokens = StringUtils.toWordSet(userInput);

    return SearchHelper.sortByPrefixMatch(searchDataRepository.searchProducts(tokens),
        userInput);
  }

  /**
   * @return the currently selected shopping list
   */
  public Single<ShoppingList> getSelectedShoppingList() {
    // The selected title is stored per account. Without a stored value, the list titled "Standard"
    // is used and created if missing.
    final String key = accountInfo.getAccountId() + "_selectedShoppingList";
    final String title = preferences.getString(key, "Standard");
    // The cache is reused only for the same account and the stored title. Account id and title of
    // a cached list must not be null, since equals is called on them.
    if (selectedList != null
        && selectedList.getAccountId().equals(accountInfo.getAccountId())
        && selectedList.getTitle().equals(title)) {
      return Single.just(selectedList);
    }
    // On a miss, the list is loaded or created, cached, and its title stored as the selected one.
    return loadShoppingListByTitle(title).doOnSuccess(shoppingList -> {
      selectedList = shoppingList;
      preferences.edit().putString(key, shoppingList.getTitle()).apply();
    });
  }

  /**
   * Loads the eans of all positions of a list.
   *
   * @param listId the id of the list to use
   */
  Single<List<String>> loadEansForList(final long listId) {
    return storage.positionsSortedAsync(listId)
        .toObservable()
        .flatMapIterable(positions -> positions)
        .map(Position::getEan)
        .toList();
  }

  boolean isPositionSeen(final long positionId) {
    Set<String> unseenPositions = preferences.getStringSet(unseenPositionsKey(), null);
    return unseenPositions == null || !unseenPositions.contains(String.valueOf(positionId));
  }

  /**
   * @param title, raw title for position
   * @param origin position origin
   * @param productInfos positions product infos
   * @param shoppingList selected shoppinglist
   * @param positionOptional found position
   */
  public SingleSource addOrIncrementPosition(final String title,
      final Position.Origin origin,
      final HasProductInfos productInfos,
      final ShoppingList shoppingList,
      final Optional<Position> positionOptional) {
    if (positionOptional.isPresent()) {
      Position position = positionOptional.get();
      // A position already at 99 or more is not raised and an empty Optional is returned. Example:
      // 98 becomes 99, then stays at 99.
      if (position.getQuantity() >= 99) {
        Optional<Position> notAddedPosition = Optional.empty();
        return new SingleJust<>(notAddedPosition);
      } else {
        return increasePositionQuantity(position, origin)
            .map(Optional::of);
      }
    }

    // A new position starts at quantity 1. Ean, brand and images are taken from the product infos
    // when present.
    final Position newPosition = new Position();
    newPosition.setTitle(title);
    newPosition.setQuantity(1);
    newPosition.setOrigin(origin);
    newPosition.setListId(shoppingList.getId());
    if (productInfos != null) {
      newPosition.setEan(productInfos.getEan());
      newPosition.setBrand(productInfos.getBrand());
      newPosition.setImageUrl(productInfos.getImageUrl());
      newPosition.setEegImageUrl(productInfos.getVariantEegImageUrl());
    }
    return storage.savePositionAsync(newPosition, true, true)
        .doOnSuccess(mappedPosition -> {
          deleteHistoryEntry(newPosition, origin);
          updateUnseenState(mappedPosition.getPrimaryId(), false);
        })
        .map(Optional::of);
  }

  /**
   * @param title, raw title for position
   * @param ean optional ean
   * @param shoppingList selected shoppinglist
   */
  public MaybeSource<Position> findMatchingPosition(final String title, final String ean, final ShoppingList shoppingList) {
    final long listId = shoppingList.getId();
    return new MaybeFromCallable<>(
        () -> storage.takePosition(title, ean, listId));

  }

  /**
   * Merges the synced positions into the given list, if the list has no unsynced audit trails.
   *
   * @param syncItems, sync items
   * @param shoppingList item's respective shoppinglist
   */
  public CompletableSource updateListPositions(final List<PositionSync> syncItems,
      final ShoppingList shoppingList) {
    final long listId = shoppingList.getId();
    // A list that still has unsynced local audit trails is left untouched, so server data never
    // overwrites local changes that have not been pushed yet.
    return new SingleFromCallable<>(() ->
        storage.unsyncedAuditTrails(listId))
        .flatMapCompletable(localItems -> {
          if (!localItems.isEmpty()) {
            return CompletableEmpty.INSTANCE;
          }
          return loadPositionsForList(listId)
              .flatMapCompletable(positions -> mergeSyncedPositions(this,
                  new SyncContainer(listId, syncItems, positions)));
        });
  }

  /**
   * Creates a map collecting all search results for the user input: the input itself, the
   * matching group proposals and the product proposals.
   *
   * @param userInput, the raw user input in search bar
   * @param groupProposals, proposals to match against the input
   * @param searchDataList, search data matching the input
   * @param couponStatusHelper checks if search results are satisfiable by any unredeemed coupons
   * @param congratsItemGetter gives the promotion status of a product's EAN
   * @param positions the current positions in the selected shopping list
   */
  public Map<SearchResultSet, List<SearchResult>> buildSearchResults(
      final String userInput,
      final List<GroupProposal> groupProposals,
      final List<SearchData> searchDataList,
      final MatchingCouponStatusHelper couponStatusHelper,
      final de.ralmetra.app.android.core.java.Function<String, PromotionStatus> congratsItemGetter,
      final List<Position> positions) {
    final Map<SearchResultSet, List<SearchResult>> resultMap = new LinkedHashMap<>();

    // Null or blank input yields an empty map. The LinkedHashMap keeps the order input, group
    // proposals, product proposals.
    if (userInput != null) {
      String trimmedInput = userInput.trim();
      if (!StringUtils.isNullOrEmpty(trimmedInput)) {

        // Shared by all search result sets: a result starts selected when a position with its
        // title is on the list (SearchResult's selectedOrNot).
        final BiFunction<String, HasProductInfos, Boolean> callbacks = (title, productInfos) -> {
          // Titles match ignoring case.
          for (final Position position : positions) {
            if (position.getTitle().equalsIgnoreCase(title)) {
              return true;
            }
          }
          return false;
        };

        final List<SearchResult> input = new ArrayList<>();
        input.add(new SearchResult(trimmedInput,
            SearchResultSet.INPUT,
            null,
            callbacks,
            () -> null,
            () -> null));
        resultMap.put(SearchResultSet.INPUT, input);

        final List<SearchResult> proposalSearchResult = new ArrayList<>();
        final List<String> candidates = new ArrayList<>();

        // retrieve all group proposals containing the input, also without diacritics
        if (trimmedInput.length() >= 2) {
          final String caseLessInput = trimmedInput.toLowerCase();
          for (final GroupProposal proposal : groupProposals) {
            final String inputWithoutDiacritics = StringUtils.removeDiacritics(caseLessInput);
            // Each proposal is tried with the lower-case input, the input without diacritics, and
            // that form with umlauts normalized.
            if (matchesProposal(caseLessInput, proposal)
                || matchesProposal(inputWithoutDiacritics, proposal)
                || matchesProposal(StringUtils.normalizeUmlauts(inputWithoutDiacritics), proposal)) {
              candidates.add(proposal.getName());
            }
          }
        }

        //sort candidates based on relevance, exact matches are left out
        final List<String> bestCandidates =
            SearchHelper.sortByPrefixMatch(candidates, trimmedInput);
        for (final String candidate : bestCandidates) {
          // A candidate equal to the input, compared case-sensitively, is left out because the
          // input entry already covers it.
          if (!candidate.equals(trimmedInput)) {
            proposalSearchResult.add(new SearchResult(candidate,
                SearchResultSet.GROUP_PROPOSALS,
                null,
                callbacks,
                () -> null,
                () -> null));
          }
        }
        resultMap.put(SearchResultSet.GROUP_PROPOSALS, proposalSearchResult);

        final List<SearchResult> searchSearchResult = new ArrayList<>();
        for (final SearchData data : searchDataList) {
          searchSearchResult.add(
              new SearchResult(data.getName(),
                  SearchResultSet.PRODUCT_PROPOSALS,
                  data.isLoadDetails() ? new IncompleteProductInfos(data)
                      : new SimpleProductInfos(data), callbacks,
                  () -> toCouponStatus(couponStatusHelper.getMatchingStatus(data.getEan())), () -> congratsItemGetter.apply(data.getEan())));
        }
        resultMap.put(SearchResultSet.PRODUCT_PROPOSALS, searchSearchResult);
      }
    }

    return resultMap;
  }

  /**
   * A search result's coupon state from the helper's: an activated matching coupon, a matching one
   * not activated, or none.
   */
  private static CouponStatus toCouponStatus(final MatchingCouponStatus matchingStatus) {
    if (matchingStatus instanceof MatchingCouponStatus.CouponActivated) {
      return CouponStatus.ACTIVATED_MATCHING_COUPON;
    }
    if (matchingStatus instanceof MatchingCouponStatus.CouponNotActivated) {
      return CouponStatus.MATCHING_COUPON;
    }
    return CouponStatus.NO_MATCHING_COUPON;
  }

  /**
   * @param shoppingListTitle, title of the list to create if none was found
   *
   * Emits the found shopping list or creates a new one with the given title.
   */
  public SingleSource getOrCreateShoppingList(String shoppingListTitle,
      Optional<ShoppingList> shoppingList) {
    if (shoppingList.isPresent()) {
      return Single.just(shoppingList.get());
    } else {
      // The list is created only when none was found.
      return new SingleFromCallable<>(() -> storage.createList(shoppingListTitle));
    }
  }

  /**
   * Loads the search data of a position and, if needed, its promotion details.
   */
  public SingleSource loadPositionPayload(Position position, Position savedPosition) {
    final Optional<SearchData> searchDataOptional = searchDataRepository.findByEan(position.getEan());
    final Single single;
    // Without search data, the payload has neither search data nor promotion. Promotion details
    // are fetched, forced, only when the search data asks for them. Otherwise the payload without
    // a promotion is used.
    if (searchDataOptional.isPresent()) {
      final SearchData data = searchDataOptional.get();
      final Maybe promotionSource = !data.isLoadDetails()
          ? MaybeEmpty.INSTANCE
          : promotionWebService.fetchPromotionDetailsForced(data.getEan());
      final Maybe payloadWithPromotion = promotionSource.onErrorComplete()
          .map(promotion -> new UpdatePositionPayload(position, data, (PromotionV2) promotion));
      final UpdatePositionPayload payload = new UpdatePositionPayload(position, data, null);
      single = payloadWithPromotion.switchIfEmpty(new SingleJust<>(payload));
    } else {
      final UpdatePositionPayload payload = new UpdatePositionPayload(position, null, null);
      single = new SingleJust<>(payload);
    }
    return single;
  }

  /**
   * return the list of search datas from a list of eans.
   */
  public List<SearchData> searchDataForEans(final Collection<String> eans) {
    return searchDataRepository.findByEans(eans);
  }

  /**
   * Server items and local positions of one list, passed to mergeSyncedPositions.
   */
  static class SyncContainer {

    private final long listId;
    private final Iterable<PositionSync> syncItems;
    private final Iterable<Position> positions;

    SyncContainer(final long listId,
        final Iterable<PositionSync> syncItems, final Iterable<Position> positions) {
      this.listId = listId;
      this.syncItems = syncItems;
      this.positions = positions;
    }
  }

  class UpdatePositionPayload {

    @NonNull
    private final Position position;
    @Nullable
    final SearchData searchData;
    @Nullable
    final PromotionV2 promotion;

    public UpdatePositionPayload(@NonNull final Position position,
        @Nullable final SearchData searchData,
        @Nullable final PromotionV2 promotionV2) {
      this.position = position;
      this.searchData = searchData;
      this.promotion = promotionV2;
    }
  }
}
