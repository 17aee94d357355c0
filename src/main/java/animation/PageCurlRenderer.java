/*
 * Animates a page being curled over by a drag. beginCurl fixes the curl mode and start corner.
 * update feeds drag targets until endCurl picks a final target that either completes or cancels
 * the turn. Each render call eases currentPos toward targetPos and then rebuilds the curl:
 * calcDeformParams runs twice to find the fold, the fold bends a rows-by-columns vertex grid, the
 * grid is triangulated along the diagonal that matches the fold direction, and two shadow meshes
 * are added before the page textures are drawn. Nearly all of the math writes into preallocated
 * scratch objects held in fields, so the methods share state and must run in the order render
 * uses. The property and invokeMethod switches expose these fields and methods by string name to
 * the ModelBase layer.
 */
package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.graphics.Color;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

/**
 * One instance carries a whole curl from beginCurl to endCurl across frames. Every method reads
 * and writes the same scratch fields, so calls on one instance must not overlap.
 */
public final class PageCurlRenderer extends ModelBase {
    /**
     * Vertex and edge orders for the two ways of splitting a grid cell, read by
     * triangulateCurledPageGrid. The N triples (0,1,3) and (3,2,0) share corners 0 and 3, so the
     * cell is cut from (x,y) to (x+1,y+1). The edge triples name the matching tcpgEdgeIdx slot for
     * each triangle side.
     */
    private VertexOrder nOrderEdge = new VertexOrder(0, 3, 1, 4, 2, 1);
    private VertexOrder nOrderIdx = new VertexOrder(0, 1, 3, 3, 2, 0);
    /**
     * Z orders: triangles (0,1,2) and (1,3,2) share corners 1 and 2, so each cell is cut along the
     * other diagonal, from (x,y+1) to (x+1,y).
     */
    private VertexOrder zOrderEdge = new VertexOrder(0, 1, 2, 3, 4, 1);
    private VertexOrder zOrderIdx = new VertexOrder(0, 1, 2, 1, 3, 2);
    private int vCount = 0;
    /**
     * Set once endCurl has chosen the final target. From then on update ignores positions, endCurl
     * returns at once, and isCurlFinished starts testing distance.
     */
    private boolean gotEndCurl = false;
    /**
     * True once update has stored at least one position since beginCurl. endCurl lets a turn
     * complete only when this is set.
     */
    private boolean gotUpdate = false;
    /**
     * Result of endCurl: true when the final target completes the turn, false when it sends the
     * page back. beginCurl resets it.
     */
    public boolean wasPageTurned = false;
    /**
     * Drag distance over which the curl angle in calcDeformParams sweeps from 0 to pi. It also
     * scales the curl radius. It is a divisor there, so it must be set positive (setRange or
     * _range) before render.
     */
    public double range = 0.0;
    private Color debugLineYellow2 = new Color(0.8, 0.8, 0.0, 1.0);
    private Color debugLineYellow = new Color(1.0, 1.0, 0.0, 1.0);
    private Color debugLineRed = new Color(1.0, 0.0, 0.0, 1.0);
    private Color debugLineBlue = new Color(0.0, 0.0, 1.0, 1.0);
    private Color debugLineGreen = new Color(0.0, 1.0, 0.0, 1.0);
    /**
     * Number of page slots. Slot 0's texture is drawn in the first grid pass of render and slot
     * 1's in the second. This value sizes pageTex and page in the constructor and bounds the
     * texture loop in render.
     */
    private int maxPageType = 2;
    /**
     * Approximation of pi used for every angle here (curl sweep, sine/cosine curl profile,
     * minAngleCos); it can be overridden through M__PI.
     */
    private double pi = 3.1415;
    /**
     * Compared with 0 in endCurl to change the mode 1 turn threshold; it is set from outside via
     * setCurrentOrientation or _currentOrientation.
     */
    public int currentOrientation;
    /**
     * Reused return buffer of wholePageRect(). Callers get this same object back, so its contents
     * change on the next call.
     */
    private Rect wholePageRect;
    private PageTexture[] pageTex;
    private DeformParams deformParams;
    /**
     * Empty rectangle returned by wholePageRect and currentPageRect when mode is outside 0..3.
     */
    private Rect zeroRect;
    private Vector2D renderAdvance;
    /**
     * Each field prefix belongs to one method: cdp to calcDeformParams, cced to
     * calcCurledEdgeDistance, cpgv to generateCurledPageGridVertices, tcpg to
     * triangulateCurledPageGrid, cpgaa to generateCurledPageGridAntialiasEdges, sap to
     * generateShadowAbovePage and sbp to generateShadowBelowPage. These objects are allocated once
     * in the constructor, and the methods fill them instead of allocating new ones each frame.
     */
    private Rect cdpRect;
    private Vector2D cdpHelp;
    private Vector2D cdpStartPos;
    private Vector2D cdpPosition;
    private Vector2D cdpAddPosVal;
    private Vector2D cdpPsDir;
    private Vector2D cdpDir;
    private Vector2D cdpCenter;
    private Vector2D cdpP1;
    private Vector2D cdpP2;
    private Vector2D cdpPp1;
    private Vector2D cdpPp2;
    private Vector2D cdpPpp1;
    private Vector2D cdpPpp2;
    private LineSegment cdpConnectingLine;
    private LineSegment cdpTmpLine;
    private LineSegment cdpLine;
    private LineSegment cdpLine2;
    private Vector2D ccedPrevPos;
    private Vector2D ccedPos;
    private Vector2D ccedFoot;
    private Vector2D ccedDelta;
    private Vector2D ccedDlt;
    private LineSegment ccedL;
    private Vector2D cpgvTexcoord;
    private Vector2D cpgvPos;
    private Vector2D cpgvFoot;
    private Vector2D cpgvDelta;
    private Vector2D cpgvDlt;
    private Vector3D cpgvPosition;
    /**
     * Four corner vertex indices of the cell being triangulated: 0 = (x,y), 1 = (x,y+1), 2 =
     * (x+1,y), 3 = (x+1,y+1).
     */
    private int[] tcpgIdx;
    /**
     * Five edge slots of that cell. As the vertex and edge orders pair them, 0 joins corners 0-1,
     * 1 is the diagonal, 2 joins 0-2, 3 joins 1-3 and 4 joins 2-3.
     */
    private int[] tcpgEdgeIdx;
    /**
     * Fringe offsets indexed by a polygon's backfaceFlag: entry 0 is +edgeAntialiasLineWidth and
     * entry 1 its negative. A flag-1 triangle therefore pushes its fringe the opposite way along
     * the edge normal.
     */
    private double[] cpgaaLineWidths;
    private Vector2D cpgaaVtxAp;
    private Vector2D cpgaaVtxBp;
    private LineSegment cpgaaVtxAbLine;
    private Vector2D cpgaaVtxAbNormal2;
    private Vector3D cpgaaVtxAbNormal3;
    private GridVertex cpgaaVtxA2;
    private GridVertex cpgaaVtxB2;
    private Vector3D sapDelta;
    private Vector3D sapPosHelper;
    /**
     * Border shadow colours, one pair per page side. The odd-numbered ones (alpha 0.5) go on the
     * page border vertices and the even-numbered ones (alpha 0) on the outer ring, so the shadow
     * fades outward.
     */
    private Color sapColor1;
    private Color sapColor2;
    private Color sapColor3;
    private Color sapColor4;
    private Color sapColor5;
    private Color sapColor6;
    private Color sapColor7;
    private Color sapColor8;
    private Rect sbpRc;
    private Vector2D sbpPtA;
    private Vector2D sbpPtB;
    private Vector2D sbpPtC;
    private Vector2D sbpPtD;
    private ColoredVertex sbpVtxA;
    private ColoredVertex sbpVtxB;
    private ColoredVertex sbpVtxC;
    private ColoredVertex sbpVtxD;
    private ColoredVertex sbpSvtempA;
    private ColoredVertex sbpSvtempB;
    private ColoredVertex sbpSvtempC;
    /**
     * Two 128-entry vertex pools that the four clipping passes in generateShadowBelowPage read
     * from and write into in turn.
     */
    private ColoredVertex[] sbpPolyVtx0;
    private ColoredVertex[] sbpPolyVtx1;
    private ClipRightEdge sbpClipRectRightEdge;
    private ClipBottomEdge sbpClipRectBottomEdge;
    private ClipLeftEdge sbpClipLeftEdge;
    private ClipTopEdge sbpClipTopEdge;
    /**
     * Curl mode. -1 means no curl, and render draws nothing. Modes 0 to 3 select the page rects,
     * fixed edge, drag axis and end targets. A value outside -1..3 makes allowedDragDir[mode]
     * throw in calcDeformParams.
     */
    public int mode;
    /**
     * Drag axis per mode, used by the angle limit: modes 0 to 2 expect dragging toward negative x,
     * and mode 3 toward positive x.
     */
    private Vector2D[] allowedDragDir;
    /**
     * Page models for slot 0 and slot 1, set by beginCurl; render asks imageCache for their
     * textures every frame.
     */
    private PageModel[] page;
    private RasterfariPageScript imageCache;
    private int rows;
    private int columns;
    private boolean enableEdgeAntialias;
    private double edgeAntialiasLineWidth;
    private double followSpeed;
    /**
     * Cosine bound for the angle between the drag and allowedDragDir[mode]. A drag further off the
     * axis gets its start point moved in calcDeformParams.
     */
    private double minAngleCos;
    private DeformedPageRenderer deformedPageRenderer;
    /**
     * Preallocated triangle and edge pools filled by triangulateCurledPageGrid. Each edge records
     * up to two triangles and the side number it has in each.
     */
    private PageMesh[] deformedPageGridPolygons;
    private GridEdge[] deformedPageGridEdges;
    private CurlShadowRenderer pageCurlShadowRenderer;
    private DebugLineRenderer debugLines;
    private Vector2D startPos;
    /**
     * Second start point, equal to startPos except in mode 1, where beginCurl puts it on
     * rightRect's left edge. endCurl measures mode 1 drags from it.
     */
    private Vector2D startPosPortraitLeftToRight;
    /**
     * currentPos follows targetPos by a fraction per frame in render; prevCurrentPos keeps the
     * value from before that step.
     */
    private Vector2D currentPos;
    private Vector2D prevCurrentPos;
    private Vector2D targetPos;
    private int frame;
    /**
     * Diagonal class of the current triangulation (11 or 12). The constructor's 10 matches
     * neither, so the first render always builds the grid.
     */
    private int lastTriangulateDir;
    private int deformedPageGridMaxPolygonCount;
    private int deformedPageGridMaxEdgeCount;
    /**
     * Strength and relative width of the darkening along the fixed edge. They are read from
     * ApplicationConfig and applied per vertex in generateCurledPageGridVertices.
     */
    private double innerEdgeShadow;
    private double innerEdgeShadowWidth;
    /**
     * Number of polygon and edge slots in use. The antialias pass scans edges up to this count.
     */
    private int deformedPageGridEdgeCount;
    private int deformedPageGridPolygonCount;
    public int pageDist;
    /**
     * Display rects of the two pages, supplied through setLeftDisplayRect/setRightDisplayRect or
     * the properties. rightRect is read in every mode and leftRect in modes 2 and 3, so both must
     * be set before beginCurl.
     */
    public Rect leftRect;
    public Rect rightRect;

