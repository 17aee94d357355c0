package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.Named;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.event.AnnotationDeleteEvent;
import de.syritia.blaetterkatalog.xcore.binding.Page;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/*
 * This class provides a RecyclerView with the annotations for given catalog or page.
 *
 * @see AnnotationsAdapter
 */
public class AnnotationsFragment extends DaggerFragment implements AnnotationsAdapter.OnItemClickListener {
    public static final String TAG = "xcore_annotations_fragment";


    /*
     * This interface is used to give information about single clicks on annotations.
     *
     * @see AnnotationsFragment#listener
     */
    public interface OnAnnotationItemSelectedListener {
        void onAnnotationItemSelected(AnnotationListItem item);

        void onAnnotationItemMoved(AnnotationListItem item);
    }

    /*
     * Strings for certain fields, used to store data in bundles.
     */
    private final static String KEY_CATALOG_ID = "catalogId";
    private final static String KEY_PAGES = "pages";

    /*
     * Main dependencies of this fragment:
     * - AnnotationManager: used to get, delete and compare annotations.
     * - File: the storage directory of the catalog.
     * - XCoreTranslator: to load the correct content text.
     */
    @Inject
    AnnotationManager manager;

    @Inject
    @Named
    File catalogStorageDirectory;

    @Inject
    XCoreTranslator xCoreTranslator;
    @Inject
    OnAnnotationItemSelectedListener listener;
    @Inject
    Bus bus;

    /*
     * Fields of this fragment:
     * - adapter: the adapter used in the RecyclerView.
     * - pages: list of pages for the current catalog.
     * - catalogId: the external id of the current catalog.
     * - listView: the RecyclerView object.
     * - emptyMessage: shown when there are no annotations.
     */
    private AnnotationsAdapter adapter;
    private ArrayList<Page> pages;
    private String catalogId;
    private RecyclerView listView;
    private TextView emptyMessage;


    /*
     * Return the created Annotations fragment. Set the catalogid and pages
     * with the given parameters.
     *
     * @params catalogId The ID of this catalog.
     * @params pages List of pages from this catalog.
     */
    public static AnnotationsFragment createInstance(String catalogId, ArrayList<Page> pages) {
        // The values are kept in plain fields, not fragment arguments. They survive recreation
        // only through onSaveInstanceState and restorePropertiesFromBundle.
        AnnotationsFragment annotationsFragment = new AnnotationsFragment();
        annotationsFragment.setCatalogId(catalogId);
        annotationsFragment.setPages(pages);
        return annotationsFragment;
    }

    /**
     * Returning true consumes every touch that reaches the panel root and that no child has
     * handled, so it does not fall through to views beneath the panel.
     */
    private void disableTouchEvents(View view) {
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }


