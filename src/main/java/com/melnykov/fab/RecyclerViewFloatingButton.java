package com.melnykov.fab;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class RecyclerViewFloatingButton extends FloatingActionButton {

    public RecyclerViewFloatingButton(Context context)
    {
        super(context);
    }

    public RecyclerViewFloatingButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RecyclerViewFloatingButton(Context context, AttributeSet attrs, int defStyle)
    {	
        super(context, attrs, defStyle);
    } 

    /**
     * setOnScrollListener keeps only one listener, so this replaces any scroll listener already
     * set on the given RecyclerView.
     */
    public final void attachToRecyclerView(RecyclerView recyclerView) 
    {
        e_2 scrollListener = new e_2(this, (byte)0);
        scrollListener.b = null;
        scrollListener.a(null);
        scrollListener.a(a());
        recyclerView.setOnScrollListener(scrollListener);
    }  
}
