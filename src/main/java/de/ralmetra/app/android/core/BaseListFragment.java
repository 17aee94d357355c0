/*
 * Abstract list screen that inflates a shared layout with a RecyclerView, swipe-to-refresh and an
 * empty-state container, and takes its adapter from the subclass. The fragment is the RxJava
 * Observer of the subclass's loads. onSubscribe hands the subscription to setDisposable, onNext
 * passes data to onDataReceived while attached, onComplete stops the spinner and toggles the empty
 * view, and onError logs and calls onLoadFailed. refreshData runs on resume, after view creation
 * and on swipe. The scroll position is kept across recreation in listState and applied on the
 * adapter's next onChanged.
 */
package de.ralmetra.app.android.core;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.banner.BannerPresenter;
import de.ralmetra.app.android.bottomnavigation.BottomNavigationFragment;
import de.ralmetra.app.android.main.WithBottomInset;
import de.ralmetra.app.android.util.InputUtils;

import icepick.Icepick;
import icepick.State;

import io.reactivex.Observer;

import timber.log.Timber;

public abstract class BaseListFragment<T> extends BottomNavigationFragment implements Observer<T>, BannerPresenter, WithBottomInset {
    @BindView(R.id.no_items_container) ViewGroup noItemsContainer;
    @BindView(R.id.toolbar_layout) View toolbar;
    @BindView(R.id.list) protected RecyclerView list;
    @BindView(R.id.swipe_refresh_container) SwipeRefreshLayout refreshLayout;
    /**
     * Layout manager state written by onSaveInstanceState and restored by Icepick; it is cleared
     * once applied so later data changes do not jump back.
     */
    @State Parcelable listState;

    protected ViewGroup getNoItemsContainer() {
        return noItemsContainer;
    }

    public RecyclerView getList() {
        return list;
    }

    /**
     * Hides the keyboard as soon as the user starts dragging the list; subclasses may override it.
     */
    protected void handleScrollState(int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            InputUtils.hideKeyboard(list);
        }
    }

    @Override
    public void onError(Throwable error) {
        Timber.e(error, "load data failed: %s", error.getMessage());
        setRefreshing(false);
        onLoadFailed();
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void reload() {
        // Scrolls back to the top instead of loading data again.
        list.smoothScrollToPosition(0);
    }

    @Override
    public void onNext(T t) {
        // Data that arrives after the fragment is detached is dropped.
        if (!isAdded()) {
            return;
        }

        onDataReceived(t);
    }

    @Override
    public void onComplete() {
        setRefreshing(false);

        // Before the view exists, completion only stops the spinner.
        if (list == null) {
            return;
        }

        if (list.getAdapter() == null) {
            return;
        }

        final RecyclerView.Adapter adapter = list.getAdapter();
        // An adapter with zero items shows the empty-state container; any item hides it.
        if (adapter == null || adapter.getItemCount() == 0) {
            noItemsContainer.setVisibility(View.VISIBLE);

            setRefreshing(false);
        } else {
            noItemsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_list_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshData();
    }

    @Override public void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes the fields, captures the current layout state, then writes again so the bundle
        // holds the fresh scroll position. Without a list or layout manager, the last captured
        // listState is saved.
        Icepick.saveInstanceState(this, outState);
        if (list != null && list.getLayoutManager() != null) {
            listState = list.getLayoutManager().onSaveInstanceState();
        }

        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Asks for window insets again so the toolbar layout receives them after binding.
        this.toolbar.requestApplyInsets();

        refreshLayout.setOnRefreshListener(this::refreshData);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                                       int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                handleScrollState(newState);
            }
        });

        // Restores listState before the adapter observer below can read it.
        Icepick.restoreInstanceState(this,savedInstanceState);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setHasFixedSize(true);

        final RecyclerView.Adapter adapter = createAdapter();
        list.setItemAnimator(new DefaultItemAnimator());

        //restore the list state
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (listState != null && list.getLayoutManager() != null) {
                    list.getLayoutManager().onRestoreInstanceState(listState);
                    listState = null;
                }
            }
        });

        list.setAdapter(adapter);

        // Lets the CustomerCardFloatingActionButton events observe this list's scrolling.
        CustomerCardFloatingActionButton.Events.Companion.attachScrollObserver(list);

        // Posting defers the load until refreshLayout has been attached and laid out.
        refreshLayout.post(this::refreshData);
    }

    /**
     * Applies the bottom inset as bottom padding of the list.
     */
    public void applyBottomInset(int inset) {
        // Sets the left, top and right padding to zero, unlike setBottomInset, which keeps them.
        list.setPadding(0, 0, 0, inset);
    }

    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract void setupContent();

    protected abstract void refreshData();

    protected abstract void onDataReceived(T data);

    protected abstract void onLoadFailed();

    /**
     * Receives the subscription of each load, so that a newer load can dispose an older one.
     */
    protected abstract void setDisposable(Disposable disposable);

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        setDisposable(disposable);
    }

    /**
     * Keeps the last row of the list above the bottom bar and the card button.
     */
    @Override
    public void setBottomInset(int bottomInset) {
        if (list != null) {
            // With clipping off, rows scroll through the padding area instead of being cut at its
            // edge.
            list.setClipToPadding(false);
            list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), bottomInset);
        }
    }
}
