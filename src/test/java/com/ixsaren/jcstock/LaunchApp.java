package com.ixsaren.jcstock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone does and shows where it gets to (README: "Start the app").
 *
 * <p>Robolectric creates JCStockApp from the manifest; the phone then opens the manifest's
 * launcher activity, follows the app to the screen it settles on, prints that screen and saves
 * it as a PNG in target/launch. Steps are read from the file named by -Dlaunch.steps, or from
 * standard input when it is "-": "tap ID-or-text", "type ID text", "longtap", "scroll", "swipe",
 * "drag", "slide", "sign", "back", "home", "reopen", "wait MILLIS", "shot [name]" (README); "#" starts
 * a comment. -Dlaunch.server=HOST:PORT[,PUSH_PORT] points the app at a back end
 * (the stand-in of stubs/server) through its host preferences. Not a test: surefire skips the name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class LaunchApp {

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("launch.steps", args[0]);
        }
        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println("LaunchApp: " + (result.wasSuccessful() ? "OK" : "FAILED"));
        // Robolectric keeps a non-daemon main thread alive: end the JVM here
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Phone phone = new Phone(System.out, new File(System.getProperty("launch.out", "target/launch")));
        phone.strict = false; // a target no finger reaches is told with "!", and the run goes on
        String server = System.getProperty("launch.server", "");
        if (!server.isEmpty()) {
            phone.useServer(server);
        }
        phone.launch();
        phone.settle(5000);
        phone.print();
        phone.shot("start");

        String source = System.getProperty("launch.steps", "");
        if (source.isEmpty()) {
            return;
        }
        try (BufferedReader steps = source.equals("-")
                ? new BufferedReader(new InputStreamReader(System.in))
                : new BufferedReader(new FileReader(source))) {
            String line;
            while ((line = steps.readLine()) != null) {
                String step = line.trim();
                if (step.isEmpty() || step.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + step);
                try {
                    if (!phone.step(step)) {
                        System.out.println("   (not a step: tap, type, longtap, scroll, swipe, drag, slide, sign, back, home, reopen, wait, shot)");
                        continue;
                    }
                } catch (IllegalArgumentException e) {
                    System.out.println("   ! " + e.getMessage());
                    continue;
                }
                phone.toasts();
                if (!step.startsWith("shot")) {
                    System.out.println("   now: " + (phone.top() == null ? "(no activity)" : phone.top().getClass().getName()));
                }
            }
        }
        phone.print();
        phone.shot("end");
    }
}
