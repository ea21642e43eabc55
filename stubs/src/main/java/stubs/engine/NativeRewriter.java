// Stand-in for the native engine, not the engine: rewrites the bytecode of a loading class so
// that its native methods call Engine.call and its System.loadLibrary calls go to
// Engine.loadLibrary. Source files are not touched; their methods stay native.
package stubs.engine;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * A JVM links each native method to code in a loaded library and throws UnsatisfiedLinkError on a
 * call it cannot link. This rewrite instead drops the native flag and gives each native method a
 * Java body that passes the class name, method name, descriptor, receiver (null if static) and
 * boxed arguments to Engine.call, then casts or unboxes the result. It also redirects
 * System.loadLibrary(String) calls to Engine.loadLibrary, so no library is loaded through System.
 */
final class NativeRewriter {

    private static final String ENGINE = "stubs/engine/Engine";

    private NativeRewriter() {}

    /** Returns the rewritten class, or null when the class has nothing to rewrite. */
    static byte[] rewrite(byte[] bytes) {
        ClassReader reader = new ClassReader(bytes);
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        boolean[] changed = { false };
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            private String owner;

            @Override
            public void visit(int version, int access, String name, String signature, String superName,
                              String[] interfaces) {
                owner = name;
                if ("java/lang/Enum".equals(superName))
                    Engine.markEnum(name.replace('/', '.'));
                super.visit(version, access, name, signature, superName, interfaces);
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature,
                                             String[] exceptions) {
                if ((access & Opcodes.ACC_NATIVE) != 0) {
                    changed[0] = true;
                    MethodVisitor mv = super.visitMethod(access & ~Opcodes.ACC_NATIVE, name, desc,
                            signature, exceptions);
                    writeBody(mv, owner, access, name, desc);
                    return null;
                }
                MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitMethodInsn(int opcode, String o, String n, String d, boolean itf) {
                        if (opcode == Opcodes.INVOKESTATIC && "java/lang/System".equals(o)
                                && "loadLibrary".equals(n) && "(Ljava/lang/String;)V".equals(d)) {
                            changed[0] = true;
                            o = ENGINE;
                        }
                        super.visitMethodInsn(opcode, o, n, d, itf);
                    }
                };
            }
        }, 0);
        return changed[0] ? writer.toByteArray() : null;
    }

    /**
     * Body: return (T) Engine.call(className, name, desc, this or null, new Object[] {args boxed}),
     * unboxed through Engine's asX helpers for primitive results. Straight-line code, so no frames.
     */
    private static void writeBody(MethodVisitor mv, String owner, int access, String name, String desc) {
        boolean isStatic = (access & Opcodes.ACC_STATIC) != 0;
        Type[] args = Type.getArgumentTypes(desc);
        Type ret = Type.getReturnType(desc);
        mv.visitCode();
        mv.visitLdcInsn(owner.replace('/', '.'));
        mv.visitLdcInsn(name);
        mv.visitLdcInsn(desc);
        if (isStatic)
            mv.visitInsn(Opcodes.ACONST_NULL);
        else
            mv.visitVarInsn(Opcodes.ALOAD, 0);
        mv.visitLdcInsn(args.length);
        mv.visitTypeInsn(Opcodes.ANEWARRAY, "java/lang/Object");
        int slot = isStatic ? 0 : 1;
        for (int i = 0; i < args.length; i++) {
            mv.visitInsn(Opcodes.DUP);
            mv.visitLdcInsn(i);
            mv.visitVarInsn(args[i].getOpcode(Opcodes.ILOAD), slot);
            box(mv, args[i]);
            mv.visitInsn(Opcodes.AASTORE);
            slot += args[i].getSize();
        }
        mv.visitMethodInsn(Opcodes.INVOKESTATIC, ENGINE, "call",
                "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;",
                false);
        switch (ret.getSort()) {
            case Type.VOID:
                mv.visitInsn(Opcodes.POP);
                break;
            case Type.OBJECT:
            case Type.ARRAY:
                mv.visitTypeInsn(Opcodes.CHECKCAST, ret.getInternalName());
                break;
            default:
                mv.visitMethodInsn(Opcodes.INVOKESTATIC, ENGINE, "as" + capital(ret.getClassName()),
                        "(Ljava/lang/Object;)" + ret.getDescriptor(), false);
        }
        mv.visitInsn(ret.getOpcode(Opcodes.IRETURN));
        mv.visitMaxs(0, 0);
        mv.visitEnd();
    }

    private static void box(MethodVisitor mv, Type t) {
        String boxed;
        switch (t.getSort()) {
            case Type.BOOLEAN: boxed = "java/lang/Boolean"; break;
            case Type.CHAR: boxed = "java/lang/Character"; break;
            case Type.BYTE: boxed = "java/lang/Byte"; break;
            case Type.SHORT: boxed = "java/lang/Short"; break;
            case Type.INT: boxed = "java/lang/Integer"; break;
            case Type.LONG: boxed = "java/lang/Long"; break;
            case Type.FLOAT: boxed = "java/lang/Float"; break;
            case Type.DOUBLE: boxed = "java/lang/Double"; break;
            default: return;
        }
        mv.visitMethodInsn(Opcodes.INVOKESTATIC, boxed, "valueOf",
                "(" + t.getDescriptor() + ")L" + boxed + ";", false);
    }

    private static String capital(String s) {
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
