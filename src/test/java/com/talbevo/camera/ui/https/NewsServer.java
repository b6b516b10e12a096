package com.talbevo.camera.ui.https;

import java.io.File;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: runs stubs/news-server/server.py on port 8808 (the app's server_url). */
public class NewsServer {
    private static Process process;

    /** Starts the server (on the given data file, if any) and waits until the port answers. */
    public static void start(String... dataFile) throws Exception {
        ProcessBuilder pb = new ProcessBuilder("python3", "stubs/news-server/server.py", "8808");
        pb.command().addAll(java.util.Arrays.asList(dataFile));
        process = pb.redirectErrorStream(true).redirectOutput(new File("target/news-server.log")).start();
        for (long deadline = System.currentTimeMillis() + 10000; ; Thread.sleep(50)) {
            try (Socket s = new Socket("127.0.0.1", 8808)) {
                return;
            } catch (Exception e) {
                assertTrue("news server did not start", System.currentTimeMillis() < deadline);
            }
        }
    }

    public static void stop() throws Exception {
        process.destroy();
        process.waitFor();
    }

    /** Idles the main looper until done holds (a background request answered), for at most 10 s. */
    public static void await(BooleanSupplier done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Gives background requests a second to answer, for checks that nothing came. */
    public static void settle() throws Exception {
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
    }
}
