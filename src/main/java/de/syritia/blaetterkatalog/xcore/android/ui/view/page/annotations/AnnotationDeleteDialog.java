/*
 * Shows a two-button confirmation dialog for deleting a note. Only the positive button runs the
 * caller's callback, and the caller does the actual delete.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

public class AnnotationDeleteDialog {

    public static void createAndShow(Context context,
                                     XCoreTranslator xCoreTranslator,
                                     DialogInterface.OnClickListener submitCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Title and message are fixed literals. Only the button labels go through the translator.
        builder.setTitle("Notiz löschen");
        builder.setMessage("Wirklich löschen?");

        // A null listener means Cancel only dismisses the dialog, and submitCallback is never
        // called.
        builder.setNegativeButton(xCoreTranslator.translate("common_button_cancel"), null);
        builder.setPositiveButton(xCoreTranslator.translate("common_button_ok"), submitCallback);

        builder.show();
    }
}
