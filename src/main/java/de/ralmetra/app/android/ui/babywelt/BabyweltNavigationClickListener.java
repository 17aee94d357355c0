package de.ralmetra.app.android.ui.babywelt;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

/**
 * Click listener of the baby club's navigation, chosen by kind: 0 hands the filter item that
 * {@link #getBabyweltFilterItem} returns to the categories control, 1 opens the category of the
 * filter item, 2 the content overview of the content filter item, 5 closes the dialog it was
 * built with, any other kind navigates up.
 */
public class BabyweltNavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BabyweltNavigationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 0: the categories control receives the filter item of the clicked row. */
    public BabyweltNavigationClickListener(@NonNull BabyweltCategoriesControl control) {
        this(control, 0);
    }

    /** The filter item a kind-0 click selects; rows override it to report their current item. */
    @Nullable
    public BabyweltFilterItem getBabyweltFilterItem(@NonNull View v) {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                BabyweltFilterItem filterItem = getBabyweltFilterItem(v);
                if (filterItem != null) {
                    ((BabyweltCategoriesControl) target).selectFilter(filterItem);
                }
                break;
            }
            case 1:
                Navigation.findNavController(v).navigate(
                        new BabyweltFragmentDirections.ToBabyweltCategory((BabyweltFilterItem) target));
                break;
            case 2:
                Navigation.findNavController(v).navigate(
                        new BabyweltFragmentDirections.ToBabyweltContentOverview((BabyweltContentFilterItem) target));
                break;
            case 5:
                ((DialogInterface) target).dismiss();
                break;
            default:
                Navigation.findNavController(v).navigateUp();
        }
    }
}
