/*
 * Backs the horizontal suggestion strip inside a slider row, one SearchResult per item of the list
 * it is given. Each item shows a letter chip whose colour is picked from the first character of
 * the text, a label, and an add or added state drawn from the result's onShoppingList flag. Taps
 * on a row go through a ShoppingClickListener bound to its holder, and the adapter's callback is
 * the SearchResultsView passed in.
 */
package de.ralmetra.app.android.ui.shopping;

import de.ralmetra.app.android.ui.shared.view.ListItem;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.SearchResultsSliderItemBinding;
import de.ralmetra.app.android.ui.shared.Colors;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;
import de.ralmetra.app.android.ui.shopping.search.SearchResult;

import java.util.ArrayList;

public class SearchResultsSliderAdapter extends RecyclerView.Adapter<SearchResultsSliderAdapter.SearchResultsSliderItemViewHolder> {

    /**
     * Held by reference from the slider item, not copied.
     */
    public final ArrayList<SearchResult> items;
    public final LayoutInflater inflater;
    /**
     * Typed as AdapterCallback but always filled from a SearchResultsView, which implements it.
     */
    public final SearchResultsAdapter.AdapterCallback callback;

    public SearchResultsSliderAdapter(final ArrayList<SearchResult> items, final LayoutInflater inflater, final SearchResultsView callback) {
        this.items = items;
        this.inflater = inflater;
        this.callback = callback;
    }

    @NonNull
    @Override
    public SearchResultsSliderItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Inflated without attaching to the parent, then bound, leaving attachment to
        // RecyclerView.
        final View inflate = inflater.inflate(R.layout.search_results_slider_item, parent, false);
        return new SearchResultsSliderItemViewHolder(SearchResultsSliderItemBinding.bind(inflate));
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchResultsSliderItemViewHolder holder, final int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SearchResultsSliderItemViewHolder extends GenericViewHolder<SearchResult> {

        public final ImageView image;
        public final TextView title;
        public final TextView chip;
        public final TextView label;

        /**
         * The adapter that holds this item (its callback handles the item's button).
         */
        public final SearchResultsSliderAdapter adapter = SearchResultsSliderAdapter.this;

        public SearchResultsSliderItemViewHolder(final SearchResultsSliderItemBinding binding) {
            super(binding);

            image = binding.image;
            title = binding.title;
            chip = binding.chip;
            label = binding.label;
            // One listener covers the whole row and is bound to this holder.
            binding.rootLayout.setOnClickListener(new ShoppingClickListener(this, 0));
        }

        @Override
        public void bind(final ListItem listItem__) {
            final SearchResult searchResult = (SearchResult) listItem__;
            final String text = searchResult.text;
            ShoppingListUtils.setAvatarLetter(chip, text);

            final Context context = getContext();
            // Chip colour comes from the first character's code modulo 3: 1 is green, 2 yellow, 0
            // black, and empty text is black too. For example 'A' (65) gives 2, yellow; 'B' (66)
            // gives 0, black; 'C' (67) gives 1, green.
            chip.setBackground(AppCompatResources.getDrawable(
                    context,
                    TextUtils.isEmpty(text) ? R.drawable.shape_chip_black : (text.charAt(0) % 3 == 1)
                            ? R.drawable.shape_chip_green
                            : (text.charAt(0) % 3 == 2)
                            ? R.drawable.shape_chip_yellow
                            : R.drawable.shape_chip_black)
            );

            // Results from the INPUT set are shown in double quotes, so a text of milk reads
            // "milk"; other sets show the text unchanged.
            final String label = (searchResult.set == SearchResultSet.INPUT) ? "\"" + text + "\"" : text;
            this.label.setText(label);

            // The added state is read through getResult, the item at the holder's current adapter
            // position, not from the bound argument.
            if (getResult().onShoppingList) {
                image.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_checkbox_on));
                title.setText(R.string.shopping_list_added);
                title.setTextColor(getContext().getColor(R.color.androidGreen));
            } else {
                image.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_plus_circled_outlined));
                title.setText(R.string.shopping_list_add);
                title.setTextColor(Colors.INSTANCE.resolveThemeColor(R.attr.textColorPrimary, getContext()));
            }
        }

        /**
         * Looks the item up by getBindingAdapterPosition, so it reflects where this holder
         * currently sits in items.
         */
        public final SearchResult getResult() {
            return items.get(getBindingAdapterPosition());
        }
    }
}
