package de.ralmetra.app.android.filter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;
import android.widget.ImageView;
import android.widget.TextView;
import de.ralmetra.app.android.R;

/**
 * Adapter for the list of filters, highlighting the currently selected filter.
 *
 */
public class FilterAdapter extends ArrayAdapter<FilterItem> {

    /**
     * The currently selected filter.
     *
     */
    private long mSelectedFilterId;

    /**
     * the constructor
     *
     * @param context    current context
     * @param itemList   list of filter-items (with text, icon etc.) to show
     * @param selectedId currently selected filter id
     */
    public FilterAdapter(Context context, List<FilterItem> itemList, long selectedId) {
        // The layout id 0 is never used, because getView inflates its own row layout.
        super(context, 0, itemList);
        this.mSelectedFilterId = selectedId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Only new rows are inflated and given a holder; a recycled convertView already carries
        // one in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(2130903096, parent, false);

            convertView.setTag(new ViewHolder(this, convertView));
        }

        FilterItem item = getItem(position);

        // Every row this adapter creates gets its holder tag above, so convertView must come from
        // this adapter.
        holder = (ViewHolder) convertView.getTag();
        holder.textView.setText(item.getText());

        Resources res = getContext().getResources();

        int iconRes = item.getIconRes();
        int iconResActive = item.getIconResActive();

        holder.imageView.setImageDrawable(null);

        // check if this filter is the currently selected
        if (String.valueOf(mSelectedFilterId).equals(item.getFilterId())) {
            // a negative icon id means there is no icon to set
            if (iconResActive >= 0) {
                holder.imageView.setImageResource(item.getIconResActive());
            }

            // Text colour is set in both branches, so a recycled row always shows the colour of
            // its current item.
            holder.textView.setTextColor(res.getColor(2131427444));
        } else {
            if (iconRes >= 0) {
                holder.imageView.setImageResource(item.getIconRes());
            }

            holder.textView.setTextColor(res.getColor(2131427411));
        }

        // The row id is reset on every bind because rows are reused for other items.
        convertView.setId(item.getViewId());

        return convertView;
    }

    /**
     * Holds the views of a single filter list item.
     *
     */
    public static class ViewHolder {

        final FilterAdapter adapter;

        public TextView textView;
        public ImageView imageView;

        /**
         * Looks up both child views once per inflated row, so getView does not search for them on
         * every bind.
         */
        public ViewHolder(FilterAdapter adapter, View view) {
            this.adapter = adapter;

            textView = (TextView) view.findViewById(R.id.text_view);
            imageView = (ImageView) view.findViewById(R.id.image_view);
        }
    }
}
