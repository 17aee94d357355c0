package de.ralmetra.app.android.business.coupon
