/*
 * Sectioned RecyclerView adapter showing annotation items under one subheader per page. It expects
 * items of one page to be adjacent in the list, as the manager's page-id sort provides, and places
 * a subheader wherever the page id changes between neighbours. Item holders report taps by holder;
 * these are mapped back to AnnotationListItems and passed to the AnnotationItemListener, while
 * subheader taps go to the OnItemClickListener.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;
import com.cyvetix.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.util.ArrayList;
import java.util.List;

public class AnnotationsAdapter extends SectionedRecyclerViewAdapter<AnnotationsAdapter.AnnotationSubheaderHolder, AnnotationViewHolder> {

    private XCoreTranslator xCoreTranslator;
    private List<AnnotationListItem> itemList;
    private AnnotationItemListener listener;
    private OnItemClickListener onItemClickListener;
    private AnnotationManager manager;
    private String catalogId;
    private Bus bus;

    public AnnotationsAdapter(List<AnnotationListItem> itemList, AnnotationItemListener listener, XCoreTranslator xCoreTranslator, AnnotationManager manager, String catalogId, Bus bus) {
        this.itemList = itemList;
        this.listener = listener;
        this.xCoreTranslator = xCoreTranslator;
        this.manager = manager;
        this.catalogId = catalogId;
        this.bus = bus;
    }

    /**
     * <p> Returns the item at the adapter position. Builds a list of rows where the first item
     * <p> of each page is preceded by a page row, then looks up the item from
     * <p> itemList that matches the row at the position */
    private AnnotationListItem getItemAtPosition(int position) {
        // Example: items (p1,a), (p1,b), (p2,c) give rows ["Page p1", "p1 a", "p1 b", "Page p2",
        // "p2 c"]. Position 2 is "p1 b" and returns b, while header position 3 matches no item and
        // returns null. A position outside the rows, such as -1 for a detached holder, throws from
        // list.get.
        ArrayList<String> list = new ArrayList<>();
        for (AnnotationListItem annotationListItem : itemList) {
            if (!list.contains("Page " + annotationListItem.getPageId()))
                list.add("Page " + annotationListItem.getPageId());
            list.add(annotationListItem.getPageId() + " " + annotationListItem.getId());
        }
        String checkID = list.get(position);
        for (AnnotationListItem annotationListItem : itemList) {
            if (checkID.equals(annotationListItem.getPageId() + " " + annotationListItem.getId())) {
                return annotationListItem;
            }
        }
        return null;
    }

    public static class AnnotationSubheaderHolder extends RecyclerView.ViewHolder {

        TextView subHeaderText;
        ImageView arrow;

        public AnnotationSubheaderHolder(View itemView) {
            super(itemView);
            subHeaderText = (TextView) itemView.findViewById(R.id.subheaderText);
            arrow = (ImageView) itemView.findViewById(R.id.arrow);
        }
    }

    /**
     * Counts annotation items only, not subheaders.
     */
    @Override public int getItemSize() {
        return itemList.size();
    }

    /**
     * Page ids [1, 1, 2] give false at 0 and true at 1; position + 1 is read, so it must only be
     * asked about items that have a successor.
     */
    @Override public boolean onPlaceSubheaderBetweenItems(int position) {
        return !itemList.get(position).getPageId().equals(itemList.get(position + 1).getPageId());
    }

    /**
     * The item is resolved at tap time from the current adapter position, and a null result is
     * passed on unchanged.
     */
    @Override public AnnotationViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.annotation_list_item, parent, false);

        return new AnnotationViewHolder(view, new AnnotationViewHolder.InteractionListener() {
            @Override
            public void onDelete(RecyclerView.ViewHolder holder) {
                if(listener != null) listener.onDelete(getItemAtPosition(holder.getAdapterPosition()));
            }

            @Override
            public void onMove(RecyclerView.ViewHolder holder) {
                if (listener != null) listener.onMove(getItemAtPosition(holder.getAdapterPosition()));
            }

            @Override
            public void onSelect(RecyclerView.ViewHolder holder) {
                if (listener != null) listener.onSelect(getItemAtPosition(holder.getAdapterPosition()));
            }

        }, xCoreTranslator, manager, catalogId, bus);

    }

    @Override public AnnotationSubheaderHolder onCreateSubheaderViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.annotation_subheader_item, parent, false);
        return new AnnotationSubheaderHolder(view);
    }

    @Override public void onBindItemViewHolder(AnnotationViewHolder holder, int position) {
        // Here position indexes itemList directly, unlike the adapter positions that
        // getItemAtPosition takes.
        AnnotationListItem pageItem = itemList.get(position);
        holder.bind(pageItem);
    }

    @Override public void onBindSubheaderViewHolder(final AnnotationSubheaderHolder subHeaderHolder, final int position) {
        // Arrow down for an expanded section, right for a collapsed one.
        if (isSectionExpanded(getSectionIndex(subHeaderHolder.getAdapterPosition()))) {
            subHeaderHolder.arrow.setImageDrawable(subHeaderHolder.itemView.getContext().getDrawable(R.drawable.arrow_down));
        } else {
            subHeaderHolder.arrow.setImageDrawable(subHeaderHolder.itemView.getContext().getDrawable(R.drawable.arrow_right));
        }
        // Uses the page name when present, else the page id, giving e.g. prefix + " 12".
        String pageNumber = itemList.get(position).getPageName() != null ? itemList.get(position).getPageName() : itemList.get(position).getPageId();
        subHeaderHolder.subHeaderText.setText(xCoreTranslator.translate("annotation_panel_header_title_prefix") + " " + pageNumber);
        subHeaderHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // No null check here, so setOnItemClickListener must have been called before a
                // subheader is tapped.
                onItemClickListener.onSubheaderClicked(subHeaderHolder.getAdapterPosition());
            }
        });
    }

    /**
     * <p> Represents the listener to interact with annotations */
    public interface AnnotationItemListener {


        /**
         * Items come from getItemAtPosition and can be null when the tapped position does not map
         * to an annotation.
         */
        void onSelect(AnnotationListItem item);

        void onMove(AnnotationListItem item);

        void onDelete(AnnotationListItem item);
    }

    /**
     * <p> Represents the listener to interact with pageHeader in the Annotation List */
    public interface OnItemClickListener {
        void onSubheaderClicked(int position);
        void onItemClicked(AnnotationListItem item);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
