package symevan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;

import standin.EthrResponder;

/**
 * ETHRCommand against the multicast stand-in. ETHRCommand joins its group as soon as it loads, so this
 * test runs only inside a private network namespace (see .ci/run); the build's test run leaves it out.
 */
public class ETHRCommandTest {

    @Test
    public void scanFindsTheRouterOnlyWhenOneAnswers() throws Exception {
        ETHRCommand command = ETHRCommand.CreateCommand();
        // Scan runs before any responder starts and must return false, so a true result later can
        // only come from the responder answering.
        assertFalse(command.Scan());
        EthrResponder router = new EthrResponder();
        router.start();
        try {
            assertTrue(command.Scan());
        } finally {
            router.stop();
        }
    }

    @Test
    public void programAppLeavesTheRouterHoldingTheFile() throws Exception {
        // 3 * 1024 + 100 = 3172 bytes, not a multiple of 1024, so any transfer in whole-kilobyte
        // pieces has to end on a short one.
        byte[] app = new byte[3 * 1024 + 100];
        // A fixed seed gives the same bytes on every run, so a failure can be reproduced.
        new Random(3456).nextBytes(app);
        File file = new File("app.bin");
        Files.write(file.toPath(), app);
        EthrResponder router = new EthrResponder();
        router.start();
        try {
            ETHRCommand command = ETHRCommand.CreateCommand();
            assertTrue(command.Scan());
            command.ProgramApp(file.getPath());
            assertArrayEquals(app, router.image);
        } finally {
            router.stop();
        }
    }
}
