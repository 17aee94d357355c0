/*
 * Builds the list rows of the campaign screens from a view-type code and fills each holder when
 * RecyclerView binds it. onCreateViewHolder maps fixed type numbers to holders and sends every
 * other number through CouponType.fromCode, so lottery codes get the lottery row and all others
 * the campaign coupon row. The holders read the adapter's injected Picasso and TimeProvider, so
 * injection in the constructors must come before any holder binds. Campaign rows share
 * CampaignViewHolder, which binds header, progress and subscription state before subclasses add
 * shipment, coupon or code parts. Joining a campaign passes network and P-account checks and then
 * goes to AdapterControl, whose confirmation marks the row expanded and rebinds it.
 */
package de.ralmetra.app.android.campaign;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.core.event.PostMessageEvent;
import de.ralmetra.app.android.coupon.BaseCouponsAdapter;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponType;
import de.ralmetra.app.android.coupon.LotteryType;
import de.ralmetra.app.android.databinding.DorriliaListViewItemBinding;
import de.ralmetra.app.android.dorrilia.DorriLiaActivity;
import de.ralmetra.app.android.databinding.CampaignCodeViewHolderBinding;
import de.ralmetra.app.android.databinding.CampaignCouponViewHolderBinding;
import de.ralmetra.app.android.databinding.CampaignGiftViewHolderBinding;
import de.ralmetra.app.android.databinding.CampaignHeaderBinding;
import de.ralmetra.app.android.databinding.CampaignLotteryViewHolderBinding;
import de.ralmetra.app.android.databinding.CampaignParticipateViewHolderBinding;
import de.ralmetra.app.android.databinding.CampaignProgressBinding;
import de.ralmetra.app.android.databinding.CampaignShipmentBinding;
import de.ralmetra.app.android.lottery.status.LotteryStatusActivity;
import de.ralmetra.app.android.model.Legals;
import de.ralmetra.app.android.profile.Dialogs;
import de.ralmetra.app.android.tool.NetworkStatus;
import de.ralmetra.app.android.util.ErrorHandler;
import de.ralmetra.app.android.util.ImageUtils;
import de.ralmetra.app.android.util.StringUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Adapter for the campaign screens. It mixes banners, dorrilia and lottery items, plain coupons
 * and five kinds of campaign rows in one RecyclerView, and picks the holder by view type.
 */
public class CampaignAdapter extends BaseCouponsAdapter {

    /**
     * Filled by injectCampaignAdapter in each constructor. The lottery, DorriLia and campaign
     * header holders load their images through it.
     */
    @Inject Picasso picasso;
    /**
     * Source of the current date that decides finished overlays, completed campaigns and whether
     * participation has begun.
     */
    @Inject TimeProvider timeProvider;

    /**
     * Receives each campaign row's Campaign and progress binding in CampaignViewHolder.onBind. For
     * participate rows that binding is null.
     */
    private final CampaignViewHolderDelegate viewHolderDelegate;
    /**
     * Set only by the public constructor. When true, plain coupon rows are narrowed to three
     * quarters of the screen width and use the short validity text.
     */
    private boolean fullWidthItems;
    /**
     * Set only by the public constructor. When true, plain coupon rows take a fixed height from
     * resources.
     */
    private boolean fixedHeightItems;

    /**
     * Read by onParticipate. It starts false, so every participation attempt shows the
     * no-P-account dialog until setHasPAccount(true) is called.
     */
    boolean hasPAccount;

    /**
     * Callbacks from the campaign rows to the screen. It is null when the public constructor built
     * the adapter; then onParticipate ends in an error toast and the coupon button does nothing.
     */
    final AdapterControl control;

    /**
     * Builds the adapter for screens that handle participation. fullWidthItems and
     * fixedHeightItems stay false here.
     */
    CampaignAdapter(@NonNull Context context,
                    @NonNull RecyclerView recyclerView,
                    AdapterControl control) {
        super(context, recyclerView);

        // Injection runs right after the super call, so picasso and timeProvider are set before
        // any holder is created or bound.
        Injector.getAppComponent().injectCampaignAdapter(this);

        this.control = control;
        viewHolderDelegate = new CampaignViewHolderDelegate(context);
    }

