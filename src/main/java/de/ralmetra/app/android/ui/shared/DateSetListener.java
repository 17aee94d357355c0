package de.ralmetra.app.android.ui.shared;

import android.content.Context;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.ralmetra.toolbox.datetime.TimeProvider;

import kotlin.jvm.functions.Function1;

/**
 * A date picker listener that holds the dialog, time provider, result callback and context it was
 * created with.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

  public final DatePickerDialog dialog;
  public final TimeProvider timeProvider;
  public final Function1 callback;
  public final Context context;

  public DateSetListener(
      DatePickerDialog dialog,
      TimeProvider timeProvider,
      Function1 callback,
      Context context
  ) {
    this.dialog = dialog;
    this.timeProvider = timeProvider;
    this.callback = callback;
    this.context = context;
  }

}
