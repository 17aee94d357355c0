/*
 * Base dialog fragment that applies the Widget_Comino_BaseAlertDialog style and lets the back
 * press or a touch outside cancel the dialog. The title comes from getTitle when it is non-empty,
 * and otherwise from the fragment tag. It is set when the dialog is created and again on each
 * resume, when the window is also sized from the dialog_fragment_width and dialog_fragment_height
 * dimensions.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

import de.syritia.blaetterkatalog.android.codebase.app.R;

import android.app.Dialog;
import android.os.Bundle;

import dagger.android.support.DaggerAppCompatDialogFragment;

public class DrawerMenuDialogFragment extends DaggerAppCompatDialogFragment
{
    public String getTitle()
    {
        return "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style has to be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.Widget_Comino_BaseAlertDialog);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        if (!getTitle().isEmpty())
        {
            dialog.setTitle(getTitle());
        }
        else
        {
            dialog.setTitle(getTag());
        }

        return dialog;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // getDialog is null when the fragment is not shown as a dialog, so sizing is skipped in
        // that case.
        if (getDialog() != null && getDialog().getWindow() != null)
        {
            getDialog().getWindow().setLayout(
                    getContext().getResources().getDimensionPixelSize(R.dimen.dialog_fragment_width),
                    getContext().getResources().getDimensionPixelSize(R.dimen.dialog_fragment_height));
        }

        // sets the title
        if (getDialog() != null)
        {
            if (!getTitle().isEmpty())
            {
                getDialog().setTitle(getTitle());
            }
            else
            {
                getDialog().setTitle(getTag());
            }
        }
    }

}
