package com.ad4screen.sdk;

import android.app.Activity;

/** Stand-in for an activity of the SDK, named in manifest checks. */
public class A4SPopup extends Activity {
}
