package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

/** Posted on the bus when the article view's colour style or font settings changed. */
public class ColorStyleUpdateEvent {
}
