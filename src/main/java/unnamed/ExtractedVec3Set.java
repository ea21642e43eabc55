package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

/**
 * A vector set extracted onto an extracted mesh: one vector per node or per cell of it, as binding says.
 */
public class ExtractedVec3Set implements MeXVec3dSetI {

    private final double[][] values;
    private final DataBinding binding;
    private final String name;
    private final long timeStamp = MxTimeStamp.getTimeStamp();

    public ExtractedVec3Set(double[][] values, DataBinding binding, String name) {
        this.values = values;
        this.binding = binding;
        this.name = name;
    }

    @Override
    public double[] get(long index) {
        return values[(int) index];
    }

    @Override
    public DataBinding getBinding() {
        return binding;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }
}
