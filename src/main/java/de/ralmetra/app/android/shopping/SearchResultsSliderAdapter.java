/*
 * Shows a horizontal list of SearchResults, each with a placeholder label, a title and an add or
 * remove button. A click asks the shared AdapterCallback to add or remove the result. It passes
 * along an action that later flips the result's selected flag in this list and redraws that item.
 * The outer adapter builds one of these per slider bind and reads result sets by position through
 * getResultSet.
 */
package de.ralmetra.app.android.shopping;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.shopping.search.SearchResult;

import io.reactivex.functions.Action;

import java.util.List;
import java.util.Objects;

public class SearchResultsSliderAdapter extends RecyclerView.Adapter {

    /**
     * Stored as given, so the flips made by toggleResult land in the caller's list entries.
     */
    private final List<SearchResult> results;
    private final LayoutInflater inflater;
    private final SearchResultsAdapter.AdapterCallback callback;

    SearchResultsSliderAdapter(
            @NonNull final List<SearchResult> results,
            @NonNull final LayoutInflater inflater,
            @NonNull final SearchResultsAdapter.AdapterCallback callback
    ) {
        this.results = results;
        this.inflater = inflater;
        this.callback = callback;
    }

    /**
     * Flips the flag on every entry equal to item and notifies each changed index. An item that is
     * not in the list changes nothing.
     */
    static void toggleResult(SearchResultsSliderAdapter adapter, SearchResult item) {
        for (int i = 0; i < adapter.results.size(); i++) {
            SearchResult old = adapter.results.get(i);
            if (Objects.equals(old, item)) {
                old.setSelected(!old.isSelected());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @NonNull
    SearchResultSet getResultSet(final int pos) {
        return this.results.get(pos).getResultSet();
    }

    @NonNull
    public SearchResultsSliderItemViewHolder createItemViewHolder(@NonNull final ViewGroup parent) {
        return new SearchResultsSliderItemViewHolder(inflater.inflate(R.layout.search_results_slider_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SearchResultsSliderItemViewHolder) holder).bind(results.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent);
    }

    class SearchResultsSliderItemViewHolder extends GenericViewHolder {

        @BindView(R.id.button_icon)
        ImageView buttonIcon;

        @BindView(R.id.button_text)
        TextView buttonText;

        @BindView(R.id.label)
        TextView label;

        @BindView(R.id.title)
        TextView title;

        SearchResultsSliderItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Reads by the current adapter position, so it throws if that position is NO_POSITION.
         */
        private SearchResult currentResult() {
            return results.get(getAdapterPosition());
        }

        @Override
        protected void onBind(Object item) {
            // The name is used as the EAN and drives both the placeholder and the fallback
            // background.
            String ean = ((SearchResult) item).getName();

            ShoppingListUtils.bindPlaceholder(label, ean);
            label.setBackground(itemView.getContext().getDrawable(ShoppingListUtils.getFallbackDrawable(ean)));

            // INPUT results show their text in quotes, so a typed milk appears as "milk". Other
            // result sets show the name unchanged.
            title.setText(((SearchResult) item).getResultSet() == SearchResultSet.INPUT ? '\"' + ean + '\"' : ean);

            Resources r = itemView.getContext().getResources();

            // A selected result shows the check icon and the remove text in green. Otherwise the
            // plus icon and the add text are shown in red.
            if (currentResult().isSelected()) {
                buttonIcon.setImageDrawable(r.getDrawable(R.drawable.ic_check_green));
                buttonText.setText(R.string.shopping_list_search_results_slider_remove);
                buttonText.setTextColor(r.getColor(R.color.light_moss_green));

            }
            else {
                buttonIcon.setImageDrawable(r.getDrawable(R.drawable.ic_ekl_plus_red));
                buttonText.setText(R.string.shopping_list_search_results_slider_add);
                buttonText.setTextColor(r.getColor(R.color.red));
            }
        }

        @OnClick
        void onClick() {
            // The holder may be unbound or pending removal, and then there is no result to act on.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            final SearchResult result = currentResult();
            // The action captures the result now, so it flips the right entry even if positions
            // shift before the callback runs it.
            Action action = () -> toggleResult(SearchResultsSliderAdapter.this, result);
            if(!result.isSelected()) {
                callback.onAddResult(result, action);
            }
            else {
                callback.onRemoveResult(result, action);
            }
        }
    }
}
