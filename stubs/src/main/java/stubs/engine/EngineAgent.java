// Stand-in for the native engine, not the engine: a Java agent that gives the project's native
// methods a generic Java body (see NativeRewriter and Engine). The native engine is not rebuilt.
package stubs.engine;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

/**
 * Entry point named by the agent jar's Premain-Class. Rewrites the classes of the project's
 * packages as they load.
 */
public final class EngineAgent {

    private static final String[] PACKAGES = { "com/calnedor/", "util/", "velmeto/" };

    private EngineAgent() {}

    public static void premain(String args, Instrumentation inst) {
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
                                    ProtectionDomain domain, byte[] bytes) {
                if (className == null || !isProjectClass(className))
                    return null;
                try {
                    return NativeRewriter.rewrite(bytes);
                } catch (Throwable t) {
                    System.err.println("engine stand-in: cannot rewrite " + className + ": " + t);
                    return null;
                }
            }
        });
    }

    private static boolean isProjectClass(String internalName) {
        for (String p : PACKAGES)
            if (internalName.startsWith(p))
                return true;
        return false;
    }
}
