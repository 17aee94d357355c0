package com.jaltevel.android.debugging;

public interface Shortcut$Descriptor {

}
