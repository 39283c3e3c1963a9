package scanner.finder;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Finds two vertical bands of alternating black and white runs in a bitmap and reports the corners
 * of each band as ResultPoints.
 */
public abstract class PatternFinder {

    /**
     * These map the four corners from locatePatternGroup (top start, top end, bottom start, bottom
     * end) into the eight-point result. The first pattern fills slots 0, 4, 1, 5 and the second
     * fills 6, 2, 7, 3.
     */
    public static final int[] firstIndexOrder;
    public static final int[] secondIndexOrder;
    public static final int[] firstPattern;
    public static final int[] secondPattern;

    static {
        firstIndexOrder = new int[]{0, 4, 1, 5};
        secondIndexOrder = new int[]{6, 2, 7, 3};
        // These are the relative widths of the alternating runs, starting with black. firstPattern
        // spans 17 modules and secondPattern spans 18.
        firstPattern = new int[]{8, 1, 1, 1, 1, 1, 1, 3};
        secondPattern = new int[]{7, 1, 1, 3, 1, 1, 1, 2, 1};
    }

    /**
     * Returns an empty list for an image with no rows. Otherwise it returns at most one
     * eight-point array, kept only when slot 0 or slot 3 was found; any corner that was not found
     * stays null.
     */
    public static ArrayList detectPatterns(BitMatrix image) {

        ArrayList values = new ArrayList();
        int height = image.getHeight();
        if (height > 0) {

            ResultPoint[] points = new ResultPoint[8];
            int width = image.getWidth();

            ResultPoint[] firstPatternResult = locatePatternGroup(image, height, width,
                    0, 0, firstPattern);

            for (int i = 0; i < 4; i++) {
                points[firstIndexOrder[i]] = firstPatternResult[i];
            }

            // the second pattern is searched from where the first one ended
            ResultPoint firstEnd = points[4];
            int startX;
            int startY;
            // points[4] is the first band's top-end corner, so the second search starts on that
            // row at that column. Without a first match, the second search covers the whole image.
            if (firstEnd != null) {
                startX = (int) firstEnd.getX();
                startY = (int) firstEnd.getY();
            } else {
                startY = 0;
                startX = 0;
            }

            ResultPoint[] secondPatternResult = locatePatternGroup(image, height, width,
                    startY, startX, secondPattern);

            for (int i = 0; i < 4; i++) {
                points[secondIndexOrder[i]] = secondPatternResult[i];
            }

            if (points[0] != null || points[3] != null) {
                values.add(points);
            }
        }

        return values;
    }

