/*
 * Extends Android's DateUtils with shared static settings: a fixed Berlin time zone, an ISO-like
 * date-time pattern with no zone field, and the default locale's weekday names.
 */
package com.selsavik.android.tool.date;

import android.text.format.DateUtils;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class DateTimeUtils extends DateUtils {

  // timezone
  public static TimeZone timeZone = TimeZone.getTimeZone("Europe/Berlin");

  // date formats
  public static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

  // helpers
  private static String[] weekdayNames = new DateFormatSymbols().getWeekdays();
}
