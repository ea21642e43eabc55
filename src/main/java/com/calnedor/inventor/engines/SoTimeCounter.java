package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * A time counter.
 * <p>
 * <UL>
 * <LI> min - the minimum counter value
 * <LI> max - the maximum counter value
 * <LI> step - the counter step
 * <LI> on - enables or disables counting
 * <LI> frequency - the counter frequency
 * <LI> duty - custom duty cycles
 * <LI> timeIn - current time
 * <LI> syncIn - synchronization trigger input
 * <LI> reset - the counter reset value
 * <LI> output - the counter value
 * <LI> syncOut - synchronization trigger output
 * </UL>
*/
public class SoTimeCounter extends SoEngine {

    private static native long ctorImpl ();

    public SoTimeCounter () {
        // The native engine is created first, and its handle is passed with CreateInstance to the
        // protected constructor, which does all the wrapping.
        this (Inventor.ConstructorCommand.CreateInstance, ctorImpl ());
    }

    /**
     * This constructor is shared by the public constructor and by code that wraps an existing
     * native engine under another ConstructorCommand.
     */
    protected SoTimeCounter (ConstructorCommand command, long node) {
        super (command, node);
        // The lookups below read getNativeResourceHandle, so they have to follow super(), which is
        // given the handle.
        initializeFields ();
        // Each input is looked up by its native field name, so these strings must match the names
        // the native engine uses, spelling and case included.
        min = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoSFShort.class, getFieldHandle (getNativeResourceHandle (), "min"));
        max = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoSFShort.class, getFieldHandle (getNativeResourceHandle (), "max"));
        step = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoSFShort.class, getFieldHandle (getNativeResourceHandle (), "step"));
        on = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle (getNativeResourceHandle (), "on"));
        frequency = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle (getNativeResourceHandle (), "frequency"));
        duty = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle (getNativeResourceHandle (), "duty"));
        timeIn = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoSFTime.class, getFieldHandle (getNativeResourceHandle (), "timeIn"));
        syncIn = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoSFTrigger.class, getFieldHandle (getNativeResourceHandle (), "syncIn"));
        reset = ObjectManager.getManagedObjectFor (com.calnedor.inventor.fields.SoSFShort.class, getFieldHandle (getNativeResourceHandle (), "reset"));

        // Outputs are not found by name; each has its own native getter taking the engine handle.
        output = ObjectManager.getManagedObjectFor (SoEngineOutput.class, getOutputFieldHandle (getNativeResourceHandle ()));
        syncOut = ObjectManager.getManagedObjectFor (SoEngineOutput.class, getSyncOutFieldHandle (getNativeResourceHandle ()));
    }

    /**
     * These are final, so each wrapper is bound once, in the constructor, and the same object is
     * returned for the life of the engine.
     */
    final public com.calnedor.inventor.fields.SoSFShort min;
    final public com.calnedor.inventor.fields.SoSFShort max;
    final public com.calnedor.inventor.fields.SoSFShort step;
    final public com.calnedor.inventor.fields.SoSFBool on;
    final public com.calnedor.inventor.fields.SoSFFloat frequency;
    final public com.calnedor.inventor.fields.SoMFFloat duty;
    final public com.calnedor.inventor.fields.SoSFTime timeIn;
    final public com.calnedor.inventor.fields.SoSFTrigger syncIn;
    final public com.calnedor.inventor.fields.SoSFShort reset;

    final public SoEngineOutput output;
    final public SoEngineOutput syncOut;

    private static native long getOutputFieldHandle (long handle);
    private static native long getSyncOutFieldHandle (long handle);

    static native String getClassTypeId ();
}
