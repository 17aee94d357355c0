package animation;

/**
 * The corner order of the two triangles a grid cell is split into: get(triangle, corner) for
 * triangle 0 or 1 and corner 0-2.
 */
public final class VertexOrder {
    private final int[] order;

    public VertexOrder(int a0, int a1, int a2, int b0, int b1, int b2) {
        this.order = new int[] {a0, a1, a2, b0, b1, b2};
    }

    public int get(int triangle, int corner) {
        return order[triangle * 3 + corner];
    }
}
