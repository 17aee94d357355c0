/*
 * Empty object that serves as receiver for the icon extension properties.
 */
package de.ralmetra.android.ui.designsystem.icons

public object RsmIcons
