package de.ralmetra.app.android.business.web
