package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.nodes.SoNode;

public class SoProgressIndicator extends Inventor
{
    /**
     * Subscription point for the start of a task. It is created once per instance, and its add and
     * remove calls use this indicator's native handle.
     */
    public final SbEventHandler<TaskEventArg> onBeginTask;

    /**
     * Allows inserting code to respond to the beginning of the task.
     */
    private class OnBeginTaskEventHandler extends SbEventHandler<TaskEventArg>
    {
        protected void addNativeEventHandler()
        {
    		 final String argType = TaskEventArg.class.getName();
    		// The id returned here is kept in m_nativeEventHandler, because
    		// removeNativeEventHandler needs the same id to detach the handler.
    		m_nativeEventHandler = addOnBeginTaskEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), this, argType);
        }

        protected void removeNativeEventHandler()
        {
            boolean wasRemoved = removeOnBeginTaskEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), m_nativeEventHandler);
            // Checked only when assertions are enabled; otherwise a failed native removal goes
            // unnoticed.
            assert (wasRemoved);
        }
    }

    public final SbEventHandler<TaskEventArg> onEndTask;

    /**
     * Allows inserting code to respond to the end of the task.
     */
    private class OnEndTaskEventHandler extends SbEventHandler<TaskEventArg>
    {
        protected void addNativeEventHandler()
        {
    		 final String argType = TaskEventArg.class.getName();
    		// The id is kept for the matching removeOnEndTaskEventHandler call.
    		m_nativeEventHandler = addOnEndTaskEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), this, argType);
        }

        protected void removeNativeEventHandler()
        {
            // The id recorded by addNativeEventHandler identifies the native registration to
            // detach.
            boolean wasRemoved = removeOnEndTaskEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert (wasRemoved);
        }
    }

    public final SbEventHandler<SubTaskEventArg> onBeginSubTask;

    /**
     * Allows inserting code to respond to the beginning of a subtask.
     */
    private class OnBeginSubTaskEventHandler extends SbEventHandler<SubTaskEventArg>
    {
        protected void addNativeEventHandler()
        {
    		 final String argType = SubTaskEventArg.class.getName();
    		// Each event passes its own argument class name along with the handler.
    		m_nativeEventHandler = addOnBeginSubTaskEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), this, argType);
        }

        protected void removeNativeEventHandler()
        {
            boolean wasRemoved = removeOnBeginSubTaskEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert (wasRemoved);
        }
    }

    public final SbEventHandler<SubTaskEventArg> onEndSubTask;

    /**
     * Allows inserting code to respond to the end of a subtask.
     */
    private class OnEndSubTaskEventHandler extends SbEventHandler<SubTaskEventArg>
    {
        protected void addNativeEventHandler()
        {
    		 final String argType = SubTaskEventArg.class.getName();
    		// The id returned here is what removeOnEndSubTaskEventHandler later receives.
    		m_nativeEventHandler = addOnEndSubTaskEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), this, argType);
        }

        protected void removeNativeEventHandler()
        {
            boolean wasRemoved = removeOnEndSubTaskEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert (wasRemoved);
        }
    }

    public final SbEventHandler<StepEventArg> onEndStep;

    /**
     * Allows inserting code to respond to the end of a step.
     */
    private class OnEndStepEventHandler extends SbEventHandler<StepEventArg>
    {
        protected void addNativeEventHandler()
        {
    		 final String argType = StepEventArg.class.getName();
    		// The id is kept for the matching removeOnEndStepEventHandler call.
    		m_nativeEventHandler = addOnEndStepEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), this, argType);
        }

        protected void removeNativeEventHandler()
        {
            boolean wasRemoved = removeOnEndStepEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert (wasRemoved);
        }
    }

    /**
     * Only instances created here get the deletable nested handle; all other commands get the
     * shared handle type from the internal package.
     */
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long fieldData)
    {
        if (command != ConstructorCommand.CreateInstance)
			return new com.calnedor.internal.NativeResourceHandle( this, fieldData, command);
        else
			return new NativeResourceHandle( this, fieldData, command);
    }

    /**
     * This is the only constructor that assigns the five final handler fields; the public
     * constructor delegates to it.
     */
    protected SoProgressIndicator(ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        initializeFields();
        // The handlers are inner classes bound to this indicator, so they are created after super
        // has set the native handle their add and remove calls read.
        this.onBeginTask = new OnBeginTaskEventHandler();
        this.onEndTask = new OnEndTaskEventHandler();
        this.onBeginSubTask = new OnBeginSubTaskEventHandler();
        this.onEndSubTask = new OnEndSubTaskEventHandler();
        this.onEndStep = new OnEndStepEventHandler();
    }

    public SoProgressIndicator()
    {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
		/**
		 * Class initialization runs this check before the first handle of this type exists.
		 */
		static
        {
            com.calnedor.inventor.internal.JniInitializer.checkInit();
        }

        public NativeResourceHandle(Inventor managedInstance, long nativeHandle, ConstructorCommand command)
        {
            super(managedInstance, nativeHandle, command); 
        }

        protected void deleteNativeHandle(long nativeHandle)
        {
            deleteNativeHandleImpl(nativeHandle);
        }

        private static native void deleteNativeHandleImpl(long nativeHandle);
    }
    
    private static native long ctorImpl();
    private static native long addOnBeginTaskEventHandler(long fieldData, OnBeginTaskEventHandler handler, String argType);
    private static native boolean removeOnBeginTaskEventHandler(long fieldData, long nativeHandlerId);
    private static native boolean removeOnEndTaskEventHandler(long fieldData, long nativeHandlerId);
    private static native long addOnEndTaskEventHandler(long fieldData_1, OnEndTaskEventHandler handler, String argType);
    private static native boolean removeOnBeginSubTaskEventHandler(long fieldData, long nativeHandlerId);
    private static native boolean removeOnEndSubTaskEventHandler(long fieldData, long nativeHandlerId);
    private static native long addOnEndSubTaskEventHandler(long fieldData_1, OnEndSubTaskEventHandler handler, String argType);
    private static native boolean removeOnEndStepEventHandler(long fieldData, long nativeHandlerId);
    private static native long addOnEndStepEventHandler(long fieldData_1, OnEndStepEventHandler handler, String argType);
    private static native long addOnBeginSubTaskEventHandler(long fieldData_1, OnBeginSubTaskEventHandler handler, String argType);

    /**
     * Argument for task begin and end events. Every getter reads from the wrapped native object
     * rather than from Java fields.
     */
    public static class TaskEventArg extends Inventor  implements SbEventArg
    {
		protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long fieldData)
        {
            if (command != ConstructorCommand.CreateInstance)
                return new com.calnedor.internal.NativeResourceHandle((Inventor)this, fieldData, command);
            else
                return new TaskEventArg.NativeResourceHandle((Inventor)this, fieldData, command);
        }

        protected TaskEventArg(ConstructorCommand command, long nativeHandle)
        {
            super(command, nativeHandle);
			initializeFields();
        }

        public void setValue(TaskEventArg value)
        {
            // A null value throws NullPointerException before any native call.
            setValueImpl(getNativeResourceHandle(), value.getNativeResourceHandle()); 
        }

        /**
         * Creates the event argument for a task.
         * 
         * @param node         The {@link SoNode} for which the task is being
         *                     generated.
         * @param eventName    The name of the event.
         * @param numTasks     The number of tasks.
         * @param numTasksDone The number of tasks done.
         * @param numSubTasks  Number of subtasks for the task.
         */
        public TaskEventArg(SoNode node, String eventName, int numTasks, int numTasksDone, int numSubTasks)
        {
			// A null node is passed to the native constructor as ZeroHandle; the name and the
			// three counts are passed unchanged.
			this(ConstructorCommand.CreateInstance, ctorImpl((node != null) ? node.getNativeResourceHandle() : ZeroHandle, eventName, numTasks, numTasksDone, numSubTasks));
        }

        /**
         * Returns the {@link SoNode} that is the source of this event.
         * 
         * <p>
         * The source of the event is the {@link SoNode} instance for which the task
         * is being generated.
         * </p>
         *
         * @return The {@link SoNode} instance that originated the event.
		 */
        public SoNode getSource()
        {
            // The native source pointer is mapped to its managed SoNode through ObjectManager.
            return ObjectManager.getManagedObjectFor(SoNode.class, Long.valueOf(getSourceImpl(getNativeResourceHandle())));
        }

        /**
         * Returns a textual description of the event signaled.
         *
         * @return String with the event description.
         */
        public String getEventName()
        {
			return getEventNameImpl(getNativeResourceHandle());
        }

        /**
         * Returns the number of tasks.
         *
         * @return The number of tasks.
         */
        public int getNumTasks()
        {
			return getNumTasksImpl(getNativeResourceHandle());
        }

        public int getNumTasksDone()
        {
			return getNumTasksDoneImpl(getNativeResourceHandle());
        }

        public int getNumSubTasks()
        {
            return getNumSubTasksImpl(getNativeResourceHandle());
        }

        private static final class NativeResourceHandle extends DeletableNativeResourceHandle
        {
            static
            {
                com.calnedor.inventor.internal.JniInitializer.checkInit();
            }

            public NativeResourceHandle(Inventor managedInstance, long nativeHandle, ConstructorCommand command)
            {
                super(managedInstance, nativeHandle, command); 
            }

            protected void deleteNativeHandle(long nativeHandle)
            {
                deleteNativeHandleImpl(nativeHandle);
            }

            private static native void deleteNativeHandleImpl(long nativeHandle);
        }
        
        private static native String getEventNameImpl(long fieldData);
        private static native int getNumTasksDoneImpl(long fieldData);
        private static native int getNumTasksImpl(long fieldData);
		private static native void setValueImpl(long fieldData_1, long fieldData);
        private static native int getNumSubTasksImpl(long fieldData);
        private static native long ctorImpl(long fieldData, String managedObjectFieldData, int aInt, int aInt_1, int aInt_2);
        private static native long getSourceImpl(long fieldData);
    }

    /**
     * Argument for subtask begin and end events; it carries subtask counts and the number of steps
     * in the subtask.
     */
    public static class SubTaskEventArg extends Inventor  implements SbEventArg
    {
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long fieldData)
        {
            if (command != ConstructorCommand.CreateInstance)
                return new com.calnedor.internal.NativeResourceHandle((Inventor)this, fieldData, command);
            else
				return new SubTaskEventArg.NativeResourceHandle((Inventor)this, fieldData, command);
        }

        protected SubTaskEventArg(ConstructorCommand command, long nativeHandle)
        {
            super(command, nativeHandle);
			initializeFields();
        }

        public void setValue(SubTaskEventArg value)
        {
            setValueImpl(getNativeResourceHandle(), value.getNativeResourceHandle()); 
        }

        /**
         * Creates the event argument for a subtask.
         * 
         * @param node            The {@link SoNode} for which the task has started.
         * @param eventName       The name of the event.
         * @param numSubTasks     The number of subtasks.
         * @param numSubTasksDone The number of subtasks done.
         * @param numSteps        Number of steps in the subtask.
         */
        public SubTaskEventArg(SoNode node, String eventName, int numSubTasks, int numSubTasksDone, int numSteps)
        {
			// A null node becomes ZeroHandle; numSubTasks, numSubTasksDone and numSteps are passed
			// in that order.
			this(ConstructorCommand.CreateInstance, ctorImpl((node != null) ? node.getNativeResourceHandle() : ZeroHandle, eventName, numSubTasks, numSubTasksDone, numSteps));
        }

        /**
         * Returns the {@link SoNode} instance that is the source of this event.
         * 
         * <p>
         * The source of the event is the {@link SoNode} instance for which the
         * subtask is being generated.
         * </p>
         * 
         * @return The {@link SoNode} instance that originated the event.
         */
        public SoNode getSource()
        {
            // The native source pointer is mapped to its managed SoNode through ObjectManager.
            return ObjectManager.getManagedObjectFor(SoNode.class, Long.valueOf(getSourceImpl(getNativeResourceHandle())));
        }

        /**
         * Returns a textual description of the event signaled.
         *
         * @return String with the event description.
         */
        public String getEventName()
        {
			return getEventNameImpl(getNativeResourceHandle());
        }

        /**
         * Returns the number of steps in the subtask.
         *
         * @return The number of steps in the subtask.
         */
        public int getNumSteps()
        {
			return getNumStepsImpl(getNativeResourceHandle());
        }

        public int getNumSubTasks()
        {
			return getNumSubTasksImpl(getNativeResourceHandle());
        }

        public int getNumSubTasksDone()
        {
			return getNumSubTasksDoneImpl(getNativeResourceHandle());
        }

        private static final class NativeResourceHandle extends DeletableNativeResourceHandle
        {
            static
            {
                com.calnedor.inventor.internal.JniInitializer.checkInit();
            }

            public NativeResourceHandle(Inventor managedInstance, long nativeHandle, ConstructorCommand command)
            {
                super(managedInstance, nativeHandle, command); 
            }

            protected void deleteNativeHandle(long nativeHandle)
            {
                deleteNativeHandleImpl(nativeHandle);
            }

            private static native void deleteNativeHandleImpl(long nativeHandle);
        }
        
        private static native String getEventNameImpl(long fieldData);
        private static native int getNumStepsImpl(long fieldData);
        private static native long getSourceImpl(long fieldData);
        private static native int getNumSubTasksDoneImpl(long fieldData);
		private static native void setValueImpl(long fieldData_1, long fieldData);
        private static native int getNumSubTasksImpl(long fieldData);
        private static native long ctorImpl(long fieldData, String managedObjectFieldData, int aInt, int aInt_1, int aInt_2);
    }

    /**
     * Argument for end-of-step events; it carries the total step count and the number of steps
     * done.
     */
    public static class StepEventArg extends Inventor  implements SbEventArg
    {
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle
        {
            static
            {
                com.calnedor.inventor.internal.JniInitializer.checkInit();
            }

            public NativeResourceHandle(Inventor managedInstance, long nativeHandle, ConstructorCommand command)
            {
                super(managedInstance, nativeHandle, command); 
            }

            protected void deleteNativeHandle(long nativeHandle)
            {
                deleteNativeHandleImpl(nativeHandle);
            }

            private static native void deleteNativeHandleImpl(long nativeHandle);
        }
        
        /**
         * Only CreateInstance uses the nested deletable handle; every other command uses the
         * shared handle type.
         */
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long fieldData)
        {
            if (command != ConstructorCommand.CreateInstance)
                return new com.calnedor.internal.NativeResourceHandle((Inventor)this, fieldData, command);
            else
                return new StepEventArg.NativeResourceHandle((Inventor)this, fieldData, command);
        }

        protected StepEventArg(ConstructorCommand command, long nativeHandle)
        {
            super(command, nativeHandle);
			initializeFields();
        }

        public void setValue(StepEventArg value)
        {
            setValueImpl(getNativeResourceHandle(), value.getNativeResourceHandle()); 
        }

        /**
         * Creates the event argument for a step.
         * 
         * @param node         The {@link SoNode} for which the task has started.
         * @param eventName    The name of the event.
         * @param numSteps     Number of steps in the task.
         * @param numStepsDone Number of steps done.
         */
        public StepEventArg(SoNode node, String eventName, int numSteps, int numStepsDone)
        {
			// A null node becomes ZeroHandle; numSteps comes before numStepsDone in the native
			// call.
			this(ConstructorCommand.CreateInstance, ctorImpl((node != null) ? node.getNativeResourceHandle() : ZeroHandle, eventName, numSteps, numStepsDone));
        }

        /**
         * Returns the {@link SoNode} that is the source of this event.
         *
         * @return The {@link SoNode} instance that originated the event.
         */
        public SoNode getSource()
        {
            // The native source pointer is mapped to its managed SoNode through ObjectManager.
            return ObjectManager.getManagedObjectFor(SoNode.class, Long.valueOf(getSourceImpl(getNativeResourceHandle())));
        }

        /**
         * Returns a textual description of the event signalled.
         *
         * @return String with the event description.
         */
        public String getEventName()
        {
			return getEventNameImpl(getNativeResourceHandle());
        }

        /**
         * Returns the number of steps in the current task or subtask.
         *
         * @return The total number of steps in the task.
         */
        public int getNumSteps()
        {
			return getNumStepsImpl(getNativeResourceHandle());
        }

        public int getNumStepsDone()
        {
			return getNumStepsDoneImpl(getNativeResourceHandle());
        }

        
        private static native String getEventNameImpl(long fieldData);
        private static native int getNumStepsDoneImpl(long fieldData);
        private static native int getNumStepsImpl(long fieldData);
		private static native void setValueImpl(long fieldData_1, long fieldData);
        private static native long getSourceImpl(long fieldData);
        private static native long ctorImpl(long fieldData, String managedObjectFieldData, int aInt, int aInt_1);
    }
    
}
