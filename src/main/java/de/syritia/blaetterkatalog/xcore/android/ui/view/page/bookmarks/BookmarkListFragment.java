/*
 * Shows, in a side panel, the bookmarks of the current catalog through BookmarkAdapter, or an
 * empty-state message when there are none. onCreate restores the highlighted index, loads the
 * catalog's bookmarks from BookmarkProvider and builds the adapter; onCreateView then attaches it
 * to a single-column grid. The adapter callbacks write comment edits back, confirm and perform
 * deletes, and pass selections to the injected listener. onPanelReopens reloads the list from the
 * provider, and the highlighted index survives recreation through the saved-instance bundle.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.Bookmark;
import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkProvider;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.SidePanelControllerCallback;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Inject;

public class BookmarkListFragment extends DaggerFragment implements SidePanelControllerCallback
{
	public static final  String        TAG                   = "xcore_bookmarklist_fragment";

	private static final String        KEY_HIGHLIGHTED_POSITION = "highlightedPosition";

	private RecyclerView               listView;

	private BookmarkAdapter            adapter;

	@Inject
	BookmarkProvider bookmarkProvider;

	@Inject
	XCoreAppSettings xCoreAppSettings;

	@Inject
	XCoreTranslator  xCoreTranslator;

	@Inject
	XCoreDataBundle  xCoreDataBundle;

	@Inject
	OnBookmarkItemSelectedListener listener;

	private TextView emptyMessage;

	/**
	 * Row handed to the adapter as the highlight; restored from the bundle with -1 when no value
	 * was stored.
	 */
	private int                        selectedBookmarkIndex;

	public static BookmarkAdapter getAdapter (BookmarkListFragment fragment)
	{
		return fragment.adapter;
	}

	public static void refreshVisibilityStates (BookmarkListFragment fragment)
	{
		fragment.updateVisibilityStates();
	}

	/**
	 * The adapter does not exist yet at this point, so the index is only stored and later passed
	 * to the adapter in onCreate.
	 */
	public static BookmarkListFragment createInstance (int selectedBookmarkIndex)
	{
		BookmarkListFragment fragment = new BookmarkListFragment();

		fragment.setSelectedBookmarkIndex(selectedBookmarkIndex);

		return fragment;
	}

	private void disableTouchEvents (View view)
	{
		// Returning true marks each touch on the panel root as handled, so touches on empty parts
		// of the panel are not passed to views behind it.
		if (view != null) {
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch (View v, MotionEvent event)
				{
					// Disable touches.
					return true;
				}
			});
		}
	}

	private void restorePropertiesFromBundle (Bundle instanceState)
	{
		if (instanceState != null) {
			// This applies only when a bundle exists; otherwise the value given to createInstance
			// stays.
			this.selectedBookmarkIndex = instanceState.getInt(KEY_HIGHLIGHTED_POSITION, -1);
		}
	}

	private void updateVisibilityStates ()
	{
		// A null adapter counts as empty. This needs listView and emptyMessage, so it works only
		// after onCreateView.
		if ((this.adapter != null) && (this.adapter.getItemCount() > 0)) {
			this.listView.setVisibility(View.VISIBLE);
			this.emptyMessage.setVisibility(View.GONE);
		} else {
			this.listView.setVisibility(View.GONE);
			this.emptyMessage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCreate (@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Must run before the adapter is built, because the adapter receives selectedBookmarkIndex
		// when it is created.
		this.restorePropertiesFromBundle(savedInstanceState);

		this.adapter = new BookmarkAdapter(this.bookmarkProvider.getBookmarks(this.xCoreAppSettings.getCatalogIdentifier()), this.selectedBookmarkIndex, new BookmarkAdapter.BookmarkItemListener() {
			@Override
			public void onCommentChanged (Bookmark item)
			{
				// The edited item is written back only if it is still in the catalog's list, so a
				// bookmark deleted in the meantime is not added again.
				if (BookmarkListFragment.this.bookmarkProvider.getBookmarks(xCoreAppSettings.getCatalogIdentifier()).indexOf(item) > -1) {
					bookmarkProvider.addBookmark(xCoreAppSettings.getCatalogIdentifier(), item);
				}
			}

			@Override
			public void onDelete (final Bookmark item)
			{
				BookmarkDeleteDialog.createAndShow(BookmarkListFragment.this.getContext(), BookmarkListFragment.this.xCoreTranslator, new DialogInterface.OnClickListener() {
					/*
					 * (non-Javadoc)
					 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
					 */
					@Override
					public void onClick (DialogInterface dialog, int which)
					{
						int index;
						// The row index is taken from the provider's list before removal and
						// passed to notifyItemRemoved, so only that row animates out. If the item
						// is already gone (index -1), a repeated confirm does nothing.
						if ((index = BookmarkListFragment.this.bookmarkProvider.getBookmarks(xCoreAppSettings.getCatalogIdentifier()).indexOf(item)) > -1) {
							bookmarkProvider.remove(xCoreAppSettings.getCatalogIdentifier(), item.uid);
							getAdapter(BookmarkListFragment.this).notifyItemRemoved(index);

							// Shows the empty message once the last bookmark is removed.
							BookmarkListFragment.this.updateVisibilityStates();
						}
					}
				});
			}

			@Override
			public void onSelect (Bookmark item)
			{
				BookmarkListFragment.this.listener.onBookmarkItemSelected(item);
			}
		}, this.xCoreTranslator);
	}

	@Nullable
	@Override
	public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.bookmark_fragment, container, false);

		this.disableTouchEvents(view);

		// Initialize standard header.
		View header = view.findViewById(R.id.side_panel_header);
		header.setVisibility(View.VISIBLE);

		TextView text = header.findViewById(R.id.side_panel_header_label);
		text.setText(this.xCoreTranslator.translate("bookmark_panel_title"));

		this.emptyMessage = view.findViewById(R.id.bookmarks_empty_list_message);
		this.emptyMessage.setText(this.xCoreTranslator.translate("bookmark_panel_no_bookmarks_placeholder"));

		this.listView = view.findViewById(R.id.bookmark_list);

		RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this.getContext(), 1);
		layoutManager.setAutoMeasureEnabled(false);

		// The panel's size does not depend on the item count, so adapter changes skip a full
		// relayout.
		this.listView.setHasFixedSize(true);
		this.listView.setLayoutManager(layoutManager);
		this.listView.setAdapter(this.adapter);
		this.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled (RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);
			}
		});

		// The adapter already exists from onCreate, so this shows the list or the empty message at
		// once.
		this.updateVisibilityStates();

		return view;
	}

	@Override
	public void onPanelReopens ()
	{
		// Does nothing when called before injection or onCreate.
		if ((this.bookmarkProvider != null) && (this.xCoreDataBundle != null) && (this.adapter != null)) {
			this.adapter.setBookmarkItemList(this.bookmarkProvider.getBookmarks(this.xCoreAppSettings.getCatalogIdentifier()));

			this.updateVisibilityStates();
		}
	}

	@Override
	public void onSaveInstanceState (Bundle outState)
	{
		super.onSaveInstanceState(outState);

		// Read back by restorePropertiesFromBundle when the fragment is recreated.
		outState.putInt(KEY_HIGHLIGHTED_POSITION, this.selectedBookmarkIndex);
	}

	/**
	 * Before onCreate the index is only stored; afterwards the adapter also rebinds to move the
	 * highlight.
	 */
	public void setSelectedBookmarkIndex (int selectedBookmarkIndex)
	{
		this.selectedBookmarkIndex = selectedBookmarkIndex;
		if (this.adapter != null) {
			this.adapter.setHighlightedPosition(selectedBookmarkIndex);
		}
	}

	public interface OnBookmarkItemSelectedListener
	{
		public void onBookmarkItemSelected (Bookmark item);
	}
}
