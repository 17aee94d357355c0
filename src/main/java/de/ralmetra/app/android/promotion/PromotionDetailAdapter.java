/*
 * Feeds the promotion detail list. The first row is a header for the promotion, followed by
 * collapsible sections for matching coupons, for each text content and for the EEG details.
 * updateData stores the promotion, coupons and flags and rebuilds displayModels, the list of
 * sections. View types are the layout ids themselves, so onCreateViewHolder inflates the type it
 * gets and picks a holder by it. The section holders share ViewHolderBase, which flips a
 * DisplayModel's expanded flag on click and asks for a rebind; that rebind shows or hides the body
 * and turns the arrow. Header clicks toggle the shopping list through the presenter and open the
 * brand link.
 */
package de.ralmetra.app.android.promotion;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Browser;
import de.ralmetra.app.android.coupon.BaseCouponsAdapter;
import de.ralmetra.app.android.coupon.CouponsAdapter;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.dao.model.PromotionContent;
import de.ralmetra.app.android.dao.model.PromotionImage;
import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.util.ImageUtils;
import de.ralmetra.app.android.util.StringUtils;
import de.ralmetra.app.android.wallet.Gallery;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import com.squareup.picasso.Callback;

import timber.log.Timber;

/**
 * The adapter is raw, so onBindViewHolder receives a plain RecyclerView.ViewHolder and casts it;
 * every holder onCreateViewHolder makes extends the nested ViewHolder.
 */
class PromotionDetailAdapter extends RecyclerView.Adapter {

    /**
     * Loads the header's EEG and brand images and the EEG section's details image.
     */
    private final Picasso picasso;
    private Context context;
    private final PromotionDetailPresenter presenter;
    private LayoutInflater inflater;
    /**
     * When false, the header hides the price container and the basic price.
     */
    private boolean pricesVisible;
    /**
     * Null until updateData gets a promotion; while it is null, getItemCount is 0, so no row binds
     * and reads it.
     */
    PromotionV2 promotion;
    /**
     * updateData may set this to null; null and empty both mean no coupon section, and updateData
     * and getItemViewType test the two the same way.
     */
    private List<Coupon> coupons = new ArrayList<>();
    /**
     * A non-empty value shows the header's next-promotion label with this text filled into the
     * label string.
     */
    private String nextPromotionDate;
    /**
     * Sections below the header: an optional coupon section first, then the content sections, then
     * an optional EEG section. updateData replaces the whole list; afterwards only the flags
     * inside its models change.
     */
    List<DisplayModel> displayModels = new ArrayList<>();
    /**
     * Drives the look of the add-to-shopping-list button; set by updateData and flipped only after
     * a successful toggle.
     */
    private boolean inShoppingList;
    /**
     * Gallery page the header shows first; HeaderPostRunnable scrolls to it on every header bind.
     */
    int position = 0;
    /**
     * The list this adapter fills, used to scroll to the EEG section. Inside ViewHolderCoupons, a
     * field of the same name means the nested coupon list instead.
     */
    final RecyclerView recyclerView;
    Browser browser;

