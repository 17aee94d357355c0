/*
 * Adapts a material date picker's selection into an Instant at midnight, computed in the time zone
 * of the injected TimeProvider, and passes it to a Kotlin callback.
 */
package de.ralmetra.app.android.ui.shared;

import android.content.Context;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.ralmetra.toolbox.datetime.TimeProvider;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;
import kotlin.time.Instant;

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

  /**
   * The picked day (Calendar's zero-based month) at the start of the day in the provider's time
   * zone goes to the callback.
   */
  @Override
  public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    // The zone is looked up by id from the provider's zone, so the result follows the provider
    // rather than the device default.
    Calendar picked = Calendar.getInstance(java.util.TimeZone.getTimeZone(timeProvider.getTimeZone().getId()));
    // clear() drops the current time of day, leaving hours, minutes, seconds and milliseconds at
    // zero once the date is set.
    picked.clear();
    picked.set(year, monthOfYear, dayOfMonth);
    callback.invoke(Instant.Companion.fromEpochMilliseconds(picked.getTimeInMillis()));
  }
}
