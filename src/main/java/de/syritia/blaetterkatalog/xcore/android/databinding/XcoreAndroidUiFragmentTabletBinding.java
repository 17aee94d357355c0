/*
 * Wraps an inflated tablet fragment layout, whose root is a RelativeLayout, in an object that
 * holds typed references to its required child views. The inflate methods build the view tree and
 * then pass it to bind. bind looks each child up by id in a fixed order and fills the public final
 * fields through the private constructor. If any one of them is missing, bind throws instead of
 * returning a partly filled binding. Callers reach the views through the fields and the root
 * through getRoot.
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
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.PageNavigator;

public final class XcoreAndroidUiFragmentTabletBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept as the RelativeLayout that bind cast it to; it is exposed
     * only through getRoot, while the child views are public fields.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Add2CartIndicator add2CartIndicatorLeft;

    @NonNull
    public final Add2CartIndicator add2CartIndicatorRight;

    @NonNull
    public final AnnotationIndicator annotationIndicatorRight;

    @NonNull
    public final BookmarkIndicator bookmarkIndicatorLeft;

    @NonNull
    public final BookmarkIndicator bookmarkIndicatorRight;

    @NonNull
    public final FrameLayout bottomBar;

    @NonNull
    public final WebView cartBadgeHiddenWebView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final PageNavigator pageNavigator;

    @NonNull
    public final LinearLayout rightSideMenu;

    @NonNull
    public final FrameLayout rightSideMenuContent;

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

    @NonNull
    public final XCoreSurfaceView xcoresurfaceview;

    /**
     * Only bind calls this, and only after every lookup has found a view, so none of these fields
     * is ever null.
     */
    private XcoreAndroidUiFragmentTabletBinding(@NonNull RelativeLayout rootView,
            @NonNull Add2CartIndicator add2CartIndicatorLeft,
            @NonNull Add2CartIndicator add2CartIndicatorRight,
            @NonNull AnnotationIndicator annotationIndicatorRight,
            @NonNull BookmarkIndicator bookmarkIndicatorLeft,
            @NonNull BookmarkIndicator bookmarkIndicatorRight, @NonNull FrameLayout bottomBar,
            @NonNull WebView cartBadgeHiddenWebView, @NonNull FrameLayout contentContainer,
            @NonNull PageNavigator pageNavigator, @NonNull LinearLayout rightSideMenu,
            @NonNull FrameLayout rightSideMenuContent, @NonNull LinearLayout tabAnnotations,
            @NonNull LinearLayout tabNavigation, @NonNull Toolbar toolbar,
            @NonNull LinearLayout toolbarLayout, @NonNull FrameLayout xcoreFragmentContainer,
            @NonNull XCoreSurfaceView xcoresurfaceview) {
        this.rootView = rootView;
        this.add2CartIndicatorLeft = add2CartIndicatorLeft;
        this.add2CartIndicatorRight = add2CartIndicatorRight;
        this.annotationIndicatorRight = annotationIndicatorRight;
        this.bookmarkIndicatorLeft = bookmarkIndicatorLeft;
        this.bookmarkIndicatorRight = bookmarkIndicatorRight;
        this.bottomBar = bottomBar;
        this.cartBadgeHiddenWebView = cartBadgeHiddenWebView;
        this.contentContainer = contentContainer;
        this.pageNavigator = pageNavigator;
        this.rightSideMenu = rightSideMenu;
        this.rightSideMenuContent = rightSideMenuContent;
        this.tabAnnotations = tabAnnotations;
        this.tabNavigation = tabNavigation;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.xcoreFragmentContainer = xcoreFragmentContainer;
        this.xcoresurfaceview = xcoresurfaceview;
    }

    /**
     * Returns the same root instance that bind received, narrowed to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to build
     * LayoutParams from; the caller must attach the root and size it itself.
     */
    @NonNull
    public static XcoreAndroidUiFragmentTabletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent must be non-null when attachToParent is true, because the root is added with
     * parent.addView.
     */
    @NonNull
    public static XcoreAndroidUiFragmentTabletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets LayoutParams that suit its type, but attachToRoot
        // is false so inflate returns the layout's own root rather than the parent, and bind
        // receives the RelativeLayout.
        View root = inflater.inflate(R.layout.xcore_android_ui_fragment_tablet, parent, false);
        if (attachToParent) {
            // Attaching happens here by hand, after inflating, so the returned binding still wraps
            // the layout root.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run one at a time in field order, and the first absent id stops the search. Later
     * ids are not checked, so the error names only that first id.
     */
    @NonNull
    public static XcoreAndroidUiFragmentTabletBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that failed. The error
        // path below reads it.
        int id;
        // A labelled block: every break skips the return and falls through to the exception code
        // after the block.
        missingId: {
            id = R.id.add_2_cart_indicator_left;
            // findChildViewById searches the children of rootView, so a match on the root itself
            // does not count.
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

            id = R.id.bottom_bar;
            FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.cart_badge_hidden_web_view;
            WebView cartBadgeHiddenWebView = ViewBindings.findChildViewById(rootView, id);
            if (cartBadgeHiddenWebView == null) {
                break missingId;
            }

            id = R.id.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.page_navigator;
            PageNavigator pageNavigator = ViewBindings.findChildViewById(rootView, id);
            if (pageNavigator == null) {
                break missingId;
            }

            id = R.id.right_side_menu;
            LinearLayout rightSideMenu = ViewBindings.findChildViewById(rootView, id);
            if (rightSideMenu == null) {
                break missingId;
            }

            id = R.id.right_side_menu_content;
            FrameLayout rightSideMenuContent = ViewBindings.findChildViewById(rootView, id);
            if (rightSideMenuContent == null) {
                break missingId;
            }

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

            // The last required view; getting past this check means all lookups succeeded.
            id = R.id.xcoresurfaceview;
            XCoreSurfaceView xcoresurfaceview = ViewBindings.findChildViewById(rootView, id);
            if (xcoresurfaceview == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in has a root that is not a
            // RelativeLayout.
            return new XcoreAndroidUiFragmentTabletBinding((RelativeLayout) rootView, add2CartIndicatorLeft, add2CartIndicatorRight, annotationIndicatorRight, bookmarkIndicatorLeft, bookmarkIndicatorRight, bottomBar, cartBadgeHiddenWebView, contentContainer, pageNavigator, rightSideMenu, rightSideMenuContent, tabAnnotations, tabNavigation, toolbar, toolbarLayout, xcoreFragmentContainer, xcoresurfaceview);
        }
        // getResourceName turns the numeric id into its package:type/entry form. For example, a
        // missing toolbar yields a name ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying that name tells the caller which required view the
        // layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
