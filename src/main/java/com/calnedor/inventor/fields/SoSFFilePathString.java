/*
 * Creates a native file-path string field and registers it in a container with an initial string,
 * using its own ctorImpl and registration method, while value access comes from SoSFString.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

public class SoSFFilePathString extends SoSFString {

    protected SoSFFilePathString(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    public SoSFFilePathString(SoFieldContainer ownerContainer, String name, SoField.FieldTypes type, String value) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        // A null owner becomes ZeroHandle; the string, including null, is passed to native code
        // unchanged.
        addFieldToContainerNative(getNativeResourceHandle(),
                ownerContainer == null ? ZeroHandle : ownerContainer.getNativeResourceHandle(),
                name, type.getValue(), value);



    }

    private static native long ctorImpl();

    private static native void addFieldToContainerNative(long handle, long containerHandle, String name, int type, String value);
}
