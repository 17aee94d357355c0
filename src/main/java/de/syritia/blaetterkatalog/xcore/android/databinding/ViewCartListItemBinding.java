/*
 * Wraps the views of the cart list item layout in one object, so callers reach them through typed
 * fields instead of repeated id lookups. Either inflate overload creates the layout and passes its
 * root to bind, or a caller hands an already inflated root to bind directly. bind finds each
 * required child by id and only then calls the private constructor, so every field of a returned
 * binding refers to a view that was found. A missing child ends construction with a
 * NullPointerException naming that id.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

/**
 * View binding for a cart list item.<br/><br/>
 *
 * See R.layout.view_cart_list_item.
 */
public final class ViewCartListItemBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The amount of the product.<br/><br/>
     *
     * id: cart_item_amount
     */
    @NonNull
    public final EditText cartItemAmount;

    /**
     * The article number of the product.<br/><br/>
     *
     * id: cart_item_article_number
     */
    @NonNull
    public final TextView cartItemArticleNumber;

    /**
     * The bin icon of the cart list item.<br/><br/>
     *
     * id: cart_item_bin
     */
    @NonNull
    public final ImageView cartItemBin;

    /**
     * The layout surrounding the bin.<br/><br/>
     *
     * id: cart_item_bin_layout
     */
    @NonNull
    public final LinearLayout cartItemBinLayout;

    /**
     * A description of the product.<br/><br/>
     *
     * id: cart_item_description
     */
    @NonNull
    public final TextView cartItemDescription;

    /**
     * Title of the product.<br/><br/>
     *
     * id: cart_item_title
     */
    @NonNull
    public final TextView cartItemTitle;

    /**
     * Private so that bind is the only way to build an instance; the references are stored as
     * given, without further checks.
     */
    private ViewCartListItemBinding(@NonNull LinearLayout rootView,
            @NonNull EditText cartItemAmount, @NonNull TextView cartItemArticleNumber,
            @NonNull ImageView cartItemBin, @NonNull LinearLayout cartItemBinLayout,
            @NonNull TextView cartItemDescription, @NonNull TextView cartItemTitle) {
        this.rootView = rootView;
        this.cartItemAmount = cartItemAmount;
        this.cartItemArticleNumber = cartItemArticleNumber;
        this.cartItemBin = cartItemBin;
        this.cartItemBinLayout = cartItemBinLayout;
        this.cartItemDescription = cartItemDescription;
        this.cartItemTitle = cartItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the same LinearLayout that bind received, not the parent it may have been
        // attached to.
        return rootView;
    }

    @NonNull
    public static ViewCartListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the new root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCartListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout parameters, while false stops it
        // from attaching and makes it return the new root itself rather than the parent.
        View root = inflater.inflate(R.layout.view_cart_list_item, parent, false);
        if (attachToParent) {
            // Attaching happens here instead, so with attachToParent true a null parent throws at
            // this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCartListItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cart_item_amount;
            // findChildViewById searches the children of rootView for the id and yields null when
            // none matches; because lookups run in this fixed order, a layout missing both the
            // amount field and the bin reports only cart_item_amount.
            EditText cartItemAmount = ViewBindings.findChildViewById(rootView, id);
            if (cartItemAmount == null) {
                break missingId;
            }

            id = R.id.cart_item_article_number;
            TextView cartItemArticleNumber = ViewBindings.findChildViewById(rootView, id);
            if (cartItemArticleNumber == null) {
                break missingId;
            }

            id = R.id.cart_item_bin;
            ImageView cartItemBin = ViewBindings.findChildViewById(rootView, id);
            if (cartItemBin == null) {
                break missingId;
            }

            id = R.id.cart_item_bin_layout;
            LinearLayout cartItemBinLayout = ViewBindings.findChildViewById(rootView, id);
            if (cartItemBinLayout == null) {
                break missingId;
            }

            id = R.id.cart_item_description;
            TextView cartItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (cartItemDescription == null) {
                break missingId;
            }

            id = R.id.cart_item_title;
            TextView cartItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (cartItemTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; a root of another type
            // throws ClassCastException even after every child was found.
            return new ViewCartListItemBinding((LinearLayout) rootView, cartItemAmount,
                    cartItemArticleNumber, cartItemBin, cartItemBinLayout, cartItemDescription,
                    cartItemTitle);
        }
        // Reached only through a break; getResourceName turns the stored id into its full resource
        // name, such as one ending in id/cart_item_bin when the bin was the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
