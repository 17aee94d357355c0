package de.ralmetra.app.android.ui.stores;

import android.view.KeyEvent;
import androidx.lifecycle.ViewModelProvider;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import de.ralmetra.app.android.databinding.FragmentMapWithStoresSliderBinding;
import de.ralmetra.toolbox.android.view.InputUtils;



// Starts the store search from the keyboard action; id picks the screen.
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

	public final Fragment fragment;
	public final Object query;
	public final int id;

	public SearchEditorActionListener(Fragment fragment, Object query, int id) {
		this.id = id;
		this.fragment = fragment;
		this.query = query;
	}

	@Override
	public boolean onEditorAction(@Nullable TextView v, int i, @Nullable KeyEvent keyEvent) {
		// Id 0 expects the map slider fragment with its binding as query. Any other id expects a
		// SearchForStoreFragment with its input field.
		switch (id) {
			case 0:
				InputUtils.hideSoftInput(v);
				// The fragment's own view model (its `by viewModels()`, internal in Kotlin): the same
				// instance through the fragment's Hilt view-model factory.
				MapWithStoresViewModel viewModel = new ViewModelProvider((MapWithStoresSliderFragment) this.fragment)
						.get(MapWithStoresViewModel.class);
				String query = String.valueOf(((FragmentMapWithStoresSliderBinding) this.query).searchInput.getText());
				// The view model's findStoreByTextQuery launches the search in its own scope.
				viewModel.findStoreByTextQuery(query);
				// Returning true marks the action as handled for any key. The other screen returns
				// whatever navigateByTextInput reports.
				return true;
			default:
				InputUtils.hideSoftInput(v);
				return ((SearchForStoreFragment) this.fragment).navigateByTextInput(((TextInputEditText) this.query).getText().toString());
		}
	}
}
