/*
 * Creates the view holders for the Babywelt overview list. GenericAdapter handles the items and
 * passes each integer view type to createViewHolder, whose switch maps it to one layout binding
 * and one holder class. The collaborators given to the constructor (fragment, factories, value
 * supplier, image loader and feedback controller) are passed only to the holders that use them.
 * Greeting header holders are also collected in greetingHolders as they are created.
 */
package de.ralmetra.app.android.ui.babywelt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.BabyweltNoCouponsViewHolderBinding;
import de.ralmetra.app.android.databinding.BabyworldBannerViewBinding;
import de.ralmetra.app.android.databinding.BabyworldCategoriesBinding;
import de.ralmetra.app.android.databinding.BabyworldExclusiveCouponBinding;
import de.ralmetra.app.android.databinding.BabyworldFeedbackBinding;
import de.ralmetra.app.android.databinding.BabyworldHeaderBinding;
import de.ralmetra.app.android.databinding.BabyworldProfileBannerBinding;
import de.ralmetra.app.android.databinding.BabyworldTitleBinding;
import de.ralmetra.app.android.databinding.ViewHolderBabyweltContentSliderBinding;
import de.ralmetra.app.android.databinding.ViewHolderBabyweltCouponGalleryBinding;
import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.app.android.ui.settings.FeedbackController;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.shared.view.GenericAdapter;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;
import de.ralmetra.toolbox.android.view.InteractionsKt;

import java.util.ArrayList;

public class BabyweltOverviewAdapter extends GenericAdapter<BabyweltItemDisplayModel> {

  public final BabyweltFragment fragment;
  public final CouponPresenterFactory couponPresenterFactory;
  public final BabyweltValueSupplier scrollListener;
  public final BannerViewControllerFactory bannerViewControllerFactory;
  public final ImageLoaderWithCoil imageLoader;
  public final FeedbackController feedbackController;
  /**
   * Each header holder made for view type 12 is appended here in creation order. Nothing in this
   * class removes entries, so the list only grows.
   */
  public final ArrayList<BabyweltGreetingViewHolder> greetingHolders = new ArrayList<>();

  public BabyweltOverviewAdapter(BabyweltFragment fragment,
                          FeedbackController feedbackController,
                          BannerViewControllerFactory bannerViewControllerFactory,
                          CouponPresenterFactory couponPresenterFactory,
                          BabyweltValueSupplier scrollListener,
                          ImageLoaderWithCoil imageLoader) {
    super(0);
    this.fragment = fragment;
    this.feedbackController = feedbackController;
    this.bannerViewControllerFactory = bannerViewControllerFactory;
    this.couponPresenterFactory = couponPresenterFactory;
    // With PREVENT_WHEN_EMPTY, RecyclerView waits to restore a saved scroll position until the
    // adapter has at least one item. A restored position is therefore not applied to an empty list
    // before data arrives.
    this.setStateRestorationPolicy(StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    this.scrollListener = scrollListener;
    this.imageLoader = imageLoader;
  }

  @Override
  public final GenericViewHolder createViewHolder(
          int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {

    // The numbers here must match the item view types the list reports. Any other value reaches
    // default and throws. Every layout is inflated with attachToParent false because RecyclerView
    // attaches holder views itself.
    switch (viewType) {
      case 6: {
        // Unlike most cases, the banner layout is inflated first and then bound. Its holder gets
        // the banner controller factory and the value supplier stored as scrollListener.
        return new BabyweltBannerViewHolder(
                BabyworldBannerViewBinding.bind(
                        layoutInflater.inflate(R.layout.babyworld_banner_view, viewGroup, false)
                ),
                bannerViewControllerFactory,
                scrollListener
        );
      }

      case 1: {
        return new BabyweltCategoriesViewHolder(
                BabyworldCategoriesBinding.inflate(layoutInflater, viewGroup, false),
                fragment
        );
      }

      // Types 3, 8 and 11 all build the same coupon gallery holder with the coupon presenter
      // factory, so those rows differ only in the item bound into them.
      case 3:
      case 8:
      case 11:
        return new BabyweltSwipeListCouponsViewHolder(
                ViewHolderBabyweltCouponGalleryBinding.inflate(
                        layoutInflater, viewGroup, false),
                couponPresenterFactory
        );

      case 0:
        return new BabyweltTitleViewHolder(
                BabyworldTitleBinding.inflate(layoutInflater, viewGroup, false)
        );

      case 2:
        return new BabyweltExclusiveCouponViewHolder(BabyworldExclusiveCouponBinding.inflate(
                layoutInflater, viewGroup, false), couponPresenterFactory);

      case 12: {
        BabyworldHeaderBinding headerBinding =
                BabyworldHeaderBinding.bind(
                        layoutInflater.inflate(R.layout.babyworld_header, viewGroup, false)
                );
        BabyweltGreetingViewHolder holder = new BabyweltGreetingViewHolder(headerBinding);
        // The holder is registered before it is returned, so the list holds every header holder
        // this adapter has ever created, including recycled ones.
        greetingHolders.add(holder);
        return holder;
      }

      case 4: {
        return new BabyweltFeedbackViewHolder(
                BabyworldFeedbackBinding.inflate(layoutInflater, viewGroup, false),
                feedbackController,
                imageLoader
        );
      }

      case 13: {
        return new BabyweltContentViewHolder(
                ViewHolderBabyweltContentSliderBinding.inflate(layoutInflater, viewGroup, false),
                imageLoader
        );
      }

      case 10: {
        BabyworldProfileBannerBinding profileBannerBinding =
                BabyworldProfileBannerBinding.inflate(layoutInflater, viewGroup, false);
        BabyweltProfileBannerViewHolder holder =
                new BabyweltProfileBannerViewHolder(profileBannerBinding);
        // The click action is attached once per created holder, not in bind, so rebinding a
        // recycled holder does not attach it again.
        // The banner asks to complete the profile: its button opens the profile screen.
        InteractionsKt.setThrottledClickListener(profileBannerBinding.button,
            v -> androidx.navigation.Navigation.findNavController(v).navigate(R.id.profile));
        return holder;
      }

      case 14: {
        return new BabyweltNoCouponsViewHolder(
                BabyweltNoCouponsViewHolderBinding.inflate(layoutInflater, viewGroup, false)
        );
      }

      // An unmatched view type fails at creation with UnsupportedOperationException instead of
      // producing an empty row.
      default:
        throw new UnsupportedOperationException("no matching ViewHolder found");
    }
  }

  /**
   * A single-method callback contract that receives a new scroll position as an int.
   */
  public interface ScrollListener {
    void onScrollPositionChanged(int position);
  }
}
