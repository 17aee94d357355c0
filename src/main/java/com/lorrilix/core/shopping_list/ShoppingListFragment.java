/*
 * Draws the shopping list screen and turns user actions into view model calls. onCreateView binds
 * the layout, gets the activity-scoped ShoppingListViewModel and observes four streams: state,
 * items, selected items and snackbar items. Their handlers switch between normal and edit mode,
 * swap the list and the empty view, animate the delete button and show an undo snackbar. Deletion
 * takes two steps: the delete button marks the selected items, then the snackbar's dismissal
 * either performs the deletion or, if undo was tapped, leaves the undo call in charge.
 * mShoppingListState mirrors the last observed state so selection updates are applied only in edit
 * mode.
 */
package com.lorrilix.core.shopping_list;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator;
import at.quaratro.common.databinding.ScFragmentShoppingBinding;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.lorrilix.core.R;
import com.lorrilix.core.support.BaseFragment;
import com.lorrilix.core.tracking.Track;
import com.lorrilix.core.tracking.TrackingEvent;
import com.lorrilix.util.animation.CommonAnimator;
import com.lorrilix.util.decoration.SeparatorItemDecoration;
import com.lorrilix.util.image.LorrilixImage;
import com.lorrilix.util.image.LorrilixImageProvider;
import com.lorrilix.util.image.LorrilixImageProviderKt;
import com.lorrilix.util.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListFragment extends BaseFragment {

    public static final String TAG = "ShoppingListFragment";

    private ShoppingListViewModel mViewModel;
    private ShoppingListAdapter mAdapter;
    private Snackbar mSnackBar;

    /**
     * Starts as SHOPPING_LIST until the first state emission, so selection updates before then are
     * ignored.
     */
    private ShoppingListState mShoppingListState = ShoppingListState.SHOPPING_LIST;

    /**
     * A tap passes the item to handleShoppingListItemTap. A long press first requests edit mode
     * and then sends the same tap, so the tap is handled after the mode change was asked for.
     */
    private ShoppingListListener mShoppingListListener = new ShoppingListListener() {
        @Override
        public void onUIShoppingListItemClick(UIShoppingListItem uiShoppingListItem) {
            mViewModel.handleShoppingListItemTap(uiShoppingListItem);
        }

        @Override
        public void onUIShoppingListItemLongClick(UIShoppingListItem uiShoppingListItem) {
            mViewModel.editShoppingList();
            mViewModel.handleShoppingListItemTap(uiShoppingListItem);
        }
    };

    /**
     * Set in onCreateView; the view getters below throw NullPointerException if called before it.
     */
    protected ScFragmentShoppingBinding binding;

    public View getToolbar() {
        return binding.toolbar;
    }

    public View getContentView() {
        return binding.contentView;
    }

    public View getAddView() {
        return binding.addButton;
    }

    @Override
    public View getRootView() {
        return binding.rootLayout;
    }

    public static ShoppingListFragment newInstance() {
        return new ShoppingListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sc_fragment_shopping, container, false);

        binding = ScFragmentShoppingBinding.bind(view);

        FragmentActivity activity = requireActivity();
        // Uses the activity scope, matching ShoppingListController, so both observe the same
        // LiveData.
        mViewModel = new ViewModelProvider(activity).get(ShoppingListViewModel.class);

        // The view lifecycle owner removes these observers when the view is destroyed, so a
        // recreated view does not collect duplicates.
        mViewModel.getShoppingListState().observe(getViewLifecycleOwner(), this::applyShoppingListState);
        mViewModel.getUIShoppingListItems().observe(getViewLifecycleOwner(), this::applyListItems);
        mViewModel.getSelectedUIShoppingListItems().observe(getViewLifecycleOwner(), this::applySelectedItems);
        mViewModel.getSnackBarItems().observe(getViewLifecycleOwner(), this::applySnackBarItems);

        LorrilixImageProviderKt.setLorrilixImage(binding.emptyImage, LorrilixImage.SHOPPING_LIST_EMPTY);
        LorrilixImageProviderKt.setLorrilixImage(binding.deleteButton, LorrilixImage.SHOPPING_LIST_REMOVE);
        LorrilixImageProviderKt.setLorrilixImage(binding.addButton, LorrilixImage.SHOPPING_LIST_ADD);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new SeparatorItemDecoration(getResources().getColor(R.color.sc_shopping_list_separator)));

        mAdapter = new ShoppingListAdapter(mShoppingListListener);
        binding.recyclerView.setAdapter(mAdapter);

        binding.addButton.setOnClickListener(v -> {
            // Dismissing the snackbar fires SnackbarCallback with a non-action event, which
            // commits any pending deletion before search opens.
            dismissSnackBar();
            mViewModel.showSearch();
        });

        binding.deleteButton.setOnClickListener(v -> {
            // Any earlier pending deletion is committed by the dismissal before the new selection
            // is marked.
            dismissSnackBar();
            mViewModel.markSelectedShoppingListItemsForDeletion();
        });

        return binding.rootView;
    }

    @Override
    public void onTrackScreen() {
        Track.screenView(TrackingEvent.ScreenView.WishList.INSTANCE);
    }

    private void dismissSnackBar() {
        if(mSnackBar != null && mSnackBar.isShown()) {
            mSnackBar.dismiss();
        }
    }

    private void applyShoppingListState(ShoppingListState shoppingListState) {
        switch (shoppingListState) {
            case SHOPPING_LIST:
                showShoppingList();
                break;
            case EDIT_SHOPPING_LIST:
                showEditMode();
                break;
        }

        // Stored after the UI switch; applySelectedItems reads it to decide whether to react.
        mShoppingListState = shoppingListState;
    }

    private void applyListItems(List<UIShoppingListItem> uiShoppingListItems) {
        // A null or empty list shows the empty view without touching the adapter, which keeps its
        // last non-empty list behind the hidden RecyclerView.
        if(uiShoppingListItems != null && !uiShoppingListItems.isEmpty()) {
            mAdapter.setUIShoppingListItems(uiShoppingListItems);
            showContent();
        } else {
            showEmpty();
        }
    }

    private void applySelectedItems(List<UIShoppingListItem> selectedItems) {
        // Outside edit mode selection changes are ignored. Inside it, selectedItems must be
        // non-null because size() is called on it.
        if(mShoppingListState != ShoppingListState.EDIT_SHOPPING_LIST) {
            return;
        }

        // With 3 selected items the delete button slides in and the title shows the count
        // formatted with 3; with 0 it slides out.
        if(selectedItems.size() > 0) {
            showDeleteButton();
        } else {
            hideDeleteButton();
        }

        binding.itemCountText.setText(getString(R.string.sc_shopping_list_selected_count, selectedItems.size()));
    }

    private void applySnackBarItems(List<UIShoppingListItem> snackBarItems) {
        // An empty list does nothing, and an open snackbar is not dismissed.
        if(snackBarItems.size() > 0) {
            showSnackBar(snackBarItems);
        }
    }

    private void onNavigationClick(View v) {
        mViewModel.setBackPressed();
    }

    private void onEditDoneClick(View v) {
        mViewModel.showShoppingList();
    }

    private void onUndoClick(View v) {
        mViewModel.undoDeletionOfSelectedShoppingListItems();
    }

    private void showEmpty() {
        new CommonAnimator()
            .hideViews(binding.recyclerView)
            .showViews(binding.emptyView)
            .start();
    }

    private void showContent() {
        new CommonAnimator()
            .hideViews(binding.emptyView)
            .showViews(binding.recyclerView)
            .start();
    }

    @SuppressLint("ResourceAsColor")
    private void showShoppingList() {
        // Returns the toolbar to its normal look with a back action that reaches the controller
        // through setBackPressed.
        binding.toolbar.setNavigationIcon(LorrilixImageProvider.getInstance().getImageResId(LorrilixImage.BACK_ARROW_COLORED));
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        binding.toolbar.setBackgroundResource(R.color.sc_shopping_list_background);

        setStatusBarColor(getView());

        binding.rootLayout.setBackgroundResource(R.color.sc_shopping_list_background);
        binding.itemCountText.setVisibility(View.VISIBLE);
        binding.itemCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.sc_shopping_list_title_text));
        binding.itemCountText.setText(R.string.sc_shopping_list_title);

        binding.addButton.setVisibility(View.VISIBLE);
        // Edit mode may have shown the delete button, so leaving it hides the button again.
        hideDeleteButton();
    }

    private void hideDeleteButton() {
        // Slides the button right by its own width while fading it out. Before layout the width is
        // 0, so only the alpha changes.
        new AdditiveAnimator(binding.deleteButton)
            .alpha(0.0f)
            .translationX(binding.deleteButton.getWidth())
            .start();
    }

    private void showDeleteButton() {
        new AdditiveAnimator(binding.deleteButton)
            .alpha(1.0f)
            .translationX(0.0f)
            .start();
    }

    @SuppressLint("ResourceAsColor")
    public void showEditMode() {
        // The navigation icon now leaves edit mode instead of the screen.
        binding.toolbar.setNavigationIcon(LorrilixImageProvider.getInstance().getImageResId(LorrilixImage.BACK_ARROW_LIGHT));
        binding.toolbar.setNavigationOnClickListener(this::onEditDoneClick);
        binding.toolbar.setBackgroundResource(R.drawable.sc_shopping_list_edit_toolbar_background);

        binding.rootLayout.setBackgroundResource(R.color.sc_shopping_list_edit_background);
        ViewUtils.clearLightStatusBar(getView());

        binding.itemCountText.setVisibility(View.VISIBLE);
        binding.itemCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.sc_shopping_list_edit_title_text));
        // The count resets to 0. The delete button is left alone here; applySelectedItems shows it
        // once something is selected.
        binding.itemCountText.setText(getString(R.string.sc_shopping_list_selected_count, 0));

        binding.addButton.setVisibility(View.GONE);
    }

    private void showSnackBar(List<UIShoppingListItem> items) {
        // One item shows its product name; several show a formatted count, e.g. 3 items give the
        // removed-items string with 3.
        String text = items.size() == 1 ? items.get(0).getProductName() : getString(R.string.sc_shopping_list_removed_items, items.size());
        SpannableStringBuilder snackbarText = new SpannableStringBuilder(getString(R.string.sc_shopping_list_removed_message, text));
        // Bolds the first text.length() characters, which lines up with the inserted name or count
        // only when the message format begins with it.
        snackbarText.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Each call replaces mSnackBar. Showing a new snackbar dismisses the previous one with a
        // non-action event, so that one's marked items are deleted.
        mSnackBar = Snackbar.make(getView(), snackbarText, Snackbar.LENGTH_LONG);
        int color = ContextCompat.getColor(getContext(), R.color.sc_shopping_list_undo_action);
        ((SnackbarContentLayout) ((ViewGroup) mSnackBar.getView()).getChildAt(0)).getActionView().setTextColor(color);
        mSnackBar.setAction(R.string.sc_shopping_list_undo, this::onUndoClick);
        mSnackBar.addCallback(new SnackbarCallback());
        mSnackBar.show();
    }

    /**
     * Private constructor, so only this fragment creates the callback it attaches to each
     * snackbar.
     */
    public class SnackbarCallback extends Snackbar.Callback {

        private SnackbarCallback() {
        }

        // Undo keeps the marked items; every other way of dismissing deletes them.
        @Override
        public void onDismissed(Snackbar snackbar, int event) {
            if(event != DISMISS_EVENT_ACTION) {
                mViewModel.performDeletionOfMarkedShoppingListItems();
            }
        }

        /**
         * Nothing happens when the snackbar appears; only its dismissal matters.
         */
        @Override
        public void onShown(Snackbar snackbar) {

        }
    }
}