    /**
     * position is only stored here; it takes effect when the header binds.
     */
    PromotionDetailAdapter(@NonNull final Context context, @NonNull final Picasso picasso, @NonNull final PromotionDetailPresenter presenter, int position, final RecyclerView recyclerView) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.picasso = picasso;
        this.presenter = presenter;
        this.recyclerView = recyclerView;
        this.browser = new Browser(context);
        this.position = position;
    }

    /**
     * Replaces all shown data at once and redraws every row, so the old sections' expanded states
     * are dropped and each section starts again from its DisplayModel defaults.
     */
    public void updateData(final PromotionV2 promotion, final String nextPromotionDate, final boolean pricesVisible, List<Coupon> coupons, boolean addedToShoppingList) {
        this.promotion = promotion;
        this.pricesVisible = pricesVisible;
        this.nextPromotionDate = nextPromotionDate;
        this.coupons = coupons;
        this.inShoppingList = addedToShoppingList;

        // With a null promotion the other arguments are still stored, but the sections are not
        // rebuilt and no change is signalled; getItemCount reports 0 from then on.
        if (promotion == null) {
            return;
        }

        displayModels = new ArrayList<>();
        // The coupon section is created expanded and must come first, because getItemViewType
        // looks for it only at position 1.
        if (coupons != null && !coupons.isEmpty()) {
            displayModels.add(new DisplayModel(true, coupons));
        }
        for (PromotionContent promotionContent : promotion.getContents()) {
            // Contents whose text contains "<embed" get no section.
            if (promotionContent.getText().contains("<embed")) {
            } else {
                displayModels.add(new DisplayModel(promotionContent));
            }
        }

        // The EEG section needs both the details image url, which it shows, and the data sheet
        // url, which its link opens.
        if (promotion.getEegImageDetailsUrl() != null && promotion.getEegDataSheetUrl() != null) {
            displayModels.add(new DisplayModel());
            browser.openUrls(promotion.getEegDataSheetUrl());
        }
        if(promotion.getBrandUrl() != null) {
            browser.openUrls(promotion.getBrandUrl());
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row for the header plus one per section. For example, 2 coupons, 3 contents with one
        // holding "<embed", and both EEG urls give the sections [coupons, content, content, EEG],
        // so this returns 5.
        if (promotion == null) {
            return 0;
        } else {
            return displayModels.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view types. Position 0 is the header, and position 1 is the coupon
        // section when coupons exist, which is where updateData put it. Any other row reads its
        // model at position - 1: row 4 in the five-row example is the EEG model at index 3. The
        // coupon test comes before the model lookup, which keeps the coupon model, whose eeg flag
        // is false, from falling through to the text layout.
        if (position == 0) {
            return R.layout.promotion_detail_header;
        } else if (position == 1 && coupons != null && !coupons.isEmpty()) {
            return R.layout.promotion_clap_coupons_item;
        } else if (displayModels.get(position - 1).eeg) {
            return R.layout.promotion_clap_text_item_eeg;
        } else {
            return R.layout.promotion_clap_text_item;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast holds. The three section holders
        // are siblings under ViewHolderBase, so the order of the instanceof tests does not matter;
        // only the header reaches the last branch.
        ViewHolder viewHolder = (ViewHolder) holder;

        if (viewHolder instanceof ViewHolderContent) {
            final ViewHolderContent viewHolderContent = (ViewHolderContent) viewHolder;
            // Sections receive their model and this adapter position, which ViewHolderBase keeps
            // for notifyItemChanged when the row is clicked.
            viewHolderContent.bind(displayModels.get(position - 1), position);
        } else if (viewHolder instanceof ViewHolderCoupons) {
            final ViewHolderCoupons viewHolderCoupons = (ViewHolderCoupons) viewHolder;
            viewHolderCoupons.bind(displayModels.get(position - 1), position);
        } else if (viewHolder instanceof ViewHolderEegContent) {
            final ViewHolderEegContent viewHolderContent = (ViewHolderEegContent) viewHolder;
            viewHolderContent.bind(displayModels.get(position - 1), position);
        } else {
            ViewHolderHeader.bindHeader((ViewHolderHeader) viewHolder);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout id, so it is inflated directly; attachToRoot is false because
        // RecyclerView adds the row view itself.
        View layout = inflater.inflate(viewType, parent, false);
        return viewType == R.layout.promotion_detail_header ?
                new ViewHolderHeader(layout)
                : viewType == R.layout.promotion_clap_coupons_item ?
                new ViewHolderCoupons(layout)
                : viewType == R.layout.promotion_clap_text_item_eeg ?
                new ViewHolderEegContent(layout)
                : new ViewHolderContent(layout);
    }

    /**
     * State of one section. The three constructors make the three kinds: coupons with no content,
     * text content starting collapsed, and EEG starting expanded with eeg set. The flags live here
     * rather than in holders, so they survive holder reuse while scrolling.
     */
    static class DisplayModel {
        private PromotionContent content;
        private boolean expanded = false;
        /**
         * Holds expanded as of the last arrow draw; animateArrow compares the two flags to decide
         * whether to animate. Each constructor starts them equal, so the first bind draws the
         * arrow without motion.
         */
        private boolean wasExpanded = false;
        boolean eeg = false;
        private List<Coupon> coupons;

        /**
         * updateData passes true, so the coupon section opens expanded.
         */
        DisplayModel(boolean expand, List<Coupon> coupons) {
            this.expanded = expand;
            this.wasExpanded = expand;
            this.coupons = coupons;
        }

        DisplayModel(PromotionContent content) {
            this.content = content;
        }

        /**
         * The EEG section has no content or coupons and starts expanded.
         */
        DisplayModel() {
            this.expanded = true;
            this.wasExpanded = true;
            this.eeg = true;
        }

        public PromotionContent getContent() {
            return this.content;
        }

        public boolean isExpanded() {
            return expanded;
        }

        boolean getWasExpanded() {
            return wasExpanded;
        }

        public void setExpanded(boolean expand) {
            this.expanded = expand;
        }

        void setWasExpanded(boolean wasExpanded) {
            this.wasExpanded = wasExpanded;
        }

    }

    abstract static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * An inner class, so its instance methods read adapter fields such as promotion and
     * inShoppingList directly; the static bindHeader reaches them through outer().
     */
    class ViewHolderHeader extends ViewHolder {

        @BindView(R.id.rating)
        RatingView ratingView;
        @BindView(R.id.title)
        TextView titleTextView;
        @BindView(R.id.size)
        TextView sizeTextView;
        @BindView(R.id.description)
        TextView descriptionTextView;
        @BindView(R.id.basic_price)
        TextView basicPrice;
        @BindView(R.id.sale_price_before_container)
        ViewGroup priceBeforeContainer;
        @BindView(R.id.sale_price_container)
        ViewGroup salePriceContainer;
        @BindView(R.id.brandlogo)
        ImageView brandImageView;
        @BindView(R.id.brandtext)
        TextView brandText;
        @BindView(R.id.more_about_brand)
        TextView moreAboutText;
        @BindView(R.id.image_gallery)
        Gallery<PromotionImage> gallery;
        @BindView(R.id.eeg_image)
        ImageView eegImageView;
        @BindView(R.id.in_next_promotion_label)
        View inNextPromotionLabel;
        @BindView(R.id.in_next_promotion_label_text)
        TextView inNextPromotionLabelText;
        @BindView(R.id.price_container)
        LinearLayout priceContainer;
        @BindView(R.id.super_spar_tipp_label)
        View superSparTippLabel;
        @BindView(R.id.add_to_shopping_list_button)
        View addToShoppingListButton;
        @BindView(R.id.add_to_shopping_list_text)
        TextView addToShoppingListText;
        @BindView(R.id.add_to_shopping_list_icon)
        ImageView addToShoppingListIcon;

        /**
         * Each presenter is tied to one container when constructed and is given a new price on
         * every bind.
         */
        private PricePresenter priceBeforePresenter;
        private PricePresenter salePricePresenter;

        /**
         * ButterKnife.bind must run first, because the presenters below need priceBeforeContainer
         * and salePriceContainer to be set.
         */
        ViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            priceBeforePresenter = new PricePresenter(priceBeforeContainer);
            salePricePresenter = new PricePresenter(salePriceContainer);
        }

        /**
         * Static, so every adapter field is read through holder.outer(); it redraws the header
         * from the adapter's current promotion and flags.
         */
        static void bindHeader(ViewHolderHeader holder) {
            if(StringUtils.isNotNullOrEmpty(holder.outer().nextPromotionDate)) {
                holder.inNextPromotionLabel.setVisibility(View.VISIBLE);
                holder.inNextPromotionLabelText.setText(holder.outer().context.getString(R.string.promotion_details_in_next_promotion_label_text, holder.outer().nextPromotionDate));
            } else {
                holder.inNextPromotionLabel.setVisibility(View.GONE);
            }

            if (holder.outer().pricesVisible) {
                holder.priceContainer.setVisibility(View.VISIBLE);
                holder.basicPrice.setVisibility(View.VISIBLE);
            } else {
                holder.priceContainer.setVisibility(View.GONE);
                holder.basicPrice.setVisibility(View.GONE);
            }

            // A new gallery adapter is made on each bind and replaces the previous one.
            final Gallery.GalleryAdapter<PromotionImage> imageGalleryAdapter = new ImageGalleryAdapter(false);
            holder.gallery.setAdapter(imageGalleryAdapter);

            // With no gallery images, the main image url is wrapped as a PromotionImage and added
            // to the list getImages returns, before that list is handed to the gallery.
            if (holder.outer().promotion.getImages().isEmpty()) {
                holder.outer().promotion.getImages().add(
                        new PromotionImage(holder.outer().promotion.getImageUrl())
                );
            }

            imageGalleryAdapter.setItems(holder.outer().promotion.getImages());

            // No callback is given, so a failed EEG image load changes nothing else in the header.
            holder.outer().picasso.load(holder.outer().promotion.getEegImageUrl()).into(holder.eegImageView, null);
            holder.eegImageView.setOnClickListener(new EegImageClickListener(holder));

            // Posting to the main looper defers the scroll until the current main-thread work,
            // this bind included, is done, so it runs after the gallery has been given its items.
            Handler handler = new Handler(holder.outer()
                    .context.getMainLooper());
            handler.post(new HeaderPostRunnable(holder));

            if (holder.outer().promotion.getSuperSparTipp()) {
                holder.superSparTippLabel.setVisibility(View.VISIBLE);
            } else {
                holder.superSparTippLabel.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(holder.outer().promotion.getDescription())) {
                holder.descriptionTextView.setVisibility(View.GONE);
            } else {
                holder.descriptionTextView.setVisibility(View.VISIBLE);
                holder.descriptionTextView.setText(holder.outer().promotion.getDescription());
            }
            holder.titleTextView.setText(holder.outer().promotion.getName());
            holder.sizeTextView.setText(holder.outer().promotion.getSize());
            holder.priceBeforePresenter.setPrice(holder.outer().promotion.getOriginalPrice());
            holder.salePricePresenter.setPrice(holder.outer().promotion.getPrice());
            holder.basicPrice.setText(holder.outer().promotion.getBasicPrice());

            final String brandName = holder.outer().promotion.getBrand();
            holder.brandText.setText(brandName);

            // getDimension returns pixels as a float; the cast drops the fraction.
            int imageHeight = (int) holder.outer().context.getResources().getDimension(R.dimen.promotion_list_item_brand_image_height);
            String brandImageUrl = ImageUtils.buildResizedUrl(holder.outer().promotion.getBrandImageUrl(), 0, imageHeight);
            // An empty resized url leaves only the brand name shown; otherwise BrandImageCallback
            // picks image or text once Picasso finishes.
            if (TextUtils.isEmpty(brandImageUrl)) {
                holder.brandImageView.setVisibility(View.GONE);
                holder.brandText.setVisibility(View.VISIBLE);
            } else {
                holder.outer().picasso.load(brandImageUrl).into(holder.brandImageView, new BrandImageCallback(holder));
            }

            // The link is shown only when there is both a brand url and a brand name, since the
            // text names the brand and a click opens the url.
            if(StringUtils.isNotNullOrEmpty(holder.outer().promotion.getBrandUrl()) && StringUtils.isNotNullOrEmpty(brandName)) {
                // Drops the alpha byte from the ARGB color: an opaque 0xFFCC0000 becomes
                // "ffcc0000" and then "#cc0000", the form the HTML font tag takes.
                String hexColor = "#" + Integer.toHexString(holder.outer().context.getResources().getColor(R.color.red)).substring(2);
                holder.moreAboutText.setText(Html.fromHtml(holder.outer().context.getString(R.string.more_about_prefix)
                        + " <font color=\"" + hexColor + "\"><b>"
                        + holder.outer().promotion.getBrand() + "</b>"+
                        "</font>"));
                holder.moreAboutText.setVisibility(View.VISIBLE);
            } else {
                holder.moreAboutText.setVisibility(View.GONE);
            }

            holder.ratingView.bindRating(new ProductListItem.Rating.PromotionRating(holder.outer().promotion));
            // Styles the button from the adapter's inShoppingList on every bind.
            holder.updateAddToShoppingButton();
        }

        /**
         * Has exactly two looks: checked, with the checked background, a white check icon and bold
         * white text; or unchecked, with the plain background, a black plus icon and normal dark
         * text.
         */
        private void updateAddToShoppingButton() {
            Resources resources = outer().context.getResources();
            if (inShoppingList) {
                addToShoppingListButton.setBackground(resources.getDrawable(R.drawable.bg_promotion_details_add_button_checked));
                addToShoppingListIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_ekl_check_button_white));
                addToShoppingListText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                addToShoppingListText.setTextColor(resources.getColor(R.color.white));
            } else {
                addToShoppingListButton.setBackground(resources.getDrawable(R.drawable.bg_promotion_details_add_button));
                addToShoppingListIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_ekl_plus_button_black));
                addToShoppingListText.setTypeface(Typeface.DEFAULT);
                addToShoppingListText.setTextColor(resources.getColor(R.color.font_dark));
            }
        }

        /**
         * The flag is not flipped here. It flips when presenter.toggleShoppingList runs onSuccess, so
         * the button look follows the toggle result. The subscription is kept in
         * presenter.promotionDisposable.
         */
        @OnClick(R.id.add_to_shopping_list_button)
        void onAddToShoppingListButtonClicked() {
            // inShoppingList belongs to the adapter, so a later bind of this header also keeps the
            // toggled look.
            Runnable onSuccess = () -> {
                inShoppingList = !inShoppingList;
                updateAddToShoppingButton();
            };
            // subscribeOn runs the toggle off the main thread; observeOn brings the result back to
            // the main thread, where views may be touched.
            presenter.promotionDisposable = presenter.shoppingManager.toggleEntry(promotion)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> presenter.toggleShoppingList(onSuccess, result), ShoppingListErrorConsumer.INSTANCE);
        }

        @OnClick(R.id.more_about_brand)
        void clickOnMoreAboutBrand() {
            // Reads the brand url at click time from the adapter's current promotion.
            outer().browser.openUrl(promotion.getBrandUrl());
        }

        /**
         * Gives the static helpers and the listener classes access to the enclosing adapter, which
         * they cannot reach through PromotionDetailAdapter.this themselves.
         */
        private PromotionDetailAdapter outer() {
            return PromotionDetailAdapter.this;
        }

        /**
         * Swaps between brand image and brand name once Picasso reports. INVISIBLE rather than
         * GONE keeps the hidden view's space, so the header layout does not shift between the two.
         */
        static class BrandImageCallback implements Callback {

          final PromotionDetailAdapter.ViewHolderHeader header;

          BrandImageCallback(PromotionDetailAdapter.ViewHolderHeader header) {
            this.header = header;
          }

          @Override
          public void onSuccess() {
            header.brandText.setVisibility(View.INVISIBLE);
            header.brandImageView.setVisibility(View.VISIBLE);
          }

          @Override
          public void onError(Exception e) {
            header.brandImageView.setVisibility(View.INVISIBLE);
            header.brandText.setVisibility(View.VISIBLE);
          }
        }
    }

    /**
     * Section for one PromotionContent: its headline is the title, and its HTML text goes into a
     * WebView that is shown only while the section is expanded.
     */
    class ViewHolderContent extends ViewHolderBase {

        @BindView(R.id.content)
        WebView webView;

        ViewHolderContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bind(DisplayModel model, int position) {

            super.bind(model, position);

            // Text is drawn at 90 percent of its normal size.
            webView.getSettings().setTextZoom(90);
            title.setText(model.getContent().getHeadline());

            // Loaded with no base url, after each doubled "<p><P>" opening is collapsed into a
            // single "<P>".
            webView.loadDataWithBaseURL(null, model.getContent().getText().replace("<p><P>", "<P>"), "text/html", "UTF-8", null);

            if (model.isExpanded()) {
                webView.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.GONE);
            }
            // Animates only when the expanded flag has changed since the arrow was last drawn,
            // such as right after a click on this section.
            animateArrow(this, model.getWasExpanded() != model.isExpanded());
        }

    }

    class ViewHolderEegContent extends ViewHolderBase {

        @BindView(R.id.link_container)
        View linkContainer;
        @BindView(R.id.eeg_details_image)
        ImageView eegDetailsImageView;

        /**
         * There is no ButterKnife.bind here; the ViewHolderBase constructor has already run
         * ButterKnife.bind(this, itemView) for this object.
         */
        public ViewHolderEegContent(View itemView) {
            super(itemView);
        }

        @Override
        void bind(DisplayModel model, int position) {

            super.bind(model, position);

            if (model.isExpanded()) {
                eegDetailsImageView.setVisibility(View.VISIBLE);
                linkContainer.setVisibility(View.VISIBLE);
                // The url comes from the adapter's current promotion, because the EEG model
                // carries no data of its own.
                String url = promotion.getEegImageDetailsUrl();
                if (!TextUtils.isEmpty(url)) {
                    picasso.load(url).into(eegDetailsImageView, null);
                }
                // A new listener is set on each expanded bind and replaces the earlier one.
                linkContainer.setOnClickListener(new EegLinkClickListener(this));
            } else {
                linkContainer.setVisibility(View.GONE);
                eegDetailsImageView.setVisibility(View.GONE);
            }
            animateArrow(this, model.getWasExpanded() != model.isExpanded());
        }
    }

    /**
     * Section that lists the adapter's coupons in a nested RecyclerView, shown only while the
     * section is expanded.
     */
    class ViewHolderCoupons extends ViewHolderBase {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        ViewHolderCoupons(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bind(DisplayModel model, int position) {
            super.bind(model, position);

            // The title counts the adapter's coupons by formatting the size into the
            // matching-coupons string.
            title.setText(String.format(context.getString(R.string.promotion_details_matching_coupons), coupons.size()));

            // A new layout manager and coupon adapter are created on every bind and replace the
            // earlier ones.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            final BaseCouponsAdapter couponsAdapter =
                    new CouponsAdapter(context, recyclerView);
            recyclerView.setAdapter(couponsAdapter);

            // Inserting at index 0 reverses the order: coupons [A, B, C] are shown as C, B, A.
            ArrayList couponItems = new ArrayList<>();
            for (Coupon c : coupons) {
                couponItems.add(0, CouponsDisplayController.toDisplayModel(c));
            }
            couponsAdapter.setCouponItems(couponItems);

            // super.model is the same DisplayModel that super.bind stored just above.
            if (super.model.isExpanded()) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            animateArrow(this, super.model.getWasExpanded() != super.model.isExpanded());
        }
    }

    /**
     * Shared by all collapsible sections. It binds the title and arrow, makes the whole row
     * clickable, and keeps the model and position from the latest bind for the click handler.
     */
    class ViewHolderBase extends ViewHolder implements View.OnClickListener {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.arrow)
        ImageView arrowView;
        /**
         * Null until the first bind, and replaced on each rebind as the holder is reused for other
         * rows.
         */
        private DisplayModel model;
        private int position;

        ViewHolderBase(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself handles clicks anywhere on the row.
            itemView.setOnClickListener(this);
        }

        void bind(DisplayModel model, int position) {
            this.model = model;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // A click before the first bind has no section to toggle.
            if (this.model == null) {
                return;
            }
            // Only the flag changes here. notifyItemChanged makes the adapter bind this row again,
            // and that bind shows or hides the body and animates the arrow.
            this.model.setExpanded(!this.model.isExpanded());
            notifyItemChanged(this.position);
        }

        /**
         * Expanded ends at 270 degrees and collapsed ends at 90; the rotation always starts from
         * the other angle.
         */
        static void animateArrow(ViewHolderBase holder, boolean animateExpansion) {
            ObjectAnimator rotateAnimator;

            if (holder.model.isExpanded()) {
                rotateAnimator = ObjectAnimator.ofFloat(holder.arrowView, View.ROTATION, 90, 270);
            } else {
                rotateAnimator = ObjectAnimator.ofFloat(holder.arrowView, View.ROTATION, 270, 90);
            }
            // A duration of 0 jumps straight to the end angle, so a rebind without a state change,
            // such as scrolling back to the row, draws the arrow without motion.
            if (animateExpansion) {
                rotateAnimator.setDuration(250);
            } else {
                rotateAnimator.setDuration(0);
            }
            rotateAnimator.start();

            // Records the drawn state, so the next bind animates only if expanded changes again.
            holder.model.setWasExpanded(holder.model.isExpanded());
        }
    }

    /**
     * A failed shopping list toggle is only logged; the button keeps its look.
     */
    static final class ShoppingListErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
        /**
         * Holds no state, so one shared instance serves every click.
         */
        static final ShoppingListErrorConsumer INSTANCE = new ShoppingListErrorConsumer();

        @Override
        public void accept(Throwable throwable) {
            Timber.e(throwable, "toggling the promotion on the shopping list failed");
        }
    }

    /**
     * The header's EEG label opens the EEG section (the last section, added when the promotion has
     * EEG details) and scrolls the list to it; nothing happens without that section.
     */
    static final class EegImageClickListener implements View.OnClickListener {
        private final ViewHolderHeader holder;

        EegImageClickListener(ViewHolderHeader holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            final PromotionDetailAdapter adapter = holder.outer();
            // Only the first EEG model is used, and updateData adds at most one. It is set to
            // expanded rather than toggled, so a second click leaves it open.
            for (int i = 0; i < adapter.displayModels.size(); i++) {
                final DisplayModel model = adapter.displayModels.get(i);
                if (model.eeg) {
                    // Section i is shown at adapter position i + 1, after the header.
                    model.setExpanded(true);
                    adapter.notifyItemChanged(i + 1);
                    adapter.recyclerView.smoothScrollToPosition(i + 1);
                    return;
                }
            }
        }
    }

    /**
     * Runs once the header's gallery has its images: shows the image at the adapter's position,
     * the page the fullscreen gallery (ZoomActivity) was left on (PromotionDetailFragment.setOrigin;
     * 0 until then).
     */
    static final class HeaderPostRunnable implements Runnable {
        private final ViewHolderHeader holder;

        HeaderPostRunnable(ViewHolderHeader holder) {
            this.holder = holder;
        }

        @Override
        public void run() {
            // Uses the adapter's position field, which is the gallery page, not this holder's row.
            holder.gallery.getGallery().scrollToPosition(holder.outer().position);
        }
    }

    /**
     * The EEG section's link opens the promotion's EEG data sheet, as the brand link opens the
     * brand page.
     */
    class EegLinkClickListener implements View.OnClickListener {
        private final ViewHolderEegContent holder;

        EegLinkClickListener(ViewHolderEegContent holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // The url is read from the adapter's current promotion at click time.
            browser.openUrl(promotion.getEegDataSheetUrl());
        }
    }
}
