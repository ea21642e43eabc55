package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.sensors.SoOneShotSensor;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.ExtractedScalarSet;
import unnamed.ThreadPool;

public abstract class MxExtractionThread<T>
{
    // Launches the extraction process of meshes and scalars in a background task
    // when inputs change. In order to avoid concurrence, it can only process 
    // one update at a time. If new data is submitted in the middle of an extraction process, the 
    // intermediate results are dropped and replaced by the more up-to-date process. When an 
    // extraction process can be completed without being interrupted, it schedules
    // an update of the node on the main thread. 

    class ExtractionResults {
        public T mesh = null;
        public MeXScalardSetI scalars = null;
    };

    class ProgressIndicator implements MiExtractorCallback { 
        public boolean meshChanged;
        public boolean dataChanged;

        private MiExtractorCallback delegate;

        @Override
        public void beginCallback(boolean meshChanged, boolean topologyChanged, boolean dataChanged) {
            if (meshChanged || topologyChanged) this.meshChanged = true;
            if (dataChanged) this.dataChanged = true;
            if (delegate != null) delegate.beginCallback(meshChanged, topologyChanged, dataChanged);
        }

        @Override
        public void endCallback(boolean meshChanged, boolean topologyChanged, boolean dataChanged) {
            if (delegate != null) delegate.endCallback(meshChanged, topologyChanged, dataChanged);
        }

        public ProgressIndicator(MiExtractorCallback extractorCallback) {
            this.delegate = extractorCallback;
            meshChanged = false;
            dataChanged = false;
        }
    }

    class ExtractionInputs {
        public MiDataSet dataSet = null;
        public MiCellFilter cellFilter = null;
        public MiExtractorCallback callback = null;
        public long[] begin = null;
        public long[] end = null;
    };

    class ExtractionCallable implements Callable<ExtractionResults> {
        private MxExtractionThread<T>.ExtractionInputs inputs;
        private MxExtractionThread<T>.ProgressIndicator indicator;

        public ExtractionCallable(MxExtractionThread<T>.ExtractionInputs inputs) 
        { 
            this.inputs = inputs;
            indicator = new ProgressIndicator(inputs.callback);
        }

        public boolean isUpdateNeeded() { return indicator.meshChanged || indicator.dataChanged; }

        @Override
        public ExtractionResults call() throws Exception
        {
            MxExtractionThread<T>.ExtractionResults results = null;

            try {

                // Lock to avoid any concurrency problem
                lock.lock();

				// Run job
                results = launchExtration(indicator, inputs.cellFilter, inputs.dataSet, inputs.begin, inputs.end);

                // Synchronized update of output data (without synchronization mesh might be accessed while being modified in extractor...)
                if (indicator.meshChanged) results.mesh = cloneExtractedMesh();
                else results.mesh = null;
                if (indicator.dataChanged) results.scalars = new ExtractedScalarSet((ExtractedScalarSet)results.scalars);
                else results.scalars = null;

            } catch(CancellationException i) {
                // A cancelled extraction does not require any node update
                indicator.meshChanged = false;
                indicator.dataChanged = false;
            } finally {
                lock.unlock();
            }
            return results;
        }

    };

    public abstract ExtractionResults launchExtration(ProgressIndicator indicator, MiCellFilter cellFilter, MiDataSet dataSet, long[] begin, long[] end) throws Exception;

    // Copy the mesh to avoid modifying the mesh during processing
    public abstract T cloneExtractedMesh();

    // To be implemented in sub-classes
    public abstract void updateNode();

    // Locks ensuring one extraction is performed at a time. 
    private MxExtractionThread<T>.ExtractTask task = null;
    private Lock lock;

    private long lastTimeStamp;
    private SoOneShotSensor updateSensor;

    private class ExtractTask extends FutureTask<ExtractionResults> {

        private MxExtractionThread<T>.ExtractionCallable callable;

        public ExtractTask(MxExtractionThread<T>.ExtractionCallable callable) 
        {
            super(callable);
            this.callable = callable;
        }

        @Override
        public void done()
        {
            if (callable.isUpdateNeeded()) {
                // Launch node update with synchronization on output data
                scheduleUpdateSensor();
            }
        }
    };

    public MxExtractionThread() { 
        lock = new ReentrantLock();
        lastTimeStamp = -1;

        Runnable updateMethod = () -> {
            updateNode();
        };
        updateSensor = new SoOneShotSensor(updateMethod);
    }

    public void reset() {
        if (task != null) task.cancel(true);
        task = null;
        lastTimeStamp = -1;
    }

    public void scheduleUpdateSensor() {
        // Schedule update on main thread
        updateSensor.schedule();
    }

    private void submitExtraction(MxExtractionThread<T>.ExtractionInputs inputs) { 

        // Store time stamp
        lastTimeStamp = (inputs.cellFilter != null) ? inputs.cellFilter.getTimeStamp() : -1;

        // Launch job
        MxExtractionThread<T>.ExtractionCallable callable = new ExtractionCallable(inputs); 
        task = new ExtractTask(callable);ThreadPool.executor.submit(task);
    }

    public MxExtractionThread<T>.ExtractionResults run(MxExtractionThread<T>.ExtractionInputs inputs, boolean forceUpdate) throws Exception { 

        MxExtractionThread<T>.ExtractionResults results = null;

        if (task == null) {
            submitExtraction(inputs);
            return null;
        } 

        // Extraction is finished
        if (task.isDone()) { 
            try {
                results = task.get();
            } catch (Exception x) {
                throw x;
            } finally {
                // Reset task
                task = null;
            }
        } 

        // Check if the time stamp of the inputs is the same as the one from the last scheduled extraction. 
        // If so, there is no need to run the extraction, the current one is enough... 
        long newTimeStamp = (inputs.cellFilter != null) ? inputs.cellFilter.getTimeStamp() : -1;
        if (newTimeStamp != lastTimeStamp || forceUpdate) { 

            // If the task is not done and the timeStamp has changed, we need to interrupt if and restart...
            if (task != null) task.cancel(true);
            
            // ...with the new timeStamp if it has changed
            submitExtraction(inputs);
        }
        return results;
    }
};
