package de.ralmetra.app.android.ui.promotion
