/*
 * Handles clicks for four store search actions chosen by id: a text search on the map screen,
 * picking one of several matching places, returning a chosen store to the store picker, and a text
 * search on the search-for-store screen. The two Object fields carry a different pair of values
 * for each id and are cast at click time, so a mismatched pair throws ClassCastException. Both
 * text searches hide the soft keyboard first.
 */
package de.ralmetra.app.android.ui.stores;

import android.view.View;
import androidx.lifecycle.ViewModelProvider;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputEditText;

import de.ralmetra.app.android.databinding.FragmentMapWithStoresSliderBinding;
import de.ralmetra.app.android.domain.store.GetStoresByLatLng;
import de.ralmetra.app.android.ui.shared.NavigationExtKt;
import de.ralmetra.toolbox.android.view.InputUtils;



// Shared click handler for the store search screens; id picks the action.
public final class StoreSearchClickListener implements View.OnClickListener {

	/**
	 * Despite its name, for id 1 this holds the PlaceModel while query holds the ambiguous search
	 * fragment.
	 */
	public final Object fragment;
	public final Object query;
	public final int id;

	public StoreSearchClickListener(int id, Object fragment, Object query) {
		this.id = id;
		this.fragment = fragment;
		this.query = query;
	}

	@Override
	public void onClick(View view) {
		switch (id) {
			case 0:
				InputUtils.hideSoftInput(view);
				// The fragment's own view model (its `by viewModels()`, internal in Kotlin): the same
				// instance through the fragment's Hilt view-model factory.
				MapWithStoresViewModel viewModel = new ViewModelProvider((MapWithStoresSliderFragment) this.fragment)
						.get(MapWithStoresViewModel.class);
				String query = String.valueOf(((FragmentMapWithStoresSliderBinding) this.query).searchInput.getText());
				// The view model's findStoreByTextQuery launches the search in its own scope.
				viewModel.findStoreByTextQuery(query);
				break;
			case 1:
				PlaceModel placeModel = (PlaceModel) this.fragment;
				AmbiguousStoreSearchFragment storeSearchFragment = (AmbiguousStoreSearchFragment) this.query;
				LatLng latLng = new LatLng(placeModel.getLatitude(), placeModel.getLongitude());
				SearchForStoreFragmentDirections.ToMapWithStoresFragment directions =
						new SearchForStoreFragmentDirections.ToMapWithStoresFragment(latLng);
				// Copies the dan argument from the ambiguous search screen's arguments into the
				// map screen's directions, so the map screen receives it too.
				directions.arguments.put("dan",
						AmbiguousStoreSearchFragmentArgs.fromBundle(storeSearchFragment.requireArguments()).getDan());
				NavigationExtKt.navigate(
						NavHostFragment.Companion.findNavController(storeSearchFragment),
						directions,
						null
				);
				break;
			case 2:
				StorePickerFragment findStorePicker = StorePickerFragment.Companion.findStorePicker(
						(MapWithStoresSliderFragment) this.fragment
				);
				// The store is sent to the enclosing store picker first; only afterwards does the
				// picker's nav controller pop the current destination.
				StorePickerFragment.StoreSelected.INSTANCE.sendResult(findStorePicker,
						((GetStoresByLatLng.StoreAndStock) this.query).getStore());
				NavHostFragment.Companion.findNavController(findStorePicker).popBackStack();
				break;
			// Any id other than 0, 1 or 2 lands here.
			default:
				InputUtils.hideSoftInput(view);
				((SearchForStoreFragment) this.fragment).navigateByTextInput(((TextInputEditText) this.query).getText().toString());
				break;
		}
	}
}
