// Makes the router's route tables, as arouter-compiler would (it is not served): reads the
// compiled classes, finds the @Route, @Interceptor and provider classes, and writes and compiles
// com.alibaba.android.arouter.routes.ARouter$$Root$$app, ARouter$$Group$$<group>,
// ARouter$$Providers$$app and ARouter$$Interceptors$$app into the classes folder.
// Usage: java build/RouteTables.java <classes dir> <class path> <generated sources dir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.stream.*;
import javax.tools.*;

/**
 * Every collection here is static: main sets classesDir and jars before any helper runs, and load
 * and the type checks share the cache.
 */
public class RouteTables {

    /**
     * ROUTE and INTERCEPTOR are type descriptors, the form an annotation's type takes in a class
     * file, while IPROVIDER is an internal name, the form used in a class's interface list.
     */
    static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    static final String INTERCEPTOR = "Lcom/alibaba/android/arouter/facade/annotation/Interceptor;";
    static final String IPROVIDER = "com/alibaba/android/arouter/facade/template/IProvider";

    /** What the tool reads of a class file. */
    static final class Info {
        /**
         * Internal names with slashes, as the class file holds them; superName is null only when
         * the class file names no superclass.
         */
        String name, superName;
        List<String> interfaces = new ArrayList<>();
        /**
         * Keyed by annotation descriptor; each inner map holds only the elements written at the
         * use site, since element defaults are not stored there, which is why main supplies
         * fallbacks.
         */
        Map<String, Map<String, Object>> annotations = new HashMap<>();
    }

    static Path classesDir;
    static List<JarFile> jars = new ArrayList<>();
    /**
     * Parsed classes by internal name, including null for a name found nowhere, so each class is
     * read at most once.
     */
    static Map<String, Info> cache = new HashMap<>();

    public static void main(String[] args) throws Exception {
        classesDir = Paths.get(args[0]);
        // Only existing .jar entries of the class path are opened, so supertypes must come from
        // classesDir or one of these jars.
        for (String entry : args[1].split(File.pathSeparator)) {
            if (entry.endsWith(".jar") && Files.exists(Paths.get(entry))) {
                jars.add(new JarFile(entry));
            }
        }
        Path genDir = Paths.get(args[2]);

        // TreeMaps keep group names and interceptor priorities in ascending order, which fixes the
        // order of the generated puts.
        Map<String, List<String>> groups = new TreeMap<>();
        List<String> providers = new ArrayList<>();
        Map<Integer, String> interceptors = new TreeMap<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(classesDir)) {
            // Sorting the walk makes the route lines in each group, and the provider lines, come
            // out in the same order on every run.
            files = walk.filter(p -> p.toString().endsWith(".class")).sorted().collect(Collectors.toList());
        }
        for (Path file : files) {
            String rel = classesDir.relativize(file).toString().replace(File.separatorChar, '/');
            // Skips the router's own classes, which include the tables a previous run compiled
            // into this folder.
            if (rel.startsWith("com/alibaba/android/arouter/")) {
                continue;
            }
            byte[] bytes = Files.readAllBytes(file);
            // A cheap byte scan: an annotated class names its annotation type in the constant
            // pool, so classes without that package string are never parsed.
            if (!contains(bytes, "com/alibaba/android/arouter/facade/annotation/")) {
                continue;
            }
            Info info = parse(bytes);
            Map<String, Object> route = info.annotations.get(ROUTE);
            Map<String, Object> interceptor = info.annotations.get(INTERCEPTOR);
            String binary = info.name.replace('/', '.');
            if (route != null) {
                String path = (String) route.get("path");
                String group = (String) route.getOrDefault("group", "");
                // Without an explicit group the first path segment is used: path "/main/home"
                // gives indexOf('/', 1) = 5 and group "main".
                if (group.isEmpty()) {
                    group = path.substring(1, path.indexOf('/', 1));
                }
                // Fallbacks for elements left out of the annotation; an int element is stored as
                // an Integer constant, so the casts hold.
                int priority = (Integer) route.getOrDefault("priority", -1);
                int extras = (Integer) route.getOrDefault("extras", Integer.MIN_VALUE);
                String type = routeType(info);
                // A route on an unknown kind of class is reported and skipped rather than failing
                // the tool.
                if (type == null) {
                    System.err.println("RouteTables: " + binary + " is no activity, fragment, provider or service");
                    continue;
                }
                groups.computeIfAbsent(group, g -> new ArrayList<>()).add(String.format(
                        "        atlas.put(\"%s\", RouteMeta.build(RouteType.%s, c(\"%s\"), \"%s\", \"%s\", null, %d, %d));",
                        path, type, binary, path, group, priority, extras));
                // A provider is also listed once for each key providerKeys finds, under the same
                // path and group.
                if (type.equals("PROVIDER")) {
                    for (String key : providerKeys(info)) {
                        providers.add(String.format(
                                "        providers.put(\"%s\", RouteMeta.build(RouteType.PROVIDER, c(\"%s\"), \"%s\", \"%s\", null, %d, %d));",
                                key, binary, path, group, priority, extras));
                    }
                }
            }
            if (interceptor != null) {
                int priority = (Integer) interceptor.get("priority");
                // put returns the class already holding this priority, and two interceptors at one
                // priority stop the tool.
                String old = interceptors.put(priority, binary);
                if (old != null) {
                    throw new IllegalStateException("two interceptors with priority " + priority + ": " + old + ", " + binary);
                }
            }
        }

