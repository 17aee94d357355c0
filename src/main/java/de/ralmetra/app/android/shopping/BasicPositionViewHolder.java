/*
 * Recycler view holder that renders one shopping position: brand, title, quantity, product image,
 * eeg image, a coupon sub text and up to four icons. The constructor inflates one shared layout
 * and adapts it to a Mode. The two history modes change the brand and title ids and reset the
 * layout, and LATEST_HISTORY also greys the row; SEARCH_RESULT only resets the layout. onBind
 * fills the id, title, quantity and product infos, while callers set coupons and icons through
 * bindCoupons and setIcon or setIcons. The sub texts container is visible only while at least one
 * child is visible, so updateSubTextsVisibility must run after any child changes, including
 * asynchronous image callbacks.
 */
package de.ralmetra.app.android.shopping;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.util.ViewUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Bound view fields are used in the constructor right after super, so they must already be
 * assigned when the superclass constructor returns.
 */
public class BasicPositionViewHolder<T extends BasicPositionDisplay> extends ShoppingListViewHolder<T> {

    @BindView(R.id.shopping_list_position_container)
    View container;
    @BindView(R.id.shopping_list_position_brand)
    TextView brandLabel;
    @BindView(R.id.shopping_list_position_title)
    TextView title;
    @BindView(R.id.shopping_list_position_quantity)
    TextView quantity;
    @BindView(R.id.shopping_list_position_sub_texts_container)
    ViewGroup subTextsContainer;
    @BindView(R.id.shopping_list_position_sub_text1)
    TextView subText1;
    @BindView(R.id.shopping_list_position_sub_text2)
    TextView subText2;
    @BindView(R.id.position_image)
    ImageView productImage;
    @BindView(R.id.position_image_text)
    TextView positionImageText;
    @BindView(R.id.eeg_image)
    ImageView eegImageView;
    @BindView(R.id.shopping_list_position_quantity_picker)
    View quantityPicker;
    @BindView(R.id.plus)
    View plus;
    @BindView(R.id.selected)
    View selected;
    @BindView(R.id.in_promotion_label)
    View inPromotionLabel;
    @BindView(R.id.in_next_promotion_label)
    View inNextPromotionLabel;

    /**
     * Chosen once per holder in the constructor; it changes the layout and cannot be switched on
     * rebind.
     */
    enum Mode {
        POSITION, LATEST_HISTORY, FULL_HISTORY, SEARCH_RESULT
    }

    /**
     * Callers pass a set of these; NONE matches no view, so it hides every icon.
     */
    enum Icon {
        NONE, PLUS, SELECTED, IN_PROMOTION, IN_NEXT_PROMOTION
    }

    /**
     * Null until the first onBind; then holds the boxed id of the bound item.
     */
    Long id;

    private final Context context;
    private String ean;
    private Picasso picasso;
    /**
     * Null until set; while null, dispatched value changes are dropped.
     */
    private NumberPicker.OnValueChangeListener valueChangeListener;

    BasicPositionViewHolder(@NonNull final ViewGroup parent,
                            @NonNull final Context context,
                            @NonNull final Picasso picasso,
                            @NonNull final Mode mode) {
        // The row is inflated with attachToRoot false, so it is not added to parent here; the
        // parent only supplies layout params.
        super(LayoutInflater.from(context).inflate(R.layout.shopping_list_position_view_holder, parent, false));
        this.context = context;
        this.picasso = picasso;
        if (mode.equals(Mode.LATEST_HISTORY) || mode.equals(Mode.FULL_HISTORY)) {
            // History rows get different ids for brand and title than list positions.
            this.brandLabel.setId(R.id.shopping_list_position_bought_brand);
            this.title.setId(R.id.shopping_list_position_bought_title);
            resetLayout();
            if (mode.equals(Mode.LATEST_HISTORY)) {
                // Only LATEST_HISTORY is greyed; FULL_HISTORY keeps normal colors and only shares
                // the id change and layout reset.
                final int historyColor = ContextCompat.getColor(context, R.color.light_grey3);
                this.title.setTextColor(historyColor);
                this.brandLabel.setTextColor(historyColor);
                if (this.productImage != null) this.productImage.setAlpha(0.5f);
                if (this.subText1 != null) this.subText1.setAlpha(0.5f);
            }
        } else if (mode.equals(Mode.SEARCH_RESULT)) {
            resetLayout();
        }
    }

