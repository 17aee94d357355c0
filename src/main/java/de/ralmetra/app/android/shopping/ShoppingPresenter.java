/*
 * Drives the shopping-list screen. It loads the selected list's positions, the wallet's coupons
 * and recent history items on background threads, maps them to display items and hands them to the
 * ShoppingDisplay view on the main thread. Every add, whether from typed input, a search result,
 * history or a promotion, goes through subscribePositionUpdate, which updates the view and posts a
 * ShoppingItemAddedEvent on the EventBus. The presenter also serves as the search view's control:
 * it turns text changes into result maps built from suggestions and the list's positions. onResume
 * builds the coupon and promotion helpers that searchWithLists reads, start loads the promotion
 * EAN lists that buildPositionItem reads, and onPause disposes the separately held load, push and
 * search subscriptions and clears the shared CompositeDisposable.
 */
package de.ralmetra.app.android.shopping;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.RalmetraSearchView;
import de.ralmetra.app.android.core.java.Function;
import de.ralmetra.app.android.dao.model.SearchData;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponSearchUsedEvent;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.coupon.MatchingCouponStatusHelper;
import de.ralmetra.app.android.coupon.WalletManager;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.business.dao.model.Position;
import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.business.dao.model.ShoppingHistoryItem;
import de.ralmetra.app.android.business.dao.model.ShoppingList;
import de.ralmetra.app.android.promotion.PromotionManager;
import de.ralmetra.app.android.promotion.PromotionShoppingDelegate;
import de.ralmetra.app.android.promotion.SearchDataRepository;
import de.ralmetra.app.android.shopping.search.SearchResult;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.webservices.model.promotion.PromotionEanList;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.maybe.MaybeToSingle;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public class ShoppingPresenter
        extends Presenter<ShoppingDisplay>
        implements RalmetraSearchView.SearchViewControl, BaseShoppingPresenter {

    @Inject
    CouponManager couponManager;
    @Inject
    CouponsDisplayController couponsDisplayController;
    /**
     * Holds only the chain started by loadAll; it is kept outside disposables so onPause can
     * dispose it by name.
     */
    @VisibleForTesting
    Disposable loadDisposable;
    /**
     * Assigned in onResume and read by searchWithLists, so it stays null until the first onResume.
     */
    MatchingCouponStatusHelper matchingCouponStatusHelper;
    /**
     * Assigned in start() from storage and read by buildPositionItem and the promotion status
     * function; before start() it is null.
     */
    @VisibleForTesting
    List<PromotionEanList> promotionEanLists;
    @Inject
    PromotionManager promotionManager;
    @Inject
    PromotionShoppingDelegate promotionShoppingDelegate;
    /**
     * Built in onResume over promotionEanLists and handed to buildSearchResults for each search.
     */
    Function<String, PromotionStatus> promotionStatusFunction;
    @Inject
    SearchDataRepository searchDataRepository;
    @Inject
    ShoppingManager shoppingManager;
    @Inject
    WalletManager walletManager;
    /**
     * Set by observeChanges and disposed in onPause.
     */
    private Disposable changesDisposable;
    /**
     * Handed over in onSubscribe; start() registers this presenter with the view again only when
     * this handle is null or already disposed.
     */
    private Disposable searchViewDisposable;
    /**
     * Collects the one-off load, update and selection subscriptions; clear() in onPause disposes
     * them but leaves the container usable for the next start.
     */
    @VisibleForTesting
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Injection must run here, because the field initialisers above do not cover the injected
     * managers.
     */
    public ShoppingPresenter() {
        Injector.getAppComponent().injectShoppingPresenter(this);
    }

    /**
     * Last step of loadAll: it switches off the search state that showLoading switched on at the
     * start of that chain, shows the loaded contents and hides the keyboard.
     */
    private void showListContents(ShoppingListContents listContents) throws Exception {

        getRequiredView().setSearchEnabled(false);
        getRequiredView().displayListContents(listContents);

        getRequiredView().hideKeyboard();
    }

    /**
     * Resets the search state turned on by loadAll and only logs; the list already on screen stays
     * unchanged.
     */
    private void onPositionsLoadError(Throwable t) throws Exception {

        getRequiredView().setSearchEnabled(false);

        Timber.e(t, "Shopping list positions load failed: %s", t.getMessage());
    }

    /**
     * Shared path for every add. The emitted position becomes a display item on the io thread (an
     * empty Optional stays empty), and the result reaches onPositionUpdated or onUpdateError on
     * the main thread. Both handlers switch search off again. origin picks the event kind; null,
     * as addPromotionToList passes, is reported as a scan.
     */
    private void subscribePositionUpdate(
            @NonNull Single<Optional<Position>> positionUpdate, boolean isSearchMode,
            @NonNull ShoppingDisplay.ListChangeBehavior listChangeBehavior,
            Action additionalAction, SearchResultSet origin) {

        // Only addPromotionToList passes true, so only promotion adds turn search on before the
        // add.
        if (isSearchMode) {
            getRequiredView().setSearchEnabled(true);
        }

        disposables.add(positionUpdate
                .map(optionalPosition -> optionalPosition.isPresent()
                        ? Optional.of(buildPositionItem(optionalPosition.get()))
                        : Optional.<ShoppingPositionItemDisplay>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        item -> onPositionUpdated(
                                additionalAction, listChangeBehavior, origin, item),
                        this::onUpdateError)
        );
    }

    private Single<ShoppingListContents> loadShoppingList() {
        return shoppingManager.getSelectedShoppingList()
                .map(ShoppingList::getId)
                .flatMap(listId -> loadShoppingListContents(listId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The list's positions, the wallet's coupons and the list's first history items in storage
     * order, one more than the list shows (HistoryContentWrapper turns a sixth into the history
     * button), as the current version's presenter builds its list model.
     */
    private Single<ShoppingListContents> loadShoppingListContents(long listId) {
        // Single.zip waits for all three loads; if any one fails, the whole Single fails and no
        // contents are produced. History items with a null EAN get no product infos, while their
        // coupons are still looked up by that EAN.
        return Single.zip(
                shoppingManager.loadPositionsForList(listId)
                        .flattenAsObservable(positions -> positions)
                        .map(this::buildPositionItem)
                        .toList(),
                walletManager.getCoupons()
                        .flattenAsObservable(coupons -> coupons)
                        .map(coupon -> new ShoppingCouponItemDisplay(couponsDisplayController.createDisplayModel(coupon)))
                        .toList(),
                shoppingManager.loadHistoryForListIdLimit(listId, 6)
                        .flattenAsObservable(historyItems -> historyItems)
                        .map(item -> new ShoppingHistoryItemDisplay(item.getId(), item.getTitle(),
                                item.getEan() != null ? new SimpleProductInfos(item) : null,
                                couponManager.getCouponsForEan(item.getEan())))
                        .toList(),
                (positionItems, couponItems, historyItems) -> new ShoppingListContents(
                        new ShoppingListContentWrapper(positionItems, couponItems),
                        new HistoryContentWrapper(historyItems)));
    }

    /**
     * This history path is the only one that passes false as the first argument; every position
     * path passes true.
     */
    private void onHistoryItemSelected(ShoppingHistoryItem historyItem) throws Exception {
        getRequiredView().showEditDialog(false, historyItem.getTitle(), historyItem.getEan());
    }

    private void onPositionSelected(Position position) throws Exception {
        getRequiredView().showEditDialog(true, position.getTitle(), position.getEan());
    }

    /**
     * An empty Optional only clears the search and returns, so additionalAction does not run and
     * no event is posted. Otherwise additionalAction runs before the search is hidden. A quantity
     * of exactly 1 takes refreshPositionItem; any other value, such as 3, takes
     * updatePositionItem.
     */
    private void onPositionUpdated(Action additionalAction,
                                   ShoppingDisplay.ListChangeBehavior listChangeBehavior,
                                   SearchResultSet origin,
                                   Optional<ShoppingPositionItemDisplay> item) throws Exception {

        getRequiredView().setSearchEnabled(false);

        if (!item.isPresent()) {
            getRequiredView().clearSearch();
            return;
        }

        if (additionalAction != null) {
            additionalAction.run();
        }

        getRequiredView().hideSearch();


        if (item.get().getQuantity() == 1) {
            getRequiredView().refreshPositionItem(item.get(), listChangeBehavior);
        } else {
            getRequiredView().updatePositionItem(item.get(), listChangeBehavior);
        }

        HasProductInfos productInfos = item.get().getProductInfos();
        String itemDescription = item.get().getTitle();
        // The EAN is null when the item has no product infos, which buildPositionItem produces for
        // a position without EAN; such an EAN then reaches the scan, search or history events as
        // null.
        String ean = productInfos != null ? productInfos.getEan() : null;
        final ShoppingItemAddedEvent itemAddedEvent;
        if (origin == null) {
            itemAddedEvent = ShoppingItemAddedEvent.forScan(ean);
        } else {
        // Event kind follows the declaration order of SearchResultSet
        switch (origin.ordinal()) {
            case 0:
                itemAddedEvent = ShoppingItemAddedEvent.forInput(itemDescription);
                break;
            case 1:
                itemAddedEvent = ShoppingItemAddedEvent.forGroupProposal(itemDescription);
                break;
            case 2:
                itemAddedEvent = ShoppingItemAddedEvent.forSearch(ean);
                break;
            case 3:
                itemAddedEvent = ShoppingItemAddedEvent.forHistoryEan(itemDescription, ean);
                break;
            default:
                itemAddedEvent = null;
            }
        }

        // Posted on the main thread, because this handler runs after observeOn(mainThread).
        EventBus.getDefault().post(itemAddedEvent);
    }

    /**
     * Switching search off here keeps the state from subscribePositionUpdate from staying on after
     * a failed add; the list is not reloaded.
     */
    private void onUpdateError(Throwable e) throws Exception {
        getRequiredView().setSearchEnabled(false);
        Timber.e(e, "Update or Create position failed: %s", e.getMessage());
    }

    private void onContentsRefreshed(ShoppingListContents listContents) throws Exception {
        getRequiredView().showList(listContents);
    }

    /**
     * Success and failure of the push both end in showEmptyState; only the log line differs.
     */
    private void onChangesPushed() throws Exception {
        Timber.d("Changes pushed to server successful");
        getRequiredView().showEmptyState();
    }

    private void onPushError(Throwable t) throws Exception {
        Timber.e(t, "Error while pushing changes to server");
        getRequiredView().showEmptyState();
    }

    /**
     * Runs after the quantity has been saved. A positive amount closes the edit view through its
     * cancel action; 0 or less reopens the edit dialog with the same title and EAN.
     */
    private void onQuantityChecked(int quantity, ShoppingEditPositionContract editPositionView) throws Exception {
        if (quantity > 0) {
            editPositionView.onCancelClicked();
        } else {
            getRequiredView().showEditDialog(true, editPositionView.getTitle(), editPositionView.getEan());
        }
    }

    /**
     * Emits the list title, the given items and the search query one after another; fails when
     * the list is empty.
     */
    private ObservableSource buildSearchSource(List itemDisplays) throws Exception {
        // An empty list becomes an error rather than an empty stream, so observeSearchResults
        // reports it through showError instead of setting a title.
        if (itemDisplays.isEmpty()) {
            Callable callable = Functions.justCallable(new RuntimeException("Shopping is empty"));
            return new ObservableError<>(callable);
        }

        // All three sources are synchronous, so the merge keeps their order: title first, then
        // each item, then the query. This order lets reduce in observeSearchResults use the title
        // as its seed.
        return Observable.mergeArray(new ObservableSource[]{Observable.just(getRequiredView().getListTitle()),
                new ObservableJust<>(itemDisplays).flatMapIterable((item) -> item),
                Observable.just(getRequiredView().getSearchQuery())});
    }

    /**
     * Fetches the promotion for the shopping-list origin and adds it as a position. The add runs
     * with search turned on and a full update, and the added event is reported as a scan because
     * origin is null.
     */
    void addPromotionToList(@NonNull String promotionId) {
        subscribePositionUpdate(
                promotionShoppingDelegate.getPromotion(promotionId, PromotionV2.Origin.SHOPPING_LIST)
                        .flatMap(promotion -> shoppingManager.addPromotionPosition(promotionId, promotion)),
                true,
                ShoppingDisplay.ListChangeBehavior.forFullUpdate(),
                null,
                null);
    }

    /**
     * Typed text is added without product infos, with the INPUT origin and a full list update.
     */
    void searchInput(@NonNull final String input) {
        final SearchResultSet origin = SearchResultSet.INPUT;

        subscribePositionUpdate(
                shoppingManager.addPosition(
                        shoppingManager.getSelectedShoppingList(),
                        input,
                        origin.getOrigin(),
                        null
                ),
                false,
                ShoppingDisplay.ListChangeBehavior.forFullUpdate(),
                null,
                origin
        );
    }

    @Override
    public Object toResult(@NonNull RalmetraSearchView.TextChangedEvent t) {
        return queryData();
    }

    /**
     * The caller chooses the origin and supplies an action that runs only when the add returns a
     * position; the view scrolls to the change rather than doing a full update.
     */
    void addSearchResult(@NonNull String input,
                         @NonNull SearchResultSet origin,
                         HasProductInfos productInfos,
                         Action action) {

        subscribePositionUpdate(
                shoppingManager.addPosition(
                        shoppingManager.getSelectedShoppingList(),
                        input,
                        origin.getOrigin(),
                        productInfos
                ),
                false,
                ShoppingDisplay.ListChangeBehavior.forScroll(),
                action,
                origin
        );
    }

    /**
     * On success the edit dialog is reopened with the view's title and EAN, whatever quantity was
     * saved; any failure, including a failed load, goes to the edit view.
     */
    void updatePosition(@NonNull ShoppingEditPositionContract editPositionView) {

        // As the current version's editPosition: the stored position gets the edit view's
        // quantity (ShoppingManager.updatePosition exists in no version; setPositionQuantity
        // saves it, or moves it to the history at 0).
        disposables.add(shoppingManager.loadPosition(editPositionView.getPositionId())
                .flatMapCompletable(position -> shoppingManager.setPositionQuantity(position,
                        (int) editPositionView.getQuantity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> getRequiredView().showEditDialog(true, editPositionView.getTitle(),
                                editPositionView.getEan()),
                        throwable -> editPositionView.showError(throwable)
                )
        );
    }

    /**
     * Maps a stored position to its row. Product infos exist only when the EAN is non-null. Two
     * promotion lookups give the on-sale and special-offer flags, and the coupons come from the
     * EAN. The EAN goes to both lookups and to getCouponsForEan even when it is null.
     */
    @NonNull
    @VisibleForTesting
    ShoppingPositionItemDisplay buildPositionItem(@NonNull Position position) {

        final long id = position.getPrimaryId();
        final String title = position.getTitle();
        final HasProductInfos productInfos = (position.getEan() != null
                ? Optional.<HasProductInfos>of(new SimpleProductInfos(position))
                : Optional.<HasProductInfos>empty()).orElse(null);
        final int quantity = position.getQuantity();
        // The two lookups differ only in the boolean argument; each flag comes from its own
        // lookup, so a position can carry both, one or neither.
        final boolean isEanOnSale = promotionShoppingDelegate.findEanPromotion(position.getEan(), true, promotionEanLists).isPresent();
        final boolean isEanSpecialOffer = promotionShoppingDelegate.findEanPromotion(position.getEan(), false, promotionEanLists).isPresent();

        final List<Coupon> couponGroups = couponManager.getCouponsForEan(position.getEan());

        return new ShoppingPositionItemDisplay(
                id,
                title,
                productInfos,
                quantity,
                isEanOnSale,
                isEanSpecialOffer,
                couponGroups
        );
    }

    /**
     * Looks up the history item for the barcode and tracking code in the selected list and opens
     * its edit dialog; any error is dropped, so the view shows nothing.
     */
    void addItemsByCode(String barcode, String trackingCode) {

        disposables.add(shoppingManager.getSelectedShoppingList()
                .map(ShoppingList::getId)
                .flatMap(listId -> shoppingManager.loadHistoryItem(listId, barcode, trackingCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHistoryItemSelected, err -> {
                    // do nothing
                }));
    }

    @Override
    public void onNext(Object searchResultMap) {
        // Results that arrive after editing has ended are dropped. The cast relies on search
        // emitting a map keyed by SearchResultSet.
        if (getRequiredView().isEditing()) {
            getRequiredView().showSearchResults((Map<SearchResultSet, List<SearchResult>>) searchResultMap);
        }
    }

    /**
     * Opens the edit dialog for the stored position; a failed load is dropped without feedback.
     */
    void onPositionSelectedById(long id) {
        disposables.add(shoppingManager.loadPosition(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPositionSelected, err -> {
                    // do nothing
                }));
    }

    public void observeChanges() {
        // A single push of pending updates, held outside disposables and disposed in onPause.
        changesDisposable = shoppingManager.pushPendingUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChangesPushed, this::onPushError);
    }

    /**
     * nextAction runs only when findMatchingPosition emits a match; an empty result completes with
     * no action, and errors are only logged.
     */
    void updateListName(String oldTitle, String newTitle, Action nextAction) {
        disposables.add(
                shoppingManager.getSelectedShoppingList()
                        .flatMapMaybe((shoppingList) ->
                                shoppingManager.findMatchingPosition(oldTitle, newTitle, shoppingList))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> nextAction.run(), Timber::e, Functions.EMPTY_ACTION)
        );
    }

    public Map queryData() {
        throw new UnsupportedOperationException("Not implemented, use #queryDataAsStream instead");
    }

    /**
     * Joins the merged stream into one text. Example: title Weekly, positions 2 x Milk and 1 x
     * Bread, and query ap give "Weekly\n2 x Milk\n1 x Bread\nap". The title is the reduce seed and
     * never goes through shareLine. The text is passed to setListTitle, and an empty list reaches
     * showError.
     */
    void observeSearchResults() {
        Maybe maybe = shoppingManager.getSelectedShoppingList()
                .flatMap(shoppingList -> shoppingManager.loadPositionsForList(shoppingList.getId()))
                .toObservable()
                .flatMap(
                        (itemDisplays) -> buildSearchSource(itemDisplays),
                        false,
                        Integer.MAX_VALUE)
                .reduce((text, item) -> text + "\n" + shareLine(item));
        disposables.add(new MaybeToSingle<String>(maybe, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        getRequiredView()::setListTitle,
                        getRequiredView()::showError
                )
        );
    }

    /** A position's share line: quantity and title, as the current version's print lines. */
    private static String shareLine(Object item) {
        // For example, quantity 3 and title Milk give "3 x Milk"; the title and the query are not
        // positions and pass through String.valueOf.
        return item instanceof Position
                ? ((Position) item).getQuantity() + " x " + ((Position) item).getTitle()
                : String.valueOf(item);
    }

    /**
     * The showLoading flag is forwarded as the view's animation flag; onCleared passes false. Load
     * errors are only logged and leave the shown list as it is.
     */
    public void loadContents(boolean showLoading) {
        disposables.add(loadShoppingList()
                .subscribe(shoppingListContentWrapper -> updateContents(
                        showLoading,
                        shoppingListContentWrapper),
                        throwable -> {
                            Timber.e(throwable, throwable.getMessage());
                        }));
    }

    /**
     * Order matters here. Search is switched on first. The wallet coupon sync must complete before
     * the list sync is subscribed, because of delaySubscription. A failed list sync is ignored,
     * and the promotion EAN list sync follows, and then the contents load. A failure in the coupon
     * sync, the promotion sync or the load reaches onPositionsLoadError.
     */
    void loadAll() {

        final Completable showLoadingCompletable =
                new CompletableFromRunnable(() -> showLoading());

        final Single loadingStateFlowable =
                shoppingManager.syncShoppingLists().onErrorComplete()
                        .andThen(promotionManager.syncPromotionEanLists())
                        .delaySubscription(walletManager.syncCoupons(false).ignoreElement());


        // CompletableFromSingle discards the synced promotion lists; only their completion lets
        // the list load start.
        loadDisposable = showLoadingCompletable.andThen(
                new CompletableFromSingle<>(loadingStateFlowable)
                .andThen(
                        loadShoppingList()
                )).subscribe(
                    (updateContentsAction -> showListContents(updateContentsAction)), this::onPositionsLoadError);
    }

    public void start() {
        // Read before the load below subscribes, so buildPositionItem sees these lists when it
        // maps the positions.
        promotionEanLists = promotionManager.getStoredPromotionEanLists();

        disposables.add(loadShoppingList()
                        .subscribe(
                                this::onContentsRefreshed,
                                err -> {
                                }
                        )
        );

        // A live search subscription is not registered a second time; after onPause has disposed
        // it, the presenter registers again.
        if (searchViewDisposable == null || searchViewDisposable.isDisposed()) {
            getRequiredView().setSearchViewControl(this);
        }
    }

    /**
     * Suggestions for the typed text are fetched inside a callable and then combined with the
     * list's positions by searchWithLists; each text event yields one result map.
     */
    @Override
    public Observable<Map<SearchResultSet, List<SearchResult>>> search(@NonNull RalmetraSearchView.TextChangedEvent event) {
        return new SingleFromCallable<>(() -> shoppingManager.searchSuggestions(event.getText()))
                .flatMap(searchData ->
                        (SingleSource<Map<SearchResultSet, List<SearchResult>>>) searchWithLists(event, searchData))
                .doOnSuccess(results -> getRequiredView().isEditing())
                .toObservable();
    }

    @Override
    public void onError(Throwable t) {
        Timber.e(t, "Emitting TextChangedEvent failed");
    }

    /**
     * This handle is the one that start() checks and onPause disposes.
     */
    @Override
    public void onSubscribe(Disposable d) {
        Timber.d("Subscribed to RalmetraSearchView");
        this.searchViewDisposable = d;
    }

    /**
     * Only ShoppingAdapter.PositionViewHolder is accepted; any other contract fails the cast. The
     * quantity is read from the holder before the load.
     */
    @Override
    public void attachEditPositionContract(@NonNull final ShoppingEditPositionContract editPositionView) {
        ShoppingAdapter.PositionViewHolder holder = (ShoppingAdapter.PositionViewHolder) editPositionView;
        long identifier = holder.getPositionId();
        int amount = (int) holder.getQuantity();

        // loadPosition emits the stored position itself (an unknown id fails the Single).
        disposables.add(shoppingManager.loadPosition(identifier)
                .flatMapCompletable(position -> shoppingManager.setPositionQuantity(position, amount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> onQuantityChecked(amount, editPositionView),
                        throwable -> editPositionView.showError(throwable)
                )
        );
    }

    @Override
    public void submitQuery(@NonNull String query) {
        getRequiredView().setSearchQuery(query);
    }

    /**
     * Does not delete anything; it only passes the id with true to updateUnseenState, and no
     * reload follows here.
     */
    @Override
    public void removeItem(long id) {
        shoppingManager.updateUnseenState(id, true);
    }

    @Override
    public void addProduct(@NotNull String input,
                           @Nullable HasProductInfos productInfos,
                           @Nullable Action additionalAction) {

        // Every add through this method is reported as the HISTORY kind, whatever the source of
        // the product infos.
        final SearchResultSet origin = SearchResultSet.HISTORY;

        subscribePositionUpdate(
                shoppingManager.addPosition(
                        shoppingManager.getSelectedShoppingList(),
                        input,
                        origin.getOrigin(),
                        productInfos
                ),
                false,
                ShoppingDisplay.ListChangeBehavior.forAddition(),
                additionalAction,
                origin
        );
    }

    @Override
    public void refresh() {
        // After the selected list has been cleared, the view's own showLoading runs, not this
        // presenter's showLoading.
        disposables.add(shoppingManager.clearSelectedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getRequiredView()::showLoading, Timber::e));
    }

    public SingleSource searchWithLists(RalmetraSearchView.TextChangedEvent searchEvent,
                                        List<SearchData> searchResultList) {

        // The text, the view's group proposals and both helpers are read when the search starts
        // and captured in finals. The later mapping therefore uses those values even if onResume
        // replaces the fields in the meantime. Both helpers are null before the first onResume.
        final String query = searchEvent.getText();
        final List groupProposals = getRequiredView().getGroupProposals();

        final MatchingCouponStatusHelper couponStatusHelper = this.matchingCouponStatusHelper;
        final Function<String, PromotionStatus> promotionStatusFunction = this.promotionStatusFunction;

        return shoppingManager.getSelectedShoppingList()
                .map(ShoppingList::getId)
                .flatMap(listId ->
                        shoppingManager.loadPositionsForList(listId))
                .map(itemsFromList ->
                        shoppingManager.buildSearchResults(
                                query,
                                groupProposals,
                                searchResultList,
                                couponStatusHelper,
                                promotionStatusFunction,
                                itemsFromList)
                );
    }

    @Override
    public void onComplete() {
        Timber.d("TextChangedEvent stream completed");
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        getRequiredView().onFocusChange(view, hasFocus);
    }

    /**
     * Disposes the three separately held subscriptions, then clears the composite, so pending
     * loads and adds deliver nothing to the paused view.
     */
    @Override
    public void onPause() {
        RxUtils.disposeQuietly(loadDisposable);
        RxUtils.disposeQuietly(changesDisposable);
        RxUtils.disposeQuietly(searchViewDisposable);

        disposables.clear();
    }

    @Override
    public void onResume() {

        // A new helper is built on every resume, and searches started after that point use it.
        this.matchingCouponStatusHelper = new MatchingCouponStatusHelper(couponManager);

        // Read against the EAN lists that start() loaded.
        this.promotionStatusFunction = promotionEan ->
                promotionShoppingDelegate.getPromotionStatus(promotionEan, promotionEanLists);

        this.searchDataRepository.refreshSearchData();
    }

    /**
     * Reloads the contents without animation.
     */
    @Override
    public void onCleared() {
        loadContents(false);
    }

    /**
     * The flag arrives as loadContents' showLoading argument and is used by the view as its
     * animation flag.
     */
    private void updateContents(boolean animateMutation, ShoppingListContents listContents) throws Exception {
        getRequiredView().showListContents(listContents, animateMutation);
    }

    /**
     * Counterpart of the setSearchEnabled(false) calls in showListContents and
     * onPositionsLoadError, which end the loadAll chain.
     */
    private void showLoading() {
        getRequiredView().setSearchEnabled(true);
    }

    @Override
    public CouponSearchUsedEvent createCouponSearchEvent(final Context context, final String couponId) {
        // The shopping search has no coupon categories or coupon results to report.
        return new CouponSearchUsedEvent(context, couponId, Collections.emptyList(), 0);
    }

    /**
     * Holds the position and coupon rows for one load; the clear-list button exists only with more
     * than five positions.
     */
    static class ShoppingListContentWrapper {
        private final ShoppingListClearListButtonItem clearListButtonItem;
        private final List<ShoppingPositionItemDisplay> positionItems;
        private final List<ShoppingCouponItemDisplay> couponItems;

        @VisibleForTesting
        ShoppingListContentWrapper(@NonNull List<ShoppingPositionItemDisplay> positionItems,
                                   List<ShoppingCouponItemDisplay> couponItems) {
            this.positionItems = positionItems;
            // Six positions give a button and five give null, so readers of getClearListButtonItem
            // must handle null.
            if (positionItems.size() > 5) {
                clearListButtonItem = new ShoppingListClearListButtonItem();
            } else {
                clearListButtonItem = null;
            }
            this.couponItems = couponItems;
        }

        List<ShoppingCouponItemDisplay> getCouponItems() {
            return couponItems;
        }

        ShoppingListClearListButtonItem getClearListButtonItem() {
            return clearListButtonItem;
        }


        List<ShoppingPositionItemDisplay> getPositionItems() {
            return positionItems;
        }
    }

    /**
     * Splits the loaded history into visible items and an optional history button.
     */
    static class HistoryContentWrapper {
        private final ShoppingListHistoryButtonItem historyButtonItem;
        private final List<ShoppingHistoryItemDisplay> items;

        @VisibleForTesting
        HistoryContentWrapper(@NonNull List<ShoppingHistoryItemDisplay> historyItems) {
            items = historyItems;
            // With the limit of 6 in loadShoppingListContents, six items mean that more history
            // exists. The last item is removed from the passed list itself, leaving five items
            // plus the button; five or fewer keep every item and give a null button.
            if (historyItems.size() > 5) {
                historyButtonItem = new ShoppingListHistoryButtonItem();
                items.remove(items.size() - 1);
            } else {
                historyButtonItem = null;
            }
        }

        ShoppingListHistoryButtonItem getHistoryButtonItem() {
            return historyButtonItem;
        }

        List<ShoppingHistoryItemDisplay> getItems() {
            return items;
        }
    }
}
