package de.ralmetra.app.android.models.product
