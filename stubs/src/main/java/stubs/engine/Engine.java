// Stand-in for the native engine, not the engine: answers every rewritten native method of the
// project generically, by the method's name and types only. Nothing here is written per method.
package stubs.engine;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.objectweb.asm.Type;

/**
 * The generic answers:
 * <ul>
 * <li>a constructor native (ctor*, create*, constructor*) returning long gives a new handle and
 * records the type that made it (the declaring class, or a type name passed as first argument);
 * copy* and clone* returning long give a new handle of the type of the handle they copy;</li>
 * <li>a setter (set*) stores its last argument for its object (first long argument as handle,
 * else {@code this}, else the class) under its name and the other arguments, and its first
 * argument under its name alone; the matching getter (get*, is*, has*) with the same further
 * arguments returns it;</li>
 * <li>ref* and unref* count references of their object up and down; getRefCount answers the
 * count;</li>
 * <li>any other native returning long, with nothing stored, gives a new handle kept for that
 * object, name and arguments, so fields and child objects stay the same (sizes, lengths, counts
 * and indexes answer 0);</li>
 * <li>getClassTypeId answers the Java class's name; *TypeName lookups of a handle answer the type
 * recorded for it, null if none;</li>
 * <li>static no-argument int natives named *Native, or declared in an enum, give enum constants
 * distinct values per declaring class (1, 2, 4 ..., so that sets of constants combine as bits);</li>
 * <li>booleans are true unless a stored value says otherwise; other answers are zero, "" or
 * empty arrays; arrays passed in are left as they are;</li>
 * <li>licence natives (com.calnedor.inventor.lock, or a name about a licence) refuse: false, 0
 * licences, -1 from checks.</li>
 * </ul>
 */
public final class Engine {

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(0x10000);
    private static final Map<Long, String> HANDLE_TYPES = new ConcurrentHashMap<>();
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();
    private static final Map<String, AtomicInteger> ENUM_COUNTERS = new ConcurrentHashMap<>();
    private static final Set<String> ENUMS = ConcurrentHashMap.newKeySet();
    private static final List<String> LIBRARIES = new CopyOnWriteArrayList<>();

    private Engine() {}

    /** Stands in for System.loadLibrary in project classes: records the name, loads nothing. */
    public static void loadLibrary(String name) {
        LIBRARIES.add(name);
    }

    static void markEnum(String className) {
        ENUMS.add(className);
    }

    public static Object call(String cls, String name, String desc, Object self, Object[] args) {
        Type ret = Type.getReturnType(desc);
        int sort = ret.getSort();
        String lower = name.toLowerCase();
        boolean licence = cls.startsWith("com.calnedor.inventor.lock.") || lower.contains("licen");

        if (sort == Type.LONG && (lower.startsWith("ctor") || lower.startsWith("create")
                || lower.startsWith("constructor"))) {
            long h = NEXT_HANDLE.getAndAdd(16);
            HANDLE_TYPES.put(h, args.length > 0 && args[0] instanceof String ? (String) args[0] : cls);
            return h;
        }
        if (sort == Type.LONG && (lower.startsWith("copy") || lower.startsWith("clone"))) {
            long h = NEXT_HANDLE.getAndAdd(16);
            String type = args.length > 0 && args[0] instanceof Long ? HANDLE_TYPES.get(args[0]) : null;
            if (type != null)
                HANDLE_TYPES.put(h, type);
            return h;
        }
        if (name.equals("getClassTypeId") && sort == Type.OBJECT)
            return cls;
        if (name.endsWith("TypeName") && args.length == 1 && args[0] instanceof Long)
            return HANDLE_TYPES.get(args[0]);
        if (self == null && args.length == 0 && sort == Type.INT && (name.endsWith("Native") || ENUMS.contains(cls)))
            return VALUES.computeIfAbsent("enum:" + cls + "#" + name,
                    k -> enumValue(ENUM_COUNTERS.computeIfAbsent(cls, c -> new AtomicInteger()).getAndIncrement()));

        int first = args.length > 0 && args[0] instanceof Long && self == null ? 1 : 0;
        String owner = first == 1 ? "h" + args[0] : self != null ? "o" + System.identityHashCode(self) : "c" + cls;
        String prop = property(name);

        if (sort == Type.VOID && lower.matches("(un)?ref(impl|native)?\\d*")) {
            VALUES.merge(owner + "#RefCount()", lower.startsWith("ref") ? 1 : -1,
                    (a, b) -> ((Integer) a) + ((Integer) b));
            return null;
        }
        boolean setter = name.startsWith("set") && args.length > first;
        if (setter) {
            String key = owner + "#" + prop + extra(args, first, args.length - 1);
            put(key, args[args.length - 1]);
            if (args.length - first > 1)
                put(owner + "#" + prop + "()", args[first]);
        }
        boolean getter = !setter && (name.startsWith("get") || name.startsWith("is") || name.startsWith("has"));
        String key = owner + "#" + (getter ? prop : name) + extra(args, first, args.length);
        Object stored = getter ? VALUES.get(key) : null;
        if (stored == null && sort == Type.LONG && !prop.matches("(?i).*(size|length|count|num|index).*"))
            return VALUES.computeIfAbsent(key, k -> NEXT_HANDLE.getAndAdd(16));
        switch (sort) {
            case Type.VOID:
                return null;
            case Type.BOOLEAN:
                return !licence && (!(stored instanceof Boolean) || (Boolean) stored);
            case Type.OBJECT:
                if (stored != null && fits(stored, ret))
                    return stored;
                if (ret.getClassName().equals("java.lang.String"))
                    return "";
                return null;
            case Type.ARRAY:
                if (stored != null && fits(stored, ret))
                    return stored;
                return emptyArray(ret);
            default:
                if (licence)
                    return lower.startsWith("check") ? -1 : 0;
                return stored instanceof Number || stored instanceof Character ? stored : 0;
        }
    }

