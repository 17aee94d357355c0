package de.ralmetra.app.android.ui.coupon
