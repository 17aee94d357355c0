package de.ralmetra.app.android.ui.wallet
