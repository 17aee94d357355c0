package de.ralmetra.android.htmlcomponents.internal
