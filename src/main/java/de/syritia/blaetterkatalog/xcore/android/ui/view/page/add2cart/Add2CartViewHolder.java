/*
 * Holds one list row, shows an entry ID as the label text and reports taps on the row's image to
 * the adapter.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.syritia.blaetterkatalog.xcore.android.R;

class Add2CartViewHolder extends RecyclerView.ViewHolder {

    public interface InteractionListener {

        void onSelect(RecyclerView.ViewHolder holder);
    }


    private TextView label;
    private String itemId;

    public Add2CartViewHolder(@NonNull View itemView, InteractionListener listener) {
        super(itemView);
        View image = itemView.findViewById(R.id.add_2_cart_image);
        // Only the image is clickable, not the whole row. The holder passes itself so that the
        // adapter reads its current position at tap time.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelect(Add2CartViewHolder.this);
                }
            }
        });
        label = itemView.findViewById(R.id.add_2_cart_label);
    }

    public void bind(String itemId) {
        // The ID is stored on the holder as well as shown in the label.
        this.itemId = itemId;
        label.setText(itemId);
    }

}
