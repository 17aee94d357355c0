/*
 * Lists promotions in a RecyclerView below one header row that shows the promotion period. Callers
 * set the period with updatePromotionPeriod and then pass the list to updateData, which empties
 * the list when the period is not a promotion week. An empty list shows no rows at all, not even
 * the header. Each promotion row loads its image through Picasso and reads and toggles its
 * favorite state through PromotionManager, reading the adapter's fields directly.
 */
package de.ralmetra.app.android.promotion;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltevel.android.debugging.DebugingUtils;
import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.filter.FilterItem;
import de.ralmetra.app.android.util.ImageUtils;
import de.ralmetra.app.dao.model.Promotion;
import de.ralmetra.app.dao.model.PromotionPeriod;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PromotionsAdapter extends RecyclerView.Adapter<PromotionsAdapter.ViewHolder> {

    /**
     * These are the view types returned by getItemViewType: the header at position 0 is
     * VIEW_TYPE_VALID, and every other position is VIEW_TYPE_NORMAL.
     */
    private static final int VIEW_TYPE_NORMAL = 1;

    private static final int VIEW_TYPE_VALID = 2;

    // position 0 holds the validity header
    private static final int HEADER_OFFSET = 1;

    @Inject
    Picasso picasso;

    @Inject
    PromotionManager promotionManager;

    /**
     * Set through updatePromotionPeriod. While it is null, the header hides its period text and
     * updateData keeps any non-null list.
     */
    PromotionPeriod promotionPeriod;

    /**
     * Starts empty so getItemCount works before data arrives; updateData replaces null with an
     * empty list.
     */
    List<Promotion> promotions = Collections.emptyList();

    FilterItem currentFilter;

    private LayoutInflater layoutInflater;

    public PromotionsAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        // Injection runs in the constructor, so Picasso and PromotionManager are set before any
        // holder is bound.
        Injector.inject(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder;

        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                View view = layoutInflater.inflate(R.layout.view_promotion, parent, false);
                holder = new PromotionViewHolder(this, view);
                break;

            case VIEW_TYPE_VALID:
                view = layoutInflater.inflate(R.layout.view_promotion_valid, parent, false);
                holder = new ValidViewHolder(this, view);
                break;

            default:
                holder = null;
                DebugingUtils.logError(this, "Unknown view type");
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Adapter positions are shifted by the header. Position 0 becomes -1, which the header
        // holder ignores, and position 3 reads promotions.get(2).
        holder.updateView(position - HEADER_OFFSET);
    }

    @Override
    public int getItemCount() {

        // With 3 promotions this returns 4, the header plus three rows; with none it returns 0, so
        // the header is hidden too.
        if (promotions.size() > 0) {
            return promotions.size() + HEADER_OFFSET;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return VIEW_TYPE_VALID;
        }

        return VIEW_TYPE_NORMAL;
    }

    public PromotionPeriod getPromotionPeriod() {
        return promotionPeriod;
    }

    /**
     * Call updatePromotionPeriod first, because a known period that is not a promotion week
     * discards the given data. The list is stored by reference, so row removals in onFavorite act
     * on the caller's list.
     */
    public void updateData(List<Promotion> data) {
        promotions = data;

        if (promotions == null || (promotionPeriod != null && !promotionPeriod.getPromotionWeek())) {
            promotions = Collections.emptyList();
        }

        notifyDataSetChanged();
    }

    public void updatePromotionPeriod(PromotionPeriod promotionPeriod) {
        // Does not notify the RecyclerView, so the header shows the new period only after the next
        // rebind, for example after updateData.
        this.promotionPeriod = promotionPeriod;
    }

    public void setCurrentFilter(FilterItem currentFilter) {
        this.currentFilter = currentFilter;
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        final PromotionsAdapter adapter;

        public ViewHolder(PromotionsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }

        /**
         * when view need be filled with data call this method. position relative list not adapter
         *
         * @param position item position in list
         */
        abstract void updateView(int position);
    }

    public static class PromotionViewHolder extends ViewHolder {

        final PromotionsAdapter adapter;

        @BindView(R.id.imageview_promotion_icon) ImageView promotionImageView;

        @BindView(R.id.textview_promotion_label) TextView promotionLabel;

        @BindView(R.id.textview_saleprice) TextView salePrice;


        @BindView(R.id.textview_amount) TextView amountLabel;

        @BindView(R.id.textview_baseprice) TextView basicPrice;

        @BindView(R.id.imageview_favorite) ImageView favorite;

        /**
         * Favorite state of the bound promotion. A click toggles it, and the answer that
         * updateView requests from PromotionManager overwrites it.
         */
        boolean inFavorite;

        /**
         * The promotion currently bound; the favorite callback compares against it to ignore
         * answers meant for an earlier binding of this reused row.
         */
        private Promotion promotion;

        public PromotionViewHolder(PromotionsAdapter adapter, View itemView) {
            super(adapter, itemView);
            this.adapter = adapter;

            ButterKnife.bind(this, itemView);
        }

        final void updateFavoriteImage() {
            if (inFavorite) {
                favorite.setImageResource(R.drawable.liste_merkliste_on);
            } else {
                favorite.setImageResource(R.drawable.liste_merkliste_off);
            }
        }

        @OnClick(R.id.imageview_favorite)
        void onFavorite() {
            // The local flag and the icon change first, so the row reflects the tap without
            // waiting for PromotionManager.
            inFavorite = !inFavorite;
            updateFavoriteImage();
            adapter.promotionManager.addOrRemoveFromFavorite(promotion);

            // filter id -2 lists favorites only, so an item taken off the favorites leaves the list
            if (adapter.currentFilter != null
                    && adapter.currentFilter.getFilterId() == -2L
                    && !inFavorite){
                // remove(Object) removes the first equal element. notifyDataSetChanged then
                // rebinds every row, because later positions move up by one.
                adapter.promotions.remove(promotion);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void updateView(int position) {
            promotion = adapter.promotions.get(position);

            if (promotion != null) {

                String imageUrl = promotion.getImageUrl();
                // A null or empty URL loads null, so the image view shows the placeholder.
                if (!TextUtils.isEmpty(imageUrl)) {
                    // The dimension is converted to pixels and truncated to int before it is
                    // passed to ImageUtils, with 0 as the other size argument.
                    int size = (int) promotionImageView.getContext().getResources().getDimension(R.dimen.promotion_image_size);
                    imageUrl = ImageUtils.replaceUrlWithImageSize(imageUrl, 0, size);
                } else {
                    imageUrl = null;
                }
                adapter.picasso.load(imageUrl).a(R.drawable.welcher_hintergrund_kacheln).into(promotionImageView);

                String label = promotion.getName();

                if (label != null) {
                    label = label.trim();
                }

                promotionLabel.setText(label);
                salePrice.setText(promotion.getSalePrice());
                // Amount and unit are joined by one space, for example 500 and g give "500 g".
                amountLabel.setText(promotion.getAmount() + " " + promotion.getUnit());
                basicPrice.setText(promotion.getBasicPrice());

                // The stored favorite flag, once delivered to this callback, overrides inFavorite
                // and the icon while the row still shows the same promotion.
                final Promotion requested = promotion;
                adapter.promotionManager.isPromotionInFavorite(promotion).observeOn(AndroidSchedulers.mainThread())
                        .b(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean favorite) {
                                // The holder may have been rebound to another promotion before
                                // this answer arrives; comparing references drops such stale
                                // answers.
                                if (requested != promotion) {
                                    return;
                                }
                                inFavorite = favorite;
                                updateFavoriteImage();
                            }
                        });
            }
        }

    }

    public static class ValidViewHolder extends ViewHolder {

        @BindView(R.id.textview_promotion_period) TextView promotionPeriodTextView;

        final PromotionsAdapter adapter;

        private Context context;

        public ValidViewHolder(PromotionsAdapter adapter, View itemView) {
            super(adapter, itemView);
            this.adapter = adapter;
            this.context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void updateView(int position) {
            final PromotionPeriod promotionPeriod = adapter.promotionPeriod;

            if (promotionPeriod != null) {
                promotionPeriodTextView.setVisibility(View.VISIBLE);
                // The from date shows day and month only and the to date adds the year;
                // String.format places them into the pattern in that order.
                promotionPeriodTextView.setText(String.format(
                        context.getString(R.string.valid_period_from_to_pattern),
                        DateFormat.format("dd.MM.",
                                promotionPeriod.getFrom()),
                        DateFormat.format("dd.MM.yyyy",
                                promotionPeriod.getTo())));
            } else {
                // GONE rather than INVISIBLE, so the period text takes no space when no period is
                // known.
                promotionPeriodTextView.setVisibility(View.GONE);
            }
        }
    }

}
