package de.ralmetra.android.htmlcomponents.compose.compat;

public final class R {
}