    /**
     * Allocates every buffer once from the configured grid size: the vertex/index renderer, the
     * polygon and edge pools and the shadow renderer. Their sizes are fixed here, so later changes
     * to _rows or _columns through the property setters do not resize them.
     */
    public PageCurlRenderer(int currentOrientation, ApplicationConfig config, RasterfariPageScript imageCache) {
        this.currentOrientation = currentOrientation;
        wholePageRect = new Rect(new Vector2D(0.0, 0.0), new Vector2D(0.0, 0.0));
        pageTex = new PageTexture[maxPageType];
        deformParams = new DeformParams();
        zeroRect = new Rect(new Vector2D(0.0, 0.0), new Vector2D(0.0, 0.0));
        renderAdvance = new Vector2D(0.0, 0.0);
        cdpRect = new Rect(new Vector2D(0.0, 0.0), new Vector2D(0.0, 0.0));
        cdpHelp = new Vector2D(0.0, 0.0);
        cdpStartPos = new Vector2D(0.0, 0.0);
        cdpPosition = new Vector2D(0.0, 0.0);
        cdpAddPosVal = new Vector2D(0.0, 0.0);
        cdpPsDir = new Vector2D(0.0, 0.0);
        cdpDir = new Vector2D(0.0, 0.0);
        cdpCenter = new Vector2D(0.0, 0.0);
        cdpP1 = new Vector2D(0.0, 0.0);
        cdpP2 = new Vector2D(0.0, 0.0);
        cdpPp1 = new Vector2D(0.0, 0.0);
        cdpPp2 = new Vector2D(0.0, 0.0);
        cdpPpp1 = new Vector2D(0.0, 0.0);
        cdpPpp2 = new Vector2D(0.0, 0.0);
        cdpConnectingLine = new LineSegment();
        cdpTmpLine = new LineSegment();
        cdpLine = new LineSegment();
        cdpLine2 = new LineSegment();
        ccedPrevPos = new Vector2D(0.0, 0.0);
        ccedPos = new Vector2D(0.0, 0.0);
        ccedFoot = new Vector2D(0.0, 0.0);
        ccedDelta = new Vector2D(0.0, 0.0);
        ccedDlt = new Vector2D(0.0, 0.0);
        ccedL = new LineSegment();
        cpgvTexcoord = new Vector2D(0.0, 0.0);
        cpgvPos = new Vector2D(0.0, 0.0);
        cpgvFoot = new Vector2D(0.0, 0.0);
        cpgvDelta = new Vector2D(0.0, 0.0);
        cpgvDlt = new Vector2D(0.0, 0.0);
        cpgvPosition = new Vector3D(0.0, 0.0, 0.0);
        tcpgIdx = new int[4];
        tcpgEdgeIdx = new int[5];
        cpgaaLineWidths = new double[2];
        cpgaaVtxAp = new Vector2D(0.0, 0.0);
        cpgaaVtxBp = new Vector2D(0.0, 0.0);
        cpgaaVtxAbLine = new LineSegment();
        cpgaaVtxAbNormal2 = new Vector2D(0.0, 0.0);
        cpgaaVtxAbNormal3 = new Vector3D(0.0, 0.0, 0.0);
        cpgaaVtxA2 = new GridVertex();
        cpgaaVtxB2 = new GridVertex();
        sapDelta = new Vector3D(0.0, 0.0, 0.0);
        sapPosHelper = new Vector3D(0.0, 0.0, 0.0);
        sapColor1 = new Color(0.0, 0.0, 0.0, 0.5);
        sapColor2 = new Color(0.0, 0.0, 0.0, 0.0);
        sapColor3 = new Color(0.0, 0.0, 0.0, 0.5);
        sapColor4 = new Color(0.0, 0.0, 0.0, 0.0);
        sapColor5 = new Color(0.0, 0.0, 0.0, 0.5);
        sapColor6 = new Color(0.0, 0.0, 0.0, 0.0);
        sapColor7 = new Color(0.0, 0.0, 0.0, 0.5);
        sapColor8 = new Color(0.0, 0.0, 0.0, 0.0);
        sbpRc = new Rect(new Vector2D(0.0, 0.0), new Vector2D(0.0, 0.0));
        sbpPtA = new Vector2D(0.0, 0.0);
        sbpPtB = new Vector2D(0.0, 0.0);
        sbpPtC = new Vector2D(0.0, 0.0);
        sbpPtD = new Vector2D(0.0, 0.0);
        sbpClipRectRightEdge = new ClipRightEdge();
        sbpClipRectBottomEdge = new ClipBottomEdge();
        sbpClipLeftEdge = new ClipLeftEdge();
        sbpClipTopEdge = new ClipTopEdge();
        sbpVtxA = new ColoredVertex(new Vector3D(0.0, 0.0, 0.0), new Color(0.0, 0.0, 0.0, 0.0));
        sbpVtxB = new ColoredVertex(new Vector3D(0.0, 0.0, 0.0), new Color(0.0, 0.0, 0.0, 0.0));
        sbpVtxC = new ColoredVertex(new Vector3D(0.0, 0.0, 0.0), new Color(0.0, 0.0, 0.0, 0.0));
        sbpVtxD = new ColoredVertex(new Vector3D(0.0, 0.0, 0.0), new Color(0.0, 0.0, 0.0, 0.0));
        sbpSvtempA = new ColoredVertex(new Vector3D(0.0, 0.0, 0.0), new Color(0.0, 0.0, 0.0, 0.0));
        sbpSvtempB = new ColoredVertex(new Vector3D(0.0, 0.0, 0.0), new Color(0.0, 0.0, 0.0, 0.0));
        sbpSvtempC = new ColoredVertex(new Vector3D(0.0, 0.0, 0.0), new Color(0.0, 0.0, 0.0, 0.0));
        // These 128 entries bound how many clipped shadow vertices generateShadowBelowPage can
        // hold.
        sbpPolyVtx0 = new ColoredVertex[128];
        sbpPolyVtx1 = new ColoredVertex[128];
        for (int i = 0; i < 128; i++) {
            sbpPolyVtx0[i] = new ColoredVertex(new Vector3D(0.0, 0.0, 0.0), new Color(0.0, 0.0, 0.0, 0.0));
            sbpPolyVtx1[i] = new ColoredVertex(new Vector3D(0.0, 0.0, 0.0), new Color(0.0, 0.0, 0.0, 0.0));
        }
        // No curl until beginCurl sets a mode, so render returns before drawing.
        mode = -1;
        allowedDragDir = new Vector2D[4];
        page = new PageModel[maxPageType];
        this.imageCache = imageCache;
        // Grid size: pointY gives the rows and pointX the columns of vertices used by the curl
        // grid.
        this.rows = ApplicationConfig.defaultPageCurlGridSize().pointY;
        this.columns = ApplicationConfig.defaultPageCurlGridSize().pointX;
        this.deformedPageGridMaxPolygonCount = 0;
        this.deformedPageGridMaxEdgeCount = 0;
        enableEdgeAntialias = false;
        edgeAntialiasLineWidth = 1.0;
        followSpeed = 1.0;
        innerEdgeShadow = config.pageCurlInnerShadow;
        innerEdgeShadowWidth = config.pageCurlInnerShadowWidth;
        // With pi = 3.1415 this is about 0.8726.
        minAngleCos = pi * 0.2777777777777778;
        // Two triangles per cell of a columns-by-rows grid; 10 x 10 gives 200 polygon slots.
        // Triangulation uses (rows-1)*(columns-1)*2 of them.
        this.deformedPageGridMaxPolygonCount = columns * rows << 1;
        // For 10 x 10: 11*11 + 12*11 + 12*11 = 385 edge slots.
        this.deformedPageGridMaxEdgeCount = calcMaxGridEdges(columns, rows);
        // For 10 x 10 this gives the renderer capacity for 121 vertices and 600 indices.
        int vertexCount = (rows + 1) * (columns + 1);
        int indexCount = rows * columns * 6;
        // enableEdgeAntialias was set false just above, so this is always 0 here.
        int edgeVertexCount = !enableEdgeAntialias ? 0 : (rows + 1) * (columns + 1) * 3;
        deformedPageRenderer = new DeformedPageRenderer(indexCount, vertexCount, edgeVertexCount);
        deformedPageGridPolygons = new PageMesh[deformedPageGridMaxPolygonCount];
        for (int i = 0; i < deformedPageGridMaxPolygonCount; i++) {
            deformedPageGridPolygons[i] = new PageMesh();
        }
        deformedPageGridEdges = new GridEdge[deformedPageGridMaxEdgeCount];
        for (int i = 0; i < deformedPageGridMaxEdgeCount; i++) {
            deformedPageGridEdges[i] = new GridEdge();
        }
        // 2*(2*rows + 2*columns) vertices is exactly the ring of inner/outer pairs that
        // generateShadowAbovePage writes around the four borders.
        pageCurlShadowRenderer = new CurlShadowRenderer((rows * 2 + columns * 2) * 2, 128);
        debugLines = new DebugLineRenderer();
        startPos = new Vector2D(0.0, 0.0);
        startPosPortraitLeftToRight = new Vector2D(0.0, 0.0);
        currentPos = new Vector2D(0.0, 0.0);
        prevCurrentPos = new Vector2D(0.0, 0.0);
        targetPos = new Vector2D(0.0, 0.0);
        frame = 0;
        lastTriangulateDir = 10;
        allowedDragDir[0] = new Vector2D(-1.0, 0.0);
        allowedDragDir[1] = new Vector2D(-1.0, 0.0);
        allowedDragDir[2] = new Vector2D(-1.0, 0.0);
        allowedDragDir[3] = new Vector2D(1.0, 0.0);
    }

    /**
     * Computes the curl's fold for one frame into deformParams. The target is first clamped into
     * the page and optionally advanced, and the start point may be bent to respect the angle
     * limit. The curl size comes from how far the drag has travelled. The fold line is built
     * through the midpoint of start and target along the connecting line's normal, shifted by half
     * the curl, clipped to the page area and kept from crossing the fixed edge.
     */
    private void calcDeformParams(int edgeFixed, Rect pageRect, Vector2D referencePoint, Vector2D targetPoint, double advance, boolean limitAngle) {
        cdpStartPos.set(referencePoint.x, referencePoint.y);
        cdpPosition.set(targetPoint.x, targetPoint.y);

        // Keeps the curl point at least 1 unit inside the page horizontally; a target at x = right
        // + 30 becomes right - 1.
        if (cdpPosition.x > pageRect.getRight() - 1.0) {
            cdpPosition.x = pageRect.getRight() - 1.0;
        }
        if (cdpPosition.x < pageRect.getLeft() + 1.0) {
            cdpPosition.x = pageRect.getLeft() + 1.0;
        }

        // render passes advance 0 in its first call and the measured curled-edge distance in its
        // second. The offset is taken along the start-to-position difference and added to the
        // clamped position.
        cdpAddPosVal.setNormalizedDifferenceScaled(cdpPosition, cdpStartPos, advance);

        cdpPosition.add(cdpAddPosVal);

        if (limitAngle) {
            // mode must be 0..3 here; render never reaches this with -1.
            Vector2D allowedDir = allowedDragDir[mode];
            cdpPsDir.setNormalizedDifference(cdpPosition, cdpStartPos);
            // keep the drag direction within the allowed angle to the drag axis
            if (cdpPsDir.y * allowedDir.y + cdpPsDir.x * allowedDir.x < minAngleCos) {
                // slope is the tangent of the limit angle: with minAngleCos 0.8726, sqrt(1 -
                // 0.7614) / 0.8726 is about 0.56.
                double slope = Math.sqrt(1.0 - minAngleCos * minAngleCos) / minAngleCos;
                if (cdpPosition.y > cdpStartPos.y) {
                    slope = -slope;
                }
                // The start point's y is recomputed so the start-to-position line sits on the
                // limit angle; x stays on the page edge. Example in mode 0: start (800, 50),
                // position (740, 100). |dx| = 60, the position has the larger y, so slope = -0.56
                // and start y becomes 60 * -0.56 + 100 = 66.4. render later keeps cdpStartPos as
                // startPos, so this shift persists into later frames.
                cdpStartPos.y = Math.abs(cdpStartPos.x - cdpPosition.x) * slope + cdpPosition.y;
            }
        }

        double dist = cdpPosition.distance(cdpStartPos);
        // angle runs from 0 to pi as the start-to-position distance grows to range, and stays at
        // pi beyond it; with range 400, a distance of 200 gives pi/2.
        double angle = (dist > range ? range : dist) / range * pi;

        double baseRadius;
        // After endCurl, once the sweep passes pi/2 the minimum radius drops to 0, so the curl can
        // flatten fully as the angle nears pi. Otherwise 5% of range is kept.
        if (angle > pi / 2.0 && gotEndCurl) {
            baseRadius = 0.0;
        } else {
            baseRadius = 0.05 * range;
        }

        // Worked example with range 400 before endCurl: baseRadius 20 and radiusRange 140. At
        // distance 200, sin(angle) is about 1, so curlSize is 160 and halfCurl 80. At distance 400
        // and beyond, sin(3.1415) is about 0.0001, so curlSize falls back to about 20.
        double radiusRange = range * 0.4 - baseRadius;
        double curlSize = Math.sin(angle) * radiusRange + baseRadius;
        double halfCurl = curlSize * 0.5;

        double fixedEdgeX = fixedEdgeXPos();

        // Larger page dimension. The helper line below extends 10.5 times this each way from the
        // midpoint, so it spans the whole page before clipping.
        double maxWidth;
        if (pageRect.getWidth() > pageRect.getHeight()) {
            maxWidth = pageRect.getWidth();
        } else {
            maxWidth = pageRect.getHeight();
        }

        // Where the fold meets the fixed edge, its ends are kept 2 units inside the page's top and
        // bottom.
        double topLimit = pageRect.getTop() + 2.0;
        double bottomLimit = pageRect.getBottom() - 2.0;

        cdpConnectingLine.set(cdpStartPos, cdpPosition);
        // cdpDir now refers to the connecting line's normal object instead of holding a copy.
        cdpDir = cdpConnectingLine.normal;

        cdpCenter.set((cdpPosition.x + cdpStartPos.x) * 0.5, (cdpPosition.y + cdpStartPos.y) * 0.5);

        // Segment through the midpoint along cdpDir, across the drag direction and long enough to
        // exceed the page.
        cdpTmpLine.setValues(cdpCenter.x - cdpDir.x * maxWidth * 10.5, cdpCenter.y - cdpDir.y * maxWidth * 10.5, cdpDir.x * maxWidth * 10.5 + cdpCenter.x, cdpDir.y * maxWidth * 10.5 + cdpCenter.y);

        // Both ends are moved by -halfCurl along the helper's normal, placing the fold line half a
        // curl width from the midpoint.
        cdpP1.set(cdpTmpLine.p1.x - cdpTmpLine.normal.x * halfCurl, cdpTmpLine.p1.y - cdpTmpLine.normal.y * halfCurl);
        cdpP2.set(cdpTmpLine.p2.x - cdpTmpLine.normal.x * halfCurl, cdpTmpLine.p2.y - cdpTmpLine.normal.y * halfCurl);

        cdpLine2.set(cdpP1, cdpP2);

        // The clip rect is the whole page area for the mode, changed by expand(2, height) and
        // offset(-1, -height / 2); line2 is then cut to it.
        cdpRect.copyFrom(wholePageRect());
        cdpRect.expand(2.0, pageRect.getHeight());
        cdpRect.offset(-1.0, -pageRect.getHeight() * 0.5);

        cdpLine2.clipToRect(cdpRect, false);

        // cdpP1 and cdpP2 now refer to the clipped line's own endpoint objects. cdpPp1/cdpPp2 are
        // value copies, so they can be edited without changing the line.
        cdpP1 = cdpLine2.p1;
        cdpP2 = cdpLine2.p2;

        cdpPp1.set(cdpP1.x, cdpP1.y);
        cdpPp2.set(cdpP2.x, cdpP2.y);

        // keep the fold line from crossing the fixed page edge
        if (mode == 3) {
            // In mode 3 the curled page is leftRect, so when the line crosses the fixed edge, the
            // end right of the edge (outside that page) is the one pinned. Modes 0 to 2 below pin
            // the end left of the edge.
            if (cdpP2.x > fixedEdgeX && cdpP1.x < fixedEdgeX) {
                // Linear interpolation of the fold line's y at x = fixedEdgeX. Example with
                // fixedEdgeX 500, P1 (400, 100) and P2 (600, 300): y = 200 * (100 / 200) + 100 =
                // 200. Because 200 is greater than topLimit, the P2 end moves to (500, topLimit),
                // so the fold ends on the fixed edge instead of crossing it.
                cdpPpp2.set(fixedEdgeX, (cdpP2.y - cdpP1.y) * ((fixedEdgeX - cdpP1.x) / (cdpP2.x - cdpP1.x)) + cdpP1.y);
                if (cdpPpp2.y > topLimit) {
                    cdpPp2.set(cdpPpp2.x, cdpPpp2.y);
                    cdpPp2.y = topLimit;
                }
            } else if (cdpP1.x > fixedEdgeX && cdpP2.x < fixedEdgeX) {
                // Same interpolation with the ends swapped; if the crossing's y is less than
                // bottomLimit, the P1 end is pinned to (fixedEdgeX, bottomLimit).
                cdpPpp1.set(fixedEdgeX, (cdpP1.y - cdpP2.y) * ((fixedEdgeX - cdpP2.x) / (cdpP1.x - cdpP2.x)) + cdpP2.y);
                if (cdpPpp1.y < bottomLimit) {
                    cdpPp1.set(cdpPpp1.x, cdpPpp1.y);
                    cdpPp1.y = bottomLimit;
                }
            } else if (cdpP1.x > fixedEdgeX && cdpP2.x > fixedEdgeX) {
                // Both ends are past the fixed edge, so the line is set vertical on the edge,
                // keeping each end's y; the 0.001 keeps the two x values apart.
                cdpPp1.x = fixedEdgeX;
                cdpPp2.x = fixedEdgeX + 0.001;
            }
        } else if (cdpP1.x < fixedEdgeX && cdpP2.x > fixedEdgeX) {
            cdpPpp1.set(fixedEdgeX, (cdpP1.y - cdpP2.y) * ((fixedEdgeX - cdpP2.x) / (cdpP1.x - cdpP2.x)) + cdpP2.y);
            if (cdpPpp1.y > topLimit) {
                cdpPp1.set(cdpPpp1.x, cdpPpp1.y);
                cdpPp1.y = topLimit;
            }
        } else if (cdpP2.x < fixedEdgeX && cdpP1.x > fixedEdgeX) {
            double tempDiff = cdpP2.y - cdpP1.y;
            cdpPpp2.set(fixedEdgeX, tempDiff * ((fixedEdgeX - cdpP1.x) / (cdpP2.x - cdpP1.x)) + cdpPp1.y);
            if (cdpPpp2.y < bottomLimit) {
                cdpPp2.set(cdpPpp2.x, cdpPpp2.y);
                cdpPp2.y = bottomLimit;
            }
        } else if (cdpP1.x < fixedEdgeX && cdpP2.x < fixedEdgeX) {
            // Both ends are beyond the fixed edge, so the line gets the same vertical placement as
            // in mode 3.
            cdpPp1.x = fixedEdgeX;
            cdpPp2.x = fixedEdgeX + 0.001;
        }

        // The adjusted copies become the final fold line.
        cdpLine2.set(cdpPp1, cdpPp2);

        // Shadow line: the fold line moved by halfCurl along its own normal.
        // generateShadowBelowPage fades the below-page shadow between these two lines.
        cdpLine.setValues(cdpLine2.p1.x + cdpLine2.normal.x * halfCurl, cdpLine2.normal.y * halfCurl + cdpLine2.p1.y, cdpLine2.p2.x + cdpLine2.normal.x * halfCurl, cdpLine2.normal.y * halfCurl + cdpLine2.p2.y);

        // deformParams keeps references, not copies. targetPos is the caller's unclamped
        // targetPoint, while curlPos is the clamped and advanced position. Because startPos is
        // cdpStartPos, a following call that passes deformParams.startPos as referencePoint reads
        // and writes the same object.
        deformParams.targetPos = targetPoint;
        deformParams.startPos = cdpStartPos;
        deformParams.shadowLine = cdpLine;
        deformParams.foldLine = cdpLine2;
        double radius = deformParams.radius = halfCurl;
        deformParams.curlSize = curlSize;
        deformParams.curlPos = cdpPosition;
        // baseRadius + radiusRange is always 0.4 * range, so shadeFactor = halfCurl / (0.2 *
        // range); in the example above, 80 / 80 = 1.0 at the widest curl.
        deformParams.shadeFactor = radius / ((baseRadius + radiusRange) * 0.5);
    }

