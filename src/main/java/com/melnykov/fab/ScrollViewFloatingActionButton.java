package com.melnykov.fab;

public class ScrollViewFloatingActionButton extends FloatingActionButton {

  protected ScrollViewFloatingActionButton() {
    super(null);
  }
}
