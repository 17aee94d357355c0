package de.ralmetra.android.ui.designsystem
