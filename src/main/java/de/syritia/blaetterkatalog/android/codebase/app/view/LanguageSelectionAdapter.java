/*
 * Shows a list of localization specs in a RecyclerView, each row with a flag image, the spec's
 * name and a check mark that is visible only on the selected row. The constructor wraps every spec
 * in a LanguageWrapper that carries a mutable selected flag. Selection state lives in those flags
 * and in the selectedWrapper and previousWrapper fields. Both the row click handler and selectSpec
 * move the flag between wrappers and call notifyItemChanged on each affected position, so that
 * onBindViewHolder redraws those rows.
 */
package de.syritia.blaetterkatalog.android.codebase.app.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.CatalogLanguageSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.DisplayLanguageSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.LocalizationSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Selectable;

import java.io.File;
import java.util.ArrayList;

import timber.log.Timber;

public class LanguageSelectionAdapter extends RecyclerView.Adapter<LanguageSelectionAdapter.LanguageViewHolder> {
    /**
     * One wrapper per source spec, in source order; positions in this list are the adapter
     * positions.
     */
    public final ArrayList<LanguageWrapper> items;
    public final InternalSelectionListener selectionListener;

    /**
     * The wrapper whose flag was set last; null until a click, or until a selectSpec call finds a
     * match.
     */
    public LanguageWrapper selectedWrapper = null;
    /**
     * The wrapper that was selected before the latest change, kept after its flag is cleared.
     */
    public LanguageWrapper previousWrapper = null;

