package com.melnykov.fab;

class AbsListViewFloatingButton$1 {
}
