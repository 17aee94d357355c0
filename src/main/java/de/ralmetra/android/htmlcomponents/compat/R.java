package de.ralmetra.android.htmlcomponents.compat;

public final class R {
}