    /**
     * Binds the picker and title from a separate view. It shares the title id with the holder, so
     * it finds whichever view carries that id when it is created.
     */
    static class QuantityPickerBinder {

        @BindView(R.id.shopping_list_position_quantity_picker)
        NumberPicker picker;
        @BindView(R.id.shopping_list_position_title)
        TextView title;

        QuantityPickerBinder(final View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Hides the quantity picker and removes the margins of the image and its text. The casts
     * assume both views have MarginLayoutParams and throw otherwise.
     */
    private void resetLayout() {
        this.quantityPicker.setVisibility(View.GONE);

        ViewGroup.MarginLayoutParams imageParams = (ViewGroup.MarginLayoutParams) productImage.getLayoutParams();
        // The params are set back so the view requests a new layout with the changed margins.
        imageParams.setMargins(0, 0, 0, 0);
        productImage.setLayoutParams(imageParams);

        ViewGroup.MarginLayoutParams textParams = (ViewGroup.MarginLayoutParams) positionImageText.getLayoutParams();
        textParams.setMargins(0, 0, 0, 0);
        positionImageText.setLayoutParams(textParams);
    }

    /**
     * Sets visibility for any icon, but adjusts the end margin only for the two promotion labels.
     * isSingleIcon refers to the size of the requested set, not to how many icons end up visible.
     */
    private void setIconVisibility(@NonNull final View icon, final boolean visible, final boolean isSingleIcon) {
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (icon.equals(inPromotionLabel) || icon.equals(inNextPromotionLabel)) {
            final ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                // The margin is 30 raw pixels, not dp. For example, setIcon(IN_PROMOTION) gives a
                // set of size 1, so the label gets 30; {PLUS, IN_PROMOTION} gives size 2, so it
                // gets 0.
                if (isSingleIcon) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(30);
                } else {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(0);
                }
            }
        }
    }

    /**
     * Returns the EAN from the most recent bindProductInfos, or null.
     */
    public String getEan() {
        return ean;
    }