    /**
     * Each grid vertex owns three consecutive edge slots. edgeInCell 0 to 2 pick the cell vertex's
     * own slots, 3 picks slot 0 of the next column's vertex, and 5 picks slot 1 of the next row's.
     * Example with 10 columns: x 2, y 1, edge 5 gives (1 + 1) * 33 + 6 + 1 = 73.
     */
    private static int makeGridEdgeIndex(int column, int row, int edgeInCell, int numColumns) {
        return ((row + (edgeInCell >> 2)) * ((numColumns + 1) * 3) + (column * 3 + (edgeInCell & 3)));
    }

    /**
     * Size of the edge pool. For a 10 x 10 grid it is 11*11 + 12*11 + 12*11 = 385, which is more
     * than the largest index triangulateCurledPageGrid builds for that grid (324).
     */
    private static int calcMaxGridEdges(int gridW, int gridH) {
        int w1 = gridW + 1;
        int h1 = gridH + 1;
        return h1 * w1 + ((gridW + 2) * h1 + ((gridH + 2) * w1));
    }

    /**
     * Area covered by the curl for the current mode: rightRect alone in modes 0 and 1, both pages
     * from leftRect's origin in modes 2 and 3. The result is copied into the shared wholePageRect
     * field, or zeroRect is returned.
     */
    private Rect wholePageRect() {
        switch (mode) {
            case 0:
                wholePageRect.copyFrom(rightRect);
                return wholePageRect;
            case 1:
                wholePageRect.copyFrom(rightRect);
                return wholePageRect;
            case 2:
                // Width is the sum of both page widths and height is rightRect's; two 400-wide
                // pages give 800.
                wholePageRect.setRect(leftRect.getPosition().x, leftRect.getPosition().y, leftRect.getWidth() + rightRect.getWidth(), rightRect.getHeight());
                return wholePageRect;
            case 3:
                wholePageRect.setRect(leftRect.getPosition().x, leftRect.getPosition().y, leftRect.getWidth() + rightRect.getWidth(), rightRect.getHeight());
                return wholePageRect;
            default:
                return zeroRect;
        }
    }

    /**
     * x of the edge the page stays attached to: rightRect's left side in modes 0 to 2, leftRect's
     * right side in mode 3, 0 otherwise.
     */
    private double fixedEdgeXPos() {
        switch (mode) {
            case 0:
                return rightRect.getLeft();
            case 1:
                return rightRect.getLeft();
            case 2:
                return rightRect.getLeft();
            case 3:
                return leftRect.getRight();
            default:
                return 0.0;
        }
    }

    /**
     * Recomputes every triangle's backfaceFlag from its current 2D projection, so
     * generateCurledPageGridAntialiasEdges can tell edges where the surface turns over from
     * interior ones. render calls it only when edge antialiasing is on.
     */
    private void calcCurledPageGridPolygonBackfaces() {
        if (deformedPageGridPolygonCount > 0) {
            for (int polyIndex = 0; polyIndex < deformedPageGridPolygonCount; polyIndex++) {
                deformedPageGridPolygons[polyIndex].backfaceFlag = isPolygonBackface(deformedPageGridPolygons[polyIndex].vertexIndices[0], deformedPageGridPolygons[polyIndex].vertexIndices[1], deformedPageGridPolygons[polyIndex].vertexIndices[2]);
            }
        }
    }

    /**
     * Builds a thin fringe quad of two triangles along each grid edge that needs one. These are
     * border edges with one triangle, and edges whose two triangles have different backface flags.
     * It relies on triangulateCurledPageGrid for the edge/side links and on
     * calcCurledPageGridPolygonBackfaces for current flags. It writes six vertices per fringe,
     * starting at renderer index 0.
     */
    private void generateCurledPageGridAntialiasEdges() {
        int side1, side2;
        int vIndex;
        PageMesh p1, p2;
        double edgeWidth;

        cpgaaLineWidths[0] = edgeAntialiasLineWidth;
        cpgaaLineWidths[1] = -cpgaaLineWidths[0];

        vIndex = 0;

        for (int i = 0; i < deformedPageGridEdgeCount; i++) {
            GridEdge edge = deformedPageGridEdges[i];
            // Unused edge slots have no triangles and are skipped.
            if (edge.polygonCount == 0) {
                continue;
            } else if (edge.polygonCount == 1) {
                p1 = edge.polygons[0];
                side1 = edge.sides[0];
                side2 = 0;
                p2 = null;
            } else {
                // Flags are 0 or 1, so diff is 1, 0 or -1; diff 0 means both triangles face the
                // same way and no fringe is made. Otherwise p1 becomes the flag-0 triangle and p2
                // the flag-1 one.
                int diff = edge.polygons[0].backfaceFlag - edge.polygons[1].backfaceFlag;
                if (diff > 0) {
                    p1 = edge.polygons[1];
                    side1 = edge.sides[1];
                    p2 = edge.polygons[0];
                    side2 = edge.sides[0];
                } else if (diff >= 0) {
                    continue;
                } else {
                    p1 = edge.polygons[0];
                    side1 = edge.sides[0];
                    p2 = edge.polygons[1];
                    side2 = edge.sides[1];
                }
            }

            // Runs for p1 and then, if p2 is set, once more for p2. The update step moves p2 into
            // p1 and clears p2, so there are at most two passes.
            for (; p1 != null; p1 = p2, side1 = side2, p2 = null) {
                edgeWidth = cpgaaLineWidths[p1.backfaceFlag];

                // Side k of a triangle joins vertexIndices[k] and vertexIndices[(k + 1) % 3],
                // matching the side numbers triangulateCurledPageGrid stored.
                int vIndexNext = side1 + 1;
                if (vIndexNext == 3) {
                    vIndexNext = 0;
                }

                GridVertex v1 = deformedPageRenderer.getVertex(p1.vertexIndices[side1]);
                GridVertex v2 = deformedPageRenderer.getVertex(p1.vertexIndices[vIndexNext]);

                // Shifts z of both returned vertices by -5 before they are copied into the fringe.
                v1.position.z += -5.0;
                v2.position.z += -5.0;

                cpgaaVtxAp.set(v1.position.x, v1.position.y);
                cpgaaVtxBp.set(v2.position.x, v2.position.y);

                // The edge's normal, taken from B to A and scaled by the signed line width, places
                // the outer vertices A2 and B2 beside the edge. Texture coordinates and colours
                // are copied from the edge vertices.
                cpgaaVtxAbLine.set(cpgaaVtxBp, cpgaaVtxAp);
                cpgaaVtxAbNormal2.set(cpgaaVtxAbLine.normal.x, cpgaaVtxAbLine.normal.y);
                cpgaaVtxAbNormal3.set(edgeWidth * cpgaaVtxAbNormal2.x, edgeWidth * cpgaaVtxAbNormal2.y, 0.0);

                cpgaaVtxA2.position.set(v1.position.x + cpgaaVtxAbNormal3.x, v1.position.y + cpgaaVtxAbNormal3.y, v1.position.z + cpgaaVtxAbNormal3.z);
                cpgaaVtxA2.texCoord.set(v1.texCoord.x, v1.texCoord.y);
                cpgaaVtxA2.color = v1.color;

                cpgaaVtxB2.position.set(v2.position.x + cpgaaVtxAbNormal3.x, v2.position.y + cpgaaVtxAbNormal3.y, v2.position.z + cpgaaVtxAbNormal3.z);
                cpgaaVtxB2.texCoord.set(v2.texCoord.x, v2.texCoord.y);
                cpgaaVtxB2.color = v2.color;

                // Six vertices form two triangles, (v2, v1, B2) and (B2, v1, A2), covering the
                // quad between the edge and its offset copy.
                deformedPageRenderer.setVertex(vIndex, v2);
                deformedPageRenderer.setVertex(vIndex + 1, v1);
                deformedPageRenderer.setVertex(vIndex + 2, cpgaaVtxB2);
                deformedPageRenderer.setVertex(vIndex + 3, cpgaaVtxB2);
                deformedPageRenderer.setVertex(vIndex + 4, v1);
                deformedPageRenderer.setVertex(vIndex + 5, cpgaaVtxA2);

                vIndex += 6;
            }
        }

        // Number of fringe vertices written, 6 per fringe; 40 fringes give 240.
        deformedPageRenderer.edgeVertexCount = vIndex;
    }

    /**
     * Rect of the page being lifted: rightRect in modes 0 to 2, leftRect in mode 3, zeroRect
     * otherwise.
     */
    private Rect currentPageRect() {
        switch (mode) {
            case 0:
                return rightRect;
            case 1:
                return rightRect;
            case 2:
                return rightRect;
            case 3:
                return leftRect;
            default:
                return zeroRect;
        }
    }

    /**
     * Builds the shadow ring around the curled page from the vertex positions already stored in
     * deformedPageRenderer, so it must run after generateCurledPageGridVertices. It walks the grid
     * border in the order top, right, bottom, left. For each border vertex it emits that vertex at
     * alpha 0.5 and a copy pushed away from its inner neighbour at alpha 0. The push grows with
     * the vertex's z relative to depth, so lifted parts cast wider shadows.
     */
    private void generateShadowAbovePage(double depth) {
        // Example: depth 80 gives widthFactor 10. A border vertex at z 80 gets width (1 + 0.01) *
        // 10 = 10.1, and one at z 0 or below gets 0.1.
        double widthFactor = 0.125 * depth;

        sapDelta.set(0.0, 0.0, 0.0);
        sapPosHelper.set(0.0, 0.0, 0.0);

        int vIndex = 0;
        double width = 0.0;

        // top edge
        for (int x = 0; x < columns; x++) {
            // Top row: vertex x has index x, and its inner neighbour is row 1's vertex at index
            // columns + x. The loops read rows 1 and rows-2 and column 1, so rows and columns must
            // both be at least 2.
            pageCurlShadowRenderer.setVertex(vIndex, deformedPageRenderer.getPosition(x), sapColor1);
            sapDelta.set(deformedPageRenderer.getPosition(x).x - deformedPageRenderer.getPosition(columns + x).x, deformedPageRenderer.getPosition(x).y - deformedPageRenderer.getPosition(columns + x).y, 0.0);
            sapDelta.normalize();
            width = (Math.max(deformedPageRenderer.getPosition(x).z / depth, 0.0) + 0.01) * widthFactor;
            sapPosHelper.set(deformedPageRenderer.getPosition(x).x, deformedPageRenderer.getPosition(x).y, deformedPageRenderer.getPosition(x).z);
            sapPosHelper.addScaled(sapDelta, width);
            pageCurlShadowRenderer.setVertex(vIndex + 1, sapPosHelper, sapColor2);
            vIndex += 2;
        }
        int lastIndex = vIndex - 1;

        // Corner fix-up: the last outer vertex of the top side is pushed instead along the
        // diagonal from the vertex at row 1, column columns-2, by 1.2 times the last width.
        sapDelta.set(deformedPageRenderer.getPosition(columns - 1).x - deformedPageRenderer.getPosition(columns + columns - 2).x, deformedPageRenderer.getPosition(columns - 1).y - deformedPageRenderer.getPosition(columns + columns - 2).y, 0.0);
        sapDelta.normalize();
        sapPosHelper.set(deformedPageRenderer.getPosition(columns - 1).x, deformedPageRenderer.getPosition(columns - 1).y, deformedPageRenderer.getPosition(columns - 1).z);
        sapPosHelper.addScaled(sapDelta, width * 1.2);
        pageCurlShadowRenderer.setPosition(lastIndex, sapPosHelper);

        // right edge
        for (int row = 0; row < rows; row++) {
            // Right column: index row * columns + columns - 1, pushed away from its left
            // neighbour.
            pageCurlShadowRenderer.setVertex(vIndex, deformedPageRenderer.getPosition(row * columns + columns - 1), sapColor3);
            sapDelta.set(deformedPageRenderer.getPosition(row * columns + columns - 1).x - deformedPageRenderer.getPosition(row * columns + columns - 2).x, deformedPageRenderer.getPosition(row * columns + columns - 1).y - deformedPageRenderer.getPosition(row * columns + columns - 2).y, 0.0);
            sapDelta.normalize();
            width = (Math.max(deformedPageRenderer.getPosition(row * columns + columns - 1).z / depth, 0.0) + 0.01) * widthFactor;
            sapPosHelper.set(deformedPageRenderer.getPosition(row * columns + columns - 1).x, deformedPageRenderer.getPosition(row * columns + columns - 1).y, deformedPageRenderer.getPosition(row * columns + columns - 1).z);
            sapPosHelper.addScaled(sapDelta, width);
            pageCurlShadowRenderer.setVertex(vIndex + 1, sapPosHelper, sapColor4);
            vIndex += 2;
        }
        lastIndex = vIndex - 1;

        // Same corner treatment for the bottom-right vertex, using its diagonal neighbour in row
        // rows-2.
        sapDelta.set(deformedPageRenderer.getPosition((rows - 1) * columns + columns - 1).x - deformedPageRenderer.getPosition((rows - 2) * columns + columns - 2).x, deformedPageRenderer.getPosition((rows - 1) * columns + columns - 1).y - deformedPageRenderer.getPosition((rows - 2) * columns + columns - 2).y, 0.0);
        sapDelta.normalize();
        sapPosHelper.set(deformedPageRenderer.getPosition((rows - 1) * columns + columns - 1).x, deformedPageRenderer.getPosition((rows - 1) * columns + columns - 1).y, deformedPageRenderer.getPosition((rows - 1) * columns + columns - 1).z);
        sapPosHelper.addScaled(sapDelta, width * 1.2);
        pageCurlShadowRenderer.setPosition(lastIndex, sapPosHelper);

        // bottom edge, right to left
        for (int i = 0; i < columns; i++) {
            // Runs from the last column back to 0 so the ring continues around; the neighbour is
            // the vertex one row up.
            int col = columns - 1 - i;
            pageCurlShadowRenderer.setVertex(vIndex, deformedPageRenderer.getPosition((rows - 1) * columns + col), sapColor5);
            sapDelta.set(deformedPageRenderer.getPosition((rows - 1) * columns + col).x - deformedPageRenderer.getPosition((rows - 1) * columns + col - columns).x, deformedPageRenderer.getPosition((rows - 1) * columns + col).y - deformedPageRenderer.getPosition((rows - 1) * columns + col - columns).y, 0.0);
            sapDelta.normalize();
            width = (Math.max(deformedPageRenderer.getPosition((rows - 1) * columns + col).z / depth, 0.0) + 0.01) * widthFactor;
            sapPosHelper.set(deformedPageRenderer.getPosition((rows - 1) * columns + col).x, deformedPageRenderer.getPosition((rows - 1) * columns + col).y, deformedPageRenderer.getPosition((rows - 1) * columns + col).z);
            sapPosHelper.addScaled(sapDelta, width);
            pageCurlShadowRenderer.setVertex(vIndex + 1, sapPosHelper, sapColor6);
            vIndex += 2;
        }

        // Bottom-left corner fix-up along the diagonal from row rows-2, column 1.
        sapDelta.set(deformedPageRenderer.getPosition((rows - 1) * columns).x - deformedPageRenderer.getPosition((rows - 2) * columns + 1).x, deformedPageRenderer.getPosition((rows - 1) * columns).y - deformedPageRenderer.getPosition((rows - 2) * columns + 1).y, 0.0);
        sapDelta.normalize();
        sapPosHelper.set(deformedPageRenderer.getPosition((rows - 1) * columns).x, deformedPageRenderer.getPosition((rows - 1) * columns).y, deformedPageRenderer.getPosition((rows - 1) * columns).z);
        sapPosHelper.addScaled(sapDelta, width * 1.2);
        pageCurlShadowRenderer.setPosition(vIndex - 1, sapPosHelper);

        // left edge, bottom to top
        for (int i = 0; i < rows; i++) {
            // Rows in reverse for the left side; the neighbour is column 1 of the same row.
            int row = rows - 1 - i;
            pageCurlShadowRenderer.setVertex(vIndex, deformedPageRenderer.getPosition(columns * row), sapColor7);
            sapDelta.set(deformedPageRenderer.getPosition(columns * row).x - deformedPageRenderer.getPosition(columns * row + 1).x, deformedPageRenderer.getPosition(columns * row).y - deformedPageRenderer.getPosition(columns * row + 1).y, 0.0);
            sapDelta.normalize();
            width = (Math.max(deformedPageRenderer.getPosition(columns * row).z / depth, 0.0) + 0.01) * widthFactor;
            sapPosHelper.set(deformedPageRenderer.getPosition(columns * row).x, deformedPageRenderer.getPosition(columns * row).y, deformedPageRenderer.getPosition(row * columns).z);
            sapPosHelper.addScaled(sapDelta, width);
            pageCurlShadowRenderer.setVertex(vIndex + 1, sapPosHelper, sapColor8);
            vIndex += 2;
        }
        // vIndex now points at the last outer vertex written.
        vIndex--;

        // Top-left corner: the same diagonal push is written to the last outer vertex here and,
        // below, to index 1, the first outer vertex. Both ends of the ring thus land on one point.
        sapDelta.set(deformedPageRenderer.getPosition(0).x - deformedPageRenderer.getPosition(columns + 1).x, deformedPageRenderer.getPosition(0).y - deformedPageRenderer.getPosition(columns + 1).y, 0.0);
        sapDelta.normalize();
        sapPosHelper.set(deformedPageRenderer.getPosition(0).x, deformedPageRenderer.getPosition(0).y, deformedPageRenderer.getPosition(0).z);
        double cornerWidth = width * 1.2;
        sapPosHelper.addScaled(sapDelta, cornerWidth);
        pageCurlShadowRenderer.setPosition(vIndex, sapPosHelper);

        sapDelta.set(deformedPageRenderer.getPosition(0).x - deformedPageRenderer.getPosition(columns + 1).x, deformedPageRenderer.getPosition(0).y - deformedPageRenderer.getPosition(columns + 1).y, 0.0);
        sapDelta.normalize();
        sapPosHelper.set(deformedPageRenderer.getPosition(0).x, deformedPageRenderer.getPosition(0).y, deformedPageRenderer.getPosition(0).z);
        sapPosHelper.addScaled(sapDelta, cornerWidth);
        pageCurlShadowRenderer.setPosition(1, sapPosHelper);
    }

