/*
 * Shows the shopping history of the selected list and sends the user's actions to a
 * ShoppingHistoryPresenter, which reports back through the ShoppingHistoryDisplay methods.
 * onCreate injects, binds the views and sets up the toolbar, the list, the load-more listener and
 * the swipe handler. onResume asks the presenter to load the history each time, and showHistory
 * puts a fresh adapter on the list. showItemAdded and onItemDeleted work on that adapter, so they
 * rely on showHistory having run first. Each way out of the screen goes through finish, which
 * plays the exit animation.
 */
package de.ralmetra.app.android.shopping;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.DialogBuilder;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterActivity;
import de.ralmetra.app.android.util.RecyclerListUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

import org.jetbrains.annotations.NotNull;

public class ShoppingHistoryActivity extends PresenterActivity
        implements ShoppingHistoryDisplay, ShoppingListViewControl {

    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolBarView;

    /**
     * Set on the first onResume so the entry transition plays once per activity instance and not
     * on every return to the screen.
     */
    private boolean hasAnimated;
    /**
     * Null until the first showHistory, then replaced by a new adapter on each load.
     */
    private ShoppingAdapter shoppingAdapter;

    @Override
    protected Presenter createPresenter() {
        return new ShoppingHistoryPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getAppComponent().injectShoppingHistoryActivity(this);
        setContentView(R.layout.shopping_history_activity);
        ButterKnife.bind(this, getWindow().getDecorView());

        setToolbarTitle(getString(R.string.shopping_list_history_title));
        toolBarView.setNavigationOnClickListener(view -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        RecyclerListUtils.attachLoadMoreListener(recyclerView);

        // swiping an entry to the left restores it
        new ItemTouchHelper(new SwipeToDeleteCallback(this) {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // 4 is the value of ItemTouchHelper.LEFT, so swipes in any other direction do
                // nothing here.
                if (swipeDir == 4) {
                    final ShoppingHistoryPresenter presenter =
                            (ShoppingHistoryPresenter) getPresenter();
                    final ShoppingAdapter.HistoryListItemViewHolder itemViewHolder =
                            (ShoppingAdapter.HistoryListItemViewHolder) viewHolder;
                    // The row is identified by its shown title and EAN. It is not removed here; it
                    // leaves the list only when the presenter has saved the entry and calls
                    // onItemDeleted.
                    presenter.restoreItem(itemViewHolder.title.getText().toString(),
                            itemViewHolder.getEan());
                }
            }
        }).attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shopping_history_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.history_clear_menu_button) {
            final DialogBuilder.Confirm confirm = DialogBuilder.confirm(this,
                    R.string.shopping_list_clear_history_message);
            confirm.setTitleRes(R.string.shopping_list_clear_history_title);
            confirm.setPositiveButtonRes(R.string.shopping_list_clear_history_delete);
            // When clearing succeeds the presenter calls close, which finishes the screen; if it
            // fails the screen stays open.
            confirm.setPositiveListener((dialog, which) -> ((ShoppingHistoryPresenter) getPresenter()).clearHistory());
            confirm.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!hasAnimated) {
            overridePendingTransition(R.anim.activity_left_to_right_in, 0);
            hasAnimated = true;
        }
        final ShoppingHistoryPresenter presenter = (ShoppingHistoryPresenter) getPresenter();
        // Reloads on every resume, so the list is rebuilt after returning from another screen.
        presenter.loadHistory();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every way out (toolbar navigation, close, load errors, an emptied list), so
        // they all share this exit animation.
        overridePendingTransition(0, R.anim.activity_right_to_left_out);
    }

    @Override
    public void showHistory(Iterable<ShoppingHistoryItemDisplay> items) {
        final ShoppingAdapter.Config.Builder builder = new ShoppingAdapter.Config.Builder();
        // This adapter version always shows history rows with their image and add button, and
        // the swipe is attached in onCreate; coupons are its one history option.
        builder.setShowCoupons(true);
        final ShoppingAdapter.Config config = builder.build();
        // A new adapter replaces the old one on each load, and later removals and counts use this
        // field.
        shoppingAdapter = new ShoppingAdapter(this, this, config,
                (BaseShoppingPresenter) getPresenter(), items);
        recyclerView.setAdapter(shoppingAdapter);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showItemAdded(@NonNull String name, String ean) {
        // With rows left the screen shows the added message; with none it simply closes.
        if (shoppingAdapter.getItemCount() > 0) {
            ShoppingFragment.showPositionAddedMessage(name, ean, recyclerView, this);
        } else {
            finish();
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void closeOnError(Throwable throwable) {
        // The error is not shown to the user; the screen just closes.
        finish();
    }

    @Override
    public void showRestoreError(Throwable throwable) {
        showMessage(getString(R.string.shopping_list_history_restore_error_message));
    }

    @Override
    public void onItemDeleted(String name, String ean) {
        // After the row is removed, an empty list closes the screen, so the history is never left
        // showing with no rows.
        shoppingAdapter.removeMatchingPosition(false, name, ean);
        showMessage(getString(R.string.shopping_list_update_quantity_delete_message));
        if (shoppingAdapter.getItemCount() == 0) {
            finish();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Snackbar.make(recyclerView, message, Snackbar.LENGTH_SHORT).show();
    }
}
