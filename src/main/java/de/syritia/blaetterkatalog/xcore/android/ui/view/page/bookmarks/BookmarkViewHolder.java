/*
 * Binds one bookmark to a RecyclerView row with a page label, a thumbnail and an editable comment
 * field. The constructor wires row clicks, the delete button and a text watcher to an
 * InteractionListener, and it fetches all translated labels once per holder. bind must be called
 * before the comment field can edit anything, because the watcher only writes into the bound
 * Bookmark. Comment edits are written straight into Bookmark.note, and the listener is only told
 * that the comment changed.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.Bookmark;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.Log;

class BookmarkViewHolder extends RecyclerView.ViewHolder {

    private ImageView thumbnail;
    private TextView label;
    private EditText textInput;

    private Bookmark bookmark;
    /**
     * Holds the translated page prefix with a trailing space, so bind can put the title straight
     * after it.
     */
    private String pageNamePrefix;
    private Picasso picasso;

    /**
     * Resolved from the item view's context on every bind, so it follows that context's theme.
     */
    private Drawable getPlaceholderDrawable() {
        Context context = itemView.getContext();
        return AppCompatResources.getDrawable(context, R.drawable.item_placeholder);
    }

    /**
     * The listener may be null, in which case clicks and comment edits are ignored but the note is
     * still updated.
     */
    public BookmarkViewHolder(View itemView, Picasso picassoInstance, final InteractionListener listener, XCoreTranslator translator) {
        super(itemView);
        picasso = picassoInstance;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(BookmarkViewHolder.this);
                }
            }
        });
        itemView.findViewById(R.id.delete_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(BookmarkViewHolder.this);
                }
            }
        });

        label = (TextView) itemView.findViewById(R.id.page_label);
        thumbnail = (ImageView) itemView.findViewById(R.id.page_thumbnail);
        ((TextView) itemView.findViewById(R.id.page_comment_label)).setText(translator.translate("bookmark_panel_cell_comment_prefix"));
        pageNamePrefix = translator.translate("bookmark_panel_cell_page_prefix") + " ";
        textInput = (EditText) itemView.findViewById(R.id.page_comment_input);
        textInput.setHint(translator.translate("bookmark_panel_cell_comment_placeholder"));
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Scans from the end and swaps each newline for a single space, so the comment
                // stays on one line. Each swap replaces one character with one character, so the
                // indices of earlier characters do not shift. The edit makes afterTextChanged run
                // again, and that second pass finds no newlines. For example, "a\nb" becomes "a
                // b".
                for (int i = s.length(); i > 0; i--) {
                    if (s.subSequence(i-1, i).toString().equals("\n")) {
                        s.replace(i-1, i, " ");
                    }
                }
                // The listener fires only when the trimmed text differs from the stored note. This
                // keeps the re-entrant call and bind's own setText from reporting a change. For
                // example, typing "x " over the note "x" gives no callback.
                if (bookmark != null && !bookmark.note.equals(textInput.getText().toString().trim())) {
                    bookmark.note = textInput.getText().toString().trim();
                    if (listener != null) {
                        listener.onCommentChanged(BookmarkViewHolder.this);
                    }
                }
            }
        });
    }

    /**
     * bookmark is assigned before setText, so the watcher triggered by setText compares against
     * the new item's note and not the previous one.
     */
    public void bind(Bookmark item, boolean isSelected) {
        bookmark = item;
        if (isSelected) {
            // A selected row shows its label in bold through HTML bold tags, and an unselected row
            // gets plain text.
            label.setText(Html.fromHtml("<b>" + pageNamePrefix + item.title + "</b>"));
        } else {
            label.setText(pageNamePrefix + item.title);
        }
        textInput.setText(item.note);
        Log.debug("Clear Focus", "Focus clear on bind");
        // Clearing focus after binding keeps a recycled row from keeping the cursor it had for its
        // previous bookmark.
        textInput.clearFocus();
        // The thumbnail is loaded from the file URI built from item.subtitle, with the placeholder
        // shown until the image arrives.
        picasso.load(FileLoaderFactory.getFileUri(item.subtitle)).placeholder(getPlaceholderDrawable()).into(thumbnail);
    }

    public interface InteractionListener {
        void onSelect(RecyclerView.ViewHolder viewHolder);
        void onDelete(RecyclerView.ViewHolder viewHolder);
        void onCommentChanged(RecyclerView.ViewHolder viewHolder);
    }

}