    /**
     * Releases the GL resources of both renderers and the debug lines and drops their references,
     * so a later render returns at its early check. Page textures are released only when
     * releaseTextures is true, but pageTex and page are dropped either way. beginCurl writes into
     * page, so a shut-down instance cannot begin another curl.
     */
    public final void shutdown(GL gl, boolean releaseTextures) {
        if (deformedPageRenderer != null) {
            deformedPageRenderer.release(gl);
            deformedPageRenderer = null;
        }
        if (pageCurlShadowRenderer != null) {
            pageCurlShadowRenderer.release(gl);
            pageCurlShadowRenderer = null;
        }
        if (debugLines != null) {
            debugLines.release(gl);
            debugLines = null;
        }
        if (pageTex != null && releaseTextures) {
            for (int i = 0; i < pageTex.length; i++) {
                if (pageTex[i] != null) {
                    pageTex[i].release(gl);
                }
            }
        }

        pageTex = null;
        page = null;
    }

    /**
     * True once endCurl has run and currentPos is either within 2 units of startPos or more than
     * two page widths minus 4 away from it. Example: rightRect 400 wide, startPos.x 800. A turn
     * target at x 1 ends at distance 799 > 796, and a cancel target at 799 ends at distance 1 < 2.
     * Measured along x, every target endCurl chooses lies in one of these bands.
     */
    public final boolean isCurlFinished() {
        if (!gotEndCurl) {
            return false;
        }
        double distFromStart = currentPos.distance(startPos);
        double dist2Start = rightRect.getWidth() * 2.0 - 4.0;
        return distFromStart < 2.0 || distFromStart > dist2Start;
    }

    /**
     * Chooses the final target once, from the horizontal drag distance. The turn completes only if
     * update has been called, pageTurn is true and the distance test passes; otherwise the page is
     * sent back to its start. Calls after the first are ignored.
     */
    public final void endCurl(boolean pageTurn) {
        if (gotEndCurl) {
            return;
        }

        // sqrt of a square, i.e. |targetPos.x - startPos.x|.
        double dist2Start1 = Math.sqrt((targetPos.x - startPos.x) * (targetPos.x - startPos.x));
        // Mode 1 measures from startPosPortraitLeftToRight, which beginCurl placed on rightRect's
        // left edge.
        if (mode == 1) {
            dist2Start1 = Math.sqrt((targetPos.x - startPosPortraitLeftToRight.x) * (targetPos.x - startPosPortraitLeftToRight.x));
        }

        // Default rule: turn when the drag covered more than half the curl area's width; in modes
        // 2 and 3 with two 400-wide pages it must exceed 400.
        double halfWidth = wholePageRect().getWidth() * 0.5;
        boolean pDist = dist2Start1 > halfWidth;

        Vector2D pageSize = currentPageRect().size;
        // When the page is narrower than tall, mode 1 with orientation 0 needs only a quarter of
        // that. Otherwise mode 1 with orientation 0 inverts the test and turns when the drag is
        // shorter than half.
        if (pageSize.x < pageSize.y) {
            if (currentOrientation == 0 && mode == 1) {
                pDist = dist2Start1 > halfWidth / 4.0;
            }
        } else if (currentOrientation == 0 && mode == 1) {
            pDist = dist2Start1 < halfWidth;
        }
        if (gotUpdate && pageTurn && pDist) {
            wasPageTurned = true;
            // Turn targets: modes 0 and 2 go two page widths left plus 1, mode 3 two widths right
            // minus 1, and mode 1 one unit right of startPos. Example: width 400 and startPos.x
            // 800 in mode 0 gives x 1.
            switch (mode) {
                case 0:
                    targetPos.set(startPos.x - rightRect.getWidth() * 2.0 + 1.0, startPos.y);
                    break;
                case 1:
                    targetPos.set(startPos.x + 1.0, startPos.y);
                    break;
                case 2:
                    targetPos.set(startPos.x - rightRect.getWidth() * 2.0 + 1.0, startPos.y);
                    break;
                case 3:
                    targetPos.set(rightRect.getWidth() * 2.0 + startPos.x - 1.0, startPos.y);
                    break;
            }
        } else {
            // Cancel targets return next to startPos, except in mode 1, which goes two widths left
            // of it.
            wasPageTurned = false;
            switch (mode) {
                case 0:
                    targetPos.set(startPos.x - 1.0, startPos.y);
                    break;
                case 1:
                    targetPos.set(startPos.x - rightRect.getWidth() * 2.0, startPos.y);
                    break;
                case 2:
                    targetPos.set(startPos.x - 1.0, startPos.y);
                    break;
                case 3:
                    targetPos.set(startPos.x + 1.0, startPos.y);
                    break;
            }
        }
        gotEndCurl = true;
    }

    /**
     * Stores a new target while the curl is live. Positions arriving after endCurl are ignored, so
     * they cannot override the chosen end target.
     */
    public final void update(Vector2D aPos) {
        if (!gotEndCurl) {
            targetPos.set(aPos.x, aPos.y);
            gotUpdate = true;
        }
    }

    /**
     * Per frame: eases currentPos toward targetPos and recomputes the fold, grid, triangles and
     * shadows. It then picks textures and draws the shadow below, page slot 0, the shadow above,
     * page slot 1 and, in modes 0 and 1, an overlay. diffpxx1000 scales the easing step.
     */
    public final void render(GL gl, RenderContext rctx, int diffpxx1000) {
        // The debug line renderer initializes even when no curl is active.
        if (debugLines != null && !debugLines.initialized) {
            debugLines.init(gl);
        }
        // With no curl, or after shutdown, nothing else runs, so pageTex (null after shutdown) is
        // never read.
        if (mode == -1 || deformedPageRenderer == null) {
            return;
        }
        // GL objects are created on first use here, where a GL context is passed in.
        if (!deformedPageRenderer.initialized) {
            deformedPageRenderer.init(gl);
        }
        if (!pageCurlShadowRenderer.initialized) {
            pageCurlShadowRenderer.init(gl);
        }

        prevCurrentPos.set(currentPos.x, currentPos.y);

        // Easing: speed = diffpxx1000 * 0.01 * followSpeed, and each step covers that fraction of
        // the remaining gap. With 16 and followSpeed 1 the step closes 16% of the gap. A speed
        // above 1 would overshoot, so the length test snaps currentPos onto targetPos instead.
        double distToTarget = targetPos.distance(currentPos);
        double speed = diffpxx1000 * 0.01 * followSpeed;

        renderAdvance.set((targetPos.x - currentPos.x) * speed, (targetPos.y - currentPos.y) * speed);

        if (Math.sqrt(renderAdvance.squaredLength()) > distToTarget) {
            currentPos.set(targetPos.x, targetPos.y);
        } else {
            currentPos.add(renderAdvance);
        }

        Rect pageRect = currentPageRect();

        // First pass without advance, used only to measure how far the drag point lies from the
        // bent free edge.
        calcDeformParams(0, pageRect, startPos, currentPos, 0.0, true);
        double curvedEdge = calcCurledEdgeDistance(deformParams.targetPos, pageRect, deformParams.radius, deformParams.curlSize, deformParams.foldLine);

        // Second pass starts from the first pass's possibly angle-adjusted start and pushes the
        // curl position by the absolute measured distance.
        calcDeformParams(1, pageRect, deformParams.startPos, deformParams.targetPos, Math.abs(curvedEdge), true);
        // Both assignments share objects. currentPos stays the same object, because
        // deformParams.targetPos is what was passed in. startPos becomes cdpStartPos, the object
        // calcDeformParams edits, from here on.
        currentPos = deformParams.targetPos;
        startPos = deformParams.startPos;
        // Writes positions, texture coordinates and shade for every grid vertex into
        // deformedPageRenderer using the second pass's fold.
        generateCurledPageGridVertices(pageRect, deformParams.radius, deformParams.shadeFactor, deformParams.curlSize, deformParams.foldLine, currentPos);

        // Rebuilds triangles only when the fold direction switches diagonal class.
        triangulateCurledPageGrid(gl, deformParams.foldLine.direction);

        // Backface flags are refreshed first because the fringe pass reads them.
        if (enableEdgeAntialias) {
            calcCurledPageGridPolygonBackfaces();
            generateCurledPageGridAntialiasEdges();
        }

        // Uploads the grid. Both shadow builders then fill pageCurlShadowRenderer, which is
        // uploaded once after them.
        deformedPageRenderer.update(gl);
        generateShadowAbovePage(deformParams.radius);
        generateShadowBelowPage(deformParams.shadowLine, deformParams.foldLine, deformParams.radius, pageRect);
        pageCurlShadowRenderer.update(gl);

        // pick the most detailed usable texture for each page
        for (int i = 0; i < maxPageType; i++) {
            // Each resource found gives its texture. Slots are cleared first so a texture that
            // has been freed is never reused.
            pageTex[i] = null;
            PageModel model = page[i];
            if (model != null) {
                ImageDescription[] levels = model.images;
                // Levels are tried from the last entry back to the first. The first level whose
                // cached image gives a texture that is not disposed wins; a page with none leaves
                // its slot null, so its pass is skipped.
                int j = levels.length;
                while (j > 0) {
                    j--;
                    ImageDescription level = levels[j];
                    PageImage resource = (PageImage) imageCache.lookup(gl, page[i], level.detailLevel);
                    if (resource != null) {
                        PageTexture tex = resource.getTexture(gl, rctx);
                        if (tex != null && !tex.isDisposed()) {
                            pageTex[i] = tex;
                            break;
                        }
                    }
                }
            }
        }

        // The matrix push and pop bracket all drawing, so any transform change stays local to this
        // call.
        gl.glPushMatrix();
        gl.glDisable(2929);
        gl.glDepthFunc(515);
        gl.checkGLErrorDebugOnly("PageCurlRenderer.render.start");
        gl.glBlendFunc(770, 771);
        gl.glDisable(2884);
        gl.glEnable(3042);
        // The shadow under the page is drawn first, with culling off and the blend flag enabled
        // only around it.
        pageCurlShadowRenderer.renderBelowPage(gl, rctx);
        gl.glDisable(3042);
        gl.checkGLErrorDebugOnly("PageCurlRenderer.render.shadow");

        // Culling is on for the grid passes. This cull setting and the different one before the
        // second pass make each pass show one face of the same triangles.
        gl.glEnable(2884);
        gl.glCullFace(1029);
        if (pageTex[0] != null) {
            pageTex[0].bind(gl);
            // Optional fringes go first with depth writes off, then the page itself.
            if (enableEdgeAntialias) {
                gl.glDepthMask(false);
                gl.glEnable(3042);
                deformedPageRenderer.renderEdges(gl, rctx, false, pageTex[0].uScale, pageTex[0].vScale);
                gl.glDisable(3042);
                gl.glDepthMask(true);
            }

            deformedPageRenderer.render(gl, rctx, false, pageTex[0].uScale, pageTex[0].vScale);
            pageTex[0].unbind(gl);
        }
        gl.checkGLErrorDebugOnly("PageCurlRenderer.render.3");

        gl.glCullFace(1029);
        gl.glEnable(3042);
        gl.glDepthMask(false);

        // Shadow ring above the page, blended, without depth writes.
        pageCurlShadowRenderer.renderAbovePage(gl, rctx);
        gl.glDisable(3042);
        gl.glDepthMask(true);
        gl.checkGLErrorDebugOnly("PageCurlRenderer.render.4");
        gl.glCullFace(1028);
        boolean mir;
        PageTexture texture = null;
        // Second grid pass: slot 1's texture, with mir true except in mode 1. With no slot 1
        // texture it falls back to slot 0 without mir, and with neither texture the pass is
        // skipped.
        if (pageTex[1] != null) {
            if (mode == 1) {
                pageTex[1].bind(gl);
                mir = false;
            } else {
                pageTex[1].bind(gl);
                mir = true;
            }
            texture = pageTex[1];
        } else {
            if (pageTex[0] != null) {
                pageTex[0].bind(gl);
                texture = pageTex[0];
            }
            mir = false;
        }
        if (texture != null) {
            if (enableEdgeAntialias) {
                gl.glDepthMask(false);
                gl.glEnable(3042);
                deformedPageRenderer.renderEdges(gl, rctx, mir, texture.uScale, texture.vScale);
                gl.glDisable(3042);
                gl.glDepthMask(true);
            }
            deformedPageRenderer.render(gl, rctx, mir, texture.uScale, texture.vScale);
            texture.unbind(gl);
        }
        gl.checkGLErrorDebugOnly("PageCurlRenderer.render.5");

        gl.glEnable(3042);
        // The overlay is drawn only in modes 0 and 1.
        if (mode == 0 || mode == 1) {
            if (enableEdgeAntialias) {
                gl.glDepthMask(false);
                gl.glEnable(3042);
                gl.glDisable(3042);
                gl.glDepthMask(true);
            }
            gl.glEnable(3042);
            deformedPageRenderer.renderOverlay(gl, rctx);
            gl.glDisable(3042);
        }

        gl.checkGLErrorDebugOnly("PageCurlRenderer.render.start debugLines");
        gl.checkGLErrorDebugOnly("PageCurlRenderer.render.end debugLines");

        gl.glDisable(2884);
        gl.glDisable(2929);
        gl.checkGLErrorDebugOnly("PageCurlRenderer.render.end");
        gl.glPopMatrix();
    }

