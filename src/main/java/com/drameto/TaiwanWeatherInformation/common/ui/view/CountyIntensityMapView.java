/*
 * Draws a county map filled by per-county intensity levels, with small framed insets for two
 * codes, per-county level labels and an optional cross marker. rebuildPaths does all the layout.
 * It runs on size change, on new intensities and when insets are toggled, and turns the shared
 * polygon data into screen paths, label anchors and final label positions. onDraw only paints
 * those cached maps. The polygon and centroid tables are loaded lazily, once, into static fields
 * shared by every instance. Coordinates are integers that the code divides by 10000 to get
 * degrees, and x is shrunk by the cosine of the mid latitude.
 */
package com.drameto.TaiwanWeatherInformation.common.ui.view;

import BriveVo.IntensityColors;
import BriveVo.EewDataManager;
import BriveVo.MiscUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CountyIntensityMapView extends View {

    /**
     * Counties drawn only when intensities holds a value for them (see hasData). Every other code
     * in the polygon table is always drawn, using noDataColor when it has no level.
     */
    public static final String[] mappedCountyCodes = {"09007", "09020", "10016"};
    /**
     * These are left out of the main bounds and path pass. When showInsets is on, each is drawn
     * scaled into its own frame at the top left.
     */
    public static final String[] insetCountyCodes = {"09007", "09020"};
    // Counties whose label is placed at a fixed geographic point.
    public static final HashMap fixedLabelPoints = new HashMap<>();

    /**
     * Filled lazily under the class lock and shared by every instance. It maps a code to a list of
     * flat x,y int arrays, one per ring. A load failure stores an empty map, and rebuildPaths then
     * returns before building anything.
     */
    public static volatile HashMap countyPolygons;
    /**
     * Maps a code to an int[2] label point in the polygon units. Loaded lazily like
     * countyPolygons, and empty on failure.
     */
    public static volatile HashMap countyCentroids;
    /**
     * Holds the view's own copy of the caller's map, from code to Float level. Null hides outlines
     * and labels in onDraw.
     */
    public HashMap intensities;
    /**
     * Projection saved at the end of the main pass, so toScreen maps fixed label points and the
     * marker with the same transform the county paths used. The origin is the minimum x and y of
     * the fitted bounds.
     */
    public double originX;
    public double originY;
    public double cosScale;
    public double scale;
    public double offsetX;
    public double offsetY;
    /**
     * Needed because screen y grows downward while latitude grows upward.
     */
    public int viewHeight;
    /**
     * Marker position in degrees. When showMarker is on, the main bounds widen to include it, and
     * its screen point is cached for drawMarker.
     */
    public double markerLatX;
    public double markerLatY;
    public float markerScreenX;
    public float markerScreenY;
    public boolean showMarker = false;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF labelRect = new RectF();
    /**
     * Cleared and refilled by each rebuildPaths call and read by onDraw, keyed by county code.
     */
    public final HashMap countyPaths = new HashMap<>();
    /**
     * labelAnchors holds the desired label centers in pixels. labelPositions holds the final
     * centers after the inset, fixed-point or fit-inside step.
     */
    public final HashMap labelAnchors = new HashMap<>();
    public final HashMap labelPositions = new HashMap<>();
    /**
     * Reused by the label search so no Region or Rect is allocated per candidate.
     */
    public final Region scratchRegion = new Region();
    public final Region pathRegion = new Region();
    public final Rect scratchRect = new Rect();
    /**
     * Frame rectangle per inset code, in pixels. Its presence also tells the label pass to put
     * that label beside the frame.
     */
    public final HashMap insetRects = new HashMap<>();
    public boolean showInsets = true;
    public int noDataColor = 0xFF2A3038;
    public int borderColor = 0xFF0D1013;
    public int frameColor = 0x66FFFFFF;

    static {
        // Each point is stored in polygon units via project and turned into pixels by toScreen
        // during layout.
        fixedLabelPoints.put("65000", project(121.556d, 24.81d));
        fixedLabelPoints.put("10017", project(121.899d, 25.228d));
        fixedLabelPoints.put("10018", project(120.738d, 24.822d));
        fixedLabelPoints.put("10004", project(121.287d, 24.692d));
        fixedLabelPoints.put("10016", project(119.761d, 23.669d));
        fixedLabelPoints.put("64000", project(120.303d, 22.682d));
    }

    /**
     * Stroke widths are in dp converted by toPx, so they follow screen density. borderPaint and
     * framePaint take their colors from the field defaults here, and the setters keep them in step
     * later.
     */
    public CountyIntensityMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setStrokeWidth(toPx(0.75f));
        borderPaint.setColor(borderColor);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeJoin(Paint.Join.ROUND);
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);
        highlightPaint.setStrokeWidth(toPx(2f));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(toPx(0.75f));
        framePaint.setColor(frameColor);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeCap(Paint.Cap.ROUND);
        labelTextPaint.setStyle(Paint.Style.FILL);
        labelTextPaint.setTextAlign(Paint.Align.CENTER);
        labelTextPaint.setFakeBoldText(true);
        labelBorderPaint.setStyle(Paint.Style.STROKE);
        labelBorderPaint.setStrokeWidth(toPx(0.9f));
    }

    /**
     * Converts degrees to the integer polygon units, with x as longitude and y as latitude,
     * matching the x,y order of the ring arrays.
     */
    public static int[] project(double longitude, double latitude) {
        return new int[]{MiscUtils.scaleToTenThousandths(longitude), MiscUtils.scaleToTenThousandths(latitude)};
    }

    /**
     * Linear scan of insetCountyCodes; a null or unknown code returns false.
     */
    public static boolean isInsetCounty(String code) {
        for (String inset : insetCountyCodes) {
            if (inset.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same transform as the main path pass: x is shifted by originX, shrunk by cosScale
     * and scaled, and y is flipped against viewHeight. Example: with originY 220000, scale 0.0146,
     * offsetY 44.6 and viewHeight 600, y 225000 maps to 600 − 44.6 − 73 ≈ 482.4.
     */
    public final float[] toScreen(int xTenThousandths, int yTenThousandths) {
        double screenX = offsetX + ((xTenThousandths - originX) * cosScale * scale);
        return new float[]{(float) screenX, (float) (((double) viewHeight) - offsetY - ((yTenThousandths - originY) * scale))};
    }

    /**
     * Works in three stages: main counties fitted to the view, inset counties fitted into their
     * frames, then label positions for every anchor. Clearing first means an early return leaves
     * onDraw nothing to paint.
     */
    public final void rebuildPaths() {
        countyPaths.clear();
        labelAnchors.clear();
        labelPositions.clear();
        insetRects.clear();
        int w = getWidth();
        int h = getHeight();
        // A view that has not been laid out yet has no area to fit to, so nothing is built until
        // onSizeChanged supplies a real size.
        if (w <= 0 || h <= 0) {
            return;
        }
        // Double-checked load. Reading the volatile into a local skips the lock once the table is
        // loaded, and the null check inside the lock stops two views from building it twice.
        Map countyPolygons2 = countyPolygons;
        if (countyPolygons2 == null) {
            synchronized (CountyIntensityMapView.class) {
                if (countyPolygons == null) {
                    try {
                        countyPolygons = new EewDataManager(getContext(), 3).buildCityRangeMap();
                    } catch (Exception | Error e) {
                        countyPolygons = new HashMap<>();
                    }
                }
                countyPolygons2 = countyPolygons;
            }
        }
        if (countyPolygons2.isEmpty()) {
            return;
        }
        // The bounds cover only drawn main counties, so hidden mapped codes and inset codes do not
        // stretch the fit. If none qualify, min stays above max and the main pass below is
        // skipped.
        int minX = Integer.MAX_VALUE;
        int maxX2 = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        for (Map.Entry entry : (Set<Map.Entry>) countyPolygons2.entrySet()) {
            if (!isInsetCounty((String) entry.getKey()) && hasData((String) entry.getKey())) {
                for (int[] poly : (List<int[]>) entry.getValue()) {
                    // Testing i + 1 < length stops at the last full pair, so an odd trailing value
                    // is ignored.
                    for (int i = 0; i + 1 < poly.length; i += 2) {
                        if (poly[i] < minX) {
                            minX = poly[i];
                        }
                        if (poly[i] > maxX2) {
                            maxX2 = poly[i];
                        }
                        if (poly[i + 1] < minY) {
                            minY = poly[i + 1];
                        }
                        if (poly[i + 1] > maxY) {
                            maxY = poly[i + 1];
                        }
                    }
                }
            }
        }
        if (minX <= maxX2 && minY <= maxY) {
            // Widens the bounds so the marker, plus a pad of 0.09 degrees on each side, stays
            // inside the fitted area.
            if (showMarker) {
                int mx = MiscUtils.scaleToTenThousandths(markerLatX);
                int my = MiscUtils.scaleToTenThousandths(markerLatY);
                int pad = MiscUtils.scaleToTenThousandths(0.09000000357627869);
                int minX2 = minX < mx - pad ? minX : mx - pad;
                int maxX3 = maxX2 > mx + pad ? maxX2 : mx + pad;
                int minY2 = minY < my - pad ? minY : my - pad;
                int maxY2 = maxY > my + pad ? maxY : my + pad;
                minX = minX2;
                maxX2 = maxX3;
                minY = minY2;
                maxY = maxY2;
            }
            // The cosine of the mid latitude shrinks x, so that a degree of longitude gets about
            // the same screen length as a degree of latitude there. Near 24° the factor is about
            // 0.91.
            double cos = Math.cos(Math.toRadians(((((double) minY) / 10000.0d) + (((double) maxY) / 10000.0d)) / 2.0d));
            double projectedWidth = (((double) (maxX2 - minX)) * cos) + 0.0d;
            double projectedHeight = (maxY - minY) + 0.0d;
            // pad2 equals one border stroke width (0.75 dp), which keeps the outermost strokes
            // from being cut at the view edges.
            double basePad = toPx(0.75f) / 2.0f;
            float pad2 = (float) (2.0d * basePad);
            // Takes the smaller axis scale so the whole extent fits, and the offsets center the
            // leftover space. Example at density 2 with w 400, h 600, x extent 30000 and y extent
            // 35000 at cos 0.91: projected width is 27300, scale is min(398.5/27300, 598.5/35000)
            // ≈ 0.0146, offsetX ≈ 0.75 and offsetY ≈ (600 − 511)/2 ≈ 44.6.
            double scale = Math.min((w - pad2) / projectedWidth, (h - pad2) / projectedHeight);
            double offsetX2 = (w - (projectedWidth * scale)) / 2.0d;
            double offsetY2 = (h - (projectedHeight * scale)) / 2.0d;
            Map labels = loadCentroids();
            for (Map.Entry entry2 : (Set<Map.Entry>) countyPolygons2.entrySet()) {
                if (!isInsetCounty((String) entry2.getKey())) {
                    if (hasData((String) entry2.getKey())) {
                        // Every ring of a county goes into one Path and is closed separately, so
                        // multi-part counties fill as one shape.
                        Path path2 = new Path();
                        boolean first = true;
                        int polyMinX = Integer.MAX_VALUE;
                        int polyMaxX = Integer.MIN_VALUE;
                        int polyMinY = Integer.MAX_VALUE;
                        int polyMaxY = Integer.MIN_VALUE;
                        for (int[] poly2 : (List<int[]>) entry2.getValue()) {
                            for (int i2 = 0; i2 + 1 < poly2.length; i2 += 2) {
                                float screenX = (float) (offsetX2 + ((poly2[i2] - minX) * cos * scale));
                                float screenY = (float) (((double) h) - offsetY2 - ((poly2[i2 + 1] - minY) * scale));
                                // moveTo at each ring start keeps rings from being joined by a
                                // stray line.
                                if (i2 == 0) {
                                    path2.moveTo(screenX, screenY);
                                } else {
                                    path2.lineTo(screenX, screenY);
                                }
                            }
                            path2.close();
                            // Only the first polygon of a county is used for its bounding box.
                            if (first) {
                                int first2 = 0;
                                while (first2 + 1 < poly2.length) {
                                    if (poly2[first2] < polyMinX) {
                                        polyMinX = poly2[first2];
                                    }
                                    if (poly2[first2] > polyMaxX) {
                                        polyMaxX = poly2[first2];
                                    }
                                    if (poly2[first2 + 1] < polyMinY) {
                                        polyMinY = poly2[first2 + 1];
                                    }
                                    if (poly2[first2 + 1] > polyMaxY) {
                                        polyMaxY = poly2[first2 + 1];
                                    }
                                    first2 += 2;
                                }
                                first = false;
                            }
                        }
                        countyPaths.put(entry2.getKey(), path2);
                        int[] center = (int[]) labels.get(entry2.getKey());
                        // For this one code, the centroid-table entry is replaced by the center of
                        // its first polygon's box, when that box was found.
                        if ("10015".equals(entry2.getKey()) && polyMinX <= polyMaxX) {
                            center = new int[]{(polyMinX + polyMaxX) / 2, (polyMinY + polyMaxY) / 2};
                        }
                        if (center != null) {
                            labelAnchors.put((String) entry2.getKey(), new float[]{(float) (offsetX2 + ((center[0] - minX) * cos * scale)), (float) (((double) h) - offsetY2 - ((center[1] - minY) * scale))});
                        }
                    }
                }
            }
            // These are stored only after the loop. toScreen, used for the marker just below and
            // for fixed label points later, depends on them.
            originX = (double) minX;
            originY = (double) minY;
            cosScale = cos;
            this.scale = scale;
            offsetX = offsetX2;
            offsetY = offsetY2;
            viewHeight = h;
            if (showMarker) {
                float[] markerPoint = toScreen(MiscUtils.scaleToTenThousandths(markerLatX), MiscUtils.scaleToTenThousandths(markerLatY));
                markerScreenX = markerPoint[0];
                markerScreenY = markerPoint[1];
            }
        }
        // Each inset code with data gets its own frame, 16 dp from the left edge and stacked
        // downward 3 dp apart. Each frame has its own projection, so its size does not depend on
        // the main scale.
        if (showInsets) {
            float boxWidth = toPx(26.4f);
            float boxHeight = toPx(21.1f);
            float margin = toPx(3.0f);
            float inset = toPx(2.3f);
            float top = margin;
            Map insetLabels = loadCentroids();
            for (String insetCode : insetCountyCodes) {
                if (hasData(insetCode)) {
                    List<int[]> polys = (List) countyPolygons2.get(insetCode);
                    ArrayList<int[]> kept = new ArrayList<>();
                    if (polys != null && !polys.isEmpty()) {
                        // Pick the polygon with the largest area (shoelace formula).
                        int mainIdx = 0;
                        double mainArea = -1.0d;
                        // Shoelace formula: summing x_j·y_{j+1} − y_j·x_{j+1} with wraparound
                        // gives twice the signed area, and abs ignores winding. Example: the
                        // square (0,0),(2,0),(2,2),(0,2) sums to 8, so its area is 4. Because the
                        // compare is strict, ties keep the earlier ring, and the −1 start lets
                        // even a zero-area ring be chosen.
                        for (int i3 = 0; i3 < polys.size(); i3++) {
                            int[] poly3 = polys.get(i3);
                            // An empty ring gives n = 0, so the inner loop never runs and the
                            // modulo by n is never reached.
                            int n = poly3.length / 2;
                            double twiceArea = 0.0d;
                            for (int j = 0; j < n; j++) {
                                int j2 = (j + 1) % n;
                                twiceArea += (((double) poly3[j * 2]) * ((double) poly3[(j2 * 2) + 1])) - (((double) poly3[(j * 2) + 1]) * ((double) poly3[j2 * 2]));
                            }
                            double absoluteArea = Math.abs(twiceArea) / 2.0d;
                            if (absoluteArea > mainArea) {
                                mainArea = absoluteArea;
                                mainIdx = i3;
                            }
                        }
                        int[] main = polys.get(mainIdx);
                        int mainMinX = Integer.MAX_VALUE;
                        int mainMaxX = Integer.MIN_VALUE;
                        int mainMinY = Integer.MAX_VALUE;
                        int mainMaxY = Integer.MIN_VALUE;
                        for (int i4 = 0; i4 + 1 < main.length; i4 += 2) {
                            if (main[i4] < mainMinX) {
                                mainMinX = main[i4];
                            }
                            if (main[i4] > mainMaxX) {
                                mainMaxX = main[i4];
                            }
                            if (main[i4 + 1] < mainMinY) {
                                mainMinY = main[i4 + 1];
                            }
                            if (main[i4 + 1] > mainMaxY) {
                                mainMaxY = main[i4 + 1];
                            }
                        }
                        // Keep only polygons whose centroid lies near the main polygon.
                        double mainMarginX = 1.5d * (mainMaxX - mainMinX);
                        double mainMarginY = 1.5d * (mainMaxY - mainMinY);
                        // The centroid is a plain vertex average. The margin is 1.5 times the main
                        // box size on each side: for a main box 1000 wide, a ring centered up to
                        // 1500 beyond minX or maxX is kept, and anything farther is left out of
                        // the inset.
                        for (int[] poly4 : polys) {
                            if (poly4 == main) {
                                kept.add(poly4);
                            } else {
                                double c = 0.0d;
                                double cy = 0.0d;
                                int verts = 0;
                                for (int j3 = 0; j3 + 1 < poly4.length; j3 += 2) {
                                    c += (double) poly4[j3];
                                    cy += (double) poly4[j3 + 1];
                                    verts++;
                                }
                                if (verts != 0) {
                                    double cx = c / ((double) verts);
                                    double cy2 = cy / ((double) verts);
                                    if (cx >= ((double) mainMinX) - mainMarginX && cx <= ((double) mainMaxX) + mainMarginX && cy2 >= ((double) mainMinY) - mainMarginY && cy2 <= ((double) mainMaxY) + mainMarginY) {
                                        kept.add(poly4);
                                    }
                                }
                            }
                        }
                    }
                    // A code with data but no polygons gets no frame, and the next frame takes its
                    // top slot.
                    if (!kept.isEmpty()) {
                        RectF frame = new RectF(toPx(16.0f), top, toPx(16.0f) + boxWidth, top + boxHeight);
                        insetRects.put(insetCode, frame);
                        top = boxHeight + margin + top;
                        int insetMinX2 = Integer.MAX_VALUE;
                        int insetMaxX2 = Integer.MIN_VALUE;
                        int insetMinY2 = Integer.MAX_VALUE;
                        int insetMaxY2 = Integer.MIN_VALUE;
                        for (int[] poly5 : kept) {
                            for (int i5 = 0; i5 + 1 < poly5.length; i5 += 2) {
                                if (poly5[i5] < insetMinX2) {
                                    insetMinX2 = poly5[i5];
                                }
                                if (poly5[i5] > insetMaxX2) {
                                    insetMaxX2 = poly5[i5];
                                }
                                if (poly5[i5 + 1] < insetMinY2) {
                                    insetMinY2 = poly5[i5 + 1];
                                }
                                if (poly5[i5 + 1] > insetMaxY2) {
                                    insetMaxY2 = poly5[i5 + 1];
                                }
                            }
                        }
                        double insetCos = Math.cos(Math.toRadians(((((double) insetMinY2) / 10000.0d) + (((double) insetMaxY2) / 10000.0d)) / 2.0d));
                        // Clamped to at least 1, so rings that collapse to a point or a line do
                        // not cause a division by zero.
                        double projInset = Math.max(1.0d, (((double) (insetMaxX2 - insetMinX2)) * insetCos) + 0.0d);
                        double projInsetHeight = Math.max(1, (insetMaxY2 - insetMinY2) + 0);
                        float availWidth = boxWidth - (2.0f * inset);
                        float availHeight = boxHeight - (2.0f * inset);
                        // The fit scale is multiplied by 0.62, leaving extra room around the shape
                        // inside the frame beyond the 2.3 dp inset.
                        double insetScale = 0.6200000047683716 * Math.min(availWidth / (projInset * 1.0d), availHeight / (projInsetHeight * 1.0d));
                        double insetOffsetX = ((boxWidth - (projInset * insetScale)) / 2.0d) + frame.left + 0.0d;
                        double insetOffsetY = (((boxHeight - (projInsetHeight * insetScale)) / 2.0d) + frame.top) - 0.0d;
                        Path insetPath = new Path();
                        for (int[] poly6 : kept) {
                            for (int i6 = 0; i6 + 1 < poly6.length; i6 += 2) {
                                float screenX2 = (float) (insetOffsetX + ((poly6[i6] - insetMinX2) * insetCos * insetScale));
                                // insetOffsetY includes frame.top, so subtracting frame.top leaves
                                // only the vertical margin. y is then flipped upward from
                                // frame.bottom, mirroring the main pass.
                                float screenY2 = (float) (((double) frame.bottom) - (insetOffsetY - ((double) frame.top)) - ((poly6[i6 + 1] - insetMinY2) * insetScale));
                                if (i6 == 0) {
                                    insetPath.moveTo(screenX2, screenY2);
                                } else {
                                    insetPath.lineTo(screenX2, screenY2);
                                }
                            }
                            insetPath.close();
                        }
                        countyPaths.put(insetCode, insetPath);
                        // The label pass moves inset labels beside the frame, but a label is
                        // placed only if its code has an anchor here, so a centroid entry is still
                        // required.
                        int[] insetCenter = (int[]) insetLabels.get(insetCode);
                        if (insetCenter != null) {
                            labelAnchors.put(insetCode, new float[]{(float) (insetOffsetX + ((insetCenter[0] - insetMinX2) * insetCos * insetScale)), (float) (((double) frame.bottom) - (insetOffsetY - ((double) frame.top)) - ((insetCenter[1] - insetMinY2) * insetScale))});
                        }
                    }
                }
            }
        }
        Region tempRegion = scratchRegion;
        Rect bounds = scratchRect;
        Region pathRegion2 = pathRegion;
        labelPositions.clear();
        // Labels start from anchors, so a county with no centroid entry gets no label.
        if (labelAnchors.isEmpty()) {
            return;
        }
        // The box used for fitting is 17 × 14 dp, fixed regardless of the label text drawn later.
        int halfWidth = Math.round(toPx(17.0f) / 2.0f);
        int halfHeight = Math.round(toPx(14.0f) / 2.0f);
        float step = toPx(1.5f);
        // Clip for setPath, so parts of a county path outside the view never count as room for a
        // label.
        Region viewRegion = new Region(0, 0, getWidth(), getHeight());
        Iterator it = labelAnchors.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry3 = (Map.Entry) it.next();
            String code = (String) entry3.getKey();
            float desiredX = ((float[]) entry3.getValue())[0];
            float desiredY = ((float[]) entry3.getValue())[1];
            RectF insetRect = (RectF) insetRects.get(code);
            // Order of choice: inset frame first, then a fixed point, then the fit-inside search.
            if (insetRect != null) {
                float margin2 = toPx(3f);
                labelPositions.put(code, new float[]{insetRect.right + margin2 + halfWidth, insetRect.centerY()});
            } else {
                int[] anchor = (int[]) fixedLabelPoints.get(code);
                if (anchor != null) {
                    // A fixed point replaces the anchor entirely, with no check that the box fits.
                    labelPositions.put(code, toScreen(anchor[0], anchor[1]));
                } else {
                    Path polygonPath = (Path) countyPaths.get(code);
                    if (polygonPath == null) {
                        labelPositions.put(code, new float[]{desiredX, desiredY});
                    } else {
                        // Search outward in rings for a spot where the label box lies fully inside the county.
                        pathRegion2.setPath(polygonPath, viewRegion);
                        float chosenX = desiredX;
                        float chosenY = desiredY;
                        int radius = 0;
                        // Ring search: radius 0 tests the anchor itself, and radius r tests only
                        // the 8r cells on the edge of a (2r+1)-wide grid spaced 1.5 dp apart.
                        // Example: radius 1 tests the eight neighbors 1.5 dp away. Sixteen rings
                        // reach 24 dp; if none fits, the label stays at the anchor.
                        while (true) {
                            if (radius > 16) {
                                break;
                            }
                            boolean found = false;
                            for (int dx = -radius; dx <= radius && !found; dx++) {
                                for (int dy = -radius; dy <= radius && !found; dy++) {
                                    if (radius <= 0 || Math.abs(dx) == radius || Math.abs(dy) == radius) {
                                        int candidateX = Math.round(desiredX + (dx * step));
                                        int candidateY = Math.round(desiredY + (dy * step));
                                        bounds.set(candidateX - halfWidth, candidateY - halfHeight, candidateX + halfWidth, candidateY + halfHeight);
                                        tempRegion.set(bounds);
                                        // op with DIFFERENCE keeps the part of the box outside the
                                        // county and returns whether that part is non-empty. False
                                        // means the box lies wholly inside the county region.
                                        if (!tempRegion.op(pathRegion2, Region.Op.DIFFERENCE)) {
                                            chosenX = (float) candidateX;
                                            chosenY = (float) candidateY;
                                            found = true;
                                        }
                                    }
                                }
                            }
                            if (found) {
                                break;
                            }
                            radius++;
                        }
                        labelPositions.put(code, new float[]{chosenX, chosenY});
                    }
                }
            }
        }
    }

    /**
     * density is pixels per dp; at density 2, toPx(0.75) gives 1.5 px.
     */
    public final float toPx(float dp) {
        return getResources().getDisplayMetrics().density * dp;
    }

    /**
     * Returns true for any code outside mappedCountyCodes. For those three, it returns true only
     * when intensities holds a non-null level, and both layout passes skip a county for which this
     * is false.
     */
    public final boolean hasData(String code) {
        for (String mapped : mappedCountyCodes) {
            if (mapped.equals(code)) {
                return this.intensities != null && this.intensities.get(code) != null;
            }
        }
        return true;
    }

    /**
     * Uses the same double-checked lazy load as the polygon table, with an unlocked fast path once
     * loaded.
     */
    public final Map loadCentroids() {
        if (countyCentroids != null) {
            return countyCentroids;
        }
        synchronized (CountyIntensityMapView.class) {
            if (countyCentroids == null) {
                try {
                    countyCentroids = new EewDataManager(getContext(), 3).buildCityCoordinateMap();
                } catch (Exception | Error e) {
                    countyCentroids = new HashMap<>();
                }
            }
        }
        return countyCentroids;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildPaths();
    }

    public void setIntensities(Map<String, Float> levels) {
        // The copy keeps later edits to the caller's map from changing the drawing. The rebuild is
        // needed because hasData, and so the drawn set and the bounds, depend on which codes have
        // levels.
        this.intensities = levels == null ? null : new HashMap<>(levels);
        rebuildPaths();
        invalidate();
    }

    /**
     * This color is read only at draw time, so a redraw is enough and no rebuild is needed.
     */
    public void setNoDataColor(int color) {
        noDataColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        borderPaint.setColor(color);
        invalidate();
    }

    public void setShowInsets(boolean show) {
        // The guard skips the rebuild when the value is unchanged.
        if (showInsets != show) {
            showInsets = show;
            rebuildPaths();
            invalidate();
        }
    }

    public void setFrameColor(int color) {
        frameColor = color;
        framePaint.setColor(color);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Paints in layers: inset frames, fills with borders, then outlines, labels and the marker
        // on top, so each later layer covers the earlier ones.
        if (countyPaths.isEmpty()) {
            return;
        }
        float inset = toPx(1.5f);
        for (RectF rect : (Collection<RectF>) insetRects.values()) {
            canvas.drawRoundRect(rect, inset, inset, framePaint);
        }
        for (Map.Entry entry : (Set<Map.Entry>) countyPaths.entrySet()) {
            Float level = intensities == null ? null : (Float) intensities.get((String) entry.getKey());
            // A missing level fills with noDataColor; other levels take their color from
            // IntensityColors.
            fillPaint.setColor(level == null ? noDataColor : IntensityColors.getIntensityColor(getContext(), level));
            canvas.drawPath((Path) entry.getValue(), fillPaint);
            canvas.drawPath((Path) entry.getValue(), borderPaint);
        }
        if (intensities != null) {
            if (!intensities.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) countyPaths.entrySet()) {
                    Float level2 = (Float) intensities.get(entry.getKey());
                    if (level2 != null) {
                        int outlineColor = IntensityColors.getOutlineColor(getContext(), level2);
                        // A fully transparent outline color means that level has no outline, so
                        // the draw is skipped. Inset outlines use 0.8 dp instead of 2 dp because
                        // their shapes are small.
                        if (Color.alpha(outlineColor) != 0) {
                            highlightPaint.setColor(outlineColor);
                            highlightPaint.setStrokeWidth(toPx(isInsetCounty((String) entry.getKey()) ? 0.8f : 2f));
                            canvas.drawPath((Path) entry.getValue(), highlightPaint);
                        }
                    }
                }
            }
        }
        if (intensities != null && !intensities.isEmpty() && !labelAnchors.isEmpty()) {
            // scaledDensity makes the label text follow the user's font scale, unlike the toPx
            // sizes.
            float textSize = 9.5f * getResources().getDisplayMetrics().scaledDensity;
            labelTextPaint.setTextSize(textSize);
            Paint.FontMetrics metrics = labelTextPaint.getFontMetrics();
            float textHeight = metrics.descent - metrics.ascent;
            // Adding this to y puts the text's visual middle on y, centering it in the box.
            float textOffset = (-(metrics.ascent + metrics.descent)) / 2.0f;
            float padX = toPx(3.2f);
            float padY = toPx(1.4f);
            float corner = toPx(2.2f);
            for (Map.Entry entry : (Set<Map.Entry>) labelPositions.entrySet()) {
                Float level3 = (Float) intensities.get(entry.getKey());
                if (level3 != null) {
                    float value = level3;
                    // Levels from 5 up to 7 split into halves, shown with a superscript minus or
                    // plus; other values truncate toward zero. Examples: 5.3 gives 5 with a minus,
                    // 6.7 gives 6 with a plus, 4.8 gives "4" and 7.2 gives "7".
                    String label = value >= 5.0f && value < 5.5f ? "5\u207b" : value >= 5.5f && value < 6.0f ? "5\u207a" : value >= 6.0f && value < 6.5f ? "6\u207b" : value >= 6.5f && value < 7.0f ? "6\u207a" : String.valueOf((int) value);
                    float width = (2.0f * padX) + labelTextPaint.measureText(label);
                    float height = padY * 2.0f + textHeight;
                    // Clamps the box center so the whole label stays on screen. If the label is
                    // wider than the view, the max wins and the label sits at width/2.
                    float x = Math.max(width / 2.0f, Math.min(getWidth() - (width / 2.0f), ((float[]) entry.getValue())[0]));
                    float y = Math.max(height / 2.0f, Math.min(getHeight() - (height / 2.0f), ((float[]) entry.getValue())[1]));
                    labelRect.set(x - (width / 2.0f), y - (height / 2.0f), x + (width / 2.0f), y + (height / 2.0f));
                    fillPaint.setColor(IntensityColors.getIntensityColor(getContext(), level3.floatValue()));
                    canvas.drawRoundRect(labelRect, corner, corner, fillPaint);
                    int ringColor = IntensityColors.getOutlineColor(getContext(), level3);
                    // When the level has no outline color, borderColor is used instead, so every
                    // label box still gets a ring.
                    if (Color.alpha(ringColor) == 0) {
                        ringColor = borderColor;
                    }
                    labelBorderPaint.setColor(ringColor);
                    canvas.drawRoundRect(labelRect, corner, corner, labelBorderPaint);
                    labelTextPaint.setColor(IntensityColors.getIntensityTextColor(getContext(), level3.floatValue()));
                    canvas.drawText(label, x, y + textOffset, labelTextPaint);
                }
            }
        }
        // The cross is drawn twice: first with a wide stroke in borderColor, then a thinner opaque
        // white stroke (-1) on top, giving it a dark halo.
        if (showMarker) {
            float markerSize = toPx(5.5f);
            markerPaint.setColor(borderColor);
            markerPaint.setStrokeWidth(toPx(3.5f));
            drawMarker(canvas, markerSize);
            markerPaint.setColor(-1);
            markerPaint.setStrokeWidth(toPx(1.7f));
            drawMarker(canvas, markerSize);
        }
    }

    /**
     * Two diagonals, each 2r wide and 2r tall, cross at the cached marker screen point to form an
     * X.
     */
    public final void drawMarker(Canvas canvas, float r) {
        canvas.drawLine(markerScreenX - r, markerScreenY - r, markerScreenX + r, markerScreenY + r, markerPaint);
        canvas.drawLine(markerScreenX - r, markerScreenY + r, markerScreenX + r, markerScreenY - r, markerPaint);
    }
}
