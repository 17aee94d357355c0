package de.ralmetra.app.android;

public final class R {
  public static final class anim {
  }

  public static final class attr {
  }

  public static final class color {
  }

  public static final class dimen {
  }

  public static final class drawable {
  }

  public static final class font {
  }

  public static final class id {
  }

  public static final class integer {
  }

  public static final class layout {
  }

  public static final class menu {
  }

  public static final class navigation {
  }

  public static final class plurals {
  }

  public static final class raw {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class styleable {
    public static final int[] FontSizeImageView = { 2130968576 };

    public static final int[] FontSizeTextView = { 2130968577 };

    public static final int[] RADProgressCircle = { 2130968985 };

    public static final int[] RADSpinner = { 2130969140, 2130969344, 2130969701 };

    public static final int[] RoundedCornerImageView = { 2130969861, 2130969911 };

    public static final int[] RoundedCornerRelativeLayout = { 2130969977 };

    public static final int[] Theme = { 2130968693 };

    public static final int[] ThemeOverlay = { 2130968984 };

    public static final int[] View = { 2130970283 };

    public static final int[] clickableTextView = { 2130969322, 2130970350 };

    public static final int[] hlCompoundImageView = { 2130969345 };

    public static final int[] hlEditText = { 2130968672, 2130969412, 2130969984, 2130970348 };

    public static final int[] hlTextView = { 2130970032 };

    public static final int[] hlToggleTextView = { 2130969386, 2130969391, 2130970100 };

    public static final int[] nasTextField = { 2130969085, 2130970215 };

    public static final int[] noneTypingEditText = { 2130969678, 2130970349 };

    public static final int[] redRondelTextView = { 2130968864 };

    public static final int[] roundedCornerLabelContainer = { 2130969976 };

    public static final int[] swipeTextView = { 2130968670, 2130969974 };

    public static final int[] text = { 2130969370, 2130969467 };

    public static final int[] text_max_size = { 2130970159, 2130970173, 2130970179, 2130970215 };

    public static final int[] tmTabsPainter = { 2130969228, 2130969416, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832 };
  }

  public static final class xml {
  }
}
