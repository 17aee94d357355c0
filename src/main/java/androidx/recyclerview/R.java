package androidx.recyclerview;

public final class R {

    public static final class attr {
    }

    public static final class dimen {
    }

    public static final class id {
    }

    public static final class styleable {

        public static final int[] a = {16842948, 16842987, 16842993, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969481, 2130969888, 2130969982, 2130970004};
    }
}
