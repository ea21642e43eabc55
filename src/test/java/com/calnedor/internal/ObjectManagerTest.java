package com.calnedor.internal;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoSeparator;

import java.lang.reflect.Method;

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

    /** A custom node declared as a static nested class, with its default constructor. */
    static class CustomNode extends SoSeparator {
    }

    @Test
    void staticNestedCustomNodeIsCreatedForTheEngine() throws Exception {
        // What the engine calls to create an instance of a custom type it knows by name.
        Method create = DynamicTypeManager.class.getDeclaredMethod("newInstance", String.class);
        create.setAccessible(true);
        long handle = (Long) create.invoke(null, NativeTypeMap.getNativeTypeName(CustomNode.class));
        assertNotEquals(Inventor.ZeroHandle, handle);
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
