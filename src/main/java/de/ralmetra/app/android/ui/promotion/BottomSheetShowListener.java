/*
 * When a ProductGroupDialogFragment dialog is shown, this opens its Material bottom sheet to full
 * height and attaches an insets listener to the fragment's product slider. Nothing happens unless
 * the shown dialog is a BottomSheetDialog that contains the standard design_bottom_sheet frame.
 * The listener reads the fragment's view binding, so the binding must already exist when the
 * dialog is shown.
 */
package de.ralmetra.app.android.ui.promotion;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaLambda;
import de.ralmetra.app.android.ui.view.EdgeToEdgeCompatKt;

import kotlin.reflect.KProperty;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final ProductGroupDialogFragment fragment;

    public BottomSheetShowListener(ProductGroupDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        KProperty[] propertyRefs = ProductGroupDialogFragment.$$propertyRefs;
        BottomSheetDialog bottomSheetDialog = dialogInterface instanceof BottomSheetDialog
            ? (BottomSheetDialog) dialogInterface
            : null;
        FrameLayout bottomSheetDialogView = bottomSheetDialog != null
            ? (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            : null;
        if (bottomSheetDialogView != null) {
            // The value 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height
            // instead of stopping at its peek height.
            BottomSheetBehavior.from(bottomSheetDialogView).setState(3);
            ProductSlider productSlider = fragment.getBinding().productSlider;
            EdgeToEdgeCompatKt.setInsetsListener(
                productSlider, false,
                new DorriLiaLambda(11, bottomSheetDialogView, productSlider)
            );
        }
    }

}
