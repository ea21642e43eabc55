/*
 * Checks the rendering settings and listener classes without a running service: a licence check
 * refuses sets holding the mesh extension, listener overrides are reached by reflection the way
 * the service calls back into Java, and malformed arguments are refused with
 * IllegalArgumentException. Render areas come from ObjectManager.getManagedObjectFor, each test
 * passing a different handle value.
 */
package com.calnedor.remoteviz.rendering;

import static org.junit.jupiter.api.Assertions.*;

import com.calnedor.internal.ObjectManager;
import com.calnedor.remoteviz.rendering.ServiceSettings.Extensions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import org.junit.jupiter.api.Test;

class RemoteRenderingTest {

    /** The service calls a listener's Java method by its name and parameter types. */
    private static Object serviceCalls(Object listener, Class<?> declaring, String name, Class<?>[] types, Object... args)
            throws Exception {
        // Looking the method up on the declaring base class, not on the listener's own class,
        // finds the base declaration; invoke still dispatches to the anonymous subclass's
        // override, and setAccessible lets a non-public declaration be called.
        Method m = declaring.getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(listener, args);
    }

    @Test
    void theMeshExtensionIsRefusedByItsLicenceCheck() {
        ServiceSettings settings = new ServiceSettings();
        // A set with MESHVIZ alone is accepted first, giving the known value the final assertion
        // compares against after both refusals.
        settings.setOivUsedExtensions(EnumSet.of(Extensions.MESHVIZ));
        assertThrows(RuntimeException.class,
                () -> settings.setOivUsedExtensions(EnumSet.of(Extensions.MESHVIZ, Extensions.MESHVIZXLM)));
        // The single-extension setter is refused the same way for MESHVIZXLM.
        assertThrows(RuntimeException.class, () -> settings.setUsedExtensions(Extensions.MESHVIZXLM));
        // the refused set never reached the service
        assertEquals(EnumSet.of(Extensions.MESHVIZ), settings.getOivUsedExtensions());
    }

    @Test
    void listenerSubclassesAreCalledBackAsTheServiceDoes() throws Exception {
        List<String> calls = new ArrayList<>();
        ServiceListener service = new ServiceListener() {
            @Override
            public void onConnectedClient(String clientId, NetworkPerformance performance) {
                calls.add("connected " + clientId);
            }
        };
        RenderAreaListener area = new RenderAreaListener() {
            @Override
            public void onReceivedMessage(RenderArea renderArea, Connection connection, String message) {
                calls.add(renderArea.getClass().getSimpleName() + " " + message);
            }
        };
        // The assertion below expects the simple class name "RenderArea", so the managed object
        // for this handle must be a plain RenderArea.
        RenderArea renderArea = ObjectManager.getManagedObjectFor(RenderArea.class, 0x7e00_0001L);
        renderArea.addListener(area);

        serviceCalls(service, ServiceListener.class, "onConnectedClient",
                new Class<?>[] { String.class, NetworkPerformance.class }, "client-1", null);
        serviceCalls(area, RenderAreaListener.class, "onReceivedMessage",
                new Class<?>[] { RenderArea.class, Connection.class, String.class }, renderArea, null, "hello");
        // The recorded list is compared only after removal, and holds both callbacks in the order
        // they were made.
        renderArea.removeListener(area);

        assertEquals(List.of("connected client-1", "RenderArea hello"), calls);
    }

    @Test
    void listenerCreationFailsOnAnUnknownNativeConstructor() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new ServiceListener(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, "noSuchCtor") {});
        // The failure message ends with the given constructor name followed by "Custom".
        assertTrue(e.getMessage().endsWith("noSuchCtorCustom"));
    }

    @Test
    void malformedCallbackAndMessageArgumentsAreRefusedBeforeTheService() {
        ServiceListener listener = new ServiceListener();
        assertThrows(IllegalArgumentException.class,
                () -> listener.onPendingCreateRenderArea("app", null, null, null, null));
        assertThrows(IllegalArgumentException.class,
                () -> listener.onPendingCreateRenderArea("app", new int[] { 640 }, null, null, null));
        RenderArea renderArea = ObjectManager.getManagedObjectFor(RenderArea.class, 0x7e00_0002L);
        assertThrows(IllegalArgumentException.class, () -> renderArea.sendMessage("text", null));
        // The cast selects the Collection<Byte> overload of sendMessage for the null argument.
        assertThrows(IllegalArgumentException.class, () -> renderArea.sendMessage((java.util.Collection<Byte>) null));
    }
}
