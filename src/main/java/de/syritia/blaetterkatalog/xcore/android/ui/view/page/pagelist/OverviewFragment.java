/*
 * Shows a side panel with the catalog name, a page count and a grid of page previews. It reports a
 * tapped preview to the parent fragment or, failing that, to the activity. The item list does not
 * travel in the argument Bundle but through the DataHolder singleton. createInstance puts the list
 * there, onCreate takes it out, and onSaveInstanceState puts it back so a recreated fragment can
 * find it. The working list always begins with a null entry that is not counted as a page.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class OverviewFragment extends DaggerFragment {

    public static final String TAG = "xcore_overview_fragment";

    private static final String KEY_CATALOG_NAME = "catalogName";

    /**
     * Stays empty with no leading null when onCreate finds no arguments or no held data, and
     * numPages then stays 0.
     */
    private List<OverviewItem> overviewItems = new ArrayList<>();
    private String catalogName;
    private int numPages;

    private OnPageSelectedListener listener;

    @Inject
    XCoreTranslator xCoreTranslator;

    /**
     * Simple data holder class to store a list of items during screen rotation.
     */
    public enum DataHolder {
        INSTANCE;

        /**
         * Holds at most one list at a time, so every setData replaces the previous one.
         */
        private List<OverviewItem> overviewItems;

        public static boolean hasData() {
            return INSTANCE.overviewItems != null && INSTANCE.overviewItems.size() > 0;
        }

        public static void setData(List<OverviewItem> items) {
            INSTANCE.overviewItems = items;
        }

        /**
         * Clears the holder as it hands out the list, so only the first onCreate after a setData
         * receives the items.
         */
        public static List<OverviewItem> fetchData() {
            List<OverviewItem> items = INSTANCE.overviewItems;
            INSTANCE.overviewItems = null;
            return items;
        }
    }

    /**
     * The holder is global, so creating two fragments before either runs onCreate leaves both
     * reading the second list.
     */
    public static OverviewFragment createInstance(String catalogName, List<OverviewItem> overviewPages) {
        OverviewFragment fragment = new OverviewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CATALOG_NAME, catalogName);
        DataHolder.setData(overviewPages);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The parent fragment, or else the activity, must implement OnPageSelectedListener,
        // otherwise attaching throws.
        if (getParentFragment() instanceof OnPageSelectedListener) {
            listener = (OnPageSelectedListener) getParentFragment();
        } else if (activity instanceof OnPageSelectedListener) {
            listener = (OnPageSelectedListener) activity;
        } else {
            throw new RuntimeException("parent activity must implement listener interface");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            catalogName = args.getString(KEY_CATALOG_NAME);
            // hasData is false for both null and an empty list, so an empty list passed in behaves
            // the same as none.
            if (DataHolder.hasData()) {
                List<OverviewItem> items = DataHolder.fetchData();
                overviewItems = new ArrayList<>(items.size() + 1);
                overviewItems.addAll(items);
                // Removing nulls first means a list saved with its leading null is not doubled on
                // restore. For example, [null, A, B] becomes [A, B], numPages is 2, and the list
                // becomes [null, A, B] again.
                overviewItems.removeAll(Collections.singleton(null));
                numPages = overviewItems.size();
                overviewItems.add(0, null);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.overview_fragment, container, false);
        // The root consumes every touch, so touches on the panel background do not reach views
        // underneath.
        disableTouchEvents(view);

        View header = view.findViewById(R.id.side_panel_header);
        header.setVisibility(View.VISIBLE);
        TextView title = header.findViewById(R.id.side_panel_header_label);
        title.setText(xCoreTranslator.translate("overview_panel_title"));

        TextView catalogTitle = view.findViewById(R.id.catalog_title);
        catalogTitle.setText(catalogName);

        TextView numPagesText = view.findViewById(R.id.catalog_num_pages);
        // With numPages 12, the label reads "12 " followed by the translated suffix.
        numPagesText.setText(String.valueOf(numPages) + " " + xCoreTranslator.translate("overview_panel_number_of_pages"));

        return view;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // find, init and setup list view
        RecyclerView listView = rootView.findViewById(R.id.catalog_page_list);
        initListView(listView);
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter lets it shut down its Picasso instance.
        RecyclerView listView = getView().findViewById(R.id.catalog_page_list);
        listView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the list including its leading null, and the restoring onCreate strips and
        // re-adds that null.
        DataHolder.setData(overviewItems);
        super.onSaveInstanceState(outState);
    }

    // ========= Helper =========

    private void disableTouchEvents(View rootView) {
        if (rootView != null) {
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // consume all touch events
                    return true;
                }
            });
        }
    }

    /**
     * Returns the first selected index in the list, which counts the leading null and so matches
     * adapter positions. It returns -1 when nothing is selected, and then no scrolling happens.
     */
    private int findSelectedPosition() {
        for (int i = 0; i < overviewItems.size(); i++) {
            if (overviewItems.get(i) != null && overviewItems.get(i).isSelected) {
                return i;
            }
        }
        return -1;
    }

    private void initListView(RecyclerView view) {
        // The column count comes from an integer resource, so it can differ between resource
        // configurations.
        int columns = getResources().getInteger(R.integer.overview_num_columns);
        view.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), columns);
        layoutManager.setAutoMeasureEnabled(false);
        view.setLayoutManager(layoutManager);
        OverviewAdapter adapter = new OverviewAdapter(overviewItems, new OverviewAdapter.PageSelectListener() {
            @Override
            public void onSelect(OverviewItem item) {
                if (listener != null && item != null) {
                    listener.onPageSelected(item);
                }
            }
        });
        view.getRecycledViewPool().getRecycledViewCount(adapter.getItemViewType(0));
        view.getRecycledViewPool().getRecycledViewCount(adapter.getItemViewType(1));
        view.setAdapter(adapter);
        // Runs after setAdapter so the scroll targets a position the adapter already knows.
        int selectedPosition = findSelectedPosition();
        if (selectedPosition >= 0) {
            view.scrollToPosition(selectedPosition);
        }
    }

    // ########## Listener #########

    public interface OnPageSelectedListener {
        void onPageSelected(OverviewItem overviewItem);
    }

}
