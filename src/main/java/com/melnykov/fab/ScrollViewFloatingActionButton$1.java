package com.melnykov.fab;

class ScrollViewFloatingActionButton$1 {
}
