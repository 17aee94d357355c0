package de.ralmetra.app.feature.peltedor.ui;

public final class R
{
}
