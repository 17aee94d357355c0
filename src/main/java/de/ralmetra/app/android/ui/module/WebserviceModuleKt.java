/*
 * Final class without members; it contains no code or state.
 */
package de.ralmetra.app.android.ui.module;

public final class WebserviceModuleKt {
}
