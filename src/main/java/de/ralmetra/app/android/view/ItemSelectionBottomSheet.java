/*
 * Bottom sheet that lists the items passed in its arguments under "legal_notes" as a
 * Parceler-wrapped list, one row per item showing its title string. Tapping a row reports the
 * item's id to the listener, if one is set, and then dismisses the sheet. With no arguments, no
 * wrapped list or an empty list, only the fixed title is shown.
 */
package de.ralmetra.app.android.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.util.ListUtils;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * A custom {@link BottomSheetDialogFragment} used to present the user with a selection of items.
 */
public class ItemSelectionBottomSheet extends BottomSheetDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.selection_bottom_sheet, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding follows inflation so that title and itemList exist; the title is fixed and not
        // taken from the arguments.
        ButterKnife.bind(this, view);

        title.setText(R.string.babyworld_legal_notes_selection_title);

        // getArguments is checked for null before the key is read; either gap logs a warning and
        // leaves the sheet without rows.
        if ((null == getArguments())
                || (getArguments().getParcelable("legal_notes") == null)) {
            Timber.w("No items passed, passing item addition");
            return;
        }

        // Parcels.unwrap turns the stored wrapper back into the caller's list of Item.
        List<Item> items = Parcels.unwrap(
                getArguments().getParcelable("legal_notes"));

        if (ListUtils.isNullOrEmpty(items)) {
            return;
        }

        ItemAdder itemAdder = new ItemAdder(view.getContext(), itemList);

        for (Item item : items) {
            // The listener field is read at click time, so a listener set after the sheet is shown
            // is still called; dismiss runs even when none is set.
            itemAdder.addItem(item, selectedItemId -> {
                if (null != itemClickedListener) {
                    itemClickedListener.onItemClicked(selectedItemId);
                }

                dismiss();
            });
        }
    }

    /**
     * A null listener means a tap only dismisses the sheet.
     */
    @Nullable
    private ItemClickedListener itemClickedListener;

    @BindView(R.id.container) LinearLayout itemList;
    @BindView(R.id.title) TextView title;

    @SuppressWarnings("WeakerAccess")
    public void setItemClickedListener(@Nullable ItemClickedListener listener) {
        itemClickedListener = listener;
    }

    /**
     * Callback interface notifying some item has been clicked.
     */
    public interface ItemClickedListener {

        /**
         * Called when a user clicks on one of the selection items.
         *
         * @param id The id of the selected item.
         */
        void onItemClicked(int id);
    }

    private static class ItemAdder {

        private final LayoutInflater inflater;
        private final LinearLayout container;

        ItemAdder(Context context, LinearLayout container) {
            this.container = container;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        void addItem(Item item, @Nullable ItemClickedListener listener) {
            // Inflating with attachToRoot false applies the container's layout params but returns
            // the row itself, which is then added explicitly.
            View row = inflater.inflate(R.layout.selection_bottom_sheet_item, container, false);
            container.addView(row);

            ((TextView) row.findViewById(R.id.text)).setText(item.getTitleRes());

            ((ViewGroup) row.findViewById(R.id.item))
                    .setOnClickListener(v -> {
                        // The click is taken on the row's child with id item, and the item's id is
                        // passed on only when a listener was given.
                        if (listener != null) {
                            listener.onItemClicked(item.getId());
                        }
                    });
        }
    }

    /**
     * Parceler builds Item through the annotated constructor, whose parameter names match the
     * titleRes and id fields that the wrapper writes and reads.
     */
    @Parcel
    public static class Item {
        @StringRes
        private final int titleRes;

        final int id;

        @ParcelConstructor
        public Item(@StringRes int titleRes, int id) {
            this.titleRes = titleRes;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        @StringRes
        public int getTitleRes() {
            return titleRes;
        }
    }
}
