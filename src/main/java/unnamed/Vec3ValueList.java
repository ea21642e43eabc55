package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

/**
 * The vectors a point probe found, one per probed vector set (get(i) is the vector of the i-th set).
 */
public class Vec3ValueList implements MeXVec3dSetI {

    private double[][] values = new double[0][];
    private long timeStamp = MxTimeStamp.getTimeStamp();

    public void clear() {
        setSize(0);
    }

    public void setSize(int size) {
        values = new double[size][];
        timeStamp = MxTimeStamp.getTimeStamp();
    }

    public void set(int index, double x, double y, double z) {
        set(index, new double[] {x, y, z});
    }

    public void set(int index, double[] value) {
        values[index] = value;
        timeStamp = MxTimeStamp.getTimeStamp();
    }

    @Override
    public double[] get(long index) {
        return values[(int) index];
    }

    /** The values are not bound to the mesh: null. */
    @Override
    public DataBinding getBinding() {
        return null;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }
}
