/*
 * An activity that adds nothing to BaseActivity; its behavior comes entirely from the base class.
 */
package de.ralmetra.app.android.login;

import de.ralmetra.app.android.core.BaseActivity;

public class LoginWithGoogleActivity extends BaseActivity {
}