    /**
     * Scan a horizontal line from the start point to the end point in order to extract the black/white patterns which
     * match the specified pattern and return boundaries of the pattern.
     *
     * @param image      the image
     * @param xStart     the scan start point
     * @param y          the vertical coordinate to scan
     * @param xEnd       the the scan end point (non-inclusive)
     * @param pattern    the pattern to scan for
     * @param scanResult the counters to fill while scanning
     * @return the boundaries of the first found pattern, or null
     */
    public static int[] scanForPattern(BitMatrix image, int xStart, int y, int xEnd, int[] pattern, int[] scanResult) {

        // The counters are reused across calls, so they must be cleared here. scanResult must be
        // as long as pattern, because computeDeviation sums scanResult.length entries of both
        // arrays.
        Arrays.fill(scanResult, 0, scanResult.length, 0);

        // we'll attempt to extend the bounds of the line within a particular range
        // ideally in case the line has a "dash" in the middle
        int attempt = 0;
        int attemptRange = 3;

        // Moves back at most three columns and never past column 0, so a black run clipped by
        // xStart is counted from its real start.
        while (image.get(xStart, y) && xStart > 0 && attempt++ < attemptRange) {
            xStart--;
        }

        int length = pattern.length;
        boolean isWhite = false;
        int patternLength = length;
        int counterPosition = 0;
        int first = xStart;

        int x = xStart;
        for (; x < xEnd; x++) {
            // The first counter counts black. A white first pixel leaves it at zero and starts
            // counting white in the second counter.
            if (image.get(x, y) ^ isWhite) {
                scanResult[counterPosition]++;
            } else {
                // When every counter is filled, the window is tested. On a miss, the oldest
                // black/white pair is dropped, the rest shift down by two, and first advances by
                // the two dropped widths.
                if (counterPosition == patternLength - 1) {
                    // 0.42 is the largest mean deviation per pixel that is accepted; the same
                    // limit applies at the end of the row.
                    if (computeDeviation(scanResult, pattern) < 0.42f) {
                        return new int[]{first, x};
                    }
                    first += scanResult[0] + scanResult[1];

                    System.arraycopy(scanResult, 2, scanResult, 0, patternLength - 2);

                    scanResult[patternLength - 2] = 0;
                    scanResult[patternLength - 1] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                scanResult[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }

        // A pattern that reaches xEnd never sees a closing transition, so the last window is
        // tested here and ends at x - 1, the last column scanned.
        if (counterPosition == patternLength - 1 && computeDeviation(scanResult, pattern) < 0.42f) {
            return new int[]{first, x - 1};
        }

        return null;
    }

    /**
     * Returns the band's top-start, top-end, bottom-start and bottom-end corners. All four are
     * null unless the band is found and is at least 10 rows tall.
     */
    public static ResultPoint[] locatePatternGroup(BitMatrix image, int height, int width,
                                                   int startY, int startX, int[] pattern) {

        ResultPoint[] patternTransitions = new ResultPoint[4];
        int[] scanResult = new int[pattern.length];

        // Compute the start and end x values for each row. Here we're basically
        // computing the values for each corner of the box represented by [0,0] [1,1]

        boolean havePatternStart = false;

        int y;

        int[] lastRange;
        int[] currentRange;

        // The coarse search checks every fifth row. A hit then walks up one row at a time to the
        // band's real top edge.
        for (y = startY; y < height; y += 5) {
            currentRange = scanForPattern(image, startX, y, width, pattern, scanResult);

            if (currentRange != null) {
                lastRange = currentRange;

                // move up while the previous row still contains the pattern
                while (y > 0) {
                    currentRange = scanForPattern(image, startX, y - 1, width, pattern, scanResult);
                    if (currentRange == null) {
                        break;
                    }
                    lastRange = currentRange;
                    y--;
                }

                havePatternStart = true;
                float patternStartY = y;
                patternTransitions[0] = new ResultPoint(lastRange[0], patternStartY);
                patternTransitions[1] = new ResultPoint(lastRange[1], patternStartY);

                break;
            }
        }

        // When no start is found, y is already at or past height, so endY - y is 1 and the size
        // check below clears the result.
        int endY = y + 1;

        int lastYOffset = 0;

        if (havePatternStart) {
            lastRange = new int[]{
                    (int) patternTransitions[0].getX(),
                    (int) patternTransitions[1].getX()
            };

            // follow the pattern downwards, tolerating a few rows where it is lost
            for (; endY < height; endY++) {
                // Rows are scanned from the last accepted left edge. A row counts only if both
                // edges moved less than 5 pixels, so the trace cannot jump to another band.
                currentRange = scanForPattern(image, lastRange[0], endY, width, pattern, scanResult);
                if (currentRange != null && (Math.abs(lastRange[0] - currentRange[0]) < 5 && Math.abs(lastRange[1] - currentRange[1]) < 5)) {
                    lastRange = currentRange;
                    lastYOffset = 0;
                } else {
                    // Up to 26 consecutive misses are tolerated; the 27th ends the trace.
                    if (lastYOffset > 25) {
                        break;
                    }
                    lastYOffset++;
                }
            }

            // Steps back over the trailing misses to the last accepted row. For example, breaking
            // at row 80 after 26 earlier misses gives endY = 80 - 27 = 53.
            endY -= lastYOffset + 1;

            float patternEndY = endY;
            patternTransitions[2] = new ResultPoint(lastRange[0], patternEndY);
            patternTransitions[3] = new ResultPoint(lastRange[1], patternEndY);

        }

        // too short to be a real pattern
        if (endY - y < 10) {
            for (int i = 0; i < 4; i++) {
                patternTransitions[i] = null;
            }
        }

        return patternTransitions;
    }

    /**
     * Compares the run widths in d1 to the module counts in d2; d2 must be at least as long as d1.
     * Returns infinity when d1 has fewer pixels than d2 has modules, or when any run is off by
     * more than 0.8 module widths. Otherwise it returns the mean deviation per pixel. For example,
     * firstPattern (17 modules) against 34 pixels gives 2 pixels per module, so each run may miss
     * by at most 1.6 pixels.
     */
    public static float computeDeviation(int[] d1, int[] d2) {
        int totalD1 = 0;
        int totalD2 = 0;
        int length = d1.length;

        for (int i = 0; i < length; i++) {
            totalD1 += d1[i];
            totalD2 += d2[i];
        }

        if (totalD1 < totalD2) {
            //  return positive infinity if there is too few modules
            //  to contain this pattern
            return Float.POSITIVE_INFINITY;
        }

        float unitBarsWidth = totalD1 / (float) totalD2;
        float deviationVar = unitBarsWidth * 0.8f;
        float totalDeviation = 0.0f;
        for (int i = 0; i < length; i++) {
            int dataVal = d1[i];
            float scaledVal = d2[i] * unitBarsWidth;
            float scaledDeviation = dataVal > scaledVal ? dataVal - scaledVal : scaledVal - dataVal;
            if (scaledDeviation > deviationVar) {
                return Float.POSITIVE_INFINITY;
            }
            totalDeviation += scaledDeviation;
        }

        return totalDeviation / totalD1;
    }

}