    /**
     * Sizes the list to the source up front; an empty source gives an adapter with zero rows.
     */
    public LanguageSelectionAdapter(ArrayList<? extends LocalizationSpec> source, LanguageSelectionFragment fragment) {
        items = new ArrayList<>(source.size());
        for (LocalizationSpec spec : source ) {
            items.add(new LanguageWrapper(spec));
        }
        selectionListener = new InternalSelectionListener(fragment);
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        View v = LayoutInflater.from(ctx).inflate(R.layout.view_language_information, parent, false);
        final LanguageViewHolder vh = new LanguageViewHolder(v);
        vh.container = v.findViewById((R.id.language_container));
        vh.flagView = v.findViewById(R.id.img_flag);
        vh.titleView = v.findViewById(R.id.text_heading);
        vh.checkView = v.findViewById(R.id.img_check);
        // The handler reads vh.wrapper when the click happens rather than when the holder is
        // created, because onBindViewHolder reassigns it each time the holder is recycled for
        // another position.
        vh.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectionListener != null) {
                    LanguageWrapper wrapper = vh.wrapper;
                    ArrayList<LanguageWrapper> dataList = items;
                    // remember and clear the previous selection
                    if(selectedWrapper != null) {
                        previousWrapper = selectedWrapper;
                        // When the already selected row is clicked again, this clears its flag,
                        // and the block below sets it again, so the row is redrawn and stays
                        // checked.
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
                    if(!selectedWrapper.selected) {
                        selectedWrapper.selected = true;
                        // update new selection
                        int newIdx = dataList.indexOf(selectedWrapper);
                        if(newIdx > -1) notifyItemChanged(newIdx);
                    }
                    LanguageSelectionFragment fragment = selectionListener.fragment;
                    LocalizationSpec newSpec = selectedWrapper.spec;
                    // oldSpec is null on the first click, because previousWrapper is assigned only
                    // when a selection already existed.
                    LocalizationSpec oldSpec = previousWrapper != null ? previousWrapper.spec : null;
                    // return to the previous selection
                    fragment.adapter.selectSpec(oldSpec);
                }
            }
        });
        return vh;
    }

    /**
     * Clears the current selection, then selects every wrapper that holds this exact spec
     * instance, compared by reference. If no wrapper matches, which includes a null spec when no
     * wrapper holds null, nothing is selected afterwards and selectedWrapper stays null.
     */
    public void selectSpec(LocalizationSpec spec) {
        ArrayList<LanguageWrapper> dataList = items;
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
        selectedWrapper = null;
        // The loop does not stop at a match, so if the same spec instance appears twice, both
        // wrappers get the flag and the later one ends as selectedWrapper.
        for (LanguageWrapper wrapper : dataList) {
            if(wrapper.spec == spec) {
                // found wrapper to select
                selectedWrapper = wrapper;
                if(!selectedWrapper.selected) {
                    selectedWrapper.selected = true;
                    // update new selection
                    int idx = dataList.indexOf(selectedWrapper);
                    if(idx > -1) notifyItemChanged(idx);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        LanguageViewHolder h = holder;
        LanguageWrapper wrapper = items.get(position);
        ImageView iv = h.flagView;
        h.wrapper = wrapper;

        // flag
        String flagKey = null;
        // Only CatalogLanguageSpec rows with a non-empty code get a flag key: the code with every
        // "localization/" removed, e.g. "localization/de" becomes "de".
        if (wrapper != null && wrapper.spec != null) {
            if (wrapper.spec instanceof CatalogLanguageSpec) {
                final String catalogLanguageKey = ((CatalogLanguageSpec) wrapper.spec).getCatalogLanguageCode();
                if (catalogLanguageKey != null && !catalogLanguageKey.isEmpty()) {
                    flagKey = ((CatalogLanguageSpec) wrapper.spec).getCatalogLanguageCode().replace("localization/", "");
                }
            }
        }
        boolean isBitmapDrawable = false;
        if (flagKey != null) {
            // A null parent makes this the same as new File(flagKey), a path resolved against the
            // process working directory.
            final File flagFile = new File((File) null, flagKey);
            if (flagFile.exists()) {
                // ask from file system
                Timber.i("Setting flag drawable from filesystem.");
                final BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inDensity = 2;
                isBitmapDrawable = true;
                iv.setImageBitmap(BitmapFactory.decodeFile(flagFile.getAbsolutePath(), opt));
            }
        }
        // Reached when there is no flag key or the file is missing; the resource name is "flag_"
        // plus the lowercased identifier, e.g. identifier "EN" looks up drawable flag_en.
        if (!isBitmapDrawable) {
            Timber.i("Setting flag drawable from assets.");
            final String name = "flag_" + wrapper.spec.getIdentifier().toLowerCase();
            try {
                final Context context = iv.getContext();
                // getIdentifier returns 0 when no drawable of that name exists in the app package.
                // That case is turned into an exception so it shares the catch below, which clears
                // the image so that a recycled row does not keep another language's flag.
                int resId = context.getResources().getIdentifier(name, "drawable", context.getApplicationInfo().packageName);
                if (resId != 0) {
                    iv.setImageDrawable(AppCompatResources.getDrawable(context, resId));
                }
                else {
                    throw new IllegalArgumentException("No resource string found with name " + name);
                }
            } catch(IllegalArgumentException e) {
                Timber.w(e, "Unable to set icon drawable for language: '%s'.", e.getMessage());
                iv.setImageDrawable(null);
            }
        }

        // The check mark is set in both directions on every bind because holders are reused across
        // positions.
        h.titleView.setText(wrapper.spec.getName());
        if(wrapper.selected)
            h.checkView.setVisibility(View.VISIBLE);
        else
            h.checkView.setVisibility(View.GONE);
    }

    /**
     * Inner helper classes
     */
    public class InternalSelectionListener {
        public final LanguageSelectionFragment fragment;
        public InternalSelectionListener(LanguageSelectionFragment fragment) {
            this.fragment = fragment;
        }
    }

    public interface SelectionListener {}

    /**
     * Wrapper identity, not spec equality, decides list positions through indexOf.
     */
    public static final class LanguageWrapper implements Selectable {
        public final LocalizationSpec spec;
        public boolean selected = false;
        public LanguageWrapper(LocalizationSpec spec) {
            this.spec = spec;
        }
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView flagView;
        public TextView titleView;
        public View checkView;
        public LanguageWrapper wrapper;
        public LanguageViewHolder (View itemView) {
            super(itemView);
        }
    }
}
