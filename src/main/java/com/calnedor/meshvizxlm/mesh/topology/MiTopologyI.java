/*
 * Base topology contract: a cell count, dead-cell queries, begin and end node ids and a time
 * stamp.
 */
package com.calnedor.meshvizxlm.mesh.topology;

public interface MiTopologyI {

    public long getNumCells();

    public boolean hasDeadCells();

    public boolean isDead(long cellIndex);

    public long getBeginNodeId();

    public long getEndNodeId();

    public long getTimeStamp();
}
