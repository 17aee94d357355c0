/*
 * Event object whose getSource casts the stored source to BootstrapTask, so a source of any other
 * type throws ClassCastException there.
 */
package de.syritia.blaetterkatalog.android.codebase.app.events;

import de.syritia.blaetterkatalog.android.codebase.app.BootstrapTask;

import java.util.EventObject;

public class BootstrapTaskCompleteEvent extends EventObject
{
    protected BootstrapTaskCompleteEvent()
    {
        super(null);
    }

    @Override
    public final Object getSource()
    {
        return (BootstrapTask) super.getSource();
    }
}
