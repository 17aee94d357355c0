package com.jaltevel.android.debugging;

public class Shortcut {
}
