/*
 * Calls Java callbacks through their private invokeNativ methods with raw handles, the way the
 * engine would. It checks that the handles come back as the matching Java objects: the probe
 * itself, and one shared PbCell wrapper for a repeated cell handle. It also obtains a
 * PbDataMapping for a handle from ObjectManager and passes it to PoDataMappingElement.set.
 */
package com.calnedor.meshviz;

import static org.junit.jupiter.api.Assertions.*;

import com.calnedor.internal.ObjectManager;
import com.calnedor.meshviz.data.PbCell;
import com.calnedor.meshviz.data.PoMeshProbePoint;
import com.calnedor.meshviz.elements.PoDataMappingElement;
import com.calnedor.meshviz.graph.PbDataMapping;
import com.calnedor.meshviz.graph.PoBase;
import com.calnedor.meshviz.misc.callbacks.PoProbeCB;
import com.calnedor.meshviz.misc.callbacks.PoRebuildCB;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class MeshvizPackageTest {

    /** Calls a callback the way the engine does: its private invokeNativ, with native handles. */
    private static void engineCalls(Object callback, Class<?> cls, Object... handles) throws Exception {
        // One long parameter per handle, so the number of handles selects which invokeNativ
        // signature is looked up.
        Class<?>[] types = new Class<?>[handles.length];
        java.util.Arrays.fill(types, long.class);
        Method m = cls.getDeclaredMethod("invokeNativ", types);
        m.setAccessible(true);
        m.invoke(callback, handles);
    }

    @Test
    void probePointCallbacksAndDataMappingGoThroughTheJavaLayer() throws Exception {
        PoMeshViz.getProductName();
        PoMeshProbePoint probe = new PoMeshProbePoint();
        List<Object> seen = new ArrayList<>();
        PoProbeCB motion = new PoProbeCB() {
            @Override
            public void invoke(PoMeshProbePoint p, PbCell cell) {
                seen.add(p);
                seen.add(cell);
            }
        };
        PoRebuildCB rebuilt = new PoRebuildCB() {
            @Override
            public void invoke(PoBase base) {
                seen.add(base);
            }
        };
        probe.setMotionCallback(motion, null);
        probe.addPostRebuildCallback(rebuilt, null);

        long cell = 0x7f00_0001L;
        // The same cell handle is passed in both motion calls, so the two cell wrappers can be
        // compared for reuse.
        engineCalls(motion, PoProbeCB.class, probe.getNativeResourceHandle(), cell);
        engineCalls(motion, PoProbeCB.class, probe.getNativeResourceHandle(), cell);
        engineCalls(rebuilt, PoRebuildCB.class, probe.getNativeResourceHandle());

        // the engine's handles come back as the Java objects: the probe itself, one cell wrapper
        assertSame(probe, seen.get(0));
        assertInstanceOf(PbCell.class, seen.get(1));
        // seen holds probe, cell, probe, cell, then the rebuilt object, in call order. Indexes 1
        // and 3 are the two cell wrappers and index 4 is the rebuild argument.
        assertSame(seen.get(1), seen.get(3));
        assertSame(probe, seen.get(4));

        // a data mapping handed by the engine is a PbBase the element can take back
        PbDataMapping mapping = ObjectManager.getManagedObjectFor(PbDataMapping.class, 0x7f00_0002L);
        mapping.enableConnection(true);
        // null is passed as the first argument; the test passes if this call does not throw.
        PoDataMappingElement.set(null, probe, mapping);
    }
}
