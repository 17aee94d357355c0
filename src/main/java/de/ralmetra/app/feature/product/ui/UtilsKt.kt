package de.ralmetra.app.feature.product.ui
