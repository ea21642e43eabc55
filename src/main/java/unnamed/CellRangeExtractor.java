package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;

import java.util.function.Function;

/**
 * What the extractors over cell ranges share: the cell ranges with the callback (see CellRangeList),
 * and the builder of the last extract, onto which the data sets go.
 */
public abstract class CellRangeExtractor {

    protected final CellRangeList ranges = new CellRangeList();
    /** The builder of the last extract (null if nothing was extracted yet). */
    protected ExtractedMeshBuilder built;

    public void setExtractorCallback(MiExtractorCallback callback) {
        ranges.setCallback(callback);
    }

    public void clearCellRanges() {
        ranges.clear();
    }

    /** The set that set makes onto the last extract, within the callback's data calls. Null if nothing was extracted yet. */
    protected <T> T onBuilt(Function<ExtractedMeshBuilder, T> set) {
        if (built == null)
            return null;
        ranges.begin(false, true);
        T result = set.apply(built);
        ranges.end(false, true);
        return result;
    }
}
