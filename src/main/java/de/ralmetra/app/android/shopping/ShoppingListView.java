/*
 * A RecyclerView that implements ShoppingDisplay by passing presenter calls on to a
 * ShoppingAdapter and to an optional ShoppingListViewControl taken from that adapter. attach must
 * run before any display method. It sets the adapter, registers this view with the presenter, and
 * installs a vertical linear layout, dividers, a load-more listener and swipe handling. Most
 * display methods only forward to the control and do nothing when it is null. A few instead read
 * string resources or reload through the presenter.
 */
package de.ralmetra.app.android.shopping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.RalmetraSearchView;
import de.ralmetra.app.android.shopping.search.SearchResult;
import de.ralmetra.app.android.util.RecyclerListUtils;
import de.ralmetra.app.android.ui.shopping.GroupProposal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ShoppingListView extends RecyclerView
		implements ShoppingDisplay {

	/**
	 * Supplied by the adapter in attach; it is null before attach or when the adapter returns
	 * none, and then forwarded calls are dropped.
	 */
	@Nullable
	private ShoppingListViewControl control;

	@Nullable
	private ShoppingAdapter adapter;

	/**
	 * Filled on the first getGroupProposals call and reused afterwards.
	 */
	private List<GroupProposal> groupProposals;
	ShoppingPresenter presenter;

	public ShoppingListView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Does nothing unless the behavior asks for a refresh. Then it tells the control about the
	 * position and whether to scroll, and reloads contents, passing true when the search should
	 * not be updated.
	 */
	private void applyBehavior(@NonNull ShoppingPositionItemDisplay pos, @NonNull ListChangeBehavior behavior) {
		if (behavior.shouldRefreshList()) {
			if (control != null) {
				control.onPositionChanged(pos, behavior.shouldScrollToItem());
			}

			presenter.loadContents(!behavior.shouldUpdateSearch());
		}
	}

	@Override
	public void updatePositionItem(@NonNull final ShoppingPositionItemDisplay pos, @NonNull final ListChangeBehavior behavior) {
		applyBehavior(pos, behavior);
	}

	@Override
	@NonNull
	public String getSearchQuery() {
		return getContext().getString(R.string.shopping_list_share_footer);
	}

	@Override
	public void showEditDialog(boolean isCoupon, String couponId, String title) {
		// The row is removed from the adapter first, then the control reacts and shows the delete
		// message.
		adapter.removeMatchingPosition(isCoupon, couponId, title);

		if (control != null) {
			control.onItemRemoved();
			control.showMessage(getContext().getString(R.string.shopping_list_update_quantity_delete_message));
		}
	}

	public void attach(@NonNull final ShoppingPresenter presenter, @NonNull ShoppingAdapter adapter) {
		this.adapter = adapter;
		setAdapter(adapter);
		// setView runs before the presenter field is assigned, so view methods called back from
		// inside setView cannot reach this presenter yet.
		presenter.setView(this);
		this.presenter = presenter;
		control = adapter.getViewControl();

		setLayoutManager(new LinearLayoutManager(getContext()));
		addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

		RecyclerListUtils.attachLoadMoreListener(this);
		ItemTouchHelper helper = new ItemTouchHelper(new SwipeToDeleteCallback(getContext()) {
			@Override
			public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int i) {
				// A left swipe on a position row selects it by id; on any other row the holder is
				// treated as a history entry and its title text and EAN are added by code. Swipes
				// in other directions hand the holder to updatePosition as an edit contract.
				if (i == ItemTouchHelper.LEFT) {
					if (holder instanceof ShoppingAdapter.PositionViewHolder) {
						// The presenter is read from the field at swipe time, so it is the one set
						// by the latest attach.
						ShoppingListView.this.presenter.onPositionSelectedById(((ShoppingAdapter.PositionViewHolder) holder).getPositionId());
					} else {
						BasicPositionViewHolder historyHolder = (ShoppingAdapter.HistoryListItemViewHolder) holder;
						ShoppingListView.this.presenter.addItemsByCode(
								historyHolder.title.getText().toString(),
								historyHolder.getEan());
					}
				} else {
					ShoppingListView.this.presenter.updatePosition((ShoppingEditPositionContract) holder);
				}
			}
		});

		helper.attachToRecyclerView(this);
	}

	@Override
	public void showLoading() {
		// Reloads contents, jumps back to the first row and lets the control reset its list.
		presenter.loadContents(false);
		scrollToPosition(0);

		if (control != null) {
			control.resetList();
		}
	}

	@Override
	public void showEmptyState() {
		if (control != null) {
			control.onSyncStarted();
		}
	}

	@Override
	public void setSearchEnabled(boolean enabled) {
		if (control != null) {
			control.setLoading(enabled);
		}
	}

	@Override
	public void setSearchQuery(@NonNull String query) {
		if (control != null) {
			control.showInfo(query);
		}
	}

	@Override
	public void showSearchResults(Map<SearchResultSet, List<SearchResult>> results) {
		if (control != null) {
			control.showSearchResults(results);
		}
	}

	@Override
	public void setSearchViewControl(@NonNull final RalmetraSearchView.SearchViewControl<Map<SearchResultSet, List<SearchResult>>> searchViewControl) {
		if (control != null) {
			control.bindSearchView(presenter);
		}
	}

	/**
	 * The loaded list, shown without animation.
	 */
	@Override
	public void displayListContents(@NonNull ShoppingListContents contents) {
		showListContents(contents, false);
	}

	@Override
	public void showListContents(@NonNull ShoppingListContents contents, boolean animate) {
		// The adapter receives the new contents before the control is asked to show them, so
		// getHasNewPositions reflects this update.
		adapter.setContents(contents);

		if (control != null) {
			control.showContents(adapter.getHasNewPositions(), animate);
		}
	}

	@Override
	public void showError(Throwable throwable) {
		if (control != null) {
			control.onError(throwable);
		}
	}

	@Override
	@NonNull
	public List<GroupProposal> getGroupProposals() {
		// Cached once: if the control is still null on the first call, an empty list is kept even
		// after a control becomes available.
		if (groupProposals == null) {
			if (control != null) {
				groupProposals = control.getGroupProposals();
			} else {
				groupProposals = new ArrayList<>();
			}
		}

		return groupProposals;
	}

	@Override
	public void hideKeyboard() {
		if (control != null) {
			control.onLoading();
		}
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (control != null) {
			control.onFocusChange(view, hasFocus);
		}
	}

	@Override
	public void setListTitle(@NonNull String title) {
		if (control != null) {
			control.showShareDialog(getContext().getString(R.string.shopping_list_share_headline), title);
		}
	}

	@Override
	public boolean isEditing() {
		return control != null && control.isSearchActive();
	}

	@Override
	public void clearSearch() {
		if (control != null) {
			control.onResumed();
		}
	}

	@Override
	public void hideSearch() {
		if (control != null) {
			control.onListShared();
		}
	}

	@Override
	public void refreshPositionItem(@NonNull final ShoppingPositionItemDisplay pos, @NonNull final ListChangeBehavior behavior) {
		applyBehavior(pos, behavior);
	}

	@Override
	@NonNull
	public String getListTitle() {
		return getContext().getString(R.string.shopping_list_share_headline);
	}

	@Override
	public void showList(@NonNull ShoppingListContents items) {
		// Redraws without animation only when there is no control or the control reports a change;
		// a control whose hasChanged returns false leaves the adapter untouched.
		if (control == null || control.hasChanged(items)) {
			showListContents(items, false);
		}

		// A full load is requested unless the control reports its initial sync as done, so without
		// a control loadAll runs on every showList.
		if (control != null && control.isInitialSyncDone()) {
			Timber.d("Initial auto sync done, skip auto sync");
		} else {
			presenter.loadAll();
		}
	}
}