    /**
     * Returns 1 when the z of the 2D cross product (v2 - v1) x (v3 - v1) is positive, else 0,
     * which includes degenerate triangles. Example: v1 (0,0), v2 (1,0), v3 (0,1) gives 1 * 1 - 0 *
     * 0 = 1, so the flag is 1; swapping v2 and v3 gives -1 and 0.
     */
    private int isPolygonBackface(int vn1, int vn2, int vn3) {
        double xh = deformedPageRenderer.getX(vn2) - deformedPageRenderer.getX(vn1);
        double nX = (deformedPageRenderer.getY(vn3) - deformedPageRenderer.getY(vn1)) * xh;
        double yh = deformedPageRenderer.getY(vn2) - deformedPageRenderer.getY(vn1);

        if (nX - (deformedPageRenderer.getX(vn3) - deformedPageRenderer.getX(vn1)) * yh > 0.0) {
            return 1;
        }

        return 0;
    }

    /**
     * Bends the page's free edge the way generateCurledPageGridVertices bends the grid, but only
     * in 2D and only for that column. It then returns the signed distance from refPos to the
     * nearest segment of that bent polyline. b is the curl radius and c the curl size. With a
     * single row there is no segment, and the width * 10 starting value is returned.
     */
    private double calcCurledEdgeDistance(Vector2D refPos, Rect pageRect, double b, double c, LineSegment line2) {
        double minDistance = pageRect.getWidth() * 10.0;
        // Free-edge column: 0 in mode 3 and the last column otherwise, i.e. the side opposite
        // fixedEdgeXPos.
        int pageCol = (mode == 3) ? 0 : columns - 1;

        double colFrac = pageCol / (columns - 1.0);
        double xOffs = pageRect.getWidth() * colFrac;
        double yOffs = pageRect.getHeight() * (1.0 / (rows - 1.0));
        // Phase per unit of distance into the curl; sin is 0 at the fold line and again at
        // distance c.
        double kQuad = 1.0 / c * pi;
        ccedPrevPos.set(0.0, 0.0);
        ccedPos.set(0.0, 0.0);
        for (int i = 0; i < rows; i++) {
            ccedPos.set(pageRect.getPosition().x + xOffs, i * yOffs + pageRect.getPosition().y);
            double distToLineNorm = line2.signedDistanceToPoint(ccedPos);
            line2.pointPerpendicularToPointInto(ccedFoot, ccedPos);
            ccedDelta.set(ccedFoot.x - ccedPos.x, ccedFoot.y - ccedPos.y);
            // Points with negative distance lie on the unbent side and stay where they are.
            if (!(distToLineNorm < 0.0)) {
                if (distToLineNorm < c) {
                    // Inside the curl band the point sits displace = sin(d * pi / c) * b * 0.63
                    // from the fold line on its own side; for d = c/2 and b 80 that is about 50.4.
                    ccedDlt.set(ccedDelta.x / distToLineNorm, ccedDelta.y / distToLineNorm);
                    double displace = Math.sin(distToLineNorm * kQuad) * b * 0.63;
                    ccedPos.set(ccedFoot.x - ccedDlt.x * displace, ccedFoot.y - ccedDlt.y * displace);
                } else {
                    // Beyond the band the point is mirrored over the fold line: it ends d - c past
                    // the foot on the far side, so d = c + 30 lands 30 units beyond.
                    ccedDlt.set(ccedDelta.x / distToLineNorm, ccedDelta.y / distToLineNorm);
                    ccedPos.set(ccedDlt.x * (distToLineNorm - c) + ccedFoot.x, ccedDlt.y * (distToLineNorm - c) + ccedFoot.y);
                }
            }
            // From the second row on, each new point closes a segment with the previous one. The
            // signed distance with the smallest magnitude is kept, sign included.
            if (i > 0) {
                ccedL.set(ccedPrevPos, ccedPos);
                double distFromL = ccedL.signedDistanceToPoint(refPos);
                if (Math.abs(distFromL) < Math.abs(minDistance)) {
                    minDistance = distFromL;
                }
            }

            ccedPrevPos.set(ccedPos.x, ccedPos.y);
        }
        return minDistance;
    }

    /**
     * Fills every grid vertex with texture coordinate, 3D position and shade, row-major at index y
     * * columns + x over rows by columns. It also sets z: -rx on the flat side, -cos(theta) * rx
     * inside the curl, rising to +rx at its end, and +rx for the folded-over part. It returns the
     * smallest x/y distance from refPos to a bent vertex of the free-edge column.
     */
    private double generateCurledPageGridVertices(Rect wholePageRect, double rx, double shadowFactor, double circRange, LineSegment line2, Vector2D refPos) {
        double edgeFactor = wholePageRect.getWidth() * innerEdgeShadowWidth;

        // Inner-edge shadow ramp: linearMul is 1 at the fixed edge and falls linearly to 0 over
        // edgeFactor units. Example: width 400 and innerEdgeShadowWidth 0.1 give edgeFactor 40, so
        // a vertex 20 units from the fixed edge gets 0.5. A non-positive width makes linearFactor
        // 0 and linearMul 1 across the whole page.
        double linearFactor = (edgeFactor > 0.0) ? (-1.0 / edgeFactor) : 0.0;
        double linearYOffs;

        // In mode 3 the fixed edge is the right side, so the ramp is flipped: linearMul = 1 -
        // (right - x) / edgeFactor.
        if (mode == 3) {
            linearYOffs = wholePageRect.getWidth() * linearFactor + 1.0;
            linearFactor = -linearFactor;
        } else {
            linearYOffs = 1.0;
        }

        double minDistanceToMargin = wholePageRect.getWidth() * 10.0;

        int pageCol = (mode == 3) ? 0 : columns - 1;

        // Grid spacing and texture steps divide by rows - 1 and columns - 1, so both counts must
        // be at least 2.
        double xOffs = wholePageRect.getWidth() * (1.0 / (this.columns - 1.0));
        double yOffs = wholePageRect.getHeight() * (1.0 / (this.rows - 1.0));

        double maxTextFrac = 1.0 / (this.columns - 1.0);
        double maxTextFracY = 1.0 / (this.rows - 1.0);
        // theta = distance * pi / circRange, so theta runs from 0 to pi across the curl band.
        double kQuad = pi * (1.0 / circRange);
        cpgvTexcoord.set(0.0, 0.0);
        cpgvPosition.set(0.0, 0.0, 0.0);
        cpgvPos.set(0.0, 0.0);

        int index = 0;
        for (int y = 0; y < this.rows; y++) {
            for (int x = 0; x < this.columns; x++) {
                // Starting position on the flat page, with z = -rx for vertices that stay unbent.
                cpgvPosition.set(x * xOffs + wholePageRect.getPosition().x, y * yOffs + wholePageRect.getPosition().y, -rx);

                cpgvTexcoord.set(x * maxTextFrac, y * maxTextFracY);
                cpgvPos.set(cpgvPosition.x, cpgvPosition.y);
                double distToLineNorm = line2.signedDistanceToPoint(cpgvPos);
                line2.pointPerpendicularToPointInto(cpgvFoot, cpgvPos);
                cpgvDelta.set(cpgvFoot.x - cpgvPos.x, cpgvFoot.y - cpgvPos.y);
                double zg;

                if (!(distToLineNorm < 0.0)) {
                    if (!(distToLineNorm < circRange)) {
                        // flat part beyond the curl
                        cpgvDlt.set(cpgvDelta.x / distToLineNorm, cpgvDelta.y / distToLineNorm);
                        // Mirrored over the fold line as in calcCurledEdgeDistance, lifted to z =
                        // +rx and given full shade.
                        cpgvPosition.set(cpgvDlt.x * (distToLineNorm - circRange) + cpgvFoot.x, cpgvFoot.y + cpgvDlt.y * (distToLineNorm - circRange), rx);
                        zg = 1.0;
                    } else {
                        // curled part
                        cpgvDlt.set(cpgvDelta.x / distToLineNorm, cpgvDelta.y / distToLineNorm);
                        // Example: a distance of circRange/2 gives theta pi/2, displacement rx *
                        // 0.63, z 0 and the darkest shade, 0.5.
                        double deltaTheta = distToLineNorm * kQuad;
                        double displace = Math.sin(deltaTheta) * rx * 0.63;
                        double cos = Math.cos(deltaTheta);
                        cpgvPosition.set(cpgvFoot.x - cpgvDlt.x * displace, cpgvFoot.y - cpgvDlt.y * displace, -cos * rx);
                        zg = 0.5;
                        // |cos| * 0.5 + 0.5 already lies in 0.5..1, so zg ends up equal to shade:
                        // 1 at both ends of the band and 0.5 in its middle.
                        double shade = Math.abs(cos) * 0.5 + 0.5;
                        if (!(shade < 0.5)) {
                            if (!(shade > 1.0)) {
                                zg = shade;
                            } else {
                                zg = 1.0;
                            }
                        }
                    }
                } else {
                    // Flat side: full shade.
                    zg = 1.0;
                }
                // cpgvPos still holds the unbent x here, so the ramp follows the flat page, not
                // the bent one.
                double linearMul = (cpgvPos.x - wholePageRect.getLeft()) * linearFactor + linearYOffs;
                if (linearMul > 1.0) {
                    linearMul = 1.0;
                } else if (linearMul < 0.0) {
                    linearMul = 0.0;
                }

                // Example: innerEdgeShadow 0.3 at the fixed edge (linearMul 1) in the middle of
                // the curl (zg 0.5) gives (1 - 0.3) * 0.5 = 0.35.
                double shadowMul = (1.0 - linearMul * innerEdgeShadow) * zg;

                // Free-edge column only; cpgvPos is overwritten here, after its last use for the
                // ramp.
                if (x == pageCol) {
                    cpgvPos.set(cpgvPosition.x - refPos.x, cpgvPosition.y - refPos.y);
                    double height = Math.sqrt(cpgvPos.squaredLength());
                    if (height < minDistanceToMargin) {
                        minDistanceToMargin = height;
                    }
                }

                deformedPageRenderer.setTexCoord(index, cpgvTexcoord);
                deformedPageRenderer.setShade(index, shadowMul);
                deformedPageRenderer.setPosition(index, cpgvPosition);

                index++;
            }
        }
        return minDistanceToMargin;
    }

    /**
     * Builds the shadow cast under the curl. It is a quad between the shadow line l1 (alpha 0) and
     * the fold line l2 (alpha up to 1), reaching the top and bottom of a widened rect and set
     * depth + 10 below z 0, then clipped to display. The clipped triangles are written from index
     * 0 of pageCurlShadowRenderer, and vertexCount is set to their vertex total.
     */
    private void generateShadowBelowPage(LineSegment l1, LineSegment l2, double depth, Rect display) {
        // rightRect moved left by its width and expanded by twice its width in x; only its top and
        // bottom y are used below.
        sbpRc.copyFrom(rightRect);
        sbpRc.offset(-rightRect.size.x, 0.0);
        sbpRc.expand(rightRect.size.x * 2.0, 0.0);

        // Point of l1 at the rect's top y: t = (top - p1.y) / direction.y and point = p1 +
        // direction * t. The next three steps do the same for l1 at the bottom and for l2 at both.
        double immExtent = (sbpRc.origin.y - l1.p1.y) / l1.direction.y;
        sbpPtA.set(l1.direction.x * immExtent + l1.p1.x, l1.direction.y * immExtent + l1.p1.y);

        immExtent = (sbpRc.origin.y + sbpRc.size.y - l1.p2.y) / l1.direction.y;
        sbpPtB.set(l1.direction.x * immExtent + l1.p2.x, l1.direction.y * immExtent + l1.p2.y);

        immExtent = (sbpRc.origin.y - l2.p1.y) / l2.direction.y;
        sbpPtC.set(l2.direction.x * immExtent + l2.p1.x, l2.direction.y * immExtent + l2.p1.y);

        immExtent = (sbpRc.origin.y + sbpRc.size.y - l2.p2.y) / l2.direction.y;
        sbpPtD.set(l2.direction.x * immExtent + l2.p2.x, l2.direction.y * immExtent + l2.p2.y);

        // The shadow fades in while the two lines are close at the top: a distance of 4 between A
        // and C gives alpha 0.5, and 8 or more gives 1.
        double dx = sbpPtA.x - sbpPtC.x;
        double dy = sbpPtA.y - sbpPtC.y;
        double dist = Math.sqrt(dy * dy + dx * dx);
        double alpha = dist < 8.0 ? dist / 8.0 : 1.0;

        // Example: depth 80 puts the quad at z -90.
        double zg = -depth + -10.0;

        sbpVtxA.position.set(sbpPtA.x, sbpPtA.y, zg);
        sbpVtxA.color.set(0.0, 0.0, 0.0, 0.0);

        sbpVtxB.position.set(sbpPtB.x, sbpPtB.y, zg);
        sbpVtxB.color.set(0.0, 0.0, 0.0, 0.0);

        sbpVtxC.position.set(sbpPtC.x, sbpPtC.y, zg);
        sbpVtxC.color.set(0.0, 0.0, 0.0, alpha);

        sbpVtxD.position.set(sbpPtD.x, sbpPtD.y, zg);
        sbpVtxD.color.set(0.0, 0.0, 0.0, alpha);

        // Both pools are reset to zeroed vertices on every call.
        for (int i = 0; i < 128; i++) {
            sbpPolyVtx0[i].position.set(0.0, 0.0, 0.0);
            sbpPolyVtx0[i].color.set(0.0, 0.0, 0.0, 0.0);
        }
        for (int i = 0; i < 128; i++) {
            sbpPolyVtx1[i].position.set(0.0, 0.0, 0.0);
            sbpPolyVtx1[i].color.set(0.0, 0.0, 0.0, 0.0);
        }

        // Two triangles, (A, B, C) and (B, C, D), cover the quad; the first clip pass is told
        // there are 2.
        sbpPolyVtx0[0].copyFrom(sbpVtxA);
        sbpPolyVtx0[1].copyFrom(sbpVtxB);
        sbpPolyVtx0[2].copyFrom(sbpVtxC);

        sbpPolyVtx0[3].copyFrom(sbpVtxB);
        sbpPolyVtx0[4].copyFrom(sbpVtxC);
        sbpPolyVtx0[5].copyFrom(sbpVtxD);

        // All four clip edges use the display rect passed in; render passes the current page rect.
        sbpClipRectRightEdge.clipRect = display;
        sbpClipRectBottomEdge.clipRect = display;
        sbpClipLeftEdge.clipRect = display;
        sbpClipTopEdge.clipRect = display;

        // clip the two shadow triangles against each side of the display rect
        int total = ModelBase.clipTriangles(sbpSvtempA, sbpSvtempB, sbpSvtempC, sbpClipRectRightEdge, sbpPolyVtx0, 2, sbpPolyVtx1);
        // Input and output pools swap on every pass, so after four passes the result is back in
        // sbpPolyVtx0; total counts triangles.
        total = ModelBase.clipTriangles(sbpSvtempA, sbpSvtempB, sbpSvtempC, sbpClipRectBottomEdge, sbpPolyVtx1, total, sbpPolyVtx0);
        total = ModelBase.clipTriangles(sbpSvtempA, sbpSvtempB, sbpSvtempC, sbpClipLeftEdge, sbpPolyVtx0, total, sbpPolyVtx1);
        total = ModelBase.clipTriangles(sbpSvtempA, sbpSvtempB, sbpSvtempC, sbpClipTopEdge, sbpPolyVtx1, total, sbpPolyVtx0);

        // Copies triangle i to shadow vertices 3i..3i+2.
        for (int i = 0; i < total; i++) {
            pageCurlShadowRenderer.setColoredVertex(i * 3, sbpPolyVtx0[i * 3]);
            pageCurlShadowRenderer.setColoredVertex(i * 3 + 1, sbpPolyVtx0[i * 3 + 1]);
            pageCurlShadowRenderer.setColoredVertex(i * 3 + 2, sbpPolyVtx0[i * 3 + 2]);
        }
        pageCurlShadowRenderer.vertexCount = total * 3;
    }

