/*
 * Shows a list of order promotions passed in through the launching intent. createIntent copies the
 * list into an ArrayList, which is Serializable, and stores it under PROMOTIONS_EXTRAS. onCreate
 * builds the view binding, sets the toolbar and sets up the RecyclerView with a divider and an
 * adapter. It then reads the same key back and hands the list to the adapter.
 */
package com.lorrilix.core.receipts.promotions;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.quaratro.common.R;
import at.quaratro.common.databinding.ScActivityReceiptPromotionsBinding;

import com.lorrilix.core.db.greendao.OrderPromotion;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class ReceiptPromotionActivity extends AppCompatActivity {

    private static final String PROMOTIONS_EXTRAS = "promotions_extras";

    private ScActivityReceiptPromotionsBinding binding;
    private ReceiptPromotionsAdapter mAdapter;

    public static Intent createIntent(Context context, List<OrderPromotion> promotions) {
        Intent intent = new Intent(context, ReceiptPromotionActivity.class);
        ArrayList<OrderPromotion> list = new ArrayList<>(promotions);
        intent.putExtra(PROMOTIONS_EXTRAS, list);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScActivityReceiptPromotionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come after the inflate, since setupToolbar reads binding.toolbar.
        setupToolbar();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = getDrawable(R.drawable.sc_divider_product);
        // Fails at once with a NullPointerException if the divider drawable cannot be loaded,
        // instead of passing null to setDrawable.
        Objects.requireNonNull(drawable);
        dividerItemDecoration.setDrawable(drawable);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        mAdapter = new ReceiptPromotionsAdapter();
        binding.recyclerView.setAdapter(mAdapter);

        Bundle bundle = getIntent().getExtras();
        // Without this extra, the adapter keeps its initial empty list and shows no rows.
        if (bundle != null && bundle.containsKey(PROMOTIONS_EXTRAS)) {
            mAdapter.setPromotions((ArrayList<OrderPromotion>) bundle.getSerializable(PROMOTIONS_EXTRAS));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button. Returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    public void setupToolbar() {
        setSupportActionBar(binding.toolbar);
    }
}
