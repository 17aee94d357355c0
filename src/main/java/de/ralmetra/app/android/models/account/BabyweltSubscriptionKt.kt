package de.ralmetra.app.android.models.account
