package de.ralmetra.app.android.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.ralmetra.app.android.R;

/**
 * Holds the views of a single filter list item.
 *
 */
public class FilterAdapter$ViewHolder {

    final FilterAdapter adapter;

    public TextView textView;
    public ImageView imageView;

    /**
     * Looks up both child views once per inflated row, so getView does not search for them on
     * every bind.
     */
    public FilterAdapter$ViewHolder(FilterAdapter adapter, View view) {
        this.adapter = adapter;

        textView = (TextView) view.findViewById(R.id.text_view);
        imageView = (ImageView) view.findViewById(R.id.image_view);
    }
}
