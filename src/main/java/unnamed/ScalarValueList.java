package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

/**
 * The values a point probe found, one per probed scalar set (get(i) is the value of the i-th set).
 */
public class ScalarValueList implements MeXScalardSetI {

    private double[] values = new double[0];
    private long timeStamp = MxTimeStamp.getTimeStamp();

    public void clear() {
        setSize(0);
    }

    public void setSize(int size) {
        values = new double[size];
        timeStamp = MxTimeStamp.getTimeStamp();
    }

    public void set(int index, double value) {
        values[index] = value;
        timeStamp = MxTimeStamp.getTimeStamp();
    }

    @Override
    public double get(long index) {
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