    /**
     * Starts a curl. The page models are stored even when curlMode is -1, which then returns
     * before any other state changes, so the previous mode stays. Otherwise the start is snapped
     * to the lifted page's outer edge at the touched y. currentPos is placed just inside that edge
     * and targetPos at the touch, so the first frames animate the curl out toward the touch point.
     */
    public final void beginCurl(Vector2D pos, int curlMode, int dist, PageModel model0, PageModel model1) {
        page[0] = model0;
        page[1] = model1;
        this.pageDist = dist;
        if (curlMode == -1) {
            return;
        }
        this.mode = curlMode;

        startPos.set(pos.x, pos.y);
        startPosPortraitLeftToRight.set(pos.x, pos.y);

        wasPageTurned = false;
        gotUpdate = false;
        gotEndCurl = false;

        // Nudges the curl's start 5 units: a y above half the page height gets -5, any other gets
        // +5. pos.y 100 on a 600-high page gives +5.
        double halfHeight = currentPageRect().getHeight() * 0.5;

        double amountY;
        if (pos.y > halfHeight) {
            amountY = -5.0;
        } else {
            amountY = 5.0;
        }

        switch (mode) {
            case 0:
                startPos.x = rightRect.getRight();
                startPosPortraitLeftToRight.x = startPos.x;
                currentPos.set(startPos.x - 5.0, startPos.y + amountY);
                break;
            // Mode 1: startPos goes on rightRect's right edge and the second start on its left
            // edge. currentPos sits half a page left of rightRect at the touched y, without the
            // 5-unit nudge; with rightRect spanning 400 to 800, currentPos.x is 200.
            case 1:
                startPos.x = rightRect.getRight();
                startPosPortraitLeftToRight.x = rightRect.getLeft();
                currentPos.set(startPos.x, startPos.y);
                currentPos.x = rightRect.getLeft() - rightRect.getWidth() * 0.5;
                break;
            case 2:
                startPos.x = rightRect.getRight();
                startPosPortraitLeftToRight.x = startPos.x;
                currentPos.set(startPos.x - 5.0, startPos.y + amountY);
                break;
            case 3:
                startPos.x = leftRect.getLeft();
                startPosPortraitLeftToRight.x = startPos.x;
                currentPos.set(startPos.x + 5.0, startPos.y + amountY);
                break;
        }
        targetPos.set(pos.x, pos.y);

        prevCurrentPos.set(currentPos.x, currentPos.y);
    }

    /**
     * Numeric setter for the ModelBase property layer. Known names write the field, cast to int
     * where the field is an int, and return the value; anything else, including null, goes to the
     * superclass. Changing _rows, _columns or the max counts does not resize the buffers allocated
     * in the constructor.
     */
    @Override
    public final double setNumberProperty(String paramName, double paramValue, boolean createLocal) {
        if (paramName != null) {
            switch (paramName) {
                case "_inner_edge_shadow_width":
                    innerEdgeShadowWidth = paramValue;
                    return paramValue;
                case "_last_triangulate_dir":
                    lastTriangulateDir = (int) paramValue;
                    return paramValue;
                case "_frame":
                    frame = (int) paramValue;
                    return paramValue;
                case "_range":
                    range = paramValue;
                    return paramValue;
                case "__MAX_PAGE_TYPE__":
                    maxPageType = (int) paramValue;
                    return paramValue;
                case "_columns":
                    columns = (int) paramValue;
                    return paramValue;
                case "_currentOrientation":
                    currentOrientation = (int) paramValue;
                    return paramValue;
                case "_inner_edge_shadow":
                    innerEdgeShadow = paramValue;
                    return paramValue;
                case "_min_angle_cos":
                    minAngleCos = paramValue;
                    return paramValue;
                case "v":
                    vCount = (int) paramValue;
                    return paramValue;
                case "M__PI":
                    pi = paramValue;
                    return paramValue;
                case "_mode":
                    mode = (int) paramValue;
                    return paramValue;
                case "_rows":
                    rows = (int) paramValue;
                    return paramValue;
                case "_follow_speed":
                    followSpeed = paramValue;
                    return paramValue;
                case "_deformedPageGridPolygonCount":
                    deformedPageGridPolygonCount = (int) paramValue;
                    return paramValue;
                case "_deformedPageGridMaxPolygonCount":
                    deformedPageGridMaxPolygonCount = (int) paramValue;
                    return paramValue;
                case "_pageDist":
                    pageDist = (int) paramValue;
                    return paramValue;
                case "_deformedPageGridMaxEdgeCount":
                    deformedPageGridMaxEdgeCount = (int) paramValue;
                    return paramValue;
                case "_edge_antialias_line_width":
                    edgeAntialiasLineWidth = paramValue;
                    return paramValue;
                case "_deformedPageGridEdgeCount":
                    deformedPageGridEdgeCount = (int) paramValue;
                    return paramValue;
                default:
                    break;
            }
        }
        return super.setNumberProperty(paramName, paramValue, createLocal);
    }

    /**
     * Object setter with the same pattern. References are stored as given, so the caller shares
     * them with this instance. A wrong type throws ClassCastException, and the boolean names
     * require a Boolean.
     */
    @Override
    public final Object setProperty(String paramName, Object paramValue, boolean b3) {
        if (paramName != null) {
            switch (paramName) {
                case "_inner_edge_shadow_width":
                    innerEdgeShadowWidth = ValueConverter.toDouble(paramValue);
                    return paramValue;
                case "_cpgv_foot":
                    cpgvFoot = (Vector2D) paramValue;
                    return paramValue;
                case "_deformedPageGridEdges":
                    deformedPageGridEdges = (GridEdge[]) paramValue;
                    return paramValue;
                case "_allowed_drag_dir":
                    allowedDragDir = (Vector2D[]) paramValue;
                    return paramValue;
                case "_debugLineBLUE":
                    debugLineBlue = (Color) paramValue;
                    return paramValue;
                case "_zero_rect":
                    zeroRect = (Rect) paramValue;
                    return paramValue;
                case "_last_triangulate_dir":
                    lastTriangulateDir = ValueConverter.toInt(paramValue);
                    return paramValue;
                case "_cdp_help":
                    cdpHelp = (Vector2D) paramValue;
                    return paramValue;
                case "_cdp_line":
                    cdpLine = (LineSegment) paramValue;
                    return paramValue;
                case "_cdp_ppp1":
                    cdpPpp1 = (Vector2D) paramValue;
                    return paramValue;
                case "_cdp_ppp2":
                    cdpPpp2 = (Vector2D) paramValue;
                    return paramValue;
                case "_cdp_rect":
                    cdpRect = (Rect) paramValue;
                    return paramValue;
                case "_frame":
                    frame = ValueConverter.toInt(paramValue);
                    return paramValue;
                case "_range":
                    range = ValueConverter.toDouble(paramValue);
                    return paramValue;
                case "_tcpg_edge_idx":
                    tcpgEdgeIdx = (int[]) paramValue;
                    return paramValue;
                case "_cdp_dir":
                    cdpDir = (Vector2D) paramValue;
                    return paramValue;
                case "_cdp_pp1":
                    cdpPp1 = (Vector2D) paramValue;
                    return paramValue;
                case "_cdp_pp2":
                    cdpPp2 = (Vector2D) paramValue;
                    return paramValue;
                case "_sbp_pt_a":
                    sbpPtA = (Vector2D) paramValue;
                    return paramValue;
                case "_sbp_pt_b":
                    sbpPtB = (Vector2D) paramValue;
                    return paramValue;
                case "_sbp_pt_c":
                    sbpPtC = (Vector2D) paramValue;
                    return paramValue;
                case "_sbp_pt_d":
                    sbpPtD = (Vector2D) paramValue;
                    return paramValue;
                case "_cpgv_texcoord":
                    cpgvTexcoord = (Vector2D) paramValue;
                    return paramValue;
                case "_cdp_position":
                    cdpPosition = (Vector2D) paramValue;
                    return paramValue;
                case "_cced_foot":
                    ccedFoot = (Vector2D) paramValue;
                    return paramValue;
                case "__MAX_PAGE_TYPE__":
                    maxPageType = ValueConverter.toInt(paramValue);
                    return paramValue;
                case "_sbp_poly_vtx0":
                    sbpPolyVtx0 = (ColoredVertex[]) paramValue;
                    return paramValue;
                case "_sbp_poly_vtx1":
                    sbpPolyVtx1 = (ColoredVertex[]) paramValue;
                    return paramValue;
                case "_debugLineRED":
                    debugLineRed = (Color) paramValue;
                    return paramValue;
                case "_sbp_clipTopEdge":
                    sbpClipTopEdge = (ClipTopEdge) paramValue;
                    return paramValue;
                case "_columns":
                    columns = ValueConverter.toInt(paramValue);
                    return paramValue;
                case "N_order_edge":
                    nOrderEdge = (VertexOrder) paramValue;
                    return paramValue;
                case "_cpgaa_vtx_a_p":
                    cpgaaVtxAp = (Vector2D) paramValue;
                    return paramValue;
                case "_cpgaa_vtx_b_p":
                    cpgaaVtxBp = (Vector2D) paramValue;
                    return paramValue;
                case "_currentOrientation":
                    currentOrientation = ValueConverter.toInt(paramValue);
                    return paramValue;
                case "_deformedPageGridPolygons":
                    deformedPageGridPolygons = (PageMesh[]) paramValue;
                    return paramValue;
                case "_startPosPortraitLeftToRight":
                    startPosPortraitLeftToRight = (Vector2D) paramValue;
                    return paramValue;
                case "_debugLines":
                    debugLines = (DebugLineRenderer) paramValue;
                    return paramValue;
                case "_sbp_vtx_a":
                    sbpVtxA = (ColoredVertex) paramValue;
                    return paramValue;
                case "_sbp_vtx_b":
                    sbpVtxB = (ColoredVertex) paramValue;
                    return paramValue;
                case "_sbp_vtx_c":
                    sbpVtxC = (ColoredVertex) paramValue;
                    return paramValue;
                case "_sbp_vtx_d":
                    sbpVtxD = (ColoredVertex) paramValue;
                    return paramValue;
                case "_cdp_addPosVal":
                    cdpAddPosVal = (Vector2D) paramValue;
                    return paramValue;
                case "_sap_posHelper":
                    sapPosHelper = (Vector3D) paramValue;
                    return paramValue;
                case "_cpgaa_vtx_ab_line":
                    cpgaaVtxAbLine = (LineSegment) paramValue;
                    return paramValue;
                case "_cpgaa_vtx_a2":
                    cpgaaVtxA2 = (GridVertex) paramValue;
                    return paramValue;
                case "_cpgaa_vtx_b2":
                    cpgaaVtxB2 = (GridVertex) paramValue;
                    return paramValue;
                case "_cdp_tmp_line":
                    cdpTmpLine = (LineSegment) paramValue;
                    return paramValue;
                case "Z_order_idx":
                    zOrderIdx = (VertexOrder) paramValue;
                    return paramValue;
                case "_gotUpdate":
                    gotUpdate = ValueConverter.toBoolean((Boolean) paramValue);
                    return paramValue;
                case "_gotEndCurl":
                    gotEndCurl = ValueConverter.toBoolean((Boolean) paramValue);
                    return paramValue;
                case "_deform_params":
                    deformParams = (DeformParams) paramValue;
                    return paramValue;
                case "_cced_prev_pos":
                    ccedPrevPos = (Vector2D) paramValue;
                    return paramValue;
                case "N_order_idx":
                    nOrderIdx = (VertexOrder) paramValue;
                    return paramValue;
                case "_sap_color1":
                    sapColor1 = (Color) paramValue;
                    return paramValue;
                case "_sap_color2":
                    sapColor2 = (Color) paramValue;
                    return paramValue;
                case "_sap_color3":
                    sapColor3 = (Color) paramValue;
                    return paramValue;
                case "_sap_color4":
                    sapColor4 = (Color) paramValue;
                    return paramValue;
                case "_sap_color5":
                    sapColor5 = (Color) paramValue;
                    return paramValue;
                case "_sap_color6":
                    sapColor6 = (Color) paramValue;
                    return paramValue;
                case "_sap_color7":
                    sapColor7 = (Color) paramValue;
                    return paramValue;
                case "_sap_color8":
                    sapColor8 = (Color) paramValue;
                    return paramValue;
                case "_cpgaa_line_widths":
                    cpgaaLineWidths = (double[]) paramValue;
                    return paramValue;
                case "_inner_edge_shadow":
                    innerEdgeShadow = ValueConverter.toDouble(paramValue);
                    return paramValue;
                case "m_image_cache":
                    imageCache = (RasterfariPageScript) paramValue;
                    return paramValue;
                case "_min_angle_cos":
                    minAngleCos = ValueConverter.toDouble(paramValue);
                    return paramValue;
                case "_debugLineGREEN":
                    debugLineGreen = (Color) paramValue;
                    return paramValue;
                case "_currentPos":
                    currentPos = (Vector2D) paramValue;
                    return paramValue;
                case "v":
                    vCount = ValueConverter.toInt(paramValue);
                    return paramValue;
                case "_sbp_clipRectRightEdge":
                    sbpClipRectRightEdge = (ClipRightEdge) paramValue;
                    return paramValue;
                case "M__PI":
                    pi = ValueConverter.toDouble(paramValue);
                    return paramValue;
                case "_mode":
                    mode = ValueConverter.toInt(paramValue);
                    return paramValue;
                case "_page":
                    page = (PageModel[]) paramValue;
                    return paramValue;
                case "_rows":
                    rows = ValueConverter.toInt(paramValue);
                    return paramValue;
                case "_debugLineYELLOW2":
                    debugLineYellow2 = (Color) paramValue;
                    return paramValue;
                case "_follow_speed":
                    followSpeed = ValueConverter.toDouble(paramValue);
                    return paramValue;
                case "_cpgv_dlt":
                    cpgvDlt = (Vector2D) paramValue;
                    return paramValue;
                case "_cpgv_pos":
                    cpgvPos = (Vector2D) paramValue;
                    return paramValue;
                case "_deformedPageGridPolygonCount":
                    deformedPageGridPolygonCount = ValueConverter.toInt(paramValue);
                    return paramValue;
                case "_deformedPageRenderer":
                    deformedPageRenderer = (DeformedPageRenderer) paramValue;
                    return paramValue;
                case "_debugLineYELLOW":
                    debugLineYellow = (Color) paramValue;
                    return paramValue;
                case "_cpgaa_vtx_ab_normal2":
                    cpgaaVtxAbNormal2 = (Vector2D) paramValue;
                    return paramValue;
                case "_cpgaa_vtx_ab_normal3":
                    cpgaaVtxAbNormal3 = (Vector3D) paramValue;
                    return paramValue;
                case "_pageCurlShadowRenderer":
                    pageCurlShadowRenderer = (CurlShadowRenderer) paramValue;
                    return paramValue;
                case "_cpgv_position":
                    cpgvPosition = (Vector3D) paramValue;
                    return paramValue;
                case "_deformedPageGridMaxPolygonCount":
                    deformedPageGridMaxPolygonCount = ValueConverter.toInt(paramValue);
                    return paramValue;
                case "Z_order_edge":
                    zOrderEdge = (VertexOrder) paramValue;
                    return paramValue;
                case "_wholePageRect":
                    wholePageRect = (Rect) paramValue;
                    return paramValue;
                case "_cdp_connectingLine":
                    cdpConnectingLine = (LineSegment) paramValue;
                    return paramValue;
                case "_render_advance":
                    renderAdvance = (Vector2D) paramValue;
                    return paramValue;
                case "_pageDist":
                    pageDist = ValueConverter.toInt(paramValue);
                    return paramValue;
                case "_deformedPageGridMaxEdgeCount":
                    deformedPageGridMaxEdgeCount = ValueConverter.toInt(paramValue);
                    return paramValue;
                case "_enable_edge_antialias":
                    enableEdgeAntialias = ValueConverter.toBoolean((Boolean) paramValue);
                    return paramValue;
                case "_sbp_svtempa":
                    sbpSvtempA = (ColoredVertex) paramValue;
                    return paramValue;
                case "_sbp_svtempb":
                    sbpSvtempB = (ColoredVertex) paramValue;
                    return paramValue;
                case "_sbp_svtempc":
                    sbpSvtempC = (ColoredVertex) paramValue;
                    return paramValue;
                case "_prevCurrentPos":
                    prevCurrentPos = (Vector2D) paramValue;
                    return paramValue;
                case "_sbp_clipLeftEdge":
                    sbpClipLeftEdge = (ClipLeftEdge) paramValue;
                    return paramValue;
                case "_wasPageTurned":
                    wasPageTurned = ValueConverter.toBoolean((Boolean) paramValue);
                    return paramValue;
                case "_sbp_clipRectBottomEdge":
                    sbpClipRectBottomEdge = (ClipBottomEdge) paramValue;
                    return paramValue;
                case "_rightRect":
                    rightRect = (Rect) paramValue;
                    return paramValue;
                case "_edge_antialias_line_width":
                    edgeAntialiasLineWidth = ValueConverter.toDouble(paramValue);
                    return paramValue;
                case "_cced_l":
                    ccedL = (LineSegment) paramValue;
                    return paramValue;
                case "_cdp_p1":
                    cdpP1 = (Vector2D) paramValue;
                    return paramValue;
                case "_cdp_p2":
                    cdpP2 = (Vector2D) paramValue;
                    return paramValue;
                case "_tcpg_idx":
                    tcpgIdx = (int[]) paramValue;
                    return paramValue;
                case "_deformedPageGridEdgeCount":
                    deformedPageGridEdgeCount = ValueConverter.toInt(paramValue);
                    return paramValue;
                case "_startPos":
                    startPos = (Vector2D) paramValue;
                    return paramValue;
                case "_cced_dlt":
                    ccedDlt = (Vector2D) paramValue;
                    return paramValue;
                case "_cced_pos":
                    ccedPos = (Vector2D) paramValue;
                    return paramValue;
                case "_cdp_start_pos":
                    cdpStartPos = (Vector2D) paramValue;
                    return paramValue;
                case "_pageTex":
                    pageTex = (PageTexture[]) paramValue;
                    return paramValue;
                case "_cced_delta":
                    ccedDelta = (Vector2D) paramValue;
                    return paramValue;
                case "_cdp_line2":
                    cdpLine2 = (LineSegment) paramValue;
                    return paramValue;
                case "_cdp_center":
                    cdpCenter = (Vector2D) paramValue;
                    return paramValue;
                case "_sap_delta":
                    sapDelta = (Vector3D) paramValue;
                    return paramValue;
                case "_sbp_rc":
                    sbpRc = (Rect) paramValue;
                    return paramValue;
                case "_leftRect":
                    leftRect = (Rect) paramValue;
                    return paramValue;
                case "_cpgv_delta":
                    cpgvDelta = (Vector2D) paramValue;
                    return paramValue;
                case "_targetPos":
                    targetPos = (Vector2D) paramValue;
                    return paramValue;
                case "_cdp_ps_dir":
                    cdpPsDir = (Vector2D) paramValue;
                    return paramValue;
                default:
                    break;
            }
        }
        return super.setProperty(paramName, paramValue, b3);
    }

