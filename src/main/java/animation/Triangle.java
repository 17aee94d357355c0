package animation;

/** One triangle of a stroked line: three indexes into the stroke's outline vertices. */
public final class Triangle {
    public final int a;
    public final int b;
    public final int c;

    public Triangle(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
