package animation;

/**
 * One edge of the page grid and the (at most two) triangles that share it; sides[i] tells which
 * of polygons[i]'s three edges it is.
 */
public final class GridEdge {
    public final PageMesh[] polygons = new PageMesh[2];
    public final int[] sides = new int[2];
    public int polygonCount = 0;
}
