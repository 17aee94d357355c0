/*
 * Target group list adapter that uses the same single-selection logic as the language adapter. A
 * row's check mark is visible only when its wrapper's selected flag is set. A row click, handled
 * only while selectionListener is non-null, clears the previous wrapper's flag, sets the clicked
 * one's, and calls notifyItemChanged for each affected position. Rows bind only the check mark;
 * the title view is looked up but not filled.
 */
package de.syritia.blaetterkatalog.android.codebase.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Selectable;

import java.util.ArrayList;

public class TargetGroupSelectionAdapter extends RecyclerView.Adapter<TargetGroupSelectionAdapter.TargetGroupViewHolder> {
    // never filled, so accessing the items fails
    private ArrayList<TargetGroupWrapper> items;
    // never set
    private InternalSelectionListener selectionListener;

    /**
     * The wrapper set selected by the last click; previousWrapper keeps the one before it.
     */
    public TargetGroupWrapper selectedWrapper = null;
    public TargetGroupWrapper previousWrapper = null;

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public TargetGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        View v = LayoutInflater.from(ctx).inflate(R.layout.view_target_group_information, parent, false);
        final TargetGroupViewHolder vh = new TargetGroupViewHolder(v);
        // Uses the same container id as the language row, so the target group layout must define
        // it, or setOnClickListener below gets a null view.
        vh.container = v.findViewById((R.id.language_container));
        vh.titleView = v.findViewById(R.id.text_name);
        vh.checkView = v.findViewById(R.id.img_check);
        // Reads vh.wrapper when the click happens, because binding reassigns it each time the
        // holder is recycled.
        vh.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectionListener != null) {
                    TargetGroupWrapper wrapper = vh.wrapper;
                    ArrayList<TargetGroupWrapper> dataList = items;
                    // remember and clear the previous selection
                    if(selectedWrapper != null) {
                        previousWrapper = selectedWrapper;
                        if(previousWrapper.selected) {
                            // clear old selection
                            previousWrapper.selected = false;
                            // update old selection
                            int idx = dataList.indexOf(previousWrapper);
                            if(idx > -1) notifyItemChanged(idx);
                        }
                    }
                    // new selection
                    selectedWrapper = wrapper;
                    // Clicking the selected row clears and then re-sets its flag, so it stays
                    // checked.
                    if(!selectedWrapper.selected) {
                        selectedWrapper.selected = true;
                        // update new selection
                        int newIdx = dataList.indexOf(selectedWrapper);
                        if(newIdx > -1) notifyItemChanged(newIdx);
                    }
                }
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(TargetGroupViewHolder holder, int position) {
        TargetGroupViewHolder h = holder;
        TargetGroupWrapper wrapper = items.get(position);
        h.wrapper = wrapper;
        // Both visibility states are set because holders are reused across positions.
        if(wrapper.selected)
            h.checkView.setVisibility(View.VISIBLE);
        else
            h.checkView.setVisibility(View.GONE);
    }

    /**
     * Inner helper classes
     */
    public class InternalSelectionListener {}

    public interface SelectionListener {}

    /**
     * Carries only the selection flag; the adapter compares wrappers by identity.
     */
    public static final class TargetGroupWrapper implements Selectable {
        public boolean selected = false;
    }

    public static final class TargetGroupViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView titleView;
        public View checkView;
        public TargetGroupWrapper wrapper;
        public TargetGroupViewHolder(View itemView) {
            super(itemView);
        }
    }
}
