/*
 * FirebaseEvent posted by DeepLinkHandler for each link its switch handles without returning
 * early; it keeps the link's string form, sends it as the "link" parameter, and takes its name
 * from FirebaseEventNames.
 */
package de.ralmetra.app.android.core;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.FirebaseEventNames;

public class DeeplinkTriggeredEvent implements FirebaseEvent {

  private final String uriText;

  DeeplinkTriggeredEvent(@NonNull final Uri uri) {
    this.uriText = uri.toString();
  }

  @NonNull
  @Override
  public Bundle getParams() {
    Bundle params = new Bundle();
    params.putString("link", uriText);
    return params;
  }

  @Override
  public String getName() {
    return FirebaseEventNames.getName(this);
  }
}