        Path out = genDir.resolve("com/alibaba/android/arouter/routes");
        Files.createDirectories(out);
        List<Path> sources = new ArrayList<>();
        String head = "package com.alibaba.android.arouter.routes;\n\n"
                + "import com.alibaba.android.arouter.facade.enums.RouteType;\n"
                + "import com.alibaba.android.arouter.facade.model.RouteMeta;\n"
                + "import com.alibaba.android.arouter.facade.template.*;\n"
                + "import java.util.Map;\n\n"
                + "/** Made by build/RouteTables.java from the compiled classes. */\n";
        // Helper pasted into every generated class but the root: it loads a route class by name
        // when loadInto runs and turns a missing class into an unchecked error.
        String lookup = "    private static Class c(String name) {\n"
                + "        try {\n            return Class.forName(name);\n"
                + "        } catch (ClassNotFoundException e) {\n            throw new IllegalStateException(e);\n        }\n    }\n";
        // The root maps each group name to its group class; the group name becomes part of a class
        // name, so it must be usable in a Java identifier or the compile step fails.
        StringBuilder root = new StringBuilder(head + "public class ARouter$$Root$$app implements IRouteRoot {\n"
                + "    @Override\n    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {\n");
        for (Map.Entry<String, List<String>> group : groups.entrySet()) {
            String cls = "ARouter$$Group$$" + group.getKey();
            root.append("        routes.put(\"").append(group.getKey()).append("\", ").append(cls).append(".class);\n");
            sources.add(write(out, cls, head + "public class " + cls + " implements IRouteGroup {\n"
                    + "    @Override\n    public void loadInto(Map<String, RouteMeta> atlas) {\n"
                    + String.join("\n", group.getValue()) + "\n    }\n\n" + lookup + "}\n"));
        }
        root.append("    }\n}\n");
        sources.add(write(out, "ARouter$$Root$$app", root.toString()));
        sources.add(write(out, "ARouter$$Providers$$app", head + "public class ARouter$$Providers$$app implements IProviderGroup {\n"
                + "    @Override\n    public void loadInto(Map<String, RouteMeta> providers) {\n"
                + String.join("\n", providers) + "\n    }\n\n" + lookup + "}\n"));
        StringBuilder inter = new StringBuilder(head + "public class ARouter$$Interceptors$$app implements IInterceptorGroup {\n"
                + "    @Override\n    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {\n");
        for (Map.Entry<Integer, String> e : interceptors.entrySet()) {
            // Put in ascending priority order, with a cast because c returns a raw Class.
            inter.append("        interceptors.put(").append(e.getKey()).append(", (Class<? extends IInterceptor>) c(\"")
                    .append(e.getValue()).append("\"));\n");
        }
        inter.append("    }\n\n").append(lookup).append("}\n");
        sources.add(write(out, "ARouter$$Interceptors$$app", inter.toString()));

        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // -proc:none keeps annotation processors off the generated sources; -d writes the classes
        // beside the app's, and classesDir leads the class path so the app classes resolve.
        List<String> options = Arrays.asList("-nowarn", "-proc:none", "-d", classesDir.toString(),
                "-cp", classesDir + File.pathSeparator + args[1]);
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null)) {
            // With null writer and listener, javac reports diagnostics on standard error; a false
            // result aborts the tool.
            boolean ok = javac.getTask(null, fm, null, options, null,
                    fm.getJavaFileObjectsFromPaths(sources)).call();
            if (!ok) {
                throw new IllegalStateException("route tables did not compile");
            }
        }
        int routes = groups.values().stream().mapToInt(List::size).sum();
        System.out.println("RouteTables: " + routes + " routes in " + groups.size() + " groups, "
                + providers.size() + " providers, " + interceptors.size() + " interceptors");
    }

    static Path write(Path dir, String cls, String text) throws IOException {
        Path p = dir.resolve(cls + ".java");
        Files.write(p, text.getBytes("UTF-8"));
        return p;
    }

    static boolean contains(byte[] bytes, String s) {
        byte[] needle = s.getBytes();
        outer:
        for (int i = 0; i <= bytes.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (bytes[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    static String routeType(Info info) throws IOException {
        // Climbs from the class through its superclasses; the walk ends with null when a
        // superclass is found neither in classesDir nor in the jars, or past the top of the chain.
        for (Info c = info; c != null; c = c.superName == null ? null : load(c.superName)) {
            switch (c.name) {
                case "android/app/Activity":
                    return "ACTIVITY";
                case "androidx/fragment/app/Fragment":
                case "android/app/Fragment":
                case "android/support/v4/app/Fragment":
                    return "FRAGMENT";
                case "android/app/Service":
                    return "SERVICE";
                default:
                    break;
            }
            // A class with no known base is a provider if it or an interface reaches IProvider;
            // superclasses are checked on later iterations.
            if (implementsProvider(c)) {
                return "PROVIDER";
            }
        }
        return null;
    }

    static boolean implementsProvider(Info c) throws IOException {
        // Depth-first over the interface graph: a direct IPROVIDER match wins, else each
        // interface's own superinterfaces are searched; interfaces that cannot be loaded count as
        // no.
        for (String i : c.interfaces) {
            if (i.equals(IPROVIDER)) {
                return true;
            }
            Info ii = load(i);
            if (ii != null && implementsProvider(ii)) {
                return true;
            }
        }
        return false;
    }

    /** The names a provider is found under: its own class for a plain IProvider, else its interfaces. */
    static List<String> providerKeys(Info info) throws IOException {
        List<String> keys = new ArrayList<>();
        // Only interfaces declared directly on the class become keys: implementing IProvider gives
        // the class's own name, while implementing com/x/LoginService, which extends IProvider,
        // gives "com.x.LoginService".
        for (String i : info.interfaces) {
            if (i.equals(IPROVIDER)) {
                keys.add(info.name.replace('/', '.'));
            } else {
                Info ii = load(i);
                if (ii != null && implementsProvider(ii)) {
                    keys.add(i.replace('/', '.'));
                }
            }
        }
        return keys;
    }

    static Info load(String name) throws IOException {
        // containsKey rather than a null test, because a cached null means the class was already
        // looked for and not found.
        if (cache.containsKey(name)) {
            return cache.get(name);
        }
        byte[] bytes = null;
        // classesDir is searched before the jars, and the first jar in class-path order that holds
        // the entry wins.
        Path p = classesDir.resolve(name + ".class");
        if (Files.exists(p)) {
            bytes = Files.readAllBytes(p);
        } else {
            for (JarFile jar : jars) {
                JarEntry e = jar.getJarEntry(name + ".class");
                if (e != null) {
                    try (InputStream in = jar.getInputStream(e)) {
                        bytes = in.readAllBytes();
                    }
                    break;
                }
            }
        }
        Info info = bytes == null ? null : parse(bytes);
        cache.put(name, info);
        return info;
    }

    /** Reads the names, supertypes and class annotations of a class file. */
    static Info parse(byte[] b) throws IOException {
        // Reads the class file in its fixed order: header, constant pool, flags and names,
        // interfaces, fields, methods, then class attributes; each part must be consumed fully to
        // reach the next.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        in.readInt();
        in.readUnsignedShort();
        in.readUnsignedShort();
        // The pool count is one more than the entries, which start at index 1, so slot 0 stays
        // empty.
        int n = in.readUnsignedShort();
        Object[] cp = new Object[n];
        int[] tags = new int[n];
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte();
            tags[i] = tag;
            switch (tag) {
                // UTF-8 entries use the length-prefixed modified UTF-8 that readUTF reads.
                case 1: cp[i] = in.readUTF(); break;
                case 3: cp[i] = in.readInt(); break;
                case 4: cp[i] = in.readFloat(); break;
                // Long and double entries take two slots, so the index skips the unused one.
                case 5: cp[i] = in.readLong(); i++; break;
                case 6: cp[i] = in.readDouble(); i++; break;
                // Entries that point to one other entry keep that index, so a class name is found
                // as cp[(Integer) cp[index]].
                case 7: case 8: case 16: case 19: case 20: cp[i] = in.readUnsignedShort(); break;
                // Entries the tool does not need are skipped by their fixed size; an unknown tag
                // throws, since the rest of the pool could not be located.
                case 9: case 10: case 11: case 12: case 17: case 18: in.readInt(); break;
                case 15: in.readUnsignedByte(); in.readUnsignedShort(); break;
                default: throw new IOException("bad constant pool tag " + tag);
            }
        }
        Info info = new Info();
        in.readUnsignedShort();
        // The class's own name: its index leads to a Class entry, which leads to the UTF-8 name.
        info.name = (String) cp[(Integer) cp[in.readUnsignedShort()]];
        int sup = in.readUnsignedShort();
        info.superName = sup == 0 ? null : (String) cp[(Integer) cp[sup]];
        int ni = in.readUnsignedShort();
        for (int i = 0; i < ni; i++) {
            info.interfaces.add((String) cp[(Integer) cp[in.readUnsignedShort()]]);
        }
        // Fields and then methods share one layout: flags, name, descriptor and attributes, all
        // skipped.
        for (int k = 0; k < 2; k++) {
            int count = in.readUnsignedShort();
            for (int i = 0; i < count; i++) {
                in.readUnsignedShort();
                in.readUnsignedShort();
                in.readUnsignedShort();
                skipAttributes(in);
            }
        }
        int attrs = in.readUnsignedShort();
        for (int i = 0; i < attrs; i++) {
            String name = (String) cp[in.readUnsignedShort()];
            int len = in.readInt();
            // Both retention kinds are read, so annotations with class retention are found too.
            if (name.equals("RuntimeInvisibleAnnotations") || name.equals("RuntimeVisibleAnnotations")) {
                int na = in.readUnsignedShort();
                for (int a = 0; a < na; a++) {
                    String type = (String) cp[in.readUnsignedShort()];
                    Map<String, Object> values = new HashMap<>();
                    int pairs = in.readUnsignedShort();
                    for (int p = 0; p < pairs; p++) {
                        String key = (String) cp[in.readUnsignedShort()];
                        values.put(key, readValue(in, cp));
                    }
                    info.annotations.put(type, values);
                }
            } else {
                in.skipBytes(len);
            }
        }
        return info;
    }

    static Object readValue(DataInputStream in, Object[] cp) throws IOException {
        int tag = in.readUnsignedByte();
        switch (tag) {
            // Constant values come straight from the pool, where boolean, byte, char, short and
            // int are all Integer entries, so they read back as Integer.
            case 'B': case 'C': case 'I': case 'S': case 'Z': case 'D': case 'F': case 'J': case 's':
                return cp[in.readUnsignedShort()];
            // Enum constant: the type index is skipped and the constant's name is returned as a
            // String.
            case 'e':
                in.readUnsignedShort();
                return cp[in.readUnsignedShort()];
            // Class value: the returned String is a type descriptor, not a loaded class.
            case 'c':
                return cp[in.readUnsignedShort()];
            // Nested annotations are read only to move past them and yield null.
            case '@': {
                in.readUnsignedShort();
                int pairs = in.readUnsignedShort();
                for (int p = 0; p < pairs; p++) {
                    in.readUnsignedShort();
                    readValue(in, cp);
                }
                return null;
            }
            case '[': {
                int count = in.readUnsignedShort();
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    list.add(readValue(in, cp));
                }
                return list;
            }
            default:
                throw new IOException("bad annotation value tag " + (char) tag);
        }
    }

    static void skipAttributes(DataInputStream in) throws IOException {
        // Each attribute is a name index and a four-byte length followed by that many bytes.
        int count = in.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            in.readUnsignedShort();
            in.skipBytes(in.readInt());
        }
    }
}
