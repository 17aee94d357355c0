/*
 * A horizontal strip of product items with a header and title, and a "show all" link whose clicks
 * go to an optional listener. The constructor reads the header flag and inflates the child layout;
 * onFinishInflate then binds the views and sets up a horizontal list with no adapter. setAdapter
 * must be called before bind or toggleItemByEan, since both call the adapter. bind sets the title
 * and gives the adapter a copy of the model's items.
 */
package de.ralmetra.app.android.promotion;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;

import java.util.ArrayList;
import java.util.List;

public class ProductSlider extends LinearLayout {

    @BindView(R.id.promotion_title)
    TextView categoryTitle;

    @BindView(R.id.promotion_header_container)
    View headerView;

    @BindView(R.id.promotion_recycler_view)
    RecyclerView recyclerView;

    private final boolean showHeader;

    private OnClickListener clickListener;

    private ProductSliderAdapter adapter;

    public ProductSlider(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs, 0);

        final TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.ProductSlider, 0, 0);

        // Reads the first attribute of the ProductSlider styleable as a boolean; the header shows
        // when it is absent. The TypedArray must be recycled after reading.
        showHeader = typedArray.getBoolean(0, true);
        typedArray.recycle();

        // Attaching to this view adds the inflated children here. They are bound only in
        // onFinishInflate, which runs when this slider is itself inflated from XML.
        LayoutInflater.from(context)
                .inflate(R.layout.product_slider, this, true);
    }

    public void setAdapter(@NonNull final ProductSliderAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void setClickListener(final OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void toggleItemByEan(@NonNull final String ean) {
        adapter.toggleItemByEan(ean);
    }

    public void bind(@NonNull final ProductSliderDisplayModel model) {
        categoryTitle.setText(model.getTitle());

        final List<? extends ProductListItem> items = model.getItems();
        // The shallow copy keeps later changes to the model's list from reaching the adapter.
        adapter.setItems(new ArrayList<>(items));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this, this);

        // Uses the flag read in the constructor, which has already run when inflation finishes.
        headerView.setVisibility(showHeader ? VISIBLE : GONE);

        final LinearLayoutManager manager =
                new LinearLayoutManager(getContext(), HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);

        // The list takes no part in nested scrolling with a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        // The list starts without an adapter until setAdapter supplies one.
        recyclerView.setAdapter(null);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.promotion_subtitle)
    void onShowAllClicked(final View view) {
        // Without a listener, taps on the subtitle are ignored.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
