package com.calnedor.internal;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnedor.inventor.Inventor;

import org.junit.jupiter.api.Test;

class ObjectManagerTest {

    /** A wrapper outside the native families, in a package that has no PackageAccess class. */
    static class Wrapper extends Inventor {
        protected Wrapper(ConstructorCommand command, long handle) {
            super(command, handle);
        }

        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
            return new NativeResourceHandle(this, handle, command);
        }
    }

    static class OtherWrapper extends Wrapper {
        protected OtherWrapper(ConstructorCommand command, long handle) {
            super(command, handle);
        }
    }

    @Test
    void wrapperIsCreatedThroughThePackageHelperAndReused() {
        Wrapper first = ObjectManager.getManagedObjectFor(Wrapper.class, 0x1234L);
        assertInstanceOf(Wrapper.class, first);
        assertSame(first, ObjectManager.getManagedObjectFor(Wrapper.class, 0x1234L));
        assertTrue(ObjectManager.helperFor(Wrapper.class) instanceof ClassHelper);

        // A cached wrapper of another class is replaced by one of the requested class.
        OtherWrapper other = ObjectManager.getManagedObjectFor(OtherWrapper.class, 0x1234L);
        assertNotSame(first, other);
        assertSame(other, ObjectManager.getManagedObjectFor(Wrapper.class, 0x1234L));

        assertNull(ObjectManager.getManagedObjectFor(Wrapper.class, 0L));
    }

    @Test
    void customClassNamesMapBackToTheirJavaClass() {
        assertTrue(NativeTypeMap.processCustomClass(OtherWrapper.class));
        // Resolved from the compliant name alone, before getNativeTypeName ever saw the class.
        assertSame(OtherWrapper.class,
                NativeTypeMap.getJavaClass("com__calnedor__internal__ObjectManagerTest___OtherWrapper"));
        String name = NativeTypeMap.getNativeTypeName(Wrapper.class);
        assertSame(Wrapper.class, NativeTypeMap.getJavaClass(name));
        assertNull(NativeTypeMap.getJavaClass("java__lang__String"));
        assertNull(NativeTypeMap.getJavaClass(null));
    }
}
