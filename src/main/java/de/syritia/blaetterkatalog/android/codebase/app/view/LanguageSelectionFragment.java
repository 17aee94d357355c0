/*
 * Hosts the language list in a fragment. onCreate reads the language type and the title flag from
 * the required arguments. onCreateView then restores the spec list and the selected index from the
 * saved bundle, creates or reuses a LanguageSelectionAdapter, and attaches it to the RecyclerView.
 * The order restoreList, restoreIndex, restoreAdapter matters because the adapter is built from
 * languageList and then selects the spec at selectedIndex. onSaveInstanceState writes the list and
 * index back under the same keys, where a recreated fragment finds them again.
 */
package de.syritia.blaetterkatalog.android.codebase.app.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.LocalizationSpec;

import java.util.ArrayList;

public class LanguageSelectionFragment extends DaggerFragment implements LanguageSelectionAdapter.SelectionListener {
    public enum Type { DISPLAY_LANGUAGE, CATALOG_LANGUAGE }
    private static final String KEY_LANGUAGE_LIST = "languageList";
    private static final String KEY_LANGUAGE_LIST_INDEX = "languageListIndex";
    private static final String KEY_TITLE = "showTitle";
    private static final String KEY_TYPE = "type";
    /**
     * Index into languageList of the spec to mark; restoreAdapter selects nothing for values
     * outside 0 to size-1.
     */
    public int selectedIndex;
    public Boolean showTitle;
    public Type languageType;
    public ArrayList<? extends LocalizationSpec> languageList;
    public RecyclerView recyclerView;
    public TextView titleView;
    public LanguageSelectionAdapter adapter;

    public void restoreList(Bundle savedInstanceState) {
        if(savedInstanceState != null && savedInstanceState.containsKey(KEY_LANGUAGE_LIST)) {
            // Reads back the list that onSaveInstanceState stored under the same key.
            languageList = savedInstanceState.getParcelableArrayList(KEY_LANGUAGE_LIST);
        } else {
            // no list can be built without saved state
            switch (languageType) {
                case DISPLAY_LANGUAGE:
                    throw new NullPointerException();
                case CATALOG_LANGUAGE:
                    throw new NullPointerException();
                default:
                    throw new RuntimeException("Unknown language-type: " + languageType.toString());
            }
        }
    }

    public void restoreAdapter(Bundle savedInstanceState) {
        // An adapter already attached to the list is reused so that its selection state survives;
        // otherwise a new one is built from languageList, which is restored first if it is still
        // null.
        if(recyclerView != null && recyclerView.getAdapter() instanceof LanguageSelectionAdapter) {
            adapter = (LanguageSelectionAdapter) recyclerView.getAdapter();
        } else {
            if (languageList==null) restoreList(savedInstanceState);
            adapter = new LanguageSelectionAdapter(languageList, this);
        }
        if(selectedIndex<0) restoreIndex(savedInstanceState);
        // The index is applied through selectSpec, so the row checked is the one holding that
        // exact list element; e.g. with three specs, index 1 checks the second row, while index 3
        // checks none.
        if(selectedIndex>=0 && selectedIndex<languageList.size()) {
            adapter.selectSpec(languageList.get(selectedIndex));
        }
    }

    public void restoreIndex(Bundle savedInstanceState) {
        // Unlike restoreList, this dereferences the bundle without a null check, so it needs a
        // non-null bundle.
        if(savedInstanceState.containsKey(KEY_LANGUAGE_LIST_INDEX)) {
            selectedIndex = savedInstanceState.getInt(KEY_LANGUAGE_LIST_INDEX);
        } else {
            selectedIndex = -1;
            if(languageList==null) restoreList(savedInstanceState);

            // no index can be chosen without saved state
            switch (languageType) {
                case DISPLAY_LANGUAGE:
                    throw new NullPointerException();
                case CATALOG_LANGUAGE:
                    throw new NullPointerException();
                default:
                    throw new RuntimeException("Unknown language-type: " + languageType.toString());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args == null) throw new RuntimeException("missing fragment arguments");
        // getSerializable gives null when the key is missing, and getBoolean gives false.
        languageType = (Type) args.getSerializable(KEY_TYPE);
        showTitle = args.getBoolean(KEY_TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_language_selection, container, false);
        // At this point recyclerView still refers to the previous view, if there is one, which
        // lets restoreAdapter reuse that view's adapter when the fragment's view is recreated.
        restoreList(savedInstanceState);
        restoreIndex(savedInstanceState);
        restoreAdapter(savedInstanceState);

        if (view != null && view.findViewById(R.id.list) instanceof RecyclerView) {
            Context context = getContext();
            recyclerView = (RecyclerView) view.findViewById(R.id.list);
            // A fixed size lets RecyclerView handle notifyItemChanged from the adapter without
            // relaying out the list itself.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        }
        if(adapter==null) restoreAdapter(savedInstanceState);
        recyclerView.setAdapter(adapter);

        if (view != null && view.findViewById(R.id.text_title) instanceof TextView) {
            titleView = (TextView)view.findViewById(R.id.text_title);
            if(showTitle) {
                // showing the title is not supported
                throw new NullPointerException();
            } else
                titleView.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The copy gives putParcelableArrayList a plain ArrayList, whatever list type languageList
        // holds.
        outState.putParcelableArrayList(KEY_LANGUAGE_LIST, new ArrayList<>(languageList));
        outState.putInt(KEY_LANGUAGE_LIST_INDEX, selectedIndex);
        super.onSaveInstanceState(outState);
    }
}
