/*
 * Bottom sheet that lists items passed in its arguments and reports which one is tapped.
 * onCreateView inflates the sheet layout. onViewCreated sets the title, unwraps the Item list from
 * the "legal_notes" argument and has ItemAdder inflate one row per item. A tap on a row sends the
 * item's id through onItemSelected to the listener set by setListener, then dismisses the sheet.
 * ItemSelectionBottomSheet$Item$$Parcelable rebuilds each Item from a parcel using its two-int
 * constructor.
 */
package de.ralmetra.app.android.ui.view;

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

import de.ralmetra.app.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.ralmetra.app.android.databinding.SelectionBottomSheetBinding;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Parcels;

import timber.log.Timber;

public class ItemSelectionBottomSheet extends BottomSheetDialogFragment
{
    public static final int INITIAL_INDEX = 0;

    @Nullable
    private ItemClickedListener listener;

    /**
     * Forwards the selected item to the listener, if any, and closes the sheet.
     */
    public static void onItemSelected( final ItemSelectionBottomSheet bottomSheet, final int index )
    {
        // The listener is optional; with none set, a tap still dismisses the sheet.
        if ( bottomSheet.listener != null )
        {
            bottomSheet.listener.onItemClicked( index );
        }
        bottomSheet.dismiss();
    }

    @Override
    public void onViewCreated( @NonNull final View view, @Nullable final Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );

        final SelectionBottomSheetBinding binding = SelectionBottomSheetBinding.bind( view );
        final LinearLayout addItemsHere = binding.contentLayout;

        binding.titleText.setText( R.string.babyworld_legal_notes_selection_title );

        // A missing arguments bundle and a missing "legal_notes" entry both stop setup here,
        // leaving the title shown and no rows.
        if ( getArguments() == null || getArguments().getParcelable( "legal_notes" ) == null )
        {
            Timber.w( "No items passed, passing item addition", new Object[]{} );
            return;
        }

        List<Item> items = Parcels.unwrap( getArguments().getParcelable( "legal_notes" ) );

        // A null or empty list adds no rows.
        if ( items != null && !items.isEmpty() )
        {
            ItemAdder itemAdder = new ItemAdder( view.getContext(), addItemsHere );

            for ( final Item item : items )
            {
                // The value that reaches onItemSelected, and so the listener, is the item's id,
                // not its position in the list.
                itemAdder.addItem( item, id -> onItemSelected( this, id ) );
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        return inflater.inflate(
                R.layout.selection_bottom_sheet,
                container
        );
    }

    /**
     * Passing null removes the listener, after which taps only dismiss the sheet.
     */
    public void setListener( @Nullable final ItemClickedListener listener )
    {
        this.listener = listener;
    }

    public interface ItemClickedListener
    {
        void onItemClicked( int id );
    }

    @Parcel
    public static class Item
    {
        @StringRes
        private final int titleRes;
        final int id;

        /**
         * The parcel reader calls this with titleRes then id, matching the order in which the
         * fields are written.
         */
        @ParcelConstructor
        public Item( final int titleRes, final int id )
        {
            this.titleRes = titleRes;
            this.id = id;
        }

        public int getId()
        {
            return id;
        }

        public int getTitleRes()
        {
            return titleRes;
        }
    }

    private static class ItemAdder
    {
        private final LinearLayout container;
        private final LayoutInflater inflater;

        ItemAdder( final Context context, final LinearLayout container )
        {
            this.container = container;
            this.inflater = (LayoutInflater) context
                    .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        }

        void addItem(
                final Item item,
                @Nullable final ItemClickedListener itemClickedListener
        )
        {
            // attachToRoot is false so the row takes layout params from the container without
            // being attached. Otherwise the explicit addView on the next line would fail, because
            // the row would already have a parent.
            View itemView = inflater.inflate(
                    R.layout.selection_bottom_sheet_item,
                    container,
                    false
            );
            container.addView( itemView );
            ( (TextView) itemView.findViewById( R.id.text ) ).setText( item.getTitleRes() );
            ( (ViewGroup) itemView.findViewById( R.id.item ) ).setOnClickListener(
                    view -> {
                        // With a null listener the row stays clickable, but the tap does nothing.
                        if ( itemClickedListener != null )
                        {
                            itemClickedListener.onItemClicked( item.getId() );
                        }
                    }
            );
        }
    }
}
