package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

/**
 * A scalar set extracted onto an extracted mesh: one value per node or per cell of it, as binding says.
 */
public class ExtractedScalarSet implements MeXScalardSetI {

    private final double[] values;
    private final DataBinding binding;
    private final String name;
    private final long timeStamp;

    public ExtractedScalarSet(double[] values, DataBinding binding, String name) {
        this.values = values;
        this.binding = binding;
        this.name = name;
        this.timeStamp = MxTimeStamp.getTimeStamp();
    }

    /** A copy that keeps its own values, so that the origin can be extracted again meanwhile. */
    public ExtractedScalarSet(ExtractedScalarSet origin) {
        this.values = origin.values.clone();
        this.binding = origin.binding;
        this.name = origin.name;
        this.timeStamp = origin.timeStamp;
    }

    @Override
    public double get(long index) {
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
