/*
 * Shows a list of Bookmark items in a RecyclerView, drawing the row whose position equals
 * highlightedPosition as highlighted. Each row interaction is passed to a BookmarkItemListener
 * together with the Bookmark at the holder's current adapter position. One Picasso instance,
 * backed by an OkHttp cached client, is built on the first onCreateViewHolder and shared by every
 * view holder. setBookmarkItemList and setHighlightedPosition replace their state and rebind all
 * rows.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.Bookmark;
import de.syritia.blaetterkatalog.android.codebase.app.util.OkHttpUtil;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.util.List;

import okhttp3.OkHttpClient;

class BookmarkAdapter extends RecyclerView.Adapter<BookmarkViewHolder>
{
	private final BookmarkItemListener listener;

	/**
	 * Row index drawn as highlighted; a value that matches no row, such as -1, highlights nothing.
	 */
	private       int                  highlightedPosition;

	private       List<Bookmark> itemList;

	private final XCoreTranslator      xCoreTranslator;

	private       Picasso              picasso;

	public BookmarkAdapter (List<Bookmark> items,
	                        int highlightedPosition,
	                        BookmarkItemListener listener,
	                        XCoreTranslator xCoreTranslator)
	{
		this.itemList = items;
		this.highlightedPosition = highlightedPosition;
		this.listener = listener;
		this.xCoreTranslator = xCoreTranslator;
	}

	/**
	 * Builds the shared Picasso only on the first call and reuses it afterwards, so all holders
	 * share one downloader and cache client.
	 */
	private void initPicassoInstance (View parent)
	{
		if (this.picasso == null) {
			Context      context = parent.getContext ();
			Picasso.Builder builder = new Picasso.Builder (context);

			OkHttpClient okHttpClient = OkHttpUtil.createCachedClient(parent.getContext(), "BookmarkViewHolder");

			builder.downloader(new OkHttp3Downloader(okHttpClient));

			this.picasso = builder.build();
		}
	}

	@Override
	public int getItemCount ()
	{
		return itemList.size();
	}

	public void setBookmarkItemList (List<Bookmark> itemList)
	{
		this.itemList = itemList;

		// A full rebind is used because the new list may differ from the old one in size and
		// order.
		this.notifyDataSetChanged();
	}

	public void setHighlightedPosition (int highlightedPosition)
	{
		this.highlightedPosition = highlightedPosition;

		// Both the old and the new highlighted rows must be redrawn, so every row is rebound;
		// moving from 2 to 5 changes rows 2 and 5.
		this.notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder (BookmarkViewHolder holder, int position)
	{
		Bookmark item          = this.itemList.get(position);
		boolean isHighlighted = (position == this.highlightedPosition);

		holder.bind(item, isHighlighted);
	}

	@Override
	public BookmarkViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_list_item, parent, false);

		// Must run before the holder is constructed, because the picasso field is still null until
		// the first call.
		initPicassoInstance(view);

		BookmarkViewHolder viewHolder = new BookmarkViewHolder(view, picasso, new BookmarkViewHolder.InteractionListener() {
			@Override
			public void onSelect (RecyclerView.ViewHolder viewHolder)
			{
				// Rows are looked up by their current adapter position in the current list, so the
				// right item is reported even after other rows shift. Holders that are no longer
				// bound report NO_POSITION and are ignored.
				if (BookmarkAdapter.this.listener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
					BookmarkAdapter.this.listener.onSelect(BookmarkAdapter.this.itemList.get(viewHolder.getAdapterPosition()));
				}
			}

			@Override
			public void onCommentChanged (RecyclerView.ViewHolder viewHolder)
			{
				if (BookmarkAdapter.this.listener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
					BookmarkAdapter.this.listener.onCommentChanged(BookmarkAdapter.this.itemList.get(viewHolder.getAdapterPosition()));
				}
			}

			@Override
			public void onDelete (RecyclerView.ViewHolder viewHolder)
			{
				if (BookmarkAdapter.this.listener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
					BookmarkAdapter.this.listener.onDelete(BookmarkAdapter.this.itemList.get(viewHolder.getAdapterPosition()));
				}
			}
		}, this.xCoreTranslator);

		return viewHolder;
	}

	public interface BookmarkItemListener
	{
		public void onCommentChanged (Bookmark item);

		public void onDelete (Bookmark item);

		public void onSelect (Bookmark item);
	}
}
