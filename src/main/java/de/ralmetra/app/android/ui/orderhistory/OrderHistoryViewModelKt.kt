package de.ralmetra.app.android.ui.orderhistory
