/*
 * Holds the views of one search result row and fills them from a SearchResultListItem. The
 * constructor finds the label, thumbnail, hit-count and snippet views once and wires a click
 * listener. bind is then called for each item the row shows. The Picasso instance and the
 * hit-count prefix are passed in by the creator and shared by every bind.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;

public class SearchResultViewHolder extends RecyclerView.ViewHolder {
    private final TextView label;
    private final ImageView thumbnail;
    private final TextView numHits;
    private final TextView textSnippet;
    private final String numHitsPrefix;
    private final Picasso picasso;

    public SearchResultViewHolder(View itemView, String viewHolderLabel, Picasso picasso, final SelectListener selectListener) {
        super(itemView);
        this.numHitsPrefix = viewHolderLabel;
        this.picasso = picasso;
        // Reports the holder itself, not the bound item. A null selectListener leaves taps without
        // effect.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectListener != null) {
                    selectListener.onSelect(SearchResultViewHolder.this);
                }
            }
        });
        label = itemView.findViewById(R.id.page_label);
        thumbnail = itemView.findViewById(R.id.page_thumbnail);
        numHits = itemView.findViewById(R.id.search_result_num_hits);
        textSnippet = itemView.findViewById(R.id.search_result_snippet);
    }

    public void bind(SearchResultListItem searchResultListItem) {
        label.setText(searchResultListItem.pageName);
        // For example, prefix "Hits" and 3 hits on the page give "Hits 3".
        numHits.setText(numHitsPrefix + " " + searchResultListItem.hitsPerPage);
        if (null != searchResultListItem.htmlText) {
            textSnippet.setText(Html.fromHtml(searchResultListItem.htmlText));
        } else {
            // Cleared explicitly because holders are recycled. Without it, a previous item's
            // snippet would stay visible.
            textSnippet.setText("");
        }
        // FileLoaderFactory turns the thumbnail path into a Uri, and Picasso then loads it
        // asynchronously into the ImageView.
        Uri fileUri = FileLoaderFactory.getFileUri(searchResultListItem.thumbUrl);
        RequestCreator request = picasso.load(fileUri);
        request.into(thumbnail);
    }

    public interface SelectListener {
        void onSelect(RecyclerView.ViewHolder viewHolder);
    }
}
