/*
 * Table-of-contents panel that turns a flat list of TocListItem, each with a nesting level, into
 * an expandable tree and reports taps to an OnTocItemSelectedListener. The list, highlight index,
 * title and page count come from createInstance setters, the arguments bundle or the
 * saved-instance bundle. onCreateView fills the header and page count right away. It then builds
 * the tree on a worker thread, reapplies a saved expansion string, and hands the tree's ScrollView
 * to the UI thread, where it replaces the progress view. While the tree is built, the highlighted
 * entry's node is remembered and its ancestors expanded. After the first layout the scroll view
 * jumps to that node and the reference is dropped.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.util.Strings;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import javax.inject.Inject;

import timber.log.Timber;

public class TocFragment extends DaggerFragment
{
    public static final String TAG = "xcore_toc_fragment";
    private static final String KEY_ITEM_LIST = "itemList";
    private static final String KEY_HIGHLIGHTED_POSITION = "highlightedPosition";
    private static final String KEY_STATE = "tState";
    private static final String KEY_CATALOG_NAME = "catalogName";
    /**
     * Holds the page count despite the key text; onCreate and onSaveInstanceState both use this
     * same key.
     */
    private static final String KEY_NUM_PAGES = "pageList";
    private ArrayList<TocListItem> itemList;
    /**
     * Index into itemList of the entry to mark active; -1, or any value no index matches, marks
     * none.
     */
    private int highlightedIndex;
    private OnTocItemSelectedListener listener;
    /**
     * volatile because the worker thread in onCreateView assigns it while onSaveInstanceState
     * reads it on the main thread.
     */
    private volatile AndroidTreeView tView;
    /**
     * Shared by every node through setDefaultNodeClickListener. It paints the tapped row's
     * toc_element with the item's click color, then forwards the item; listener is set in
     * onAttach, which throws if none is found.
     */
    private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener()
    {
        @Override
        public void onClick(TreeNode node, Object value)
        {
            View linearLayout = node.getViewHolder().getView().findViewById(R.id.toc_element);

            // Set the color of the clicked element
            TocTreeItemHolder.TocTreeItem treeItem = (TocTreeItemHolder.TocTreeItem)value;
            linearLayout.setBackgroundColor(treeItem.listItem.getClickColor());
            // pass the click action to the listener
            listener.onTocItemSelected(treeItem.listItem);
        }
    };

    /**
     * Set by traverseTree for the highlighted entry and cleared after the initial scroll, so it is
     * non-null only between building and the first layout.
     */
    private TreeNode activeTreeNode;

    @Inject
    XCoreTranslator xCoreTranslator;

    @Inject
    XCoreAppSettings xCoreAppSettings;

    private ScrollView scrollView;
    /**
     * Expansion string of the tree, read only from the saved-instance bundle; it stays null on a
     * fresh start.
     */
    private String tState;
    private String catalogName;
    private int numPages;

    /**
     * The listener returns true for every event, so touches that reach rootView itself are
     * consumed and do not pass to views behind the panel.
     */
    private void disableTouchEvents(View v)
    {
        if (v == null)
        {
            return;
        }

        v.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return true;
            }
        });
    }

    private void setTreeView(AndroidTreeView tView)
    {
        this.tView = tView;
    }

    /**
     * Marks the given node and every ancestor up to the root as expanded; a null node does
     * nothing.
     */
    private void expand(TreeNode node)
    {
        //expand tree
        while (node != null)
        {
            node.setExpanded(true);
            node = node.getParent();
        }
    }

    /**
     * Returns 0 when the node or its holder is missing. Otherwise it starts from the node's Y
     * inside its parent. For each ancestor below the root it adds that ancestor's Y, the node's
     * height and 1. Example: node at y 40 with height 30 under an item at y 100 that sits on the
     * root gives 100 + 30 + 1 + 40 = 171. A node directly under the root keeps its own Y.
     */
    private int calculateYPosition(TreeNode node)
    {
        int scrollTo = 0;

        if (node != null && node.getViewHolder() != null)
        {
            scrollTo = (int) node.getViewHolder().getView().getY();

            TreeNode parent = node.getParent();
            while (parent != null)
            {
                if (parent.getParent() == null)
                {
                    break;
                }
                else
                {
                    scrollTo = (int) (parent.getViewHolder().getView().getY() + (node.getViewHolder().getView().getHeight() + 1 + scrollTo));
                    parent = parent.getParent();
                }
            }
        }

        return scrollTo;
    }


    /**
     * Kept by reference and read by traverseTree and onSaveInstanceState, so it must be set before
     * onCreateView. Its size is used without a null check.
     */
    public void setItemList(ArrayList<TocListItem> itemList)
    {
        this.itemList = itemList;
    }

    public void setCatalogName(String catalogName)
    {
        this.catalogName = catalogName;
    }

    /**
     * Like the other setters, it writes the field directly rather than into the arguments bundle.
     * After recreation the value returns only through the saved-instance bundle.
     */
    public void setNumPages(int numPages)
    {
        this.numPages = numPages;
    }

    public void setHighlightedIndex(int highlightedIndex)
    {
        this.highlightedIndex = highlightedIndex;
    }


    /**
     * fills the tree with a given listItem list
     */
    private AndroidTreeView buildTree()
    {
        // Create the tree root
        TreeNode root = new TreeNode(null);
        // Fill the tree with the list items
        traverseTree(root, root, 0, 0);

        // Called on the worker thread started in onCreateView.
        Activity context = getActivity();

        AndroidTreeView tView = new AndroidTreeView(context, root);
        // Animation stays off while the tree is built and first scrolled. The layout runnable in
        // onCreateView turns it back on.
        tView.setDefaultAnimation(false);
        setTreeView(tView);
        tView.setUseAutoToggle(false);
        // TocTreeItemHolder creates the row view for each node, and the click listener reads its
        // TocTreeItem value.
        tView.setDefaultViewHolder(TocTreeItemHolder.class);
        tView.setDefaultNodeClickListener(nodeClickListener);
        // Every direct entry of the root is expanded down to the configured auto-expand level.
        int tocAutoExpandLevel = xCoreAppSettings.getTocAutoExpandLevel();
        tView.expandLevel(tocAutoExpandLevel);

        return tView;
    }

    /**
     * Recursive walk that places item currentItemListIndex and then recurses on the next index.
     * node is the container the previous item went into, parentNode is the previous item's node
     * and level is its level. A deeper item becomes a child of the previous item, an equal one its
     * sibling, and a shallower one climbs level minus its level steps up from node. Example with
     * levels 1,2,2,1, labelled A to D: A goes under the root, B under A, C under A, and D climbs
     * one step from A to the root. Recursion depth equals the list length.
     */
    private void traverseTree(TreeNode node, TreeNode parentNode, int level, int currentItemListIndex)
    {
        // abort the recursive call if we reach the end of the list
        if (currentItemListIndex == itemList.size())
        {
            return;
        }

        TocListItem currentListItem = itemList.get(currentItemListIndex);
        // No item is active when highlightedIndex is -1 or matches no index.
        boolean activeItem = (currentItemListIndex == highlightedIndex);

        // listLevel represents the level in the tree that the currently worked on listitem is in on the next iteration
        int listLevel = currentListItem.getLevel();

        // create a treenode from currently worked on listItem
        TreeNode listNode = new TreeNode(new TocTreeItemHolder.TocTreeItem(currentListItem, activeItem));

        // Remember the active item so it can be scrolled to later
        if (activeItem)
        {
            activeTreeNode = listNode;
        }

        // Node under parent
        if (listLevel > level)
        {
            parentNode.addChild(listNode);
            // expand marks the containing nodes up to the root, so the active row is shown. The
            // active node itself is not expanded here.
            if (activeItem)
            {
                // expand all superior elements of the active item
                expand(parentNode);
            }
            traverseTree(parentNode, listNode, listLevel, currentItemListIndex + 1);
        }
        // node gets added to the parent of parentnode
        else if (listLevel == level)
        {
            node.addChild(listNode);
            if (activeItem)
            {
                expand(node);
            }
            traverseTree(node, listNode, listLevel, currentItemListIndex + 1);
        }
        // node gets added to the parent of the node one level above current level
        else
        {
            int diff = level - listLevel;

            TreeNode parentParentNode = node;
            // The root check caps the climb. An item shallower than all earlier ones, say level 0
            // after level 3, still lands under the root.
            for (int i = 0; i < diff && parentParentNode.getParent() != null; i++)
            {
                parentParentNode = parentParentNode.getParent();
            }

            parentParentNode.addChild(listNode);
            if (activeItem)
            {
                expand(parentParentNode);
            }
            traverseTree(parentParentNode, listNode, listLevel, currentItemListIndex + 1);
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The parent fragment, or else the activity, must implement OnTocItemSelectedListener,
        // otherwise attaching throws, so the click listener is never null once attached.
        if (getParentFragment() instanceof OnTocItemSelectedListener)
        {
            this.listener = (OnTocItemSelectedListener) getParentFragment();
        }
        else if (activity instanceof OnTocItemSelectedListener)
        {
            this.listener = (OnTocItemSelectedListener) activity;
        }
        else
        {
            throw new RuntimeException("parent activity must implement listener interface");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState)
    {
        // Arguments are read first and saved state second, so the saved title and page count win.
        // itemList and highlightedIndex come only from the setters or from saved state.
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null)
        {
            catalogName = args.getString(KEY_CATALOG_NAME);
            numPages = args.getInt(KEY_NUM_PAGES);
        }

        if (savedInstanceState != null)
        {
            itemList = savedInstanceState.getParcelableArrayList(KEY_ITEM_LIST);
            // -1 when the key is absent, which marks no entry as active.
            highlightedIndex = savedInstanceState.getInt(KEY_HIGHLIGHTED_POSITION, -1);
            tState = savedInstanceState.getString(KEY_STATE);
            catalogName = savedInstanceState.getString(KEY_CATALOG_NAME);
            numPages = savedInstanceState.getInt(KEY_NUM_PAGES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Inflated without a parent; the fragment manager attaches the returned view itself.
        final View rootView = inflater.inflate(R.layout.toc_fragment, null, false);
        final ViewGroup containerView = rootView.findViewById(R.id.container);

        // Only rootView gets the swallowing listener; its child views keep their own touch
        // handling.
        disableTouchEvents(rootView);
        View sideMenuHeader = rootView.findViewById(R.id.side_panel_header);
        sideMenuHeader.setVisibility(View.VISIBLE);
        TextView sideMenuHeaderLabel = sideMenuHeader.findViewById(R.id.side_panel_header_label);
        sideMenuHeaderLabel.setText(xCoreTranslator.translate("contents_panel_title"));

        TextView catalogTitle = rootView.findViewById(R.id.catalog_title);
        catalogTitle.setText(catalogName);
        TextView catalogNumPages = rootView.findViewById(R.id.catalog_num_pages);
        // Renders as the number, a space and the translated suffix, e.g. 12 followed by the
        // translation.
        catalogNumPages.setText(String.valueOf(numPages) + " " + xCoreTranslator.translate("overview_panel_number_of_pages"));

        // Create Tree
        new Thread()
        {
            @Override
            public void run()
            {
                // Building runs off the UI thread; buildTree already stores the same tree in
                // tView, and this call assigns it again.
                setTreeView(buildTree());
                // The cast assumes AndroidTreeView.getView returns a ScrollView, which is later
                // added to the container.
                setScrollView((ScrollView) getTreeView().getView());
                getScrollView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                // Update scrollview to the position of the active tocListItem
                getScrollView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        // Runs after the scroll view has been laid out in the container. Posting
                        // the scroll waits until row positions are final before reading them.
                        if (getScrollView() != null)
                        {
                            getScrollView().post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // The holder is null when no view was built for the node. The
                                    // scroll is skipped then, but animation is still re-enabled.
                                    if (getActiveTreeNode() != null && getActiveTreeNode().getViewHolder() != null)
                                    {
                                        int scrollTo = calculateYPosition(getActiveTreeNode());
                                        getScrollView().scrollTo(0, scrollTo);
                                    }
                                    getTreeView().setDefaultAnimation(true);
                                    clearActiveTreeNode();
                                }
                            });
                            // Removed on the first layout pass, so the jump to the active entry
                            // happens once.
                            getScrollView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });

                // The saved state is a ';'-joined string. restoreState collapses every root entry
                // before it expands the saved nodes. A null or empty state leaves the
                // auto-expansion done in buildTree.
                String state = getTreeState();
                if (Strings.isNotEmpty(state))
                {
                    // Restore the saved expansion state of the tree
                    AndroidTreeView treeView = getTreeView();
                    treeView.restoreState(state);
                }

                // The worker can outlive the fragment's activity; then the tree is never shown and
                // only a warning is logged.
                if (getActivity() != null)
                {
                    // Views may only be changed on the UI thread, so removing the progress view
                    // and adding the tree go through runOnUiThread.
                    getActivity().runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Remove Progressbar
                            if (rootView != null)
                            {
                                View v = rootView.findViewById(R.id.toc_load);
                                v.setVisibility(View.GONE);
                            }
                            else
                            {
                                Timber.w("Trying to access rootView while it's gone or not initialised.", new Object[0]);
                            }

                            if (containerView != null)
                            {
                                // Add Treesview to remaining layout
                                containerView.addView(getScrollView());
                            }
                            else
                            {
                                Timber.w("Trying to access containerView while it's gone or not initialised.", new Object[0]);
                            }
                        }
                    });
                }
                else
                {
                    Timber.w("Trying to access Activity while it's already gone.", new Object[0]);
                }
            }
        }.start();

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_HIGHLIGHTED_POSITION, highlightedIndex);
        outState.putParcelableArrayList(KEY_ITEM_LIST, itemList);
        // Serialize the expansion state of the tree; onCreateView reads it back through
        // restoreState, which splits it on ';'.
        AndroidTreeView treeView = tView;
        // Before the worker has built the tree, the previously restored string is saved again, so
        // expansion survives repeated recreation.
        outState.putString(KEY_STATE, treeView != null ? treeView.getSaveState() : tState);
        outState.putString(KEY_CATALOG_NAME, catalogName);
        outState.putInt(KEY_NUM_PAGES, numPages);
    }

    /**
     * Sets fields on the new instance directly. Nothing goes into the arguments bundle, so only
     * onSaveInstanceState carries these values across recreation.
     */
    public static TocFragment createInstance(String catalogName, int numPages, ArrayList<TocListItem> patchList, int highlightedIndex)
    {
        TocFragment fragment = new TocFragment();
        fragment.setItemList(patchList);
        fragment.setHighlightedIndex(highlightedIndex);
        fragment.setCatalogName(catalogName);
        fragment.setNumPages(numPages);
        return fragment;
    }

    private ScrollView getScrollView()
    {
        return scrollView;
    }

    private void setScrollView(ScrollView scrollView)
    {
        this.scrollView = scrollView;
    }

    private String getTreeState()
    {
        return tState;
    }

    private AndroidTreeView getTreeView()
    {
        return tView;
    }

    private TreeNode getActiveTreeNode()
    {
        return activeTreeNode;
    }

    private void clearActiveTreeNode()
    {
        this.activeTreeNode = null;
    }

    /**
     * Must be implemented by the parent fragment or the activity; onAttach checks the parent
     * fragment first.
     */
    public interface OnTocItemSelectedListener
    {
        void onTocItemSelected(TocListItem listItem);
    }
}
