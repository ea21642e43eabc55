/*
 * Test doubles for the three extractor interfaces: each addCellRange override forwards its bounds
 * to the shared Recorder, which appends a text entry to calls, and clearCellRanges appends
 * "clear", so a test can compare the whole sequence of calls as one list of strings. The callback
 * given to setExtractorCallback is only held for the test to read, never invoked here.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.MiExtractorIj;
import com.calnedor.meshvizxlm.extractors.MiExtractorIjk;
import com.calnedor.meshvizxlm.extractors.MiExtractorUnstructured;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Extractors that record the calls the managers make on them. */
class RecordingExtractors {

    static class Recorder {
        final List<String> calls = new ArrayList<>();
        MiExtractorCallback callback;

        public void setExtractorCallback(MiExtractorCallback callback) {
            this.callback = callback;
        }

        public void clearCellRanges() {
            calls.add("clear");
        }

        void add(long... range) {
            // Arrays.toString gives the bracketed form, so add(1, 5) records "add[1, 5]"; the int
            // bounds of the IJK overload widen to long here, so all three kinds record in the same
            // format.
            calls.add("add" + Arrays.toString(range));
        }
    }

    static class Ijk extends Recorder implements MiExtractorIjk {
        @Override
        public void addCellRange(int beginI, int beginJ, int beginK, int endI, int endJ, int endK) {
            add(beginI, beginJ, beginK, endI, endJ, endK);
        }
    }

    static class Ij extends Recorder implements MiExtractorIj {
        @Override
        public void addCellRange(long beginI, long beginJ, long endI, long endJ) {
            add(beginI, beginJ, endI, endJ);
        }
    }

    static class Unstructured extends Recorder implements MiExtractorUnstructured {
        @Override
        public void addCellRange(long begin, long end) {
            add(begin, end);
        }
    }
}
