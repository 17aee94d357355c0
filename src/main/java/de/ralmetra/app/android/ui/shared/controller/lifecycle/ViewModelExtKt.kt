package de.ralmetra.app.android.ui.shared.controller.lifecycle
