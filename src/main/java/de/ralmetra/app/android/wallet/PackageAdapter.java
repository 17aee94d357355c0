/*
 * Builds a short list for the wallet screen: an optional cancel row, then a header and one grid
 * row that holds every package coupon. The constructor decides which items exist and submits them
 * to GenericAdapter, which gets a view holder for each item through createBindingViewHolder. The
 * grid row inflates one cell per coupon, loads its image with the injected Picasso and opens that
 * coupon's detail screen on tap. Cancel clicks go to the PackageAdapterControl supplied by the
 * owner.
 */
package de.ralmetra.app.android.wallet;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericAdapter;
import de.ralmetra.app.android.core.GenericBindingViewHolder;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.ListItem;
import de.ralmetra.app.android.coupon.CouponDetailActivity;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.databinding.WalletPackageHeaderViewItemBinding;
import de.ralmetra.app.android.databinding.WalletPackageViewBinding;
import de.ralmetra.app.android.databinding.WalletPackageViewItemBinding;
import de.ralmetra.app.android.databinding.WalletSgCancelViewItemBinding;
import de.ralmetra.app.android.util.ImageUtils;
import de.ralmetra.app.android.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class PackageAdapter extends GenericAdapter<PackageListItem> {
    final boolean compactMode;
    /**
     * Set by injectPackageAdapter in the constructor, before any row can bind.
     */
    @Inject Picasso picasso;
    /**
     * Receives the cancel-button click from SgCancelViewHolder.
     */
    PackageAdapterControl control;
    private final LayoutInflater inflater;
    private final Context context;

    PackageAdapter(final Context context, final List<Coupon> pakete, boolean compactMode, boolean isSgCanceled, final PackageAdapterControl control) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.compactMode = compactMode;
        this.control = control;
        Injector.getAppComponent().injectPackageAdapter(this);

        final ArrayList<PackageListItem> items = new ArrayList<>();
        // The item order is fixed: cancel row first, then header and packages. For example,
        // isSgCanceled true with two coupons gives SgCancel, PackageHeader, Package; false with no
        // coupons gives an empty list.
        if (isSgCanceled) {
            items.add(new PackageListItem.SgCancel());
        }
        // The header and the package row appear together or not at all, and all coupons go into a
        // single Package item rather than one item each.
        if (pakete.size() > 0) {
            items.add(new PackageListItem.PackageHeader());
            items.add(new PackageListItem.Package(pakete));
        }
        submitList(items);
    }

    @NotNull
    @Override
    public GenericBindingViewHolder<? extends PackageListItem> createBindingViewHolder(@NotNull final ViewGroup parent,
                                                                                       final int viewType) {
        // Only these three view types are accepted; any other number throws
        // UnsupportedOperationException.
        switch (viewType) {
            case 67001: {
                WalletPackageHeaderViewItemBinding binding = WalletPackageHeaderViewItemBinding.inflate(inflater, parent, false);
                return new HeaderViewHolder(binding);
            }
            case 67002: {
                WalletPackageViewBinding binding = WalletPackageViewBinding.inflate(inflater, parent, false);
                return new PackageViewHolder(binding);
            }
            case 67003: {
                WalletSgCancelViewItemBinding binding = WalletSgCancelViewItemBinding.inflate(inflater, parent, false);
                return new SgCancelViewHolder(binding);
            }
            default:
                throw new UnsupportedOperationException("ViewType " + viewType + "unknown");
        }
    }

    static class HeaderViewHolder extends GenericBindingViewHolder {
        HeaderViewHolder(@NotNull final ViewBinding itemBinding) {
            super(itemBinding);
        }

        @Override
        public void bind(@NotNull final ListItem item) {
            PackageListItem.PackageHeader packageheader = (PackageListItem.PackageHeader) item;
            // The header has no data to bind, so the inflated layout shows as it is.
            bindHeader();
        }

        public void bindHeader() {
        }
    }

    class SgCancelViewHolder extends GenericBindingViewHolder {
        WalletSgCancelViewItemBinding binding;
        SgCancelViewHolder(@NotNull ViewBinding itemBinding) {
            super(itemBinding);
            // The cast ties this holder to the cancel layout inflated in createBindingViewHolder.
            binding = (WalletSgCancelViewItemBinding)itemBinding;
        }
        @Override
        public void bind(@NotNull ListItem item) {
            PackageListItem sgcancel = (PackageListItem) item;
            bindSgCancel();
        }

        public void bindSgCancel() {
            // The bold range is found in the string resource but applied to the text already in
            // messageView, so both must hold the same text for the span to cover the right words.
            // For example, if the message is "Stop X now" and the searched string is "X",
            // characters 5 to 6 become bold.
            final String sgCancelText = getContext().getString(R.string.scan_and_go_sg_cancel_text);
            final SpannableStringBuilder sb = new SpannableStringBuilder(binding.messageView.getText());
            final String sgText = getContext().getString(R.string.scan_and_go);
            final int sgTextIndex = sgCancelText.indexOf(sgText);
            final StyleSpan bss = new StyleSpan(Typeface.BOLD);
            sb.setSpan(bss, sgTextIndex, sgTextIndex + sgText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.messageView.setText(sb);

            // The click is only forwarded to the owner's control.
            binding.cancelButton.setOnClickListener(view -> control.onSgCancelClicked());
        }
    }


    class PackageViewHolder extends GenericBindingViewHolder {
        WalletPackageViewBinding binding;
        PackageViewHolder(@NotNull ViewBinding itemBinding) {
            super(itemBinding);
            binding = (WalletPackageViewBinding)itemBinding;
        }

        @Override
        public void bind(@NotNull final ListItem item) {
            PackageListItem.Package pakete = (PackageListItem.Package) item;
            // Cells are rebuilt from scratch on every bind, so a recycled row never keeps cells
            // from an earlier list.
            binding.rootView.removeAllViews();
            for (int index = 0; index < pakete.getCoupons().size(); index++) {
                // The cell is inflated without a parent, so it has no layout params until addView
                // gives it the grid's defaults; that is why addView comes before getLayoutParams.
                final View view = View.inflate(context, R.layout.wallet_package_view_item, null);
                final WalletPackageViewItemBinding itembinding = WalletPackageViewItemBinding.bind(view);
                binding.rootView.addView(view);

                GridLayout.LayoutParams params = new GridLayout.LayoutParams(view.getLayoutParams());
                // A weight of 1 in an undefined column lets the cells share the row width equally.
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                params.setGravity(Gravity.CENTER);
                params.topMargin = (int) itemView.getContext().getResources().getDimension(R.dimen.wallet_package_top_margin);
                view.setLayoutParams(params);

                // The cast assumes the package item holds Coupon objects.
                final Coupon coupon = (Coupon) pakete.getCoupons().get(index);
                itembinding.packageTitle.setText(coupon.getTitle());
                // 100 dp is converted to pixels for the current screen density before the resized
                // image URL is built, so the requested image size follows the density.
                final int maxImageSizePx = ViewUtils.dpToPx(context, 100f);
                final String imageUrl = ImageUtils.buildResizedUrl(coupon.getImageUrl(), 0, maxImageSizePx);
                // The fallback drawable shows while the image loads; the null callback means the
                // load result is not observed.
                picasso.load(imageUrl)
                          .placeholder(itemView.getResources().getDrawable(R.drawable.fallback_pakete, context.getTheme()))
                          .into(itembinding.packageImage, null);

                // Each cell's ids are the integer-resource base plus its index, so sibling cells
                // get distinct ids; with a base of B, the third cell's container gets B + 2.
                itembinding.packageContainer.setId(context.getResources().getInteger(R.integer.baby_package_view) + index);
                itembinding.packageTitle.setId(context.getResources().getInteger(R.integer.baby_package_view_title) + index);
                itembinding.packageImage.setId(context.getResources().getInteger(R.integer.baby_package_view_image) + index);

                // The lambda captures this cell's coupon, so each cell opens its own detail
                // screen.
                itembinding.getRoot().setOnClickListener(view1 -> itemView.getContext().startActivity(
                        CouponDetailActivity.createIdIntent(itemView.getContext(), coupon.getId(), true)));
            }
            // pad an odd number of packages so the last one keeps its column width
            if (pakete.getCoupons().size() % 2 == 1) {
                // The filler is added before its layout params are read, for the same reason as
                // the cells, and gets the same weighted column spec. With 3 coupons, the grid
                // holds 4 equally weighted children.
                final FrameLayout emptyView = new FrameLayout(itemView.getContext());
                binding.rootView.addView(emptyView);
                GridLayout.LayoutParams emptyParams = new GridLayout.LayoutParams(emptyView.getLayoutParams());
                emptyParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                emptyParams.setGravity(Gravity.CENTER);
                emptyView.setLayoutParams(emptyParams);
            }
        }
    }


    /**
     * Implemented by the adapter's owner to react to the cancel button.
     */
    interface PackageAdapterControl {
        void onSgCancelClicked();
    }
}
