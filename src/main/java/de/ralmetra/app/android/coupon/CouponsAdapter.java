/*
 * Feeds the coupon list RecyclerView with a search header, category chips, coupon cards, lottery
 * bundles, DorriLia cards, banners and an empty-state row. onCreateViewHolder picks the holder for
 * each view type. Typed text goes from RalmetraSearchView through search and toResult, which store
 * the query in couponManager and return getFilteredItems. onNext passes that list to
 * setDisplayedItems, which also refreshes the header's coupon count. updateCategoryFilters
 * rebuilds the list and the chip row from the selection in couponManager, and chip taps and the
 * reset button call it after changing that selection.
 */
package de.ralmetra.app.android.coupon;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.bottomnavigation.BottomNavigationActivity;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.dorrilia.DorriLiaActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.RalmetraSearchView;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.core.java.Consumer;
import de.ralmetra.app.android.coupon.settings.CategoryFilterRemovedEvent;
import de.ralmetra.app.android.coupon.settings.CouponCategory;
import de.ralmetra.app.android.databinding.DorriliaGlueckstaschenCouponViewHolderBinding;
import de.ralmetra.app.android.util.ImageUtils;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class CouponsAdapter extends BaseCouponsAdapter
    implements RalmetraSearchView.SearchViewControl {

  /**
   * Used for resources: the coupon count, the smooth scroller and button margins.
   */
  final Context context;
  /**
   * When true, coupon cards take three quarters of the display width and show short validity text.
   */
  private final boolean halfWidthLayout;
  /**
   * When true, coupon cards get a fixed height from a dimension resource after binding.
   */
  private final boolean fixedHeightLayout;
  /**
   * The one header holder. It is built in the constructor, returned for every search-header view
   * type and read by the other holders. setDisplayedItems checks it for null before updating the
   * count.
   */
  SearchCouponsViewHolder searchHolder;
  /**
   * Assigned in onAttachedToRecyclerView, not from the constructor argument. The attach listeners
   * check it for null.
   */
  RecyclerView recyclerView;
  /**
   * The Disposable passed to onSubscribe. When it is null or disposed, updateCategoryFilters and
   * subscribeSearch register this adapter with the search view again. dismissBadges disposes it.
   */
  private Disposable subscription;
  /**
   * Optional. While it is null, postProcessItems returns its input unchanged, filterItems always
   * defers to super and search analytics report no categories.
   */
  private FilterControl filterControl;
  /**
   * Each SearchCouponsViewHolder adds one consumer. Only the constructor creates such a holder, so
   * the set holds one entry.
   */
  private final Set<Consumer<String>> textChangeListeners = new HashSet<>();

  /**
   * Set each time the search header is bound, and run by dismissBadges to scroll the header into
   * place. It is not cleared after running, so every later dismissBadges scrolls again.
   */
  private Runnable pendingAction;

  /**
   * Full width, natural card height, not shown on the scan screen.
   */
  public CouponsAdapter(Context context, RecyclerView recyclerView) {
    this(context, false, false, recyclerView, false);
  }

  public CouponsAdapter(@NonNull Context context,
      boolean halfWidthLayout,
      boolean fixedHeightLayout,
      RecyclerView recyclerView,
      boolean showAtScanscreen) {
    super(context, recyclerView, showAtScanscreen);
    this.context = context;
    this.halfWidthLayout = halfWidthLayout;
    this.fixedHeightLayout = fixedHeightLayout;
    // Inflated once, using recyclerView only for layout params and not attaching it, because
    // RecyclerView attaches the holder's view itself.
    searchHolder =
        new SearchCouponsViewHolder(getLayoutInflater()
            .inflate(R.layout.search_coupons_view_holder_legacy, recyclerView, false));
  }

  /**
   * Static and given the adapter, so NoCouponsViewHolder's reset button can call it. It saves an
   * empty selection to couponManager, then rebuilds both the list and the chips.
   */
  static void resetFilter(CouponsAdapter adapter) {
    EventBus.getDefault().post(new CouponFilterResetEvent());

    adapter.couponManager.saveSettings(new HashSet<>(), null);

    /* Re-display coupons. */
    adapter.updateCategoryFilters(true);
  }

  /**
   * The callable runs only when the returned Observable is subscribed, so the query is stored at
   * that point, not when search is called.
   */
  @Override
  public Observable search(RalmetraSearchView.TextChangedEvent event) {
    // Each text event yields the list toResult filters for it.
    return Observable.fromCallable(() -> toResult(event));
  }

  @Override
  public void submitQuery(String query) {
    // A submitted query is applied at once, as a typed one is.
    couponManager.setSearchQuery(query);
    setDisplayedItems(getFilteredItems());
  }

  @Override
  public void onCleared() {
    // Clearing the field drops the query and shows the unsearched list.
    couponManager.setSearchQuery(null);
    setDisplayedItems(getFilteredItems());
  }

  /**
   * The first step is the same check as subscribeSearch, and the list is then rebuilt. Passing
   * false skips the chip row.
   */
  final void updateCategoryFilters(boolean updateCategories) {
    /* Re-subscribe for search. */
    if (subscription == null || subscription.isDisposed()) {
      searchHolder.searchView.setControl(this);
    }

    // Calls super, not this class's override. The override calls back into this method, so calling
    // it here would never end.
    super.updateDisplayedItems();

    if (updateCategories) {
      // The chips are rebuilt from scratch, so a category dropped from the selection loses its
      // chip.
      searchHolder.categoryFilterContainer.removeAllViews();
      Set<String> selectedCategories = couponManager.getSelectedCategories();
      if (selectedCategories.isEmpty()) {
        searchHolder.categoryFilterContainer.setVisibility(View.GONE);
      } else {
        LayoutInflater inflater = LayoutInflater.from(searchHolder.itemView.getContext());
        // Walks the enum, not the selected set, so chips follow enum order and any stored id with
        // no matching category gets no chip.
        for (CouponCategory category : CouponCategory.values()) {
          // The selection stores ids as strings, so category id 3 is matched as "3".
          if (selectedCategories.contains(String.valueOf(category.categoryId))) {
            CategoryFilterView filterView = (CategoryFilterView) inflater.inflate(
                R.layout.category_filter_view, searchHolder.categoryFilterContainer, false);
            filterView.textView.setText(category.titleRes);
            filterView.setOnClickListener(
                new CategoryFilterClickListener(searchHolder, category, filterView));
            searchHolder.categoryFilterContainer.addView(filterView);
          }
        }
        searchHolder.categoryFilterContainer.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Scrolls to the first SearchCouponsDisplayModel in the items and does nothing when there is
   * none, which leaves the position at -1. If the RecyclerView has no layout manager,
   * requireNonNull throws NullPointerException.
   */
  final void scrollToSearchView() {
    int searchCouponsPosition = -1;
    for (int i = 0; i < getItems().size(); i++) {
      if (getItems().get(i) instanceof SearchCouponsDisplayModel) {
        searchCouponsPosition = i;
        break;
      }
    }

    if (searchCouponsPosition > -1) {
      // Scroll so the SearchView's top edge is aligned with the RecyclerView's top edge.
      RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(context) {
        @Override
        protected int getVerticalSnapPreference() {
          return LinearSmoothScroller.SNAP_TO_START;
        }
      };
      scroller.setTargetPosition(searchCouponsPosition);

      Objects.requireNonNull(recyclerView.getLayoutManager())
          .startSmoothScroll(scroller);
    }
  }

  /**
   * The query is stored before getFilteredItems runs, and the returned list reaches the screen
   * through onNext.
   */
  @Override
  public Object toResult(@NonNull RalmetraSearchView.TextChangedEvent event) {
    // User has entered query. Apply search.
    final String newText = event.getText();
    couponManager.setSearchQuery(newText);

    // Update displayed coupons.
    return getFilteredItems();
  }

  /**
   * Sends every base refresh through updateCategoryFilters, so the chips and the search
   * registration are refreshed along with the list.
   */
  @Override
  void updateDisplayedItems() {
    updateCategoryFilters(true);
  }

  /**
   * The count is taken from getItems after super has stored the new list, and only
   * CouponDisplayModel entries are counted. For example, a header, three coupons and a banner give
   * a quantity of 3 for the plural string.
   */
  @Override
  void setDisplayedItems(@NonNull List<? extends BaseCouponsAdapter.CouponListItem> items) {
    super.setDisplayedItems(items);

    if (searchHolder != null) {
      int couponsCount = 0;
      for (CouponListItem item : getItems()) {
        if (item instanceof CouponDisplayModel) {
          couponsCount++;
        }
      }

      searchHolder.couponCount.setText(
          context.getResources()
              .getQuantityString(R.plurals.coupon_count, couponsCount, couponsCount));
    }
  }

  /**
   * After the dispose, the next subscribeSearch or updateCategoryFilters registers with the search
   * view again. pendingAction is null until the header has been bound once.
   */
  @Override
  public void dismissBadges() {
    super.dismissBadges();

    RxUtils.disposeQuietly(subscription);
    if (pendingAction != null) {
      pendingAction.run();
    }
  }

  /**
   * With a filter control, the list is narrowed by couponManager's filter category. The control is
   * also told whether any categories are selected, which covers the case of an empty selection.
   */
  @Override
  protected List<? extends BaseCouponsAdapter.CouponListItem> postProcessItems(
      @NonNull List<? extends BaseCouponsAdapter.CouponListItem> items) {
    List<? extends BaseCouponsAdapter.CouponListItem> result = items;
    if (filterControl != null) {
      final String filterCategory = couponManager.getFilterCategory();
      result = filterControl.filterByCategory(filterCategory, items,
          !couponManager.getSelectedCategories().isEmpty());
    }

    return result;
  }

  /**
   * When the list holds no CouponDisplayModel at all, for example only a header and a banner, an
   * attached filter control builds the result with applyFilters. In every other case super
   * decides.
   */
  @NonNull
  @Override
  protected List<? extends BaseCouponsAdapter.CouponListItem> filterItems(
      @NonNull List<? extends BaseCouponsAdapter.CouponListItem> items) {
    boolean areCouponsEmpty = true;
    for (BaseCouponsAdapter.CouponListItem item : items) {
      if (item instanceof CouponDisplayModel) {
        areCouponsEmpty = false;
        break;
      }
    }

    if (areCouponsEmpty && filterControl != null) {
      return filterControl.applyFilters(items);
    } else {
      return super.filterItems(items);
    }
  }

  /**
   * Each bind of the header replaces pendingAction with a new scroll runnable.
   */
  @Override
  public void onBindViewHolder(@NonNull BaseCouponsAdapter.ViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);

    if (holder instanceof SearchCouponsViewHolder) {
      pendingAction = new ScrollToSearchRunnable(holder);
    }
  }

  /**
   * Only logs the error. The list keeps whatever was shown last.
   */
  @Override
  public void onError(Throwable e) {
    Timber.e(e, "Emitting TextChangedEvent failed");
  }

  @Override
  public void onSubscribe(Disposable d) {
    Timber.d("Subscribed to RalmetraSearchView");
    subscription = d;
  }

  /**
   * The unchecked cast relies on the stream emitting toResult's lists.
   */
  @Override
  public void onNext(Object o) {
    setDisplayedItems((List<CouponListItem>) o);
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    this.recyclerView = recyclerView;
  }

  @Override
  public void onComplete() {
    Timber.d("TextChangedEvent stream completed");
  }

  /**
   * View types are matched as literal numbers first, then by CouponType code for lottery bundles.
   * Any other type falls through to the regular coupon card. The header type always returns the
   * prebuilt searchHolder, not a new inflation.
   */
  @NonNull
  @Override
  public BaseCouponsAdapter.ViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == 666) {
      return new BannersViewHolder(getLayoutInflater().inflate(R.layout.banners_view_holder, parent, false));
    } else if (viewType == 444) {
      return searchHolder;
    } else if (viewType == 555) {
      return new NoCouponsViewHolder(
          getLayoutInflater().inflate(R.layout.no_coupons_view_holder, parent, false));
    } else if (viewType == 7612) {
      DorriliaGlueckstaschenCouponViewHolderBinding binding = DorriliaGlueckstaschenCouponViewHolderBinding.inflate(
          getLayoutInflater(), parent, false);
      return new DorriLiaViewHolder(binding);
    } else if (CouponType.Lottery == CouponType.fromCode(viewType)) {
      View bundleView = getLayoutInflater()
          .inflate(R.layout.lottery_ticket_bundle_list_view_item, parent, false);
      return new LotteryTicketBundleViewHolder(bundleView);
    } else {
      View couponView = getLayoutInflater().inflate(R.layout.coupon_list_view_item_legacy, parent, false);
      return new ViewHolder(couponView);
    }
  }

  /**
   * Losing focus does nothing. Gaining focus posts CouponSearchClickedEvent, then brings the
   * header to the top.
   */
  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      return;
    }

    EventBus.getDefault().post(new CouponSearchClickedEvent());

    scrollToSearchView();
  }

  /**
   * Clears focus from the header's search view. Does nothing while searchHolder is null.
   */
  public void clearSearchFocus() {
    if (searchHolder != null) {
      searchHolder.searchView.clearFocus();
    }
  }

  /**
   * Registers this adapter as the search view's control only when there is no live subscription,
   * so repeated calls do not register twice while one is live.
   */
  void subscribeSearch() {
    if (subscription == null || subscription.isDisposed()) {
      searchHolder.searchView.setControl(this);
    }
  }

  void setFilterControl(@NonNull FilterControl control) {
    filterControl = control;
  }

  /**
   * Hands the text to every registered consumer. The one TextChangeConsumer writes it into the
   * header's search field.
   */
  void notifyTextChanged(String text) {
    for (Consumer<String> consumer : textChangeListeners) {
      consumer.accept(text);
    }
  }

  /**
   * Category ids that fail to parse as integers are logged and skipped, so the selection {"3",
   * "x"} reports only the category for id 3. The coupon count is computed from getItems, the same
   * way setDisplayedItems computes it.
   */
  @Override
  public CouponSearchUsedEvent createCouponSearchEvent(Context context, String searchText) {
    List<CouponCategory> analyticcategories;
    if (filterControl != null) {
      final Set<String> categories = filterControl.getSelectedCategories();
      final CouponCategory fallbackCategory = CouponCategory.MAKE_UP;
      analyticcategories = new ArrayList<>();
      for (final String category : categories) {
        try {
          analyticcategories.add(CouponCategory.fromId(Integer.parseInt(category)));
        } catch (NumberFormatException e) {
          Timber.w(e, "Given string %s is not an integer", category);
        }
      }
    } else {
      analyticcategories = Collections.emptyList();
    }

    int couponsCount = 0;
    for (CouponListItem item : getItems()) {
      if (item instanceof CouponDisplayModel) {
        couponsCount++;
      }
    }

    CouponSearchUsedEvent event =
        new CouponSearchUsedEvent(context, searchText, analyticcategories, couponsCount);
    return event;
  }

  /**
   * The regular coupon card. Its attach listener can stretch the last card so the search header
   * can stay at the top.
   */
  public class ViewHolder extends BaseCouponsAdapter.BaseCouponViewHolder<CouponListItemView> {
    @Nullable @BindView(R.id.button_frame)
    RelativeLayout buttonFrame;

    @BindView(R.id.coupon_type)
    TextView couponType;

    @BindView(R.id.validity_label)
    TextView validUntilView;

    public ViewHolder(final View itemView) {
      super(itemView);
      // When this card is the last item and the header is the first fully visible item, the card's
      // minimum height is set to the RecyclerView height minus the header height. For example,
      // 1800 − 300 = 1500 px, so the list can stay scrolled with the header on top. Detaching
      // resets the minimum to 0, so a recycled view at another position does not keep it.
      itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          boolean isLastItem = getItemCount() - 1 == getAdapterPosition();
          int minimumHeight = 0;

          if (isLastItem && recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
              int searchCouponsPosition = -1;
              for (int i = 0; i < getItemCount(); i++) {
                if (getItems().get(i) instanceof SearchCouponsDisplayModel) {
                  searchCouponsPosition = i;
                  break;
                }
              }

              if (layoutManager.findFirstCompletelyVisibleItemPosition()
                  == searchCouponsPosition) {

                // Let the last item fill the space below the search view.
                int searchViewHeight = CouponsAdapter.this.searchHolder.itemView.getHeight();
                minimumHeight = recyclerView.getHeight() - searchViewHeight;
              }
            }
          }

          itemView.setMinimumHeight(minimumHeight);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
          itemView.setMinimumHeight(0);
        }
      });
    }

    /**
     * In half-width mode the card is sized from the display width, for example 1080 − 1080/4 = 810
     * px. Short validity text is set on the model before super.onBind runs, so it is in place when
     * the model is bound.
     */
    @Override
    public void onBind(CouponDisplayModel model) {
      if (halfWidthLayout) {
        int displayWidth = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
        int viewWidth = displayWidth - displayWidth / 4;
        itemView.getLayoutParams().width = viewWidth;

        model.setIsShortValidityText(true);
        validUntilView.setMaxLines(2);
      } else {
        model.setIsShortValidityText(false);
      }

      super.onBind(model);

      // Applied after super.onBind, so the fixed height is the value left in place.
      if (fixedHeightLayout) {
        itemView.getLayoutParams().height = itemView.getContext().getResources()
            .getDimensionPixelSize(R.dimen.babyworld_coupon_view_height);
      }

      // buttonFrame may be absent from the layout. Its top margin depends on whether couponType is
      // visible at this point, after super.onBind has run.
      if (buttonFrame != null) {
        LinearLayout.LayoutParams layoutParams =
            (LinearLayout.LayoutParams) buttonFrame.getLayoutParams();

        if (couponType.getVisibility() != View.VISIBLE) {
          layoutParams.topMargin =
              (int) context.getResources().getDimension(R.dimen.coupon_button_top_margin_without_coupon_type);
        } else {
          layoutParams.topMargin =
              (int) context.getResources().getDimension(R.dimen.coupon_button_top_margin_initial);
        }
      }
    }

    /**
     * super.openCoupon always runs first. Expired or redeemed coupons stop there. Under a
     * BottomNavigationActivity, the detail screen is started from the current fragment so that the
     * fragment receives the result for request code 2436. Any other host just starts it.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void openCoupon() {
      super.openCoupon();

      if (model.isExpired() || model.isRedeemed()) {
        return;
      }

      Context context = itemView.getContext();
      Intent intent = CouponDetailActivity.createIdIntent(context, model.getCouponId(), true);
      if (context instanceof BottomNavigationActivity) {
        ((BottomNavigationActivity) context).getCurrentFragment()
            .startActivityForResult(intent, 2436);
      } else {
        context.startActivity(intent);
      }
    }
  }

  /**
   * The empty-state row. It uses the same stretch rule as ViewHolder, so it fills the space below
   * the header when it is the last item.
   */
  public class NoCouponsViewHolder extends BaseCouponsAdapter.ViewHolder {
    @BindView(R.id.filter_reset_button)
    Button filterResetButton;

    NoCouponsViewHolder(View itemView) {
      super(itemView);
      itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          boolean isLastItem = getItemCount() - 1 == getAdapterPosition();
          int minimumHeight = 0;

          if (isLastItem && recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
              int searchCouponsPosition = -1;
              for (int i = 0; i < getItemCount(); i++) {
                if (getItems().get(i) instanceof SearchCouponsDisplayModel) {
                  searchCouponsPosition = i;
                  break;
                }
              }

              if (layoutManager.findFirstCompletelyVisibleItemPosition()
                  == searchCouponsPosition) {

                // Let the last item fill the space below the search view.
                int searchViewHeight = CouponsAdapter.this.searchHolder.itemView.getHeight();
                minimumHeight = recyclerView.getHeight() - searchViewHeight;
              }
            }
          }

          itemView.setMinimumHeight(minimumHeight);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
          itemView.setMinimumHeight(0);
        }
      });
    }

    /**
     * A null model is treated as NO_COUPONS_LOADED. The reset button shows only while a category
     * filter is active.
     */
    @Override
    protected void onBind(Object item) {
      NoCouponsDisplayModel model = (NoCouponsDisplayModel) item;
      final NoCouponsDisplayModel.State state;
      if (model != null) {
        state = model.getState();
      } else {
        state = NoCouponsDisplayModel.State.NO_COUPONS_LOADED;
      }

      if (state == NoCouponsDisplayModel.State.CATEGORY_FILTER_ACTIVE) {
        filterResetButton.setVisibility(View.VISIBLE);
      } else {
        filterResetButton.setVisibility(View.GONE);
      }
    }

    /**
     * Clears the whole category selection through resetFilter on the enclosing adapter.
     */
    @OnClick(R.id.filter_reset_button)
    void onResetButtonClick() {
      resetFilter(CouponsAdapter.this);
    }
  }

  /**
   * Static, so it does not hold the adapter. Picasso comes from injection in the constructor,
   * before any onBind.
   */
  public static final class LotteryTicketBundleViewHolder
      extends BaseCouponsAdapter.ViewHolder<CouponDisplayModel> {
    @Inject
    Picasso picasso;

    @BindView(R.id.background_image)
    ImageView backgroundImage;

    @BindView(R.id.lottery_description)
    TextView descriptionTextView;

    @BindView(R.id.group_lottery_description)
    ViewGroup groupLotteryDescription;

    @BindView(R.id.lottery_image)
    ImageView lotteryImage;

    @BindView(R.id.lottery_title)
    TextView lotteryTitle;

    @BindView(R.id.lottery_validity)
    TextView lotteryValidityText;

    private final Context context;

    /**
     * Stored by onBind so onBundleClick can read its id. It is null before the first bind.
     */
    private CouponDisplayModel coupon;

    /**
     * Wraps onBundleClick with the default delay, and both clickable views go through this one
     * instance.
     */
    private ViewUtils.BlockingClickAction clickAction;

    public LotteryTicketBundleViewHolder(View itemView) {
      super(itemView);
      // Injection fills picasso, which onBind needs.
      Injector.getAppComponent().injectCouponsAdapterLotteryTicketBundleViewHolder(this);

      context = itemView.getContext();

      clickAction = new ViewUtils.BlockingClickAction(ViewUtils.BlockingClickAction.DEFAULT_DELAY_MILLIS, this::onBundleClick);
    }

    /**
     * The logo is requested at the logo dimension size. The background waits for a pre-draw pass
     * in which groupLotteryDescription has a non-zero height, so it can be sized to that height.
     * The listener always returns true so drawing goes on, and it removes itself after its one
     * load. It reads the model passed to this call, not the coupon field.
     */
    @Override
    public void onBind(CouponDisplayModel model) {
      this.coupon = model;

      String imageUrl = model.getBrandImageUrl();
      int size = context.getResources().getDimensionPixelSize(R.dimen.lottery_coupon_logo_size);
      RequestCreator requestCreator = picasso.load(ImageUtils.buildResizedUrl(imageUrl, 0, size));
      requestCreator.into(lotteryImage, null);

      // Load the background image once the description height is known.
      groupLotteryDescription.getViewTreeObserver()
          .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
              int lotteryDescriptionHeight = groupLotteryDescription.getHeight();

              /* Wait until height has been determined. */
              if (lotteryDescriptionHeight == 0) {
                return true;
              }

              groupLotteryDescription.getViewTreeObserver().removeOnPreDrawListener(this);

              // The placeholder image depends on the lottery type.
              int fallbackImage = LotteryType.Lego.equals(model.getLotteryType())
                  ? R.drawable.fallback_sammelaktion_coupon_copy : R.drawable.fallback_dorrilia_coupon;
              RequestCreator backgroundRequest = picasso.load(
                  ImageUtils.buildResizedUrl(model.getProductImageUrl(), 0, lotteryDescriptionHeight));
              backgroundRequest.placeholder(fallbackImage);
              backgroundRequest.into(backgroundImage, null);
              return true;
            }
          });

      int ticketCount = model.getLotteryTickets();
      // One lottery type gets a title with the count passed as a string and its own message. Every
      // other type gets a plural title, so a single ticket uses the singular form.
      boolean isLegoBundle = LotteryType.Lego.getValue() == model.getLotteryType().getValue();
      if (isLegoBundle) {
        lotteryTitle.setText(context.getResources().getString(R.string.lottery_lego_coupon_bag_title,
            String.valueOf(ticketCount)));
        descriptionTextView.setText(R.string.lottery_lego_coupon_bag_message);
      } else {
        lotteryTitle.setText(context.getResources()
            .getQuantityString(R.plurals.lottery_coupon_bag_title, ticketCount,
                ticketCount));
        descriptionTextView.setText(R.string.lottery_coupon_bag_message);
      }

      lotteryValidityText.setText(model.getValidUntilText(context, false));
    }

    /**
     * Both the action button and the whole card come here, and the click goes on only through
     * clickAction.
     */
    @OnClick({R.id.lottery_action, R.id.lottery_coupon_view})
    void onActionButtonClicked(View view) {
      clickAction.onClick(view);
    }

    /**
     * Opens the claim screen by action string, passing the coupon id under "lottery id".
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of that screen and clears the activities
     * above it.
     */
    public void onBundleClick(View view) {
      String preparedLotteryId = coupon.getCouponId();
      Context context = itemView.getContext();
      Intent intent = BaseActivity.createIntent(context, "de.ralmetra.app.android.lottery.claim");
      intent.putExtra("lottery id", preparedLotteryId);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      itemView.getContext().startActivity(intent);
    }
  }

  /**
   * Built from a view-binding class rather than ButterKnife, and its views are reached through
   * binding.
   */
  public static class DorriLiaViewHolder
      extends BaseCouponsAdapter.ViewHolder {
    public static final int NONE = 0;

    private final DorriliaGlueckstaschenCouponViewHolderBinding binding;

    @Inject
    TimeProvider timeProvider;

    public DorriLiaViewHolder(DorriliaGlueckstaschenCouponViewHolderBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      Injector.getAppComponent().injectCouponsAdapterDorriLiaViewHolder(this);
    }

    /**
     * The click listener is replaced on every bind, so it always carries the item currently shown.
     * The ticket count picks the plural form.
     */
    @Override
    protected void onBind(Object model) {
      CouponDisplayModel item = (CouponDisplayModel) model;
      Context context = itemView.getContext();
      binding.unopenedViewstub.getRoot().setOnClickListener(new DorriLiaClickListener(context, item));

      int lotteryTickets = item.getLotteryTickets();
      binding.unopenedViewstub.count.setText(
          itemView.getResources().getQuantityString(R.plurals.dorrilia_glueckstaschen_long,
              lotteryTickets, lotteryTickets));
    }
  }

  /**
   * Holds the view for the search input. Also the view categories to filter coupons by.
   */
  class SearchCouponsViewHolder extends BaseCouponsAdapter.ViewHolder {
    /**
     * Holds one chip per selected category. updateCategoryFilters rebuilds it and hides it when
     * nothing is selected.
     */
    @BindView(R.id.category_filter_container)
    ViewGroup categoryFilterContainer;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.search_view)
    RalmetraSearchView searchView;
    @BindView(R.id.search_query_input)
    EditText searchViewText;

    /**
     * Ensures the model's query is written into the field only on the first bind, so later rebinds
     * of the shared holder do not overwrite what the user has typed.
     */
    private boolean modelBound;

    /**
     * Registers the text consumer in the adapter's set and the tap-to-scroll listener on the text
     * field. This runs once, because only one holder is ever created.
     */
    SearchCouponsViewHolder(View itemView) {
      super(itemView);

      searchView.setIconsEnabled(false);
      searchView.setHintRes(R.string.search_coupons_hint);
      searchView.setScanListener(new ScanClickListener(this));

      textChangeListeners.add(new TextChangeConsumer(this));
      searchViewText.setOnClickListener(new SearchTextClickListener(this));
    }

    @Override
    protected void onBind(final Object model) {
      if (!modelBound) {
        searchView.setQuery(((SearchCouponsDisplayModel) model).getQuery());
        modelBound = true;
      }
    }
  }

  /**
   * Supplied through setFilterControl. The adapter asks it for the selected categories in
   * createCouponSearchEvent and lets it filter in postProcessItems and filterItems.
   */
  interface FilterControl {
    /**
     * Returns the ids of the selected categories.
     */
    @NonNull Set<String> getSelectedCategories();

    /**
     * Filters the given items by the given category.
     *
     * @param category   Category to filter the coupon list by.
     * @param items      List of coupons to filter.
     * @param hasFilters Whether categories are selected.
     * @return Filtered list.
     */
    @NonNull
    List<CouponListItem> filterByCategory(@NonNull final String category,
        @NonNull List<? extends BaseCouponsAdapter.CouponListItem> items,
        boolean hasFilters);

    /**
     * Applies the selected filters to the given items.
     *
     * @param items List of {@link CouponListItem} to filter.
     * @return Filtered list.
     */
    @NonNull
    List<CouponListItem> applyFilters(
        @NonNull List<? extends BaseCouponsAdapter.CouponListItem> items);
  }

  /**
   * Runs the scroll that brings the search header to the top, once the list has settled.
   */
  class ScrollToSearchRunnable implements Runnable {
    private final BaseCouponsAdapter.ViewHolder holder;

    ScrollToSearchRunnable(BaseCouponsAdapter.ViewHolder holder) {
      this.holder = holder;
    }

    @Override
    public void run() {
      scrollToSearchView();
    }
  }

  /**
   * The search field's scan button opens the scanner, which looks scanned EANs up as coupons
   * (its default mode).
   */
  class ScanClickListener implements View.OnClickListener {
    private final SearchCouponsViewHolder holder;

    ScanClickListener(SearchCouponsViewHolder holder) {
      this.holder = holder;
    }

    @Override
    public void onClick(View view) {
      view.getContext().startActivity(BaseActivity.createIntent(view.getContext(), "de.ralmetra.app.android.scanner"));
    }
  }

  /**
   * A text handed to notifyTextChanged (e.g. a speech result) becomes the header's search query.
   */
  class TextChangeConsumer implements Consumer<String> {
    private final SearchCouponsViewHolder holder;

    TextChangeConsumer(SearchCouponsViewHolder holder) {
      this.holder = holder;
    }

    @Override
    public void accept(String text) {
      holder.searchView.setQuery(text);
    }
  }

  /**
   * Tapping the search field brings the search header to the top of the list.
   */
  class SearchTextClickListener implements View.OnClickListener {
    private final SearchCouponsViewHolder holder;

    SearchTextClickListener(SearchCouponsViewHolder holder) {
      this.holder = holder;
    }

    @Override
    public void onClick(View view) {
      scrollToSearchView();
    }
  }

  /**
   * As the campaign list's DorriLia card: a DorriLia coupon in the wallet opens its DorriLia
   * screen, any other the participation screen.
   */
  static final class DorriLiaClickListener implements View.OnClickListener {
    private final Context context;
    private final CouponDisplayModel item;

    DorriLiaClickListener(Context context, CouponDisplayModel item) {
      this.context = context;
      this.item = item;
    }

    /**
     * A coupon already in the wallet opens DorriLiaActivity. Any other coupon opens the
     * participate screen by action string, with the id under "dorriLiaId".
     */
    @Override
    public void onClick(View view) {
      if (item.isInWallet()) {
        context.startActivity(DorriLiaActivity.Intents.createIntent(context, item.getCouponId()));
      } else {
        final Intent intent = BaseActivity.createIntent(context, "de.ralmetra.app.android.dorrilia.participate");
        intent.putExtra("dorriLiaId", item.getCouponId());
        context.startActivity(intent);
      }
    }
  }

  /**
   * Tapping a category chip removes that category from the selection: the list and chips are
   * rebuilt, and CategoryFilterRemovedEvent tells the screen to refresh its settings badge.
   */
  class CategoryFilterClickListener implements View.OnClickListener {
    private final SearchCouponsViewHolder holder;
    private final CouponCategory category;
    private final CategoryFilterView filterView;

    CategoryFilterClickListener(SearchCouponsViewHolder holder, CouponCategory category, CategoryFilterView filterView) {
      this.holder = holder;
      this.category = category;
      this.filterView = filterView;
    }

    /**
     * The set from getSelectedCategories is changed and saved back. Removing an id that is not
     * present changes nothing. Saving comes before updateCategoryFilters, so the rebuild reads the
     * new selection, and the event is posted after the rebuild.
     */
    @Override
    public void onClick(View view) {
      final Set<String> selectedCategories = couponManager.getSelectedCategories();
      selectedCategories.remove(String.valueOf(category.categoryId));
      couponManager.saveSettings(selectedCategories, null);
      updateCategoryFilters(true);
      EventBus.getDefault().post(new CategoryFilterRemovedEvent());
    }
  }
}
