/*
 * Shows a list of ingredients in a RecyclerView, one row per ingredient. The caller supplies the
 * list through setIngredients. onCreateViewHolder inflates a row layout and wraps its view binding
 * in a holder. onBindViewHolder then looks up the ingredient by position and lets the holder fill
 * in the image, description, amount, prices and price per unit.
 */
package com.lorrilix.core.ingredients;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import at.quaratro.common.databinding.ScLayoutIngredientItemBinding;

import com.lorrilix.core.R;
import com.lorrilix.core.networking.cart.Ingredient;
import com.lorrilix.core.networking.image.CommonImageLoader;
import com.lorrilix.core.support.ui.helper.PriceFormatter;
import com.lorrilix.util.image.ImageSize;

import java.util.ArrayList;
import java.util.List;

public class IngredientsAdapter extends RecyclerView.Adapter<IngredientsAdapter.IngredientsHolder> {

    /**
     * Starts empty, so the adapter reports zero rows until a list is set.
     */
    private List<Ingredient> mIngredients = new ArrayList<>();

    private Ingredient getItem(int position) {
        return mIngredients.get(position);
    }

    @Override
    public int getItemCount() {
        return mIngredients.size();
    }

    @Override
    public void onBindViewHolder(@NonNull IngredientsHolder holder, int position) {
        holder.bindTo(getItem(position));
    }

    @NonNull
    @Override
    public IngredientsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View view = layoutInflater.inflate(R.layout.sc_layout_ingredient_item, parent, false);
        return new IngredientsHolder(ScLayoutIngredientItemBinding.bind(view));
    }

    public void setIngredients(List<Ingredient> ingredients) {
        // Keeps the caller's list object rather than a copy, so it must not be null: getItemCount
        // calls size on it.
        mIngredients = ingredients;
    }

    public static class IngredientsHolder extends RecyclerView.ViewHolder {
        private final ScLayoutIngredientItemBinding itemBinding;

        public IngredientsHolder(ScLayoutIngredientItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }

        public void bindTo(Ingredient ingredient) {
            // The image loads at thumbnail size, keyed by the ingredient's image hash.
            CommonImageLoader.loadImage(itemBinding.productImage, ingredient.getImageHash(), ImageSize.THUMBNAIL);
            itemBinding.immovableProductLabel.setText(ingredient.getDescription());
            itemBinding.productAmount.setText(ingredient.getUnityDescription());
            // The discounted and regular values are formatted together into one styled price text.
            itemBinding.productPrice.setText(PriceFormatter.formatPricesAndStyle(ingredient.getDiscountedValue(), ingredient.getValue(), true));
            itemBinding.productPricePerUnit.setText(ingredient.getPricePerUnit());
        }
    }
}
