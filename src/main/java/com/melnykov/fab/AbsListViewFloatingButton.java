package com.melnykov.fab;

public class AbsListViewFloatingButton extends FloatingActionButton {

  protected AbsListViewFloatingButton() {
    super(null);
  }
}
