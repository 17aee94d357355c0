/*
 * Shows a TextView with the given text, or sets it to GONE when the text is null or empty.
 */
package com.selsavik.android.tool;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {

  public static void setTextOrHide ( String text, TextView textView ) {
    if ( TextUtils.isEmpty ( text ) ) {
      textView.setVisibility ( View.GONE );
    } else {
      textView.setText ( text );
      textView.setVisibility ( View.VISIBLE );
    }
  }
}