    /**
     * Null product infos hide the brand and eeg image, pass a null URL to loadImage and clear the
     * EAN.
     */
    protected void bindProductInfos(final HasProductInfos productInfos) {
        final String brand = productInfos != null ? productInfos.getBrand() : null;
        if (brand != null) {
            brandLabel.setText(brand);
            brandLabel.setVisibility(View.VISIBLE);
        } else {
            brandLabel.setVisibility(View.GONE);
        }

        final String imageUrl = productInfos != null ? productInfos.getImageUrl() : null;
        loadImage(context, picasso, imageUrl, productImage, positionImageText, title);

        final String eegImageUrl = (productInfos != null) ? productInfos.getVariantEegImageUrl() : null;
        // A null or empty URL hides the eeg image at once and starts no request.
        if (!TextUtils.isEmpty(eegImageUrl)) {
            this.picasso.load(eegImageUrl)
                    .into(eegImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            eegImageView.setVisibility(View.VISIBLE);
                            updateSubTextsVisibility();
                        }

                        @Override
                        public void onError(Exception e) {
                            eegImageView.setVisibility(View.GONE);
                            updateSubTextsVisibility();
                        }
                    });
        } else {
            eegImageView.setVisibility(View.GONE);
        }

        // Set last, so the EAN always matches the infos that were just bound.
        ean = productInfos != null ? productInfos.getEan() : null;
    }

    @Override
    protected void onBind(T shoppingListItem) {
        this.id = shoppingListItem.getId();
        this.title.setText(shoppingListItem.getTitle());
        this.quantity.setText(String.valueOf(shoppingListItem.getQuantity()));
        // Hidden on every bind so that a recycled holder does not keep showing a second sub text.
        this.subText2.setVisibility(View.GONE);
        bindProductInfos(shoppingListItem.getProductInfos());
    }

    /**
     * Styles subText1 as a coupon badge when the position has coupons, and hides it otherwise.
     * Both branches set padding, color and end margin, so a recycled holder never keeps the other
     * branch's style. The horizontal padding is 8 dp, converted to pixels.
     */
    void bindCoupons(@NonNull final BasicPositionDisplay positionDisplay) {
        if (positionDisplay.hasCoupons()) {
            subText1.setVisibility(View.VISIBLE);
            // Resources.getColor without a theme is deprecated, though it still resolves the
            // color.
            subText1.setTextColor(context.getResources().getColor(R.color.white));
            subText1.setPadding(
                    ViewUtils.dpToPx(context, 8f),
                    0,
                    ViewUtils.dpToPx(context, 8f),
                    0
            );
            ((ViewGroup.MarginLayoutParams) subText1.getLayoutParams()).setMarginEnd(
                    (int) context.getResources().getDimension(R.dimen.list_item_universal_space));

            // An activated coupon takes precedence over a merely matching one.
            if (positionDisplay.hasActivatedCoupon()) {
                subText1.setText(context.getString(R.string.shopping_list_activated_coupon));
                subText1.setBackground(context.getDrawable(R.drawable.bg_position_coupon_activated));
            } else {
                subText1.setText(context.getString(R.string.shopping_list_matching_coupon));
                subText1.setBackground(context.getDrawable(R.drawable.bg_position_coupon_exists));
            }
        } else {
            subText1.setVisibility(View.GONE);
            subText1.setPadding(0, 0, 0, 0);
            subText1.setTextColor(context.getResources().getColor(R.color.light_grey4));
            ((ViewGroup.MarginLayoutParams) subText1.getLayoutParams()).setMarginEnd(0);
        }
        // Recomputes the container now that subText1's visibility may have changed.
        updateSubTextsVisibility();
    }

    /**
     * The second picker argument is not forwarded; the listener receives only the first picker and
     * both values.
     */
    public void dispatchValueChange(NumberPicker numberPicker, NumberPicker otherPicker, int oldValue, int newValue) {
        if (valueChangeListener != null) {
            valueChangeListener.onValueChange(numberPicker, oldValue, newValue);
        }
    }

    void setValueChangeListener(NumberPicker.OnValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    void setIcon(@NonNull Icon icon) {
        // Wraps one icon in a set, so isSingleIcon is always true. For example, setIcon(NONE)
        // gives a set of size 1 in which no view matches, so all four icons are hidden.
        setIcons(new HashSet<>(Collections.singletonList(icon)));
    }

    void setIcons(@NonNull final Set<Icon> icons) {
        // NONE counts toward the size, so {NONE, IN_PROMOTION} sets the label's margin to 0.
        final boolean isSingleIcon = icons.size() == 1;
        setIconVisibility(plus, icons.contains(Icon.PLUS), isSingleIcon);
        setIconVisibility(selected, icons.contains(Icon.SELECTED), isSingleIcon);
        setIconVisibility(inPromotionLabel, icons.contains(Icon.IN_PROMOTION), isSingleIcon);
        setIconVisibility(inNextPromotionLabel, icons.contains(Icon.IN_NEXT_PROMOTION), isSingleIcon);
    }

    void updateSubTextsVisibility() {
        int visibility = View.GONE;
        // Stops at the first visible child; with no children or none visible, the container stays
        // GONE.
        for (int i = 0; i < subTextsContainer.getChildCount(); i++) {
            if (subTextsContainer.getChildAt(i).getVisibility() == View.VISIBLE) {
                visibility = View.VISIBLE;
                break;
            }
        }
        subTextsContainer.setVisibility(visibility);
    }

    @Override
    boolean isDeletable() {
        // Only history list item holders are deletable and only position holders are editable;
        // every other subclass returns false for both.
        return (this instanceof ShoppingAdapter.HistoryListItemViewHolder);
    }

    @Override
    boolean isEditable() {
        return (this instanceof ShoppingAdapter.PositionViewHolder);
    }
}