    /*
     * When an annotation item is removed/deleted, create an alert dialog asking if
     * this item should really be removed. When clicking the positive button, delete it.
     *
     * @returns instance of adapter
     */
    private AnnotationsAdapter getAdapter() {
        // The pages are handed to the manager before the annotation list is fetched through it.
        // This method also replaces the adapter field as a side effect, and redraw and
        // updateVisibilityStates rely on that.
        manager.setPages(pages);

        adapter = new AnnotationsAdapter(getAnnotations(),
                new AnnotationsAdapter.AnnotationItemListener() {
                    @Override
                    public void onDelete(final AnnotationListItem item) {

                        AnnotationDeleteDialog.createAndShow(AnnotationsFragment.this.getContext(),  xCoreTranslator, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog click can come long after the adapter was built, so
                                // the pages are set again before the list is read.
                                manager.setPages(pages);

                                // A fresh list is fetched here, so the match is made against the
                                // manager's current state. Only removeAnnotation deletes through
                                // the manager.
                                final Iterator<AnnotationListItem> itemIterator = getAnnotations().iterator();
                                while (itemIterator.hasNext()) {
                                    AnnotationListItem listItem = itemIterator.next();

                                    // Both ids (item id and page id) must be identical in order to remove the correct item.
                                    if (!(listItem.getId().equals(item.getId()) && listItem.getPageId().equals(item.getPageId()))) {
                                        continue;
                                    }

                                    // The loop does not stop at the first match. Every entry with
                                    // the same id and page id is removed, and each one is followed
                                    // by its own redraw.
                                    itemIterator.remove();
                                    removeAnnotation(item);

                                    // redraw must run first: it replaces the adapter field, so the
                                    // visibility check then counts the list after the delete.
                                    redraw();
                                    updateVisibilityStates();
                                }
                            }
                        });
                    }

                    @Override
                    public void onMove(AnnotationListItem item) {
                        listener.onAnnotationItemMoved(item);
                    }

                    @Override
                    public void onSelect(AnnotationListItem item) {
                        listener.onAnnotationItemSelected(item);
                    }
                },
                xCoreTranslator, manager, catalogId, bus);

        adapter.setOnItemClickListener(this);
        return adapter;
    }


    /*
     * Get and return list of annotation items.
     */
    private List<AnnotationListItem> getAnnotations() {
        // Every call asks the manager again, so callers always get the current annotations rather
        // than a cached list.
        return manager.getAnnotationsForDocumentItemWithExternalId(catalogId);
    }


    /*
     * Return a vertical LinearLayoutManager.
     */
    @NotNull
    private LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }


    /*
     * Redraw this fragment by reloading list of adapter instance, emptying RecyclerView,
     * readding new adapter and notifying data set change.
     */
    private void redraw() {

        // Detaching the old adapter and layout manager first makes the RecyclerView drop the views
        // it holds. The new ones then lay out from scratch.
        RecyclerView.Adapter newAdapter = getAdapter();

        listView.setAdapter(null);
        listView.setLayoutManager(null);

        listView.setAdapter(newAdapter);
        listView.setLayoutManager(getLayoutManager());
        newAdapter.notifyDataSetChanged();
    }


    /*
     * Remove annotation item.
     *
     * @params item The AnnotationListItem which is to be removed.
     */
    private void removeAnnotation(AnnotationListItem item) {
        manager.deleteAnnotation(item, catalogId, true);
        // Other bus subscribers learn about the deletion by page id and annotation id.
        bus.post(new AnnotationDeleteEvent(item.getPageId(), item.getId()));
    }


    /*
     * Restore the properties catalogid and pages from given bundle.
     *
     * @params savedInstanceState Bundle which was used to store the values of catalogid and pages.
     */
    private void restorePropertiesFromBundle(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing id becomes an empty string. pages stays null if the key is absent. With no
            // bundle, the values set by createInstance are kept.
            this.catalogId = savedInstanceState.getString(AnnotationsFragment.KEY_CATALOG_ID, "");
            this.pages = (ArrayList<Page>) savedInstanceState.getSerializable(AnnotationsFragment.KEY_PAGES);
        }
    }


    /*
     * Setter methods for private fields of this fragment.
     */
    private void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    private void setPages(ArrayList<Page> pages) {
        this.pages = pages;
    }


    /*
     * If any annotation items exist in current catalog, make it visible
     * and hide empty message, else make empty message visible.
     */
    private void updateVisibilityStates() {
        // A null adapter counts as empty. listView and emptyMessage must already exist, so this
        // may only run after onCreateView.
        if (null != adapter && adapter.getItemCount() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyMessage.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyMessage.setVisibility(View.VISIBLE);
        }
    }


    /*
     * Getter methods for private fields of this class.
     */
    public AnnotationManager getManager() {
        return manager;
    }


    /*
     * When this fragment is created, restore the properties and refresh the adapter.
     *
     * @params savedInstanceState Bundle with values to restore from.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restorePropertiesFromBundle(savedInstanceState);
        // The adapter is built before any view exists, and onCreateView attaches it. The injected
        // fields are already set here because DaggerFragment injects in onAttach.
        refreshAdapter();
    }


    /*
     * Define a view for this fragment.
     * Disable touch events on the panel.
     * Set the RecyclerView attributes.
     *
     * @params inflater The LayoutInflater which is used for inflating the view.
     * @params container Optional parent view on which this fragment should be attached.
     * @params savedInstanceState Bundle which can be used for restoring values.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View fragmentView = inflater.inflate(R.layout.annotation_fragment, container, false);
        disableTouchEvents(fragmentView);

        View header = fragmentView.findViewById(R.id.side_panel_header);
        header.setVisibility(View.VISIBLE);
        ((TextView) header.findViewById(R.id.side_panel_header_label)).setText(xCoreTranslator.translate("annotation_panel_title"));
        emptyMessage = fragmentView.findViewById(R.id.annotations_empty_list_message);
        emptyMessage.setText(xCoreTranslator.translate("combined_panel_no_annotations_hint"));

        listView = fragmentView.findViewById(R.id.annotation_list);
        listView.setLayoutManager(getLayoutManager());
        listView.setAdapter(adapter);
        listView.addItemDecoration(new DividerItemDecoration(listView.getContext(), DividerItemDecoration.VERTICAL));
        listView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The first visibility state is set only once both views exist.
        updateVisibilityStates();
        return fragmentView;
    }


    @Override
    public void onItemClicked(AnnotationListItem item) {
    }


    /*
     * Unregister from otto bus.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here is paired with registering in onResume, so the fragment receives bus
        // events only while resumed and the two calls stay balanced.
        bus.unregister(this);
    }


    /*
     * Register this class with bus as subscriber.
     */
    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }


    /*
     * Store private fields of this class to given bundle.
     *
     * @params outState The bundle which the properties get added.
     */
    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(AnnotationsFragment.KEY_CATALOG_ID, catalogId);
        // pages must be an ArrayList of Serializable items to go into the bundle.
        // restorePropertiesFromBundle casts it back to the same type.
        outState.putSerializable(AnnotationsFragment.KEY_PAGES, pages);
    }


    /*
     * When a subheader is clicked, expand the list items for this header.
     * Or if it is already expanded, collapse it.
     *
     * @params sectionPosition Index of the section position to toggle.
     */
    @Override
    public void onSubheaderClicked(int sectionPosition) {

        // Section with given index is not collapsed, which means
        // it clicked on an open section, so close it.

        if (adapter.isSectionExpanded(adapter.getSectionIndex(sectionPosition))) {
            // sectionPosition is a list position. It is mapped to a section index before each
            // adapter call.
            adapter.collapseSection(adapter.getSectionIndex(sectionPosition));

            // If it is collapsed -> open section.

        } else {
            adapter.expandSection(adapter.getSectionIndex(sectionPosition));
        }
    }


    /*
     * Recreate the adapter.
     */
    public void refreshAdapter() {
        // Only the field is replaced. The RecyclerView picks up the new adapter in onCreateView or
        // through redraw, not from this call.
        adapter = getAdapter();
    }

}
