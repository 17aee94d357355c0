/*
 * Connects a bookmark indicator view to the page currently shown and to a bookmark provider keyed
 * by catalog identifier. The constructor labels the indicator, routes its three user callbacks to
 * addBookmark, removeBookmark and addComment, and starts it hidden. Each action and setPage ends
 * in updateIndicator, which looks up whether the current catalog holds a bookmark for the page and
 * picks UNSET, SET or JUST_ADDED. The justAdded flag is one-shot: addBookmark sets it and every
 * update clears it. setPage must run before addBookmark or removeBookmark, since both read page
 * fields without a null check.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.Bookmark;
import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkProvider;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkDeleteDialog;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkIndicator;
import de.syritia.blaetterkatalog.xcore.binding.Page;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Links a {@link BookmarkIndicator} with a {@link Page} and the {@link BookmarkProvider} in order to
 * allow add/remove/comment interactions.
 */
public class BookmarkIndicationController {

    final Context context;
    final BookmarkProvider provider;
    final XCoreTranslator xCoreTranslator;
    private final BookmarkIndicator indicator;
    private XCoreAppSettings xCoreAppSettings;
    private XCoreDataBundle xCoreDataBundle;
    // Current indicator state
    Bookmark addedBookmark;  // Reference to last added bookmark (required for comment feature)
    boolean justAdded;      // Shows the just-added state on the next indicator update only
    /**
     * Null until setPage is called; while null, updateIndicator keeps the indicator hidden.
     */
    Page page;

    public BookmarkIndicationController(BookmarkIndicator indicator, BookmarkProvider provider,
                                        XCoreDataBundle xCoreDataBundle, XCoreAppSettings xCoreAppSettings, XCoreTranslator xCoreTranslator) {
        this.indicator = indicator;
        this.provider = provider;
        this.xCoreDataBundle = xCoreDataBundle;
        this.xCoreAppSettings = xCoreAppSettings;
        this.xCoreTranslator = xCoreTranslator;

        // The indicator's context is reused for the comment dialog, the delete dialog, layout
        // inflation and toasts.
        this.context = indicator.getContext();

        indicator.setLabel(xCoreTranslator.translate("bookmarks_bookmark_added_question_add_comment"));

        indicator.setListener(new BookmarkIndicator.OnUserInteractionListener() {
            @Override
            public void onAddComment() {
                addComment();
            }

            @Override
            public void onRemoveBookmark() {
                removeBookmark();
            }

            @Override
            public void onSetBookmark() {
                addBookmark();
            }
        });

        // The indicator stays invisible until updateIndicator runs with a non-null page.
        hideIndicator();
    }

    // Accessor used by the anonymous listeners
    public static XCoreAppSettings getAppSettings(BookmarkIndicationController bookmarkIndicationController) {
        // Gives the anonymous dialog listeners below access to the private settings field.
        return bookmarkIndicationController.xCoreAppSettings;
    }

    private void hideIndicator() {
        indicator.setVisibility(View.INVISIBLE);
    }

    private void showIndicator() {
        indicator.setVisibility(View.VISIBLE);
    }

    /**
     * Adds a bookmark for the current page to the provider of the current catalog.
     */
    public void addBookmark() {
        String catalogId = xCoreAppSettings.getCatalogIdentifier();
        // Kept in addedBookmark so that a later addComment can attach a note to this same object
        // and store it again.
        addedBookmark = new Bookmark(
                page.pageIndex, catalogId, page.pageName, page.thumbUrl,
                page.pageId, xCoreAppSettings.getCatalogVersion());

        provider.addBookmark(xCoreAppSettings.getCatalogIdentifier(), addedBookmark);
        // Set right before the update so that this one refresh shows JUST_ADDED; updateIndicator
        // clears it afterwards.
        justAdded = true;
        updateIndicator();
    }

    /**
     * Adds a note to the most recently added bookmark.
     */
    public void addComment() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Used as both left and right padding around the comment input in the dialog.
        int dim = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);

        final View view = LayoutInflater.from(context).inflate(R.layout.bookmark_comment_input, null);
        final EditText input = (EditText) view.findViewById(R.id.bookmark_comment_input);
        builder.setView(view, dim, 0, dim, 0);
        builder.setTitle(xCoreTranslator.translate("bookmarks_comment_composer_title"));
        builder.setNegativeButton(xCoreTranslator.translate("bookmarks_comment_composer_cancel_button"), null);

        builder.setPositiveButton(xCoreTranslator.translate("bookmarks_comment_composer_add_button"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // If no bookmark was added through this controller, confirming the dialog stores
                // nothing.
                if (addedBookmark != null) {
                    input.setHint(xCoreTranslator.translate("bookmarks_comment_composer_textview_placeholder"));
                    String comment = input.getText().toString().trim();
                    // Input that is empty or only whitespace trims to "" and is ignored; otherwise
                    // the note is set and the same bookmark is passed to addBookmark again under
                    // the current catalog identifier.
                    if (!TextUtils.isEmpty(comment)) {
                        addedBookmark.note = comment;
                        provider.addBookmark(getAppSettings(BookmarkIndicationController.this).getCatalogIdentifier(), addedBookmark);
                        Toast.makeText(context, xCoreTranslator.translate("bookmarks_hud_comment_added"), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        Dialog dialog = builder.create();

        // Opens the soft keyboard together with the dialog so the user can type at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();

        // Runs as soon as the dialog is shown, not when it is confirmed, so the indicator drops
        // out of JUST_ADDED once the composer opens.
        justAdded = false;
        updateIndicator();
    }

    /**
     * Asks for confirmation and removes the bookmark of the current page from the provider of the current catalog.
     */
    public void removeBookmark() {
        BookmarkDeleteDialog.createAndShow(context, xCoreTranslator, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs only when the delete is confirmed, and uses the page that is current at
                // that moment, which may differ from the page shown when the dialog opened.
                provider.remove(getAppSettings(BookmarkIndicationController.this).getCatalogIdentifier(), page.pageId);
                justAdded = false;
                updateIndicator();
            }
        });
    }

    /**
     * Clearing justAdded here means a newly shown page never starts in the JUST_ADDED state.
     */
    public void setPage(Page page) {
        this.page = page;
        justAdded = false;
        updateIndicator();
    }

    public void updateIndicator() {
        if (page == null) {
            hideIndicator();
            return;
        }

        showIndicator();

        String catalogIdentifier = xCoreAppSettings.getCatalogIdentifier();
        String pageId = page.pageId;
        // Raw map from catalog identifier to a list of bookmarks; a missing entry is treated as no
        // bookmarks for that catalog.
        HashMap bookmarks = provider.bookmarksByCatalog;
        boolean bookmarkExists = false;
        if (bookmarks.get(catalogIdentifier) != null) {
            Iterator iterator = ((List) bookmarks.get(catalogIdentifier)).iterator();
            while (iterator.hasNext()) {
                // A bookmark counts for this page when its uid equals the page id; the loop stops
                // at the first match.
                if (((Bookmark) iterator.next()).uid.equals(pageId)) {
                    bookmarkExists = true;
                    break;
                }
            }
        }

        BookmarkIndicator.State state = BookmarkIndicator.State.UNSET;
        if (bookmarkExists) {
            // Example: after addBookmark, justAdded is true and the bookmark is found, so
            // JUST_ADDED is shown; the next update finds justAdded false and shows SET.
            state = justAdded ? BookmarkIndicator.State.JUST_ADDED : BookmarkIndicator.State.SET;
        }
        indicator.setState(state);

        justAdded = false; // clear indicator status change for next page/update
    }
}
