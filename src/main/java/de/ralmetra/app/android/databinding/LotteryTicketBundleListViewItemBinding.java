/*
 * Binds one lottery ticket bundle list item, a CardView holding an image, container, action
 * button, title, icon, subtitle and price text. inflate builds the item detached and passes it to
 * bind, which checks eight IDs in nesting order and throws a NullPointerException naming the first
 * one missing. The constructor stores the views bind found and also fills a second group of fields
 * by searching the card for other IDs. root and card refer to the same CardView.
 */
package de.ralmetra.app.android.databinding;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LotteryTicketBundleListViewItemBinding implements ViewBinding {

  /**
   * Filled in the constructor by searching rootCard for product_image, not by bind.
   */
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView imageContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView validity;

  @NonNull
  public final Button infoButton;

  /**
   * Declared as a plain View, so any view carrying info_area is accepted.
   */
  @NonNull
  public final View infoArea;
    /**
     * The CardView root returned by getRoot; the same object as card.
     */
    public final CardView root;

    public final ImageView image;

    public final LinearLayout container;

    public final Button button;

    /**
     * Same object as root, since bind passes the cast view for both.
     */
    public final CardView card;

    public final TextView titleText;

    public final ImageView icon;

    public final TextView subtitleText;

    public final TextView priceText;

    /**
     * Searches rootCard for eight further IDs, then stores the nine arguments as given.
     */
    public LotteryTicketBundleListViewItemBinding(final CardView rootCard, final ImageView imageView,
        final LinearLayout layout, final Button actionButton, final CardView cardView,
        final TextView titleView, final ImageView iconView, final TextView subtitleView,
        final TextView priceView) {
    // findChildViewById casts the match to the field type, so a view of another class under this
    // ID fails with ClassCastException.
    this.productImage = ViewBindings.findChildViewById(rootCard, R.id.product_image);
    this.imageContainer = ViewBindings.findChildViewById(rootCard, R.id.image_container);
    this.title = ViewBindings.findChildViewById(rootCard, R.id.title);
    this.brandLogo = ViewBindings.findChildViewById(rootCard, R.id.brand_logo);
    this.subtitle = ViewBindings.findChildViewById(rootCard, R.id.subtitle);
    this.validity = ViewBindings.findChildViewById(rootCard, R.id.validity);
    this.infoButton = ViewBindings.findChildViewById(rootCard, R.id.info_button);
    this.infoArea = ViewBindings.findChildViewById(rootCard, R.id.info_area);
        root = rootCard;
        image = imageView;
        container = layout;
        button = actionButton;
        card = cardView;
        titleText = titleView;
        icon = iconView;
        subtitleText = subtitleView;
        priceText = priceView;
    }

    /**
     * i is set before each lookup, so the error at the end names the ID that failed first.
     */
    public static LotteryTicketBundleListViewItemBinding bind(final View view) {
        int i = R.id.lottery_ticket_bundle_list_view_item_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.lottery_ticket_bundle_list_view_item_image);
        if (imageView != null) {
            i = R.id.ticket_bundle_frame;
            // ticket_bundle_frame must exist for bind to succeed, but the view found here is not
            // stored.
            if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.ticket_bundle_frame) != null) {
                i = R.id.lottery_ticket_bundle_list_view_item_container;
                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lottery_ticket_bundle_list_view_item_container);
                if (layout != null) {
                    i = R.id.lottery_ticket_bundle_list_view_item_button;
                    Button actionButton = (Button) ViewBindings.findChildViewById(view, R.id.lottery_ticket_bundle_list_view_item_button);
                    if (actionButton != null) {
                        // The cast runs only after four children were found, so a root that is not
                        // a CardView but also lacks an earlier child reports that ID rather than a
                        // ClassCastException.
                        CardView cardView = (CardView) view;
                        i = R.id.lottery_ticket_bundle_list_view_item_title_text;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.lottery_ticket_bundle_list_view_item_title_text);
                        if (titleView != null) {
                            i = R.id.lottery_ticket_bundle_list_view_item_icon;
                            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.lottery_ticket_bundle_list_view_item_icon);
                            if (iconView != null) {
                                i = R.id.lottery_ticket_bundle_list_view_item_subtitle_text;
                                TextView subtitleView =
                                    (TextView) ViewBindings.findChildViewById(view, R.id.lottery_ticket_bundle_list_view_item_subtitle_text);
                                if (subtitleView != null) {
                                    i = R.id.lottery_ticket_bundle_list_view_item_price_text;
                                    TextView priceView =
                                        (TextView) ViewBindings.findChildViewById(view, R.id.lottery_ticket_bundle_list_view_item_price_text);
                                    if (priceView != null) {
                                        // cardView is passed twice, filling both root and card.
                                        return new LotteryTicketBundleListViewItemBinding(cardView, imageView,
                                            layout, actionButton, cardView, titleView, iconView, subtitleView,
                                            priceView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; a missing price view, for example, leaves i at
        // lottery_ticket_bundle_list_view_item_price_text.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LotteryTicketBundleListViewItemBinding inflate(final LayoutInflater inflater,
        final ViewGroup parent) {
        // Inflates with attach false, so parent only supplies layout params and the caller decides
        // where the item is added.
        return bind(inflater.inflate(R.layout.lottery_ticket_bundle_list_view_item, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
