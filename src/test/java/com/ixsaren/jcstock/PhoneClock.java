package com.ixsaren.jcstock;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * The phone's wall clock as the app reads it. Robolectric moves the app's SystemClock, but the app's
 * own classes read System.currentTimeMillis() from this machine; so that time the phone lets pass
 * (an hour in the background) passes there too, an agent that the phone attaches to its own process
 * (-Djdk.attach.allowAttachSelf=true) reads those calls in the app's classes (target/classes) as this
 * machine's time plus the time let pass, in the classes loaded and those still to load.
 */
final class PhoneClock {

    /** The time let pass beyond this machine's clock, in milliseconds, shared by every class loader. */
    private static final String AHEAD = "phone.clock.ahead";

    private PhoneClock() {
    }

    /** Moves the app's wall clock on by that time; attaches the agent the first time. */
    static void pass(long millis) throws Exception {
        if (System.getProperty(AHEAD) == null) {
            java.net.URL app = PhoneClock.class.getClassLoader().getResource("com/ixsaren/jcstock/JCStockApp.class");
            String classes = new File(app.toURI()).getParentFile().getParentFile().getParentFile().getParent();
            File jar = File.createTempFile("phone-clock", ".jar");
            jar.deleteOnExit();
            Manifest manifest = new Manifest();
            manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
            manifest.getMainAttributes().putValue("Agent-Class", PhoneClock.class.getName());
            manifest.getMainAttributes().putValue("Can-Retransform-Classes", "true");
            new JarOutputStream(new FileOutputStream(jar), manifest).close();
            com.sun.tools.attach.VirtualMachine self = com.sun.tools.attach.VirtualMachine.attach(String.valueOf(ProcessHandle.current().pid()));
            self.loadAgent(jar.getPath(), classes);
            self.detach();
        }
        System.setProperty(AHEAD, String.valueOf(Long.getLong(AHEAD, 0) + millis));
    }

    /** The agent: rewrites the app's classes, those loaded now and those that load later. */
    public static void agentmain(String classes, Instrumentation instrumentation) throws Exception {
        Path root = new File(classes).toPath();
        Set<String> app = new HashSet<>();
        try (Stream<Path> files = Files.walk(root)) {
            files.map(f -> root.relativize(f).toString()).filter(f -> f.endsWith(".class"))
                    .forEach(f -> app.add(f.substring(0, f.length() - ".class".length()).replace(File.separatorChar, '/')));
        }
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
                try {
                    return name != null && app.contains(name) ? rewrite(bytes) : null;
                } catch (RuntimeException e) {
                    return null;
                }
            }
        }, true);
        List<Class<?>> loaded = new ArrayList<>();
        for (Class<?> type : instrumentation.getAllLoadedClasses()) {
            if (app.contains(type.getName().replace('.', '/')) && instrumentation.isModifiableClass(type)) {
                loaded.add(type);
            }
        }
        System.setProperty(AHEAD, "0");
        instrumentation.retransformClasses(loaded.toArray(new Class<?>[0]));
    }

    /** Each System.currentTimeMillis() call of the class, followed by adding the time let pass; null if it has none. */
    private static byte[] rewrite(byte[] bytes) {
        ClassReader reader = new ClassReader(bytes);
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        boolean[] changed = {false};
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, descriptor, signature, exceptions)) {
                    @Override
                    public void visitMethodInsn(int opcode, String owner, String method, String desc, boolean onInterface) {
                        super.visitMethodInsn(opcode, owner, method, desc, onInterface);
                        if (opcode == Opcodes.INVOKESTATIC && owner.equals("java/lang/System") && method.equals("currentTimeMillis")) {
                            super.visitLdcInsn(AHEAD);
                            super.visitLdcInsn("0");
                            super.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/System", "getProperty",
                                    "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", false);
                            super.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Long", "parseLong", "(Ljava/lang/String;)J", false);
                            super.visitInsn(Opcodes.LADD);
                            changed[0] = true;
                        }
                    }
                };
            }
        }, 0);
        return changed[0] ? writer.toByteArray() : null;
    }
}
