/*
 * Shows the list of entries for one side in a side panel with a translated title, and shows a
 * translated message in place of the list when it is empty. The side must be set through
 * setLeftOrRight, or restored from saved state, before onCreate runs. onCreate fetches that side's
 * entries from the injected provider and builds the adapter once. onCreateView then attaches that
 * adapter to a fresh list view, and the ID of a tapped entry goes to the injected selection
 * listener.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Inject;

public class Add2CartListFragment extends DaggerFragment {

    public interface OnAdd2CartListItemSelectedListener {

        void onAdd2CartListItemSelected(String itemId);
    }


    public static Add2CartListFragment createInstance() {
        return new Add2CartListFragment();
    }

    public static final String TAG = "xcore_add2cartlist_fragment";

    @Inject
    XCoreAppSettings xCoreAppSettings;
    @Inject
    XCoreTranslator xCoreTranslator;
    @Inject
    XCoreDataBundle xCoreDataBundle;
    @Inject
    Add2CartListProvider add2CartListProvider;
    @Inject
    OnAdd2CartListItemSelectedListener listener;

    private RecyclerView listView;
    private TextView emptyMessage;

    private Add2CartAdapter adapter;

    private String leftOrRight;
    /**
     * Bundle key under which the side is saved and restored across recreation.
     */
    public static final String LEFT_OR_RIGHT = "left_or_right";

    private void disableTouchEvents(@Nullable View itemView) {
        if (itemView != null) {
            // consume all touches so they do not reach the views below
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, final MotionEvent m) {
                    return true;
                }
            });
        }
    }

    /**
     * Chosen once per view creation from the adapter's count at that moment. A null adapter or
     * zero items shows the empty message and takes the list out of layout with GONE.
     */
    private void updateVisibilityStates() {
        if (adapter != null && adapter.getItemCount() > 0) {
            this.listView.setVisibility(View.VISIBLE);
            this.emptyMessage.setVisibility(View.GONE);
        } else {
            this.listView.setVisibility(View.GONE);
            this.emptyMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring before the adapter is built makes a recreated fragment load the same side's
        // entries; without it, leftOrRight would still be null when it reaches the provider.
        if (savedInstanceState != null && savedInstanceState.containsKey(Add2CartListFragment.LEFT_OR_RIGHT)) {
            this.setLeftOrRight(savedInstanceState.getString(Add2CartListFragment.LEFT_OR_RIGHT));
        }

        // Built here rather than in onCreateView, so the same adapter outlives view destruction
        // and is reattached to each new list view.
        adapter = new Add2CartAdapter(add2CartListProvider.getAdd2CartEntries(this.leftOrRight), new Add2CartAdapter.Add2CartListItemListener() {
            @Override
            public void onSelect(String id) {
                listener.onAdd2CartListItemSelected(id);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_2_cart_list_fragment, container, false);

        // Applied to the root, so taps on empty panel space are consumed rather than passed to the
        // page beneath.
        disableTouchEvents(view);

        View headerView = view.findViewById(R.id.side_panel_header);
        headerView.setVisibility(View.VISIBLE);
        TextView labelView = headerView.findViewById(R.id.side_panel_header_label);
        labelView.setText(xCoreTranslator.translate("product_list_panel_title"));

        emptyMessage = view.findViewById(R.id.add_2_cart_empty_list_message);
        emptyMessage.setText(xCoreTranslator.translate("product_list_panel_message_empty"));

        listView = view.findViewById(R.id.add_2_cart_list);
        // A grid with a single span lays the rows out as one column.
        LinearLayoutManager listLayoutManager = new GridLayoutManager(getContext(), 1);
        // Auto-measure is turned off, and setHasFixedSize declares that adapter changes do not
        // alter the list's own size.
        listLayoutManager.setAutoMeasureEnabled(false);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(listLayoutManager);
        listView.setAdapter(adapter);

        updateVisibilityStates();

        return view;
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore the side after the system recreates the fragment.
        outState.putString(Add2CartListFragment.LEFT_OR_RIGHT, this.leftOrRight);
    }

    public void setLeftOrRight(String leftOrRight) {
        this.leftOrRight = leftOrRight;
    }
}
