package animation;

/**
 * The page curl computed by PageCurlRenderer.calcDeformParams: where the drag started and where it
 * is, the fold line and the shadow line, the curl's radius and size and the shade factor.
 */
public final class DeformParams {
    public Vector2D startPos;
    public Vector2D targetPos;
    public Vector2D curlPos;
    public LineSegment foldLine;
    public LineSegment shadowLine;
    public double radius;
    public double curlSize;
    public double shadeFactor;
}
