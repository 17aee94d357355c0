/*
 * Declares an empty controller class with no fields or methods.
 */
package de.ralmetra.app.android.appcenter;

public class AppCenterController {
}
