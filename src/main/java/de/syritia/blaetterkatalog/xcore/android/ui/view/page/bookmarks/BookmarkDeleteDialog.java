/*
 * Shows a translated confirmation alert for deleting a bookmark. Only OK runs the caller's onOk
 * listener; Cancel gets a null listener, so it just dismisses the dialog.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

public class BookmarkDeleteDialog
{
	public static void createAndShow (Context context, XCoreTranslator xCoreTranslator, DialogInterface.OnClickListener onOk)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle(xCoreTranslator.translate("bookmarks_delete_alert_view_title"));
		builder.setMessage(xCoreTranslator.translate("bookmarks_delete_alert_view_message"));

		builder.setNegativeButton(xCoreTranslator.translate("common_button_cancel"), null);
		builder.setPositiveButton(xCoreTranslator.translate("common_button_ok"), onOk);

		builder.show();
	}
}