    /** 1, 2, 4 ... so that sets of constants combine as bits; past 2^30 odd numbers, never bits. */
    private static int enumValue(int n) {
        return n < 31 ? 1 << n : 2 * (n - 31) + 3;
    }

    private static void put(String key, Object value) {
        if (value == null)
            VALUES.remove(key);
        else
            VALUES.put(key, value);
    }

    /** setFooImpl, getFoo, isFoo2, getFooNative all name "Foo". */
    private static String property(String name) {
        String p = name.replaceFirst("^(set|get|is|has)", "");
        return p.replaceFirst("(Impl|Native)?\\d*$", "");
    }

    /** The further arguments that tell values apart (e.g. a field name); arrays and objects do not. */
    private static String extra(Object[] args, int from, int to) {
        StringBuilder sb = new StringBuilder("(");
        for (int i = from; i < to; i++) {
            Object a = args[i];
            sb.append(a instanceof Number || a instanceof String || a instanceof Boolean
                    || a instanceof Character ? String.valueOf(a) : "?").append(',');
        }
        return sb.append(')').toString();
    }

    private static boolean fits(Object value, Type t) {
        try {
            return loadClass(t).isInstance(value);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static Object emptyArray(Type t) {
        try {
            return Array.newInstance(loadClass(t).getComponentType(), 0);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Class<?> loadClass(Type t) throws ClassNotFoundException {
        String n = t.getSort() == Type.ARRAY ? t.getDescriptor().replace('/', '.') : t.getClassName();
        switch (n) {
            case "[Z": return boolean[].class;
            case "[B": return byte[].class;
            case "[C": return char[].class;
            case "[S": return short[].class;
            case "[I": return int[].class;
            case "[J": return long[].class;
            case "[F": return float[].class;
            case "[D": return double[].class;
            default: return Class.forName(n, false, Engine.class.getClassLoader());
        }
    }

    public static boolean asBoolean(Object o) { return (Boolean) o; }
    public static char asChar(Object o) { return o instanceof Character ? (Character) o : (char) ((Number) o).intValue(); }
    public static byte asByte(Object o) { return ((Number) o).byteValue(); }
    public static short asShort(Object o) { return ((Number) o).shortValue(); }
    public static int asInt(Object o) { return o instanceof Character ? (Character) o : ((Number) o).intValue(); }
    public static long asLong(Object o) { return ((Number) o).longValue(); }
    public static float asFloat(Object o) { return ((Number) o).floatValue(); }
    public static double asDouble(Object o) { return ((Number) o).doubleValue(); }
}
