/*
 * Binds the xCore fragment layout, whose root is a RelativeLayout, to typed fields covering its
 * toolbar, tabs, content containers, surface view, page indicators and an included search field.
 * The inflate overloads and bind work as in the cart item bindings. bind looks up fifteen children
 * in a fixed order, throws a NullPointerException naming the first one absent, and only then calls
 * the private constructor. The search field is the one child held not as a view but as its own
 * SearchInputFieldBinding, which is built from the included layout's root partway through the
 * lookups.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreSurfaceView;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartIndicator;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationIndicator;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkIndicator;

/**
 * The xCore UI framework fragment.
 */
public final class XcoreAndroidUiFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind means the layout must have a RelativeLayout at its
     * root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The left and right indicators are separate views with their own ids, and bind requires both
     * of them.
     */
    @NonNull
    public final Add2CartIndicator add2CartIndicatorLeft;

    @NonNull
    public final Add2CartIndicator add2CartIndicatorRight;

    /**
     * Only a right-side annotation indicator is bound, so the layout needs no left one for bind to
     * succeed.
     */
    @NonNull
    public final AnnotationIndicator annotationIndicatorRight;

    @NonNull
    public final BookmarkIndicator bookmarkIndicatorLeft;

    @NonNull
    public final BookmarkIndicator bookmarkIndicatorRight;

    /**
     * Like every other child, this web view must exist in the layout for bind to succeed, whatever
     * its visibility.
     */
    @NonNull
    public final WebView cartBadgeHiddenWebView;

    @NonNull
    public final FrameLayout catalogLoadingOverlay;

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * A nested binding rather than a view; it is created by SearchInputFieldBinding.bind while
     * this class's bind runs.
     */
    @NonNull
    public final SearchInputFieldBinding searchInputComponent;

    @NonNull
    public final LinearLayout tabAnnotations;

    @NonNull
    public final LinearLayout tabNavigation;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final FrameLayout xcoreFragmentContainer;

    /**
     * The last child looked up; a layout missing only this view still runs the nested search-field
     * bind before failing here.
     */
    @NonNull
    public final XCoreSurfaceView xcoresurfaceview;

    /**
     * Private, so bind is the only producer and no instance exists with a missing child; the
     * arguments are stored as given.
     */
    private XcoreAndroidUiFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull Add2CartIndicator add2CartIndicatorLeft,
            @NonNull Add2CartIndicator add2CartIndicatorRight,
            @NonNull AnnotationIndicator annotationIndicatorRight,
            @NonNull BookmarkIndicator bookmarkIndicatorLeft,
            @NonNull BookmarkIndicator bookmarkIndicatorRight,
            @NonNull WebView cartBadgeHiddenWebView, @NonNull FrameLayout catalogLoadingOverlay,
            @NonNull FrameLayout contentContainer,
            @NonNull SearchInputFieldBinding searchInputComponent,
            @NonNull LinearLayout tabAnnotations, @NonNull LinearLayout tabNavigation,
            @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarLayout,
            @NonNull FrameLayout xcoreFragmentContainer,
            @NonNull XCoreSurfaceView xcoresurfaceview) {
        this.rootView = rootView;
        this.add2CartIndicatorLeft = add2CartIndicatorLeft;
        this.add2CartIndicatorRight = add2CartIndicatorRight;
        this.annotationIndicatorRight = annotationIndicatorRight;
        this.bookmarkIndicatorLeft = bookmarkIndicatorLeft;
        this.bookmarkIndicatorRight = bookmarkIndicatorRight;
        this.cartBadgeHiddenWebView = cartBadgeHiddenWebView;
        this.catalogLoadingOverlay = catalogLoadingOverlay;
        this.contentContainer = contentContainer;
        this.searchInputComponent = searchInputComponent;
        this.tabAnnotations = tabAnnotations;
        this.tabNavigation = tabNavigation;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.xcoreFragmentContainer = xcoreFragmentContainer;
        this.xcoresurfaceview = xcoresurfaceview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Gives the RelativeLayout root itself, which inflate may already have added to a parent.
        return rootView;
    }

    @NonNull
    public static XcoreAndroidUiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent, so the caller attaches it, for example as a fragment's
        // content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XcoreAndroidUiFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, and false keeps the inflater from attaching, so
        // it returns the new root instead of the parent.
        View root = inflater.inflate(R.layout.xcore_android_ui_fragment, parent, false);
        if (attachToParent) {
            // Attaching is done here instead; attachToParent true with a null parent throws at
            // this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XcoreAndroidUiFragmentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.add_2_cart_indicator_left;
            // findChildViewById casts its result to the assigned type, so a view with this id that
            // is not an Add2CartIndicator throws ClassCastException here instead of counting as
            // missing.
            Add2CartIndicator add2CartIndicatorLeft = ViewBindings.findChildViewById(rootView, id);
            if (add2CartIndicatorLeft == null) {
                break missingId;
            }

            id = R.id.add_2_cart_indicator_right;
            Add2CartIndicator add2CartIndicatorRight = ViewBindings.findChildViewById(rootView, id);
            if (add2CartIndicatorRight == null) {
                break missingId;
            }

            id = R.id.annotation_indicator_right;
            AnnotationIndicator annotationIndicatorRight = ViewBindings.findChildViewById(rootView, id);
            if (annotationIndicatorRight == null) {
                break missingId;
            }

            id = R.id.bookmark_indicator_left;
            BookmarkIndicator bookmarkIndicatorLeft = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkIndicatorLeft == null) {
                break missingId;
            }

            id = R.id.bookmark_indicator_right;
            BookmarkIndicator bookmarkIndicatorRight = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkIndicatorRight == null) {
                break missingId;
            }

            id = R.id.cart_badge_hidden_web_view;
            WebView cartBadgeHiddenWebView = ViewBindings.findChildViewById(rootView, id);
            if (cartBadgeHiddenWebView == null) {
                break missingId;
            }

            id = R.id.catalog_loading_overlay;
            FrameLayout catalogLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (catalogLoadingOverlay == null) {
                break missingId;
            }

            id = R.id.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.search_input_component;
            // Kept as a plain View because only the included layout's root is needed; its typed
            // children come from the nested binding built below.
            View searchInputComponent = ViewBindings.findChildViewById(rootView, id);
            if (searchInputComponent == null) {
                break missingId;
            }
            // Runs before tab_annotations and the later ids are checked, so whatever the nested
            // bind does about its own children happens before those lookups.
            SearchInputFieldBinding binding_searchInputComponent = SearchInputFieldBinding.bind(searchInputComponent);

            id = R.id.tab_annotations;
            LinearLayout tabAnnotations = ViewBindings.findChildViewById(rootView, id);
            if (tabAnnotations == null) {
                break missingId;
            }

            id = R.id.tab_navigation;
            LinearLayout tabNavigation = ViewBindings.findChildViewById(rootView, id);
            if (tabNavigation == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.xcore_fragment_container;
            FrameLayout xcoreFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (xcoreFragmentContainer == null) {
                break missingId;
            }

            id = R.id.xcoresurfaceview;
            XCoreSurfaceView xcoresurfaceview = ViewBindings.findChildViewById(rootView, id);
            if (xcoresurfaceview == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after all fifteen lookups, so a root of another type
            // fails only once every child was found.
            return new XcoreAndroidUiFragmentBinding((RelativeLayout) rootView,
                    add2CartIndicatorLeft, add2CartIndicatorRight, annotationIndicatorRight,
                    bookmarkIndicatorLeft, bookmarkIndicatorRight, cartBadgeHiddenWebView,
                    catalogLoadingOverlay, contentContainer, binding_searchInputComponent,
                    tabAnnotations, tabNavigation, toolbar, toolbarLayout, xcoreFragmentContainer,
                    xcoresurfaceview);
        }
        // Only a break leads here, and id still holds the view that was not found; getResourceName
        // turns it into a full name, such as one ending in id/toolbar when the toolbar was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