    /**
     * Getter for the property layer. Field names return the field, and method names return a
     * MethodRef bound to this instance for invokeMethod. The names 'mode' and 'pageDist' return a
     * MethodRef, while '_mode' and '_pageDist' return the values.
     */
    @Override
    public final Object getProperty(String paramName, boolean b1, boolean b2, boolean b3) {
        if (paramName != null) {
            switch (paramName) {
                case "_inner_edge_shadow_width":
                    return innerEdgeShadowWidth;
                case "_cpgv_foot":
                    return cpgvFoot;
                case "_deformedPageGridEdges":
                    return deformedPageGridEdges;
                case "calcDeformParams":
                    return new MethodRef(this, "calcDeformParams");
                case "_allowed_drag_dir":
                    return allowedDragDir;
                case "generateCurledPageGridVertices":
                    return new MethodRef(this, "generateCurledPageGridVertices");
                case "CalcMaxGridEdges":
                    return new MethodRef(this, "CalcMaxGridEdges");
                case "_debugLineBLUE":
                    return debugLineBlue;
                case "_zero_rect":
                    return zeroRect;
                case "_last_triangulate_dir":
                    return lastTriangulateDir;
                case "_cdp_help":
                    return cdpHelp;
                case "_cdp_line":
                    return cdpLine;
                case "_cdp_ppp1":
                    return cdpPpp1;
                case "_cdp_ppp2":
                    return cdpPpp2;
                case "_cdp_rect":
                    return cdpRect;
                case "endCurl":
                    return new MethodRef(this, "endCurl");
                case "setRightDisplayRect":
                    return new MethodRef(this, "setRightDisplayRect");
                case "fixedEdgeXPos":
                    return new MethodRef(this, "fixedEdgeXPos");
                case "_frame":
                    return frame;
                case "_range":
                    return range;
                case "_tcpg_edge_idx":
                    return tcpgEdgeIdx;
                case "CalcMaxGridPolygons":
                    return new MethodRef(this, "CalcMaxGridPolygons");
                case "_cdp_dir":
                    return cdpDir;
                case "_cdp_pp1":
                    return cdpPp1;
                case "_cdp_pp2":
                    return cdpPp2;
                case "_sbp_pt_a":
                    return sbpPtA;
                case "_sbp_pt_b":
                    return sbpPtB;
                case "_sbp_pt_c":
                    return sbpPtC;
                case "_sbp_pt_d":
                    return sbpPtD;
                case "_cpgv_texcoord":
                    return cpgvTexcoord;
                case "_cdp_position":
                    return cdpPosition;
                case "_cced_foot":
                    return ccedFoot;
                case "currentPageRect":
                    return new MethodRef(this, "currentPageRect");
                case "isPolygonBackface":
                    return new MethodRef(this, "isPolygonBackface");
                case "__MAX_PAGE_TYPE__":
                    return maxPageType;
                case "beginCurl":
                    return new MethodRef(this, "beginCurl");
                case "_sbp_poly_vtx0":
                    return sbpPolyVtx0;
                case "_sbp_poly_vtx1":
                    return sbpPolyVtx1;
                case "_debugLineRED":
                    return debugLineRed;
                case "_sbp_clipTopEdge":
                    return sbpClipTopEdge;
                case "_columns":
                    return columns;
                case "N_order_edge":
                    return nOrderEdge;
                case "render":
                    return new MethodRef(this, "render");
                case "generateCurledPageGridAntialiasEdges":
                    return new MethodRef(this, "generateCurledPageGridAntialiasEdges");
                case "_cpgaa_vtx_a_p":
                    return cpgaaVtxAp;
                case "_cpgaa_vtx_b_p":
                    return cpgaaVtxBp;
                case "_currentOrientation":
                    return currentOrientation;
                case "update":
                    return new MethodRef(this, "update");
                case "_deformedPageGridPolygons":
                    return deformedPageGridPolygons;
                case "_startPosPortraitLeftToRight":
                    return startPosPortraitLeftToRight;
                case "_debugLines":
                    return debugLines;
                case "_sbp_vtx_a":
                    return sbpVtxA;
                case "_sbp_vtx_b":
                    return sbpVtxB;
                case "_sbp_vtx_c":
                    return sbpVtxC;
                case "_sbp_vtx_d":
                    return sbpVtxD;
                case "_cdp_addPosVal":
                    return cdpAddPosVal;
                case "_sap_posHelper":
                    return sapPosHelper;
                case "generateShadowAbovePage":
                    return new MethodRef(this, "generateShadowAbovePage");
                case "_cpgaa_vtx_ab_line":
                    return cpgaaVtxAbLine;
                case "_cpgaa_vtx_a2":
                    return cpgaaVtxA2;
                case "_cpgaa_vtx_b2":
                    return cpgaaVtxB2;
                case "_cdp_tmp_line":
                    return cdpTmpLine;
                case "Z_order_idx":
                    return zOrderIdx;
                case "_gotUpdate":
                    return gotUpdate;
                case "_gotEndCurl":
                    return gotEndCurl;
                case "_deform_params":
                    return deformParams;
                case "_cced_prev_pos":
                    return ccedPrevPos;
                case "N_order_idx":
                    return nOrderIdx;
                case "_sap_color1":
                    return sapColor1;
                case "_sap_color2":
                    return sapColor2;
                case "_sap_color3":
                    return sapColor3;
                case "_sap_color4":
                    return sapColor4;
                case "_sap_color5":
                    return sapColor5;
                case "_sap_color6":
                    return sapColor6;
                case "_sap_color7":
                    return sapColor7;
                case "_sap_color8":
                    return sapColor8;
                case "_cpgaa_line_widths":
                    return cpgaaLineWidths;
                case "shutdown":
                    return new MethodRef(this, "shutdown");
                case "_inner_edge_shadow":
                    return innerEdgeShadow;
                case "MakeGridEdgeIndex":
                    return new MethodRef(this, "MakeGridEdgeIndex");
                case "m_image_cache":
                    return imageCache;
                case "_min_angle_cos":
                    return minAngleCos;
                case "_debugLineGREEN":
                    return debugLineGreen;
                case "_currentPos":
                    return currentPos;
                case "v":
                    return vCount;
                case "mode":
                    return new MethodRef(this, "mode");
                case "_sbp_clipRectRightEdge":
                    return sbpClipRectRightEdge;
                case "generateShadowBelowPage":
                    return new MethodRef(this, "generateShadowBelowPage");
                case "M__PI":
                    return pi;
                case "_mode":
                    return mode;
                case "_page":
                    return page;
                case "_rows":
                    return rows;
                case "_debugLineYELLOW2":
                    return debugLineYellow2;
                case "_follow_speed":
                    return followSpeed;
                case "isCurlFinished":
                    return new MethodRef(this, "isCurlFinished");
                case "_cpgv_dlt":
                    return cpgvDlt;
                case "_cpgv_pos":
                    return cpgvPos;
                case "_deformedPageGridPolygonCount":
                    return deformedPageGridPolygonCount;
                case "_deformedPageRenderer":
                    return deformedPageRenderer;
                case "_debugLineYELLOW":
                    return debugLineYellow;
                case "calcCurledEdgeDistance":
                    return new MethodRef(this, "calcCurledEdgeDistance");
                case "_cpgaa_vtx_ab_normal2":
                    return cpgaaVtxAbNormal2;
                case "_cpgaa_vtx_ab_normal3":
                    return cpgaaVtxAbNormal3;
                case "_pageCurlShadowRenderer":
                    return pageCurlShadowRenderer;
                case "_cpgv_position":
                    return cpgvPosition;
                case "_deformedPageGridMaxPolygonCount":
                    return deformedPageGridMaxPolygonCount;
                case "Z_order_edge":
                    return zOrderEdge;
                case "_wholePageRect":
                    return wholePageRect;
                case "setCurrentOrientation":
                    return new MethodRef(this, "setCurrentOrientation");
                case "triangulateCurledPageGrid":
                    return new MethodRef(this, "triangulateCurledPageGrid");
                case "_cdp_connectingLine":
                    return cdpConnectingLine;
                case "_render_advance":
                    return renderAdvance;
                case "pageDist":
                    return new MethodRef(this, "pageDist");
                case "_pageDist":
                    return pageDist;
                case "_deformedPageGridMaxEdgeCount":
                    return deformedPageGridMaxEdgeCount;
                case "_enable_edge_antialias":
                    return enableEdgeAntialias;
                case "_sbp_svtempa":
                    return sbpSvtempA;
                case "_sbp_svtempb":
                    return sbpSvtempB;
                case "_sbp_svtempc":
                    return sbpSvtempC;
                case "_prevCurrentPos":
                    return prevCurrentPos;
                case "_sbp_clipLeftEdge":
                    return sbpClipLeftEdge;
                case "_wasPageTurned":
                    return wasPageTurned;
                case "_sbp_clipRectBottomEdge":
                    return sbpClipRectBottomEdge;
                case "_rightRect":
                    return rightRect;
                case "_edge_antialias_line_width":
                    return edgeAntialiasLineWidth;
                case "_cced_l":
                    return ccedL;
                case "_cdp_p1":
                    return cdpP1;
                case "_cdp_p2":
                    return cdpP2;
                case "_tcpg_idx":
                    return tcpgIdx;
                case "_deformedPageGridEdgeCount":
                    return deformedPageGridEdgeCount;
                case "wholePageRect":
                    return new MethodRef(this, "wholePageRect");
                case "setRange":
                    return new MethodRef(this, "setRange");
                case "_startPos":
                    return startPos;
                case "_cced_dlt":
                    return ccedDlt;
                case "_cced_pos":
                    return ccedPos;
                case "_cdp_start_pos":
                    return cdpStartPos;
                case "_pageTex":
                    return pageTex;
                case "_cced_delta":
                    return ccedDelta;
                case "_cdp_line2":
                    return cdpLine2;
                case "_cdp_center":
                    return cdpCenter;
                case "_sap_delta":
                    return sapDelta;
                case "_sbp_rc":
                    return sbpRc;
                case "_leftRect":
                    return leftRect;
                case "_cpgv_delta":
                    return cpgvDelta;
                case "setLeftDisplayRect":
                    return new MethodRef(this, "setLeftDisplayRect");
                case "wasPageTurned":
                    return new MethodRef(this, "wasPageTurned");
                case "_targetPos":
                    return targetPos;
                case "_cdp_ps_dir":
                    return cdpPsDir;
                case "calcCurledPageGridPolygonBackfaces":
                    return new MethodRef(this, "calcCurledPageGridPolygonBackfaces");
                default:
                    break;
            }
        }
        return super.getProperty(paramName, b1, b2, b3);
    }

    /**
     * Numeric getter for the same numeric fields setNumberProperty handles; unknown names go to
     * the superclass.
     */
    @Override
    public final double getNumberProperty(String paramName, boolean paramBool1, boolean paramBool2) {
        if (paramName != null) {
            switch (paramName) {
                case "_inner_edge_shadow_width":
                    return innerEdgeShadowWidth;
                case "_last_triangulate_dir":
                    return lastTriangulateDir;
                case "_frame":
                    return frame;
                case "_range":
                    return range;
                case "__MAX_PAGE_TYPE__":
                    return maxPageType;
                case "_columns":
                    return columns;
                case "_currentOrientation":
                    return currentOrientation;
                case "_inner_edge_shadow":
                    return innerEdgeShadow;
                case "_min_angle_cos":
                    return minAngleCos;
                case "v":
                    return vCount;
                case "M__PI":
                    return pi;
                case "_mode":
                    return mode;
                case "_rows":
                    return rows;
                case "_follow_speed":
                    return followSpeed;
                case "_deformedPageGridPolygonCount":
                    return deformedPageGridPolygonCount;
                case "_deformedPageGridMaxPolygonCount":
                    return deformedPageGridMaxPolygonCount;
                case "_pageDist":
                    return pageDist;
                case "_deformedPageGridMaxEdgeCount":
                    return deformedPageGridMaxEdgeCount;
                case "_edge_antialias_line_width":
                    return edgeAntialiasLineWidth;
                case "_deformedPageGridEdgeCount":
                    return deformedPageGridEdgeCount;
                default:
                    break;
            }
        }
        return super.getNumberProperty(paramName, paramBool1, paramBool2);
    }

