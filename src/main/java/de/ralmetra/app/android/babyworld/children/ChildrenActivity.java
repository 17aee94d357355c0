/*
 * Shows the list of the user's children. ChildrenPresenter loads the data and calls back through
 * ChildrenDisplay to toggle a loading view, fill the RecyclerView or show the empty-state view,
 * open a policy screen, or show a newsletter error dialog. The adapter reports back through
 * NewsletterSwitchControl, and this activity forwards those calls to the presenter for legal texts
 * and subscription changes. Both the empty-state view and the floating button open
 * AddChildActivity. The views are bound in onCreate, so the display callbacks depend on onCreate
 * having run.
 */
package de.ralmetra.app.android.babyworld.children;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.legalnotes.LegalNotesActivity;
import de.ralmetra.app.android.core.DialogBuilder;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterActivity;
import de.ralmetra.app.android.core.PushManager;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.databinding.BabyworldChildrenActivityBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

import java.util.List;

public class ChildrenActivity extends PresenterActivity implements ChildrenDisplay, ChildrenAdapter.NewsletterSwitchControl {

	public static final int NO_FILTER = 0;

	/**
	 * Created on the first non-empty list and then kept, so every later list goes to the same
	 * adapter through submitList.
	 */
	private ChildrenAdapter childrenAdapter;
	private RecyclerView childrenList;
	private FloatingActionButton addChildButton;
	private FallbackView emptyStateView;
	private LoadingView loadingView;

	@Override
	protected Presenter createPresenter() {
		return new ChildrenPresenter();
	}

	@Override
	public void showPolicy(Policy policy) {
		startActivity(LegalNotesActivity.createIntent(this, policy));
	}

	@Override
	public void showBabyweltLegals() {
		((ChildrenPresenter) getPresenter()).loadBabyweltLegals();
	}

	@Override
	public void showNewsletterSaveError() {
		DialogBuilder.alert(this, R.string.newsletter_save_failed).show();
	}

	@Override
	public void showLoading(boolean isLoading) {
		if (isLoading) {
			loadingView.setVisibility(View.VISIBLE);
		} else {
			loadingView.setVisibility(View.GONE);
		}
	}

	@Override
	public void showChildren(List<ChildrenListItem> dataItems) {
		// An empty list shows only the fallback view; the add button's visibility is left
		// unchanged in that case.
		boolean showFallback = dataItems.isEmpty();
		if (showFallback) {
			emptyStateView.setVisibility(View.VISIBLE);
			childrenList.setVisibility(View.GONE);
		} else {
			emptyStateView.setVisibility(View.GONE);
			childrenList.setVisibility(View.VISIBLE);

			if (childrenAdapter == null) {
		        childrenAdapter = new ChildrenAdapter(this, this);
		 
		        // set adapter to RecyclerView
		        childrenList.setAdapter(childrenAdapter);
	        }
			
			childrenAdapter.submitList(dataItems);
			// Only child rows are counted, because the Babywelt shortcut and the newsletter box
			// rows follow the children. For example, two children give four items but a childCount
			// of 2, so the button is shown.
			int childCount = 0;
			for (ChildrenListItem item : dataItems) {
				if (item instanceof ChildrenListItem.Child) {
					childCount++;
				}
			}
			// the add button is only offered below three children
			if (childCount < 3) {
				addChildButton.show();
			} else {
				addChildButton.hide();
			}
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		BabyworldChildrenActivityBinding binding = BabyworldChildrenActivityBinding.inflate(getLayoutInflater());
		addChildButton = binding.addChildFab;
		childrenList = binding.childrenList;
		emptyStateView = binding.fallback;
		loadingView = binding.loadingView;

		binding.fallback.setOnClickListener(new EmptyStateAddChildClickListener(this));
		binding.addChildFab.setOnClickListener(new AddChildFabClickListener(this));
		setContentView(binding.getRoot());

		// Vertical and not reversed, so the rows appear top to bottom in the order the presenter
		// built them.
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		childrenList.setLayoutManager(layoutManager);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the notification lock each time the screen comes back to the foreground.
		PushManager.setNotificationsLocked(this, false);
	}

	@Override
	public void setNewsletterSubscribed(boolean isSubscribed) {
		((ChildrenPresenter) getPresenter()).setNewsletterEnabled(isSubscribed);
	}

	/**
	 * The empty state's add button starts adding the first child.
	 */
	static class EmptyStateAddChildClickListener implements View.OnClickListener {
		private final ChildrenActivity activity;

		EmptyStateAddChildClickListener(ChildrenActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.startActivity(AddChildActivity.createStartIntent(activity));
		}
	}

	/**
	 * The floating add button starts adding another child.
	 */
	static class AddChildFabClickListener implements View.OnClickListener {
		private final ChildrenActivity activity;

		AddChildFabClickListener(ChildrenActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.startActivity(AddChildActivity.createStartIntent(activity));
		}
	}
}
