package de.d360.android.sdk.v2.banner;

/**
 * Has no fields or methods beyond those inherited from Object.
 */
public class Banner$CrmEvent {
}
