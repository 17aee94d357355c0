package de.ralmetra.app.android.models.coupon