    /**
     * Runs a method by name, taking arguments from args by position. Arguments are cast without
     * checks, so a wrong type throws ClassCastException and a short array an index exception.
     * setRightDisplayRect, setLeftDisplayRect, setRange and setCurrentOrientation are done inline
     * as field writes.
     */
    @Override
    public final Object invokeMethod(String paramName, Object[] args) {
        if (paramName != null) {
            switch (paramName) {
                case "calcDeformParams":
                    calcDeformParams(ValueConverter.toInt(args[0]), (Rect) args[1], (Vector2D) args[2], (Vector2D) args[3], ValueConverter.toDouble(args[5]), ValueConverter.toBoolean((Boolean) args[6]));
                    return null;
                case "generateCurledPageGridVertices":
                    return generateCurledPageGridVertices((Rect) args[0], ValueConverter.toDouble(args[1]), ValueConverter.toDouble(args[2]), ValueConverter.toDouble(args[3]), (LineSegment) args[4], (Vector2D) args[5]);
                case "CalcMaxGridEdges":
                    return calcMaxGridEdges(ValueConverter.toInt(args[0]), ValueConverter.toInt(args[1]));
                case "endCurl":
                    endCurl(ValueConverter.toBoolean((Boolean) args[0]));
                    return null;
                case "setRightDisplayRect":
                    rightRect = (Rect) args[0];
                    return null;
                case "fixedEdgeXPos":
                    return fixedEdgeXPos();
                // Same count as the constructor's polygon pool: width * height * 2, so arguments
                // 10 and 10 give 200.
                case "CalcMaxGridPolygons": {
                    int gridW = ValueConverter.toInt(args[0]);
                    return ValueConverter.toInt(args[1]) * gridW << 1;
                }
                case "currentPageRect":
                    return currentPageRect();
                case "isPolygonBackface":
                    return isPolygonBackface(ValueConverter.toInt(args[0]), ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2]));
                case "beginCurl":
                    beginCurl((Vector2D) args[0], ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2]), (PageModel) args[3], (PageModel) args[4]);
                    return null;
                case "render":
                    render((GL) args[0], (RenderContext) args[1], ValueConverter.toInt(args[2]));
                    return null;
                case "generateCurledPageGridAntialiasEdges":
                    generateCurledPageGridAntialiasEdges();
                    return null;
                case "update":
                    update((Vector2D) args[0]);
                    return null;
                case "generateShadowAbovePage":
                    generateShadowAbovePage(ValueConverter.toDouble(args[0]));
                    return null;
                case "shutdown":
                    shutdown((GL) args[0], ValueConverter.toBoolean((Boolean) args[1]));
                    return null;
                case "MakeGridEdgeIndex":
                    return makeGridEdgeIndex(ValueConverter.toInt(args[0]), ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2]), ValueConverter.toInt(args[3]));
                case "mode":
                    return mode;
                case "generateShadowBelowPage":
                    generateShadowBelowPage((LineSegment) args[0], (LineSegment) args[1], ValueConverter.toDouble(args[2]), (Rect) args[3]);
                    return null;
                case "isCurlFinished":
                    return isCurlFinished();
                case "calcCurledEdgeDistance":
                    return calcCurledEdgeDistance((Vector2D) args[0], (Rect) args[1], ValueConverter.toDouble(args[2]), ValueConverter.toDouble(args[3]), (LineSegment) args[4]);
                case "setCurrentOrientation":
                    currentOrientation = ValueConverter.toInt(args[0]);
                    return null;
                case "triangulateCurledPageGrid":
                    triangulateCurledPageGrid((GL) args[0], (Vector2D) args[1]);
                    return null;
                case "pageDist":
                    return pageDist;
                case "wholePageRect":
                    return wholePageRect();
                case "setRange":
                    range = ValueConverter.toDouble(args[0]);
                    return null;
                case "setLeftDisplayRect":
                    leftRect = (Rect) args[0];
                    return null;
                case "wasPageTurned":
                    return wasPageTurned;
                case "calcCurledPageGridPolygonBackfaces":
                    calcCurledPageGridPolygonBackfaces();
                    return null;
                default:
                    break;
            }
        }
        return super.invokeMethod(paramName, args);
    }

    /**
     * Lists every property name this class handles, four per call and then the last one, followed
     * by the superclass's names.
     */
    @Override
    public final void addPropertyNames(PropertyWriter aWriter) {
        StringBuilderUtils.writeFourStrings(aWriter, "N_order_edge", "N_order_idx", "Z_order_edge", "Z_order_idx");
        StringBuilderUtils.writeFourStrings(aWriter, "v", "_sbp_clipTopEdge", "_sbp_clipLeftEdge", "_sbp_clipRectBottomEdge");
        StringBuilderUtils.writeFourStrings(aWriter, "_sbp_clipRectRightEdge", "_sbp_svtempc", "_sbp_svtempb", "_sbp_svtempa");
        StringBuilderUtils.writeFourStrings(aWriter, "_sbp_poly_vtx1", "_sbp_poly_vtx0", "_sbp_vtx_d", "_sbp_vtx_c");
        StringBuilderUtils.writeFourStrings(aWriter, "_sbp_vtx_b", "_sbp_vtx_a", "_sbp_pt_d", "_sbp_pt_c");
        StringBuilderUtils.writeFourStrings(aWriter, "_sbp_pt_b", "_sbp_pt_a", "_sbp_rc", "_sap_color8");
        StringBuilderUtils.writeFourStrings(aWriter, "_sap_color7", "_sap_color6", "_sap_color5", "_sap_color4");
        StringBuilderUtils.writeFourStrings(aWriter, "_sap_color3", "_sap_color2", "_sap_color1", "_sap_posHelper");
        StringBuilderUtils.writeFourStrings(aWriter, "_sap_delta", "_cpgaa_vtx_b2", "_cpgaa_vtx_a2", "_cpgaa_vtx_ab_normal3");
        StringBuilderUtils.writeFourStrings(aWriter, "_cpgaa_vtx_ab_normal2", "_cpgaa_vtx_ab_line", "_cpgaa_vtx_b_p", "_cpgaa_vtx_a_p");
        StringBuilderUtils.writeFourStrings(aWriter, "_cpgaa_line_widths", "_tcpg_edge_idx", "_tcpg_idx", "_cpgv_position");
        StringBuilderUtils.writeFourStrings(aWriter, "_cpgv_dlt", "_cpgv_delta", "_cpgv_foot", "_cpgv_pos");
        StringBuilderUtils.writeFourStrings(aWriter, "_cpgv_texcoord", "_cced_l", "_cced_dlt", "_cced_delta");
        StringBuilderUtils.writeFourStrings(aWriter, "_cced_foot", "_cced_pos", "_cced_prev_pos", "_cdp_line2");
        StringBuilderUtils.writeFourStrings(aWriter, "_cdp_line", "_cdp_tmp_line", "_cdp_connectingLine", "_cdp_ppp2");
        StringBuilderUtils.writeFourStrings(aWriter, "_cdp_ppp1", "_cdp_pp2", "_cdp_pp1", "_cdp_p2");
        StringBuilderUtils.writeFourStrings(aWriter, "_cdp_p1", "_cdp_center", "_cdp_dir", "_cdp_ps_dir");
        StringBuilderUtils.writeFourStrings(aWriter, "_cdp_addPosVal", "_cdp_position", "_cdp_start_pos", "_cdp_help");
        StringBuilderUtils.writeFourStrings(aWriter, "_cdp_rect", "_render_advance", "_zero_rect", "_deform_params");
        StringBuilderUtils.writeFourStrings(aWriter, "_pageTex", "_last_triangulate_dir", "_gotEndCurl", "_gotUpdate");
        StringBuilderUtils.writeFourStrings(aWriter, "_wasPageTurned", "_range", "_frame", "_allowed_drag_dir");
        StringBuilderUtils.writeFourStrings(aWriter, "_min_angle_cos", "_inner_edge_shadow_width", "_inner_edge_shadow", "_follow_speed");
        StringBuilderUtils.writeFourStrings(aWriter, "_edge_antialias_line_width", "_enable_edge_antialias", "_columns", "_rows");
        StringBuilderUtils.writeFourStrings(aWriter, "_rightRect", "_leftRect", "_targetPos", "_prevCurrentPos");
        StringBuilderUtils.writeFourStrings(aWriter, "_currentPos", "_startPosPortraitLeftToRight", "_startPos", "_page");
        StringBuilderUtils.writeFourStrings(aWriter, "_deformedPageGridMaxEdgeCount", "_deformedPageGridEdgeCount", "_deformedPageGridEdges", "_deformedPageGridMaxPolygonCount");
        StringBuilderUtils.writeFourStrings(aWriter, "_deformedPageGridPolygonCount", "_deformedPageGridPolygons", "_debugLineYELLOW2", "_debugLineYELLOW");
        StringBuilderUtils.writeFourStrings(aWriter, "_debugLineRED", "_debugLineBLUE", "_debugLineGREEN", "_debugLines");
        StringBuilderUtils.writeFourStrings(aWriter, "_pageCurlShadowRenderer", "_wholePageRect", "_deformedPageRenderer", "m_image_cache");
        StringBuilderUtils.writeFourStrings(aWriter, "_pageDist", "_mode", "_currentOrientation", "__MAX_PAGE_TYPE__");
        aWriter.add("M__PI");
        super.addPropertyNames(aWriter);
    }

    /**
     * Triangulates the grid into polygons, renderer indices and shared edges, choosing the cell
     * diagonal from the fold direction. Work is done only when that choice differs from the
     * previous call, so most frames return at once.
     */
    private void triangulateCurledPageGrid(GL gl, Vector2D destDir) {
        int ddir;

        // ddir is 11 when both components share a sign or one is zero, and 12 otherwise. (0.6,
        // 0.8) gives 11 and the N orders; (-0.6, 0.8) gives 12 and the Z orders.
        if ((destDir.x >= 0.0 && destDir.y >= 0.0) || (destDir.x <= 0.0 && destDir.y <= 0.0)) {
            ddir = 11;
        } else {
            ddir = 12;
        }
        if (ddir != lastTriangulateDir) {
            lastTriangulateDir = ddir;
            deformedPageGridPolygonCount = 0;
            deformedPageGridEdgeCount = 0;
            // All edge links are cleared before rebuilding, because each triangle appends itself
            // at the edge's current polygonCount.
            for (int i = 0; i < deformedPageGridMaxEdgeCount; i++) {
                deformedPageGridEdges[i].polygons[0] = null;
                deformedPageGridEdges[i].polygons[1] = null;
                deformedPageGridEdges[i].polygonCount = 0;
            }
            VertexOrder vo = ddir == 12 ? zOrderIdx : nOrderIdx;
            VertexOrder eo = ddir == 12 ? zOrderEdge : nOrderEdge;

            int polyIndex = 0;
            int vIndex = 0;

            // (rows-1) * (columns-1) cells, two triangles each and three indices each; 10 x 10
            // gives 486.
            deformedPageRenderer.resizeIndices(gl, (rows - 1) * (columns - 1) * 2 * 3);

            for (int y = 0; y < rows - 1; y++) {
                for (int x = 0; x < columns - 1; x++) {
                    tcpgIdx[0] = y * columns + x;
                    tcpgIdx[1] = (y + 1) * columns + x;
                    tcpgIdx[2] = y * columns + x + 1;
                    tcpgIdx[3] = (y + 1) * columns + x + 1;

                    // Edge slots of the cell: its own vertex's slots 0, 2 and 1, then slot 1 of
                    // the vertex one row down and slot 0 of the vertex one column right, which
                    // neighbouring cells also reference.
                    tcpgEdgeIdx[0] = makeGridEdgeIndex(x, y, 0, columns);
                    tcpgEdgeIdx[1] = makeGridEdgeIndex(x, y, 2, columns);
                    tcpgEdgeIdx[2] = makeGridEdgeIndex(x, y, 1, columns);

                    tcpgEdgeIdx[3] = makeGridEdgeIndex(x, y, 5, columns);
                    tcpgEdgeIdx[4] = makeGridEdgeIndex(x, y, 3, columns);
                    for (int p = 0; p < 2; p++) {
                        // vo and eo give, for triangle p, the three corners and the edge slot of
                        // each side; side k runs from corner k to corner (k + 1) % 3.
                        deformedPageGridPolygons[polyIndex].vertexIndices[0] = tcpgIdx[vo.get(p, 0)];
                        deformedPageGridPolygons[polyIndex].vertexIndices[1] = tcpgIdx[vo.get(p, 1)];
                        deformedPageGridPolygons[polyIndex].vertexIndices[2] = tcpgIdx[vo.get(p, 2)];

                        deformedPageGridPolygons[polyIndex].edgeIndices[0] = tcpgEdgeIdx[eo.get(p, 0)];
                        deformedPageGridPolygons[polyIndex].edgeIndices[1] = tcpgEdgeIdx[eo.get(p, 1)];
                        deformedPageGridPolygons[polyIndex].edgeIndices[2] = tcpgEdgeIdx[eo.get(p, 2)];

                        // Flags start at 0 and change only in calcCurledPageGridPolygonBackfaces.
                        deformedPageGridPolygons[polyIndex].backfaceFlag = 0;

                        // vIndex counts triangles, not indices.
                        deformedPageRenderer.setTriangle(vIndex++, deformedPageGridPolygons[polyIndex].vertexIndices[0], deformedPageGridPolygons[polyIndex].vertexIndices[1], deformedPageGridPolygons[polyIndex].vertexIndices[2]);

                        // Each triangle appends itself and its side number to each of its three
                        // edges, so an interior edge ends with two entries and a border edge with
                        // one.
                        deformedPageGridEdges[deformedPageGridPolygons[polyIndex].edgeIndices[0]].polygons[deformedPageGridEdges[deformedPageGridPolygons[polyIndex].edgeIndices[0]].polygonCount] = deformedPageGridPolygons[polyIndex];
                        deformedPageGridEdges[deformedPageGridPolygons[polyIndex].edgeIndices[0]].sides[deformedPageGridEdges[deformedPageGridPolygons[polyIndex].edgeIndices[0]].polygonCount] = 0;
                        deformedPageGridEdges[deformedPageGridPolygons[polyIndex].edgeIndices[0]].polygonCount++;

                        deformedPageGridEdges[deformedPageGridPolygons[polyIndex].edgeIndices[1]].polygons[deformedPageGridEdges[deformedPageGridPolygons[polyIndex].edgeIndices[1]].polygonCount] = deformedPageGridPolygons[polyIndex];
                        deformedPageGridEdges[deformedPageGridPolygons[polyIndex].edgeIndices[1]].sides[deformedPageGridEdges[deformedPageGridPolygons[polyIndex].edgeIndices[1]].polygonCount] = 1;
                        deformedPageGridEdges[deformedPageGridPolygons[polyIndex].edgeIndices[1]].polygonCount++;

                        deformedPageGridEdges[deformedPageGridPolygons[polyIndex].edgeIndices[2]].polygons[deformedPageGridEdges[deformedPageGridPolygons[polyIndex].edgeIndices[2]].polygonCount] = deformedPageGridPolygons[polyIndex];
                        deformedPageGridEdges[deformedPageGridPolygons[polyIndex].edgeIndices[2]].sides[deformedPageGridEdges[deformedPageGridPolygons[polyIndex].edgeIndices[2]].polygonCount] = 2;
                        deformedPageGridEdges[deformedPageGridPolygons[polyIndex].edgeIndices[2]].polygonCount++;

                        polyIndex++;
                        deformedPageGridPolygonCount++;
                    }
                }
            }
            // The edge count is set to the full pool size, so the fringe pass scans every slot and
            // skips empty ones by their zero polygonCount.
            deformedPageGridEdgeCount = deformedPageGridMaxEdgeCount;
        }
    }
}
