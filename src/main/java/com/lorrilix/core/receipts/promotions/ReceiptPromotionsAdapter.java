/*
 * Binds order promotions to RecyclerView rows, one row per promotion, each showing its description
 * and formatted value. The list starts empty, so nothing is shown until setPromotions supplies
 * one. Each holder keeps its item binding so bindTo can write straight into the two text views.
 */
package com.lorrilix.core.receipts.promotions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import at.quaratro.common.databinding.ScLayoutReceiptPromotionItemBinding;

import com.lorrilix.core.db.greendao.OrderPromotion;
import com.lorrilix.core.support.ui.helper.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class ReceiptPromotionsAdapter extends RecyclerView.Adapter<ReceiptPromotionsAdapter.PromotionsHolder> {

    private List<OrderPromotion> mPromotions = new ArrayList<>();

    private OrderPromotion getItem(int position) {
        return mPromotions.get(position);
    }

    @Override
    public int getItemCount() {
        return mPromotions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PromotionsHolder holder, int position) {
        holder.bindTo(getItem(position));
    }

    @Override
    @NonNull
    public PromotionsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return new PromotionsHolder(
                ScLayoutReceiptPromotionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        );
    }

    public void setPromotions(List<OrderPromotion> promotions) {
        // Keeps the given list reference as it is, so getItemCount and getItem read that same
        // list.
        mPromotions = promotions;
    }

    public static class PromotionsHolder extends RecyclerView.ViewHolder {

        ScLayoutReceiptPromotionItemBinding itemBinding;

        public PromotionsHolder(@NonNull ScLayoutReceiptPromotionItemBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
        }

        public void bindTo(OrderPromotion orderPromotion) {
            itemBinding.titleText.setText(orderPromotion.getDescription());
            itemBinding.valueText.setText(PriceFormatter.format(orderPromotion.getValue()));
        }
    }
}
