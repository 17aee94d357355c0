/*
 * Backs a RecyclerView list of string IDs, with one row per entry, and turns a tap on a row into a
 * callback carrying that row's ID. Rows are inflated here and filled by Add2CartViewHolder.bind.
 * Each holder reports taps back through an inner listener, which maps the holder's current
 * position to the list entry.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.syritia.blaetterkatalog.xcore.android.R;

import java.util.ArrayList;

class Add2CartAdapter extends RecyclerView.Adapter<Add2CartViewHolder> {

    public interface Add2CartListItemListener {

        void onSelect(String id);
    }

    /**
     * Held by reference, not copied; setAdd2CartItemList swaps it and refreshes every row at once.
     */
    private ArrayList<String> itemList;
    private final Add2CartListItemListener listener;

    public Add2CartAdapter(ArrayList<String> itemList, Add2CartListItemListener listener) {
        this.itemList = itemList;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setAdd2CartItemList(ArrayList<String> itemList) {
        this.itemList = itemList;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Add2CartViewHolder holder, int position) {
        holder.bind(itemList.get(position));
    }

    @NonNull
    @Override
    public Add2CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_2_cart_list_item, parent, false);
        return new Add2CartViewHolder(view, new Add2CartViewHolder.InteractionListener() {
            @Override
            public void onSelect(RecyclerView.ViewHolder holder) {
                // The position is read at tap time, so the ID matches the list as it is now.
                // NO_POSITION, as for a row being removed, is skipped so that get is never called
                // with -1.
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    listener.onSelect(itemList.get(holder.getAdapterPosition()));
            }
        });
    }
}