    /**
     * Checks the fixed banner and campaign view types first and takes any other number as a coupon
     * type code. A new fixed type therefore has to be added before the final else, or it falls
     * through to CouponType.fromCode. For example, type 363 yields a CampaignCouponViewHolder,
     * while a code that fromCode maps to Lottery yields a LotteryViewHolder.
     */
    @NonNull
    @Override
    public BaseCouponsAdapter.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        // banners
        if (viewType == 666) {
            final View view = getLayoutInflater().inflate(R.layout.banners_view_holder, parent, false);
            return new BannersViewHolder(view);
        }

        // dorrilia lottery and the campaign view types
        if (viewType == 7612) {
            // DorriLia rows use the generated binding, and its root layout becomes the holder's
            // item view.
            final DorriliaListViewItemBinding listItemBinding = DorriliaListViewItemBinding.inflate(getLayoutInflater(), parent, false);
            return new DorriLiaViewHolder(listItemBinding);
        } else if (viewType == 361) {
            return new CampaignGiftViewHolder(
                    CampaignGiftViewHolderBinding.inflate(getLayoutInflater(), parent, false)
            );
        } else if (viewType == 362) {
            return new CampaignCodeViewHolder(
                    CampaignCodeViewHolderBinding.inflate(getLayoutInflater(), parent, false)
            );
        } else if (viewType == 363) {
            return new CampaignCouponViewHolder(
                    CampaignCouponViewHolderBinding.inflate(getLayoutInflater(), parent, false)
            );
        } else if (viewType == 364) {
            return new CampaignLotteryViewHolder(
                    CampaignLotteryViewHolderBinding.inflate(getLayoutInflater(), parent, false)
            );
        } else if (viewType == 365) {
            return new CampaignParticipateViewHolder(
                    CampaignParticipateViewHolderBinding.inflate(getLayoutInflater(), parent, false)
            );
        } else {
            // Every code whose CouponType is not Lottery gets the campaign coupon row.
            CouponType couponType = CouponType.fromCode(viewType);
            if (CouponType.Lottery == couponType) {
                View couponView = getLayoutInflater().inflate(R.layout.lottery_list_view_item, parent, false);
                return new LotteryViewHolder(couponView);
            } else {
                View couponView = getLayoutInflater().inflate(R.layout.campaign_list_view_item, parent, false);
                return new CouponViewHolder(couponView);
            }
        }
    }

    void setHasPAccount(boolean hasPAccount) {
        this.hasPAccount = hasPAccount;
    }

    /**
     * Implemented by the screen that builds the adapter with the package constructor. The campaign
     * rows call it only after their own checks pass.
     */
    interface AdapterControl {
        /**
         * Receives the campaign id and its legal texts. onParticipate passes an onConfirmed that
         * marks the row expanded and rebinds it, so the implementation decides whether and when
         * the row switches to its progress state.
         */
        void confirmParticipation(
                long campaignId,
                @NonNull final List<Legals> legalTexts,
                @Nullable final Runnable onConfirmed
        );

        void onDismiss();

        /**
         * The coupon rows pass the campaign's coupon EAN here.
         */
        void onUrlClicked(String url);
    }

    /**
     * Builds an adapter without control. Participation therefore ends in an error toast after the
     * network and account checks, and the coupon button of campaign rows does nothing.
     */
    public CampaignAdapter(
            @NonNull Context context,
            boolean fullWidthItems,
            boolean fixedHeightItems,
            @NonNull RecyclerView recyclerView
    ) {
        super(context, recyclerView);

        Injector.getAppComponent().injectCampaignAdapter(this);

        control = null;
        viewHolderDelegate = new CampaignViewHolderDelegate(context);
        this.fullWidthItems = fullWidthItems;
        this.fixedHeightItems = fixedHeightItems;
    }

    /**
     * Binds a CouponDisplayModel as a lottery row whose views ButterKnife fills through the
     * generated ViewBinding. The model kept in the holder is what the click handlers act on.
     */
    public final class LotteryViewHolder extends BaseCouponsAdapter.ViewHolder {
        private final Context context;

        @BindView(R.id.container) ViewGroup container;
        @BindView(R.id.background_image) ImageView backgroundImage;
        @BindView(R.id.description) TextView descriptionText;
        @BindView(R.id.lottery_image) ImageView lotteryImage;
        @BindView(R.id.lottery_validity) TextView lotteryValidityText;
        @BindView(R.id.lottery_participate) Button participateButton;
        @BindView(R.id.lottery_finished_overlay) View finishedOverlay;

        private CouponDisplayModel model;

        LotteryViewHolder(final View itemView) {
            super(itemView);

            // Binding happens in the constructor, before onBind touches any of the annotated
            // views.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        @Override
        public void onBind(final Object object) {
            // Stored so the click handlers, which run later, use the model of the latest bind.
            model = (CouponDisplayModel) object;

            final String brandUrl = model.getBrandImageUrl();
            // The logo is requested at the product-image height from resources, in pixels.
            final int logoHeight = context.getResources()
                    .getDimensionPixelSize(R.dimen.coupon_list_item_product_image_height);
            picasso.load(ImageUtils.buildResizedUrl(brandUrl, 0, logoHeight))
                    .into(lotteryImage, null);

            final String productUrl = model.getProductImageUrl();
            final int backgroundHeight =
                    context.getResources().getDimensionPixelSize(R.dimen.lottery_background_height);
            // LEGO lotteries use their own fallback background, all other lotteries the dorrilia one.
            final int fallbackBackground = LotteryType.Lego.equals(model.getLotteryType())
                    ? R.drawable.fallback_sammelaktion_copy
                    : R.drawable.fallback_dorrilia;
            // The placeholder chosen above shows until the background has loaded.
            picasso.load(ImageUtils.buildResizedUrl(productUrl, 0, backgroundHeight))
                    .placeholder(fallbackBackground).into(backgroundImage, null);

            descriptionText.setText(model.getDescription());

            lotteryValidityText.setText(model.getValidUntilText(context, false));

            // Listeners and button text are set on every bind, because a recycled holder may have
            // shown a row with the other wallet state.
            final boolean isInWallet = model.isInWallet();
            if (isInWallet) {
                container.setOnClickListener(view -> openStatus());
                participateButton.setOnClickListener(view -> openStatus());
                participateButton.setText(R.string.lottery_overview_button);
            } else {
                container.setOnClickListener(view -> openParticipation());
                participateButton.setOnClickListener(view -> openParticipation());
                participateButton.setText(R.string.lottery_participation_button);
            }

            // Reset first so a recycled holder that showed a finished lottery does not keep the
            // overlay. It is shown again only when the current date is after showTo.
            finishedOverlay.setVisibility(View.GONE);
            if (timeProvider.getCurrentDate().after(model.getShowTo())) {
                finishedOverlay.setVisibility(View.VISIBLE);

                if (LotteryType.Lego.equals(model.getLotteryType())) {
                    // Replaces the description set above, so a finished lottery shows only the
                    // finished text.
                    descriptionText.setText(R.string.lottery_lego_finished_text);
                } else {
                    descriptionText.setText(R.string.lottery_finished_text);
                }
            }
        }

        /**
         * Reports the selection to the base adapter with the current adapter position. It then
         * builds the intent through BaseActivity.createIntent from the participation string and
         * adds the coupon id under the key "coupon id".
         */
        private void openParticipation() {
            CampaignAdapter.this.selectCoupon(model, getAdapterPosition());
            final String couponId = model.getCouponId();
            Intent intent = BaseActivity.createIntent(context, "de.ralmetra.app.android.lottery.participate");
            intent.putExtra("coupon id", couponId);
            context.startActivity(intent);
        }

        /**
         * Makes the same selection report as openParticipation, then opens the status screen for
         * the coupon.
         */
        private void openStatus() {
            CampaignAdapter.this.selectCoupon(model, getAdapterPosition());
            context.startActivity(LotteryStatusActivity.createIntent(context, model.getCouponId()));
        }
    }

    /**
     * Campaign coupon row. The base holder does the binding, and this holder only adjusts the size
     * and validity text format first.
     */
    final class CouponViewHolder extends BaseCouponsAdapter.BaseCouponViewHolder<CampaignListItemView> {

        CouponViewHolder(final View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(final CouponDisplayModel model) {
            // Width is the screen width minus a quarter of it, with integer division. A 1080 px
            // screen gives 1080 - 270 = 810 px, and a 1081 px screen gives 1081 - 270 = 811 px.
            if (fullWidthItems) {
                final DisplayMetrics displayMetrics = itemView.getContext().getResources().getDisplayMetrics();
                final int containerWidth = (displayMetrics.widthPixels);
                itemView.getLayoutParams().width = containerWidth - (containerWidth / 4);
                model.setIsShortValidityText(true);
            } else {
                model.setIsShortValidityText(false);
            }

            if (fixedHeightItems) {
                final Resources res = itemView.getContext().getResources();
                // Only the height is fixed. Without fixedHeightItems, the layout's own height is
                // left unchanged.
                itemView.getLayoutParams().height = res.getDimensionPixelSize(R.dimen.babyworld_campaign_view_height);
            }
            // Runs last, so the layout sizes and the validity flag are already set when the base
            // holder binds the model.
            super.onBind(model);
        }

        @Override
        protected void openCoupon() {
            // The base handling runs before the detail screen opens, which is started with the
            // coupon id and true.
            super.openCoupon();
            itemView.getContext().startActivity(
                    OldCampaignDetailActivity.createIntent(
                            itemView.getContext(),
                            model.getCouponId(),
                            true
                    )
            );
        }
    }

    /**
     * Shared base of the campaign rows. Click listeners are set once in the constructor and read
     * listItem when clicked, so they act on whichever item was bound last.
     */
    abstract class CampaignViewHolder extends BaseCouponsAdapter.ViewHolder<CampaignListItem> {
        final CampaignHeaderBinding headerBinding;
        private final CampaignProgressBinding progressBinding;
        private final View subscribedIndicator;

        /**
         * Set at the start of every onBind, and null until the first bind.
         */
        private CampaignListItem listItem;

        private CampaignAdapter getCampaignAdapter() {
            return CampaignAdapter.this;
        }

        CampaignViewHolder(
                View itemView,
                CampaignHeaderBinding headerBinding,
                CampaignProgressBinding progressBinding,
                View subscribedIndicator
        ) {
            super(itemView);

            this.headerBinding = headerBinding;
            this.progressBinding = progressBinding;
            this.subscribedIndicator = subscribedIndicator;

            // The whole row opens the campaign detail, and the header button starts participation.
            itemView.setOnClickListener(v -> openDetail(CampaignViewHolder.this, v));

            headerBinding.button.setOnClickListener(
                    v -> onParticipate(CampaignViewHolder.this, v)
            );
        }

        @Override
        protected void onBind(final CampaignListItem obj) {
            listItem = obj;

            // Without a header binding, only the progress and subscription parts below are bound.
            if (headerBinding != null) {
                Campaign campaign = listItem.getCampaign();

                String imageUrl = campaign.getImageUrl();

                // Reset to visible on each bind, because a recycled holder may have hidden it
                // after an empty or failed image.
                headerBinding.iconView.setVisibility(View.VISIBLE);

                if (StringUtils.isNullOrEmpty(imageUrl)) {
                    headerBinding.fallbackImage.setVisibility(View.VISIBLE);
                    headerBinding.iconView.setVisibility(View.INVISIBLE);
                } else {
                    // The fallback stays as it was until Picasso reports back. Success hides it
                    // and shows the icon, and an error does the reverse.
                    picasso.load(imageUrl).into(
                            headerBinding.iconView,
                            new Callback() {
                                @Override
                                public void onSuccess() {
                                    headerBinding.fallbackImage.setVisibility(View.GONE);
                                    headerBinding.iconView.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    headerBinding.fallbackImage.setVisibility(View.VISIBLE);
                                    headerBinding.iconView.setVisibility(View.INVISIBLE);
                                }
                            });
                }

                headerBinding.titleView.setText(campaign.getTitle());

                // The validity text needs both dates. With either one missing, the description is
                // cleared.
                if (campaign.getValidFrom() != null && campaign.getValidTo() != null) {
                    headerBinding.descriptionView.setText(
                            CouponDisplayModel.buildValidUntilString(headerBinding.getRoot().getContext(),
                                    campaign.getValidFrom(),
                                    campaign.getValidTo())
                    );
                } else {
                    headerBinding.descriptionView.setText((String)null);
                }

                // A campaign without validTo does not count as completed here. Completed campaigns
                // show the finished label and hide the button.
                boolean isCompleted = (campaign.getValidTo() != null
                        && timeProvider.getCurrentDate().after(campaign.getValidTo()));

                if (isCompleted) {
                    headerBinding.finishedLabel.setVisibility(View.VISIBLE);
                    headerBinding.button.setVisibility(View.GONE);
                } else {
                    headerBinding.finishedLabel.setVisibility(View.GONE);
                    // Participation counts as started only when validFrom is set and already past.
                    // For example, a validFrom of tomorrow keeps the button hidden, and so does a
                    // subscribed campaign.
                    boolean isParticipationAllowed = campaign.getValidFrom() != null
                            && timeProvider.getCurrentDate().after(campaign.getValidFrom());
                    // show participate button only if user didn't subscribe
                    headerBinding.button.setVisibility(
                            isParticipationAllowed && !campaign.isSubscribed()
                                    ? View.VISIBLE
                                    : View.GONE
                    );
                }

                final ProgressBar progressBar = headerBinding.progressIndicator;

                final Button participateButton = headerBinding.button;
                // Expanded is set by the confirmation callback in onParticipate. The row then
                // shows progress and disables the button, so it cannot be pressed again. Collapsed
                // rows get the button enabled again, which matters for recycled holders.
                if (listItem.getExpanded()) {
                    progressBar.setVisibility(View.VISIBLE);
                    participateButton.setEnabled(false);
                } else {
                    progressBar.setVisibility(View.GONE);
                    participateButton.setEnabled(true);
                }
            }

            // Runs even without a header. Participate rows pass a null progressBinding here.
            viewHolderDelegate.bind(obj.getCampaign(), progressBinding);
            if (subscribedIndicator != null) {
                subscribedIndicator.setVisibility(
                        obj.getCampaign().isSubscribed() ? View.VISIBLE : View.GONE
                );
            }
        }

        /**
         * Checks, in order, the network, the P account, and then a bound item and a control. Each
         * failed check shows a message and returns, so confirmParticipation is reached only when
         * all of them pass.
         */
        public static void onParticipate(CampaignViewHolder holder, View v) {
            if (!NetworkStatus.isConnected(holder.itemView.getContext())) {
                EventBus.getDefault().post(new PostMessageEvent(
                        holder.itemView.getContext().getString(R.string.no_internet)));
                return;
            }

            if (!holder.getCampaignAdapter().hasPAccount) {
                Dialogs.INSTANCE.showNoPAccountDialog(
                        holder.itemView.getContext(),
                        R.string.campaign_alert_no_p_account_title
                );
                return;
            }

            Campaign campaign = holder.listItem.getCampaign();

            if (holder.listItem == null || holder.getCampaignAdapter().control == null) {
                ErrorHandler.showToastError(holder.itemView.getContext());
                return;
            }

            // After the control confirms, the row is marked expanded and bound again, which shows
            // its progress and disables its button.
            holder.getCampaignAdapter().control.confirmParticipation(
                    campaign.getId(),
                    campaign.getLegalTexts(),
                    () -> {
                        holder.listItem.setExpanded(true);
                        holder.onBind(holder.listItem);
                    });
        }

        /**
         * Opens the detail screen for the campaign of the last bound item.
         */
        public static void openDetail(CampaignViewHolder holder, View v) {
            holder.itemView.getContext().startActivity(CampaignDetailActivity.Intents.createIntent(
                    holder.itemView.getContext(),
                    holder.listItem.getCampaign()));
        }
    }

    /**
     * Campaign row with a shipment section. Subclasses supply only the label shown when the
     * shipment is enabled.
     */
    abstract class CampaignShipmentViewHolder extends CampaignViewHolder {
        private final CampaignShipmentBinding shipmentBinding;
        private final View extraView;

        CampaignShipmentViewHolder(View v,
                                   CampaignHeaderBinding headerBinding,
                                   CampaignProgressBinding progressBinding,
                                   View subscribedIndicator,
                                   CampaignShipmentBinding shipmentBinding,
                                   View extraView
        ) {
            super(v, headerBinding, progressBinding, subscribedIndicator);

            this.shipmentBinding = shipmentBinding;
            this.extraView = extraView;

            if (shipmentBinding != null) {
                // One listener serves both buttons. Which button is visible depends on the enabled
                // state set in onBind.
                // GUESS: the compiled listener exists nowhere; the shipment is handled on the
                // campaign's detail screen, which the row opens.
                View.OnClickListener clickListener = view -> openDetail(this, view);

                shipmentBinding.actionButton.setOnClickListener(clickListener);
                shipmentBinding.secondaryButton.setOnClickListener(clickListener);
            }
        }

        /**
         * Called only from onBind when the item is enabled, and it must return a text rather than
         * null.
         */
        protected abstract @NonNull
        String getShipmentLabel(@NonNull CampaignListItem obj, @NonNull Context context);

        @Override
        protected void onBind(final CampaignListItem obj) {
            // Header, progress and subscribed indicator are bound first, and the shipment part is
            // layered on top.
            super.onBind(obj);

            if (shipmentBinding != null) {
                final Context context = itemView.getContext();
                final Resources resources = context.getResources();

                final Campaign campaign = obj.getCampaign();

                String shipmentText;
                // The box icon is the default. Enabled items switch to the check icon and the
                // subclass label, while others show the campaign's own shipment text.
                int iconDrawableId = R.drawable.ic_shipmentbox_black;

                if (obj.getEnabled()) {
                    iconDrawableId = R.drawable.ic_shipmentcheck_black;
                    shipmentText = getShipmentLabel(obj, context);
                } else {
                    shipmentText = campaign.getShipmentText();
                }

                shipmentBinding.imageView.setImageDrawable(
                        resources.getDrawable(iconDrawableId, context.getTheme())
                );

                shipmentBinding.textView.setText(shipmentText);

                // A completed, enabled campaign shows the secondary button and the extra view. A
                // completed campaign that is not enabled shows the action button and keeps the
                // secondary button's space as INVISIBLE. A campaign that is not completed hides
                // the group, both buttons and the extra view.
                if (obj.getCampaign().isCompleted()) {
                    shipmentBinding.group.setVisibility(View.VISIBLE);

                    if (obj.getEnabled()) {
                        shipmentBinding.secondaryButton.setVisibility(View.VISIBLE);

                        if (extraView != null) {
                            extraView.setVisibility(View.VISIBLE);
                        }

                        shipmentBinding.actionButton.setVisibility(View.GONE);
                    } else {
                        shipmentBinding.secondaryButton.setVisibility(View.INVISIBLE);

                        if (extraView != null) {
                            extraView.setVisibility(View.GONE);
                        }

                        shipmentBinding.actionButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    shipmentBinding.group.setVisibility(View.GONE);
                    shipmentBinding.secondaryButton.setVisibility(View.GONE);
                    shipmentBinding.actionButton.setVisibility(View.GONE);

                    if (extraView != null) {
                        extraView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Gift row, whose enabled shipment label is the gift text.
     */
    class CampaignGiftViewHolder extends CampaignShipmentViewHolder {
        CampaignGiftViewHolder(@NonNull CampaignGiftViewHolderBinding b) {
            super(
                    b.getRoot(),
                    b.header,
                    b.progress,
                    b.subscribedIndicator,
                    b.shipmentContainer,
                    b.shipmentDoneView
            );
        }

        @Override
        protected @NonNull
        String getShipmentLabel(@NonNull CampaignListItem obj, @NonNull Context context) {
            return context.getString(R.string.campaign_shipment_text_gift);
        }
    }

    /**
     * Lottery campaign row, which uses the lottery shipment label.
     */
    class CampaignLotteryViewHolder extends CampaignShipmentViewHolder {
        CampaignLotteryViewHolder(@NonNull CampaignLotteryViewHolderBinding b) {
            super(
                    b.getRoot(),
                    b.header,
                    b.progress,
                    b.subscribedIndicator,
                    b.shipment,
                    b.shipmentDoneView
            );
        }

        @Override
        protected @NonNull
        String getShipmentLabel(@NonNull CampaignListItem obj, @NonNull Context context) {
            return context.getString(R.string.campaign_shipment_text_lottery);
        }
    }

    /**
     * Uses the same shipment label as the lottery row but is built without a progress binding.
     */
    class CampaignParticipateViewHolder extends CampaignShipmentViewHolder {
        CampaignParticipateViewHolder(@NonNull CampaignParticipateViewHolderBinding b) {
            super(
                    b.getRoot(),
                    b.header,
                    null,
                    b.subscribedIndicator,
                    b.shipment,
                    b.shipmentDoneView
            );
        }

        @Override
        protected @NonNull
        String getShipmentLabel(@NonNull CampaignListItem obj, @NonNull Context context) {
            return context.getString(R.string.campaign_shipment_text_lottery);
        }
    }

    /**
     * Coupon campaign row. Once the campaign is completed, it shows the completed view and, if
     * there is a coupon EAN, a button that passes that EAN to the control.
     */
    class CampaignCouponViewHolder extends CampaignViewHolder {
        private final CampaignCouponViewHolderBinding couponBinding;

        CampaignCouponViewHolder(@NonNull CampaignCouponViewHolderBinding b) {
            super(
                    b.getRoot(),
                    b.header,
                    b.progress,
                    b.subscribedIndicator
            );

            couponBinding = b;
        }

        @Override
        protected void onBind(final CampaignListItem obj) {
            // Runs first because the base binds the subscribed indicator, which a completed
            // campaign then hides again.
            super.onBind(obj);

            final Campaign campaign = obj.getCampaign();

            if (campaign.isCompleted()) {
                couponBinding.subscribedIndicator.setVisibility(View.GONE);
                couponBinding.completedView.setVisibility(View.VISIBLE);

                if (StringUtils.isNotNullOrEmpty(campaign.getCouponEan())) {
                    // A new listener is created on each bind so it holds the campaign of this
                    // bind.
                    // As the detail adapter's coupon button: the EAN goes to the control.
                    couponBinding.couponButton.setOnClickListener(view -> {
                        if (control != null) {
                            control.onUrlClicked(campaign.getCouponEan());
                        }
                    });
                    couponBinding.couponButton.setVisibility(View.VISIBLE);
                } else {
                    // Hidden when the EAN is null or empty, so a recycled holder does not keep an
                    // old button.
                    couponBinding.couponButton.setVisibility(View.GONE);
                }
            } else {
                couponBinding.completedView.setVisibility(View.GONE);
                couponBinding.couponButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Code campaign row. A completed campaign shows its promo code as text and behind a button.
     */
    class CampaignCodeViewHolder extends CampaignViewHolder {
        private final CampaignCodeViewHolderBinding codeBinding;

        CampaignCodeViewHolder(@NonNull CampaignCodeViewHolderBinding b) {
            super(
                    b.getRoot(),
                    b.header,
                    b.progress,
                    b.subscribedIndicator
            );

            codeBinding = b;
        }

        @Override
        protected void onBind(final CampaignListItem obj) {
            super.onBind(obj);

            final Campaign campaign = obj.getCampaign();

            // Completed with a promo code: the container is shown and the button and text are set.
            // Completed without one: the container and subscribed indicator are hidden. Not
            // completed: the completed view and container are hidden, and the subscribed indicator
            // is left as the base set it.
            if (campaign.isCompleted()) {
                codeBinding.completedView.setVisibility(View.VISIBLE);

                if (StringUtils.isNotNullOrEmpty(campaign.getPromoCode())) {
                    codeBinding.promoCodeContainer.setVisibility(View.VISIBLE);
                    // As the detail adapter's code button: the promo code is shown as a toast.
                    codeBinding.promoCodeButton.setOnClickListener(view -> Toast.makeText(
                            view.getContext(), campaign.getPromoCode(), Toast.LENGTH_LONG).show());

                    codeBinding.promoCodeText.setText(campaign.getPromoCode());
                } else {
                    codeBinding.promoCodeContainer.setVisibility(View.GONE);
                    codeBinding.subscribedIndicator.setVisibility(View.GONE);
                }
            } else {
                codeBinding.completedView.setVisibility(View.GONE);
                codeBinding.promoCodeContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dorrilia lottery holder. The background goes through imageTarget and the logo loads
     * straight into its view.
     */
    public class DorriLiaViewHolder extends ViewHolder {
        public static final int INITIAL_VALUE = 0;

        /**
         * Used both by onBind and by imageTarget, which writes into its background and validity
         * label.
         */
        private final DorriliaListViewItemBinding listItemBinding;

        DorriLiaViewHolder(@NonNull DorriliaListViewItemBinding listItemBinding) {
            super(listItemBinding.getRootLayout());
            this.listItemBinding = listItemBinding;
        }

        @Override
        protected void onBind(final Object obj) {
            // The id and wallet state are read once here and captured by the click handler, so a
            // click acts on this bind's coupon.
            final CouponDisplayModel couponDisplayModel = (CouponDisplayModel) obj;

            final Context context = itemView.getContext();
            final String couponId = couponDisplayModel.getCouponId();
            final boolean isInWallet = couponDisplayModel.isInWallet();

            // The background goes through imageTarget rather than straight into a view, so the
            // label colour can be computed from the loaded bitmap.
            picasso.load(couponDisplayModel.getProductImageUrl())
                    .placeholder(R.drawable.fallback_dorrilia_start)
                    .into(imageTarget);
            picasso.load(couponDisplayModel.getBrandImageUrl()).into(listItemBinding.logo, null);

            // Label and handler are set on every bind, so a recycled holder shows the current
            // wallet state.
            @StringRes final int participationButtonLabel = couponDisplayModel.isInWallet()
                    ? R.string.lottery_overview_button
                    : R.string.lottery_participation_button;
            listItemBinding.lotteryParticipate.setText(participationButtonLabel);

            listItemBinding.validityLabel.setText(couponDisplayModel.getValidUntilText(context, false));

            // As the lottery holder: the click is reported to the base adapter, then a coupon in
            // the wallet opens its DorriLia screen and any other the participation screen.
            final Runnable participateHandler = () -> {
                selectCoupon(couponDisplayModel, getAdapterPosition());
                if (isInWallet) {
                    context.startActivity(DorriLiaActivity.Intents.createIntent(context, couponId));
                } else {
                    final Intent intent = BaseActivity.createIntent(context, "de.ralmetra.app.android.dorrilia.participate");
                    intent.putExtra("dorriLiaId", couponId);
                    context.startActivity(intent);
                }
            };

            // One listener wraps the handler, so the whole row and the button do the same thing.
            final View.OnClickListener listItemClickListener = view -> participateHandler.run();

            listItemBinding.getRootLayout().setOnClickListener(listItemClickListener);
            listItemBinding.lotteryParticipate.setOnClickListener(listItemClickListener);

            // Set both ways on every bind. For example, a showTo of yesterday shows the finished
            // label and one of tomorrow hides it.
            int visibility = timeProvider.getCurrentDate().after(couponDisplayModel.getShowTo())
                    ? View.VISIBLE
                    : View.GONE;

            listItemBinding.finishedLabel.setVisibility(visibility);
        }

        /**
         * The label colouring runnable below only runs once the validity
         * label has been laid out. It runs at once if the label already has a layout, otherwise
         * after its next layout pass.
         */
        private final Target imageTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
                // The bitmap is shown first, and the label colour follows once the label's
                // position is known.
                listItemBinding.background.setImageBitmap(bitmap);
                final TextView label = listItemBinding.validityLabel;
                // GUESS: the compiled runnable exists nowhere; ImageUtils.isBrightRegion, which
                // nothing else calls, is its helper: the label gets dark text over a bright corner
                // of the image and white text otherwise, the corner being the one it sits in.
                final Runnable runnable = () -> {
                    final View parent = (View) label.getParent();
                    // The quadrant comes from the label's centre compared with the parent's
                    // centre. With a parent of 1000 x 600 and a label at left 700, width 200, top
                    // 50 and height 40, the centre is 800, 70, which is right of 500 and above
                    // 300, giving TOP_RIGHT.
                    final boolean right = label.getLeft() + label.getWidth() / 2 > parent.getWidth() / 2;
                    final boolean bottom = label.getTop() + label.getHeight() / 2 > parent.getHeight() / 2;
                    final ImageUtils.Alignment alignment = bottom
                            ? (right ? ImageUtils.Alignment.BOTTOM_RIGHT : ImageUtils.Alignment.BOTTOM_LEFT)
                            : (right ? ImageUtils.Alignment.TOP_RIGHT : ImageUtils.Alignment.TOP_LEFT);
                    label.setTextColor(ImageUtils.isBrightRegion(bitmap, label.getWidth(), label.getHeight(), alignment)
                            ? Color.BLACK
                            : Color.WHITE);
                };
                if (label.isLaidOut()) {
                    runnable.run();
                } else {
                    // run once as soon as the label has been laid out
                    label.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        // Clearing the action after the first run keeps later layout changes from
                        // repeating it. The listener then removes itself from the label.
                        private Runnable action = runnable;

                        @Override
                        public void onLayoutChange(
                                final View v, final int left, final int top, final int right,
                                final int bottom, final int oldLeft, final int oldTop,
                                final int oldRight,
                                final int oldBottom
                        ) {
                            if (action != null) {
                                action.run();
                                action = null;
                                v.removeOnLayoutChangeListener(this);
                            }
                        }
                    });
                }
            }

            // Does nothing, so the background keeps whatever was set before the load, such as the
            // fallback from onPrepareLoad, and the label keeps its current colour.
            @Override
            public void onBitmapFailed(
                    final Exception ex,
                    final Drawable errorDrawable
            ) {
            }

            @Override
            public void onPrepareLoad(final Drawable drawable) {
                // Ignores the drawable Picasso passes and sets the fallback start image itself,
                // the same image as the placeholder given in onBind.
                listItemBinding.background.setImageDrawable(
                        itemView.getResources().getDrawable(R.drawable.fallback_dorrilia_start, null)
                );
            }
        };
    }
}
