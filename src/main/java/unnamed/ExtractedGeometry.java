/*
 * Holds the node coordinates of an extracted mesh and answers geometry queries from them. Each
 * coordinate read returns a copy, bounds are recomputed by a full scan on every call, and node
 * names are the indices as text.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;

/**
 * The nodes of an extracted mesh, numbered from 0.
 */
public class ExtractedGeometry implements MeXGeometryI {

    private final double[][] coords;
    /**
     * Taken once at construction, so it marks when these coordinates were set.
     */
    private final long timeStamp = MxTimeStamp.getTimeStamp();

    public ExtractedGeometry(double[][] coords) {
        this.coords = coords;
    }

    @Override
    public double[] getCoord(long nodeIndex) {
        return coords[(int) nodeIndex].clone();
    }

    @Override
    public long getSize() {
        return coords.length;
    }

    @Override
    public double[] getMin() {
        return bound(-1);
    }

    @Override
    public double[] getMax() {
        return bound(1);
    }

    private double[] bound(int sign) {
        // Starting at the opposite extreme lets the first point win. With no points, getMin gives
        // three MAX_VALUE and getMax three -MAX_VALUE.
        double[] b = {-sign * Double.MAX_VALUE, -sign * Double.MAX_VALUE, -sign * Double.MAX_VALUE};
        for (double[] p : coords)
            for (int c = 0; c < 3; c++)
                b[c] = sign > 0 ? Math.max(b[c], p[c]) : Math.min(b[c], p[c]);
        return b;
    }

    @Override
    public String getNodeName(long nodeIndex) {
        return Long.toString(nodeIndex);
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }
}
