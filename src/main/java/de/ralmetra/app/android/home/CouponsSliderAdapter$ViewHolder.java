package de.ralmetra.app.android.home;
