/*
 * Shows, hides and wires the buttons of a catalog menu and the tool buttons of an annotation bar,
 * turning taps into calls on a CatalogMenuListener. Each menu button appears only when the app
 * settings and the caller both enable it and its view exists in menuView; otherwise it is hidden
 * and loses its click listener. The constructor hides every menu button, so callers switch buttons
 * on afterwards. The annotation bar is looked up and wired only by setAnnotationsEnabled(true).
 * After that, the comment, pencil and marker buttons act as a one-of-three tool choice marked by
 * their background views. Undo, redo and save are greyed out or restored from the listener's
 * answers and from updateAnnotationBarButtonItems.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationListItem;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationManager;

public class CatalogMenuController {


    /**
     * Per-app switches that each setXEnabled call checks before showing a button; also supplies
     * the catalog id.
     */
    private final XCoreAppSettings xCoreAppSettings;

    private final View menuView;
    private final View annotationView;
    /**
     * Not used by the controller itself; it is handed to the listener in onAnnotationsInitViews.
     */
    private final View bottomBar;

    private final CatalogMenuListener listener;
    /**
     * Read once from the settings and used as the document id when looking up a tapped annotation.
     */
    private final String catalogId;
    private final AnnotationManager manager;

    /**
     * Annotation bar views stay null until setAnnotationsEnabled(true) runs
     * setListenerForAnnotationItems, so resetAnnotationBarItems, updateAnnotationBarButtonItems
     * and callOnClickCommentView depend on that call having happened first.
     */
    private ImageView redoView;
    private ImageView undoView;
    private ImageView cancelView;
    private ImageView commentView;
    private ImageView commentViewBackground;
    private ImageView pencilView;
    private ImageView pencilViewBackground;
    private ImageView markerView;
    private ImageView markerViewBackground;

    /**
     * Its enabled state marks unsaved annotation changes: clickCommentView saves first whenever
     * this button is enabled.
     */
    private ImageView saveView;

    public CatalogMenuController(@NonNull final XCoreAppSettings xCoreAppSettings, @NonNull final View menuView, @NonNull final View annotationView, final View bottomBar, final CatalogMenuListener listener, final AnnotationManager manager) {
        this.xCoreAppSettings = xCoreAppSettings;
        this.menuView = menuView;
        this.annotationView = annotationView;
        this.bottomBar = bottomBar;
        this.listener = listener;
        catalogId = xCoreAppSettings.getCatalogIdentifier();
        this.manager = manager;

        // Every menu button starts hidden and unclickable; the app settings alone never show a
        // button, only a later setXEnabled(true) does.
        setOverviewEnabled(false);
        setTocEnabled(false);
        setBookmarksEnabled(false);
        setAnnotationsEnabled(false);
        setSearchEnabled(false);
        setShoppingCartEnabled(false);
        setSettingsEnabled(false);
        setShareEnabled(false);
        setArticleviewEnabled(false);
        setAdditionalContentEnabled(false);
    }

    /**
     * A disabled button gets a light grey color filter, and enabling clears the filter, so the
     * look follows setEnabled; a disabled view stops reacting to taps, though callOnClick still
     * reaches its listener.
     */
    private void changeViewState(ImageView imageView, boolean enabled) {

        if (enabled) {

            imageView.setEnabled(true);
            imageView.setColorFilter(null);


        } else {

            imageView.setEnabled(false);
            imageView.setColorFilter(Color.LTGRAY);
        }

    }

    /**
     * Selects the comment tool. If save is enabled, the pending changes are saved first through
     * the save button's handler, which also resets the bar and re-clicks the previously
     * highlighted pencil or marker; only then is comment mode reported and its background shown,
     * so the listener sees the save before the mode switch.
     */
    private void clickCommentView(boolean showHint) {
        if (saveView.isEnabled()) {
            saveView.callOnClick();
        }

        listener.onAnnotationsCommentClicked();

        commentViewBackground.setVisibility(View.VISIBLE);
        pencilViewBackground.setVisibility(View.GONE);
        markerViewBackground.setVisibility(View.GONE);

        // The hint toast appears only for a real tap, not when callOnClickCommentView repeats the
        // selection.
        if (showHint)
            Toast.makeText(commentView.getContext(), R.string.annotation_note_hint, Toast.LENGTH_LONG).show();
    }

    /**
     * The null check is needed because findViewById returns null for a button that the layout
     * lacks; clearing the listener makes a hidden button inert.
     */
    private void disableAndHideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
        }
    }

    /**
     * Looks up the annotation bar's views and attaches their click handlers; none of these lookups
     * is checked for null, so every id must exist in annotationView.
     */
    private void setListenerForAnnotationItems() {

        cancelView = annotationView.findViewById(R.id.tab_nav_annotation_cancel);
        commentView = annotationView.findViewById(R.id.tab_nav_annotation_comment);
        commentViewBackground = annotationView.findViewById(R.id.tab_nav_annotation_comment_background);
        pencilView = annotationView.findViewById(R.id.tab_nav_annotation_pencil);
        pencilViewBackground = annotationView.findViewById(R.id.tab_nav_annotation_pencil_background);
        markerView = annotationView.findViewById(R.id.tab_nav_annotation_marker);
        markerViewBackground = annotationView.findViewById(R.id.tab_nav_annotation_marker_background);

        undoView = annotationView.findViewById(R.id.tab_nav_annotation_undo);
        redoView = annotationView.findViewById(R.id.tab_nav_annotation_redo);
        saveView = annotationView.findViewById(R.id.tab_nav_annotation_save);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAnnotationsCancelClicked();
            }
        });

        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCommentView(true);
            }
        });

        // Pencil and marker follow the same steps as comment: report the mode to the listener and
        // show only their own background, which resetAnnotationBarItems later reads to find the
        // active tool.
        pencilView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAnnotationsPencilClicked();

                commentViewBackground.setVisibility(View.GONE);
                pencilViewBackground.setVisibility(View.VISIBLE);
                markerViewBackground.setVisibility(View.GONE);
            }
        });

        markerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAnnotationsMarkerClicked();

                commentViewBackground.setVisibility(View.GONE);
                pencilViewBackground.setVisibility(View.GONE);
                markerViewBackground.setVisibility(View.VISIBLE);
            }
        });

        // The listener returns whether further undo steps remain. Any undo makes redo possible;
        // once the listener reports nothing left to undo, undo and save are greyed out until a
        // redo enables them again.
        undoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final boolean canUndoMore = listener.onAnnotationsUndoClicked();
                changeViewState(redoView, true);

                if (!canUndoMore) {
                    changeViewState(undoView, false);
                    changeViewState(saveView, false);
                }
            }
        });

        // A redo brings a change back, so undo and save are enabled again; redo itself greys out
        // when the listener reports nothing left to redo.
        redoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final boolean canRedoMore = listener.onAnnotationsRedoClicked();
                changeViewState(undoView, true);
                changeViewState(saveView, true);

                if (!canRedoMore) {
                    changeViewState(redoView, false);
                }
            }
        });

        // After saving, the bar goes back to its starting state: save, undo and redo greyed out
        // and the active pencil or marker tool re-selected.
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAnnotationsSaveClicked();

                Toast.makeText(annotationView.getContext(), R.string.annotation_saved_message, Toast.LENGTH_SHORT).show();

                resetAnnotationBarItems();
            }
        });

        // Sets the starting button states right after the handlers are attached.
        resetAnnotationBarItems();
    }

    /**
     * Repeats the comment selection without the hint, and only while the bar is visible and
     * comment is the selected tool; in any other state it does nothing.
     */
    public void callOnClickCommentView() {
        if (annotationView.getVisibility() == View.VISIBLE && commentViewBackground.getVisibility() == View.VISIBLE) {
            clickCommentView(false);
        }
    }

    /**
     * Looks up the tapped annotation by catalog id, page uuid and external id, then asks the
     * listener to open its comment dialog with replace set to true.
     */
    public void didTapOnAnnotationWithType(int code, String pageUuid, String externalAnnotationId, String pageName, int width, int height) {
        final AnnotationListItem data = manager.getAnnotationForDocumentExternalId(catalogId, pageUuid, externalAnnotationId);
        listener.onAnnotationsCommentDialog(data, true);
    }

    /**
     * Greys out save, undo and redo and enables comment. When the bar is visible and pencil or
     * marker is highlighted, that tool is clicked again so the listener re-enters its mode; a
     * highlighted comment tool is not re-clicked.
     */
    public void resetAnnotationBarItems() {
        changeViewState(saveView, false);
        changeViewState(undoView, false);
        changeViewState(redoView, false);
        changeViewState(commentView, true);

        if (annotationView.getVisibility() == View.VISIBLE) {
            if (pencilViewBackground.getVisibility() == View.VISIBLE) {
                pencilView.callOnClick();
            } else if (markerViewBackground.getVisibility() == View.VISIBLE) {
                markerView.callOnClick();
            }
        }
    }

    /**
     * Each setXEnabled method follows this pattern: the button is shown and wired only when the
     * app setting, the argument and the view's presence all agree. For example, a true argument
     * with the setting off still hides the button and drops its listener.
     */
    public void setAdditionalContentEnabled(boolean enabled) {

        final View additionalContent = menuView.findViewById(R.id.tab_nav_additional_content);

        if (xCoreAppSettings.isMenuAdditionalContentEnabled() && enabled && additionalContent != null) {

            additionalContent.setVisibility(View.VISIBLE);
            additionalContent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdditionalContentClicked();
                    }

                }
            });
        } else {
            disableAndHideView(additionalContent);
        }
    }

    public void setAnnotationsEnabled(boolean enabled) {

        final View annotations = menuView.findViewById(R.id.tab_nav_annotations);

        if (xCoreAppSettings.isMenuAnnotationsEnabled() && enabled && annotations != null) {

            annotations.setVisibility(View.VISIBLE);
            // The bar is wired before the listener is notified, so markerView is already looked up
            // when it is handed over.
            setListenerForAnnotationItems();
            // Without a listener the annotations button is still shown but gets no click handler.
            if (listener != null) {
                listener.onAnnotationsInitViews(bottomBar, menuView, annotationView, markerView);
                annotations.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        listener.onAnnotationsClicked();
                    }
                });
            }

        } else {
            disableAndHideView(annotations);
        }
    }

    public void setArticleviewEnabled(boolean enabled) {

        final View articleview = menuView.findViewById(R.id.tab_nav_articleview);

        if (xCoreAppSettings.isMenuArticleviewEnabled() && enabled && articleview != null) {

            articleview.setVisibility(View.VISIBLE);
            articleview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onArticleviewClicked();
                    }

                }
            });
        } else {
            disableAndHideView(articleview);

        }
    }

    public void setBookmarksEnabled(boolean enabled) {

        final View bookmarks = menuView.findViewById(R.id.tab_nav_bookmarks);

        if (xCoreAppSettings.isMenuBookmarksEnabled() && enabled && bookmarks != null) {

            bookmarks.setVisibility(View.VISIBLE);
            bookmarks.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBookmarksClicked();
                    }

                }
            });
        } else {
            disableAndHideView(bookmarks);
        }
    }

    public void setOverviewEnabled(boolean enabled) {

        final View overview = menuView.findViewById(R.id.tab_nav_overview);

        if (xCoreAppSettings.isMenuOverviewEnabled() && enabled && overview != null) {

            overview.setVisibility(View.VISIBLE);
            overview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOverviewClicked();
                    }

                }
            });
        } else {
            disableAndHideView(overview);
        }
    }

    public void setSearchEnabled(boolean enabled) {

        final View search = menuView.findViewById(R.id.tab_nav_search);

        if (xCoreAppSettings.isMenuSearchEnabled() && enabled && search != null) {

            search.setVisibility(View.VISIBLE);
            search.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Search opens without a preset keyword.
                        listener.onSearchClicked(null);
                    }

                }
            });
        } else {
            disableAndHideView(search);
        }
    }

    /**
     * Show/Hide the settings button Set an onClickListener to listen for
     * clicks
     *
     * @param enabled (boolean): show/hide settings button
     */
    public void setSettingsEnabled(boolean enabled) {

        final View settings = menuView.findViewById(R.id.tab_nav_settings);

        if (xCoreAppSettings.isMenuSettingsEnabled() && enabled && settings != null) {

            settings.setVisibility(View.VISIBLE);
            settings.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSettingsClicked();
                    }

                }
            });
        } else {
            disableAndHideView(settings);
        }

    }

    public void setShareEnabled(boolean enabled) {

        final View share = menuView.findViewById(R.id.tab_nav_share);

        if (xCoreAppSettings.isMenuShareEnabled() && enabled && share != null) {

            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onShareClicked();
                    }

                }
            });
        } else {
            disableAndHideView(share);

        }
    }

    /**
     * Update the shopping cart badge to show the amount of cart items.
     *
     * @param badge (String): showing the number of cart items
     */
    public void updateShoppingCartBadge(String badge) {
        // There is no null check here, so the badge view must exist in menuView.
        final TextView cartBadge = menuView.findViewById(R.id.tab_nav_cart_badge);
        cartBadge.setText(badge);
    }

    public void setShoppingCartEnabled(boolean enabled) {

        final View cart = menuView.findViewById(R.id.tab_nav_cart_layout);
        final View cartBadge = menuView.findViewById(R.id.tab_nav_cart_badge);

        if (xCoreAppSettings.isMenuCartEnabled() && enabled && cart != null) {

            cart.setVisibility(View.VISIBLE);
            cart.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCartClicked();
                    }

                }
            });

            // The badge is shown only when a badge URI is configured and the cart opens in a web
            // view or a browser. The disable branch hides only the cart layout, not the badge.
            if (!xCoreAppSettings.getCartBadgeUri().isEmpty() && (xCoreAppSettings.isCartOpenWebview() || xCoreAppSettings.isCartOpenBrowser())) {
                cartBadge.setVisibility(View.VISIBLE);
            }

        } else {
            disableAndHideView(cart);

        }
    }

    /**
     * Show/Hide the table of contents button Set an onClickListener to
     * listen for clicks
     *
     * @param enabled (boolean): show/hide toc button
     */
    public void setTocEnabled(boolean enabled) {

        final View toc = menuView.findViewById(R.id.tab_nav_contents);

        if (xCoreAppSettings.isMenuTocEnabled() && enabled && toc != null) {

            toc.setVisibility(View.VISIBLE);
            toc.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTableOfContentsClicked();
                    }

                }
            });
        } else {
            disableAndHideView(toc);

        }

    }

    /**
     * Sets the bar's buttons from outside: save and undo both follow modificationsExists, while
     * redo follows the second argument.
     */
    public void updateAnnotationBarButtonItems(boolean modificationsExists, boolean undoEnabled) {
        changeViewState(saveView, modificationsExists);
        changeViewState(undoView, modificationsExists);
        changeViewState(redoView, undoEnabled);
    }

    /**
     * Callbacks that this controller forwards taps to. The boolean results of the undo and redo
     * callbacks are read as whether another step in that direction remains, and they decide which
     * of the undo, redo and save buttons are greyed out.
     */
    public interface CatalogMenuListener {

        void onAdditionalContentClicked();

        void onAnnotationsCancelClicked();

        void onAnnotationsClicked();

        void onAnnotationsCommentClicked();

        void onAnnotationsCommentDialog(AnnotationListItem data, boolean replace);

        void onAnnotationsInitViews(View bottomBar, View mainView, View annotationView, ImageView markerView);

        void onAnnotationsMarkerClicked();

        void onAnnotationsPencilClicked();

        boolean onAnnotationsRedoClicked();

        void onAnnotationsSaveClicked();

        boolean onAnnotationsUndoClicked();

        void onArticleviewClicked();

        void onBookmarksClicked();

        void onCartBadgeUpdate(String number);

        void onCartClicked();

        void onOverviewClicked();

        void onSearchClicked(String keyword);

        void onSettingsClicked();

        void onShareClicked();

        void onTableOfContentsClicked();
    }
}
