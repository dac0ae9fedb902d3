/*
 * Tests RootUtils.isRooted on id-style output lines and the shared ShellService su session.
 * freshShell runs before and after every test: it deletes the su-denied marker and closes the
 * shared instance. Each test therefore starts with su allowed, a new process and no shell
 * variables left from earlier.
 */
package root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The root check's rules and the shared su session, run against the stand-in su. */
public class RootUtilsTest {

    /**
     * If DEVICE_DIR is unset, getenv gives null and the file resolves against the working
     * directory.
     */
    static final File DENIED = new File(System.getenv("DEVICE_DIR"), "su-denied");

    @Before
    @After
    public void freshShell() {
        DENIED.delete();
        if (RootUtils.ShellService.instance != null) {
            // Closed before it is cleared, so the old su process ends rather than lingering.
            RootUtils.ShellService.instance.close();
            RootUtils.ShellService.instance = null;
        }
    }

    @Test
    public void rootNeedsUidZeroWhenAskedFor() {
        // With uid required, a blank first line does not stop the uid=0 line after it from
        // counting.
        assertTrue(RootUtils.isRooted(Arrays.asList("", "uid=0(root) gid=0(root)"), true));
        assertFalse(RootUtils.isRooted(Arrays.asList("uid=2000(shell) gid=2000(shell)"), true));
        assertTrue(RootUtils.isRooted(Arrays.asList("uid=2000(shell) gid=2000(shell)"), false));
        // Without that requirement, a uid of 2000 still counts, but empty output does not.
        assertFalse(RootUtils.isRooted(Collections.emptyList(), false));
    }

    @Test
    public void runReturnsStdoutStderrAndExitCodeInOneSession() throws Exception {
        RootUtils.ShellService shell = RootUtils.ShellService.getInstance();
        // The printf output has no trailing newline yet still becomes a line; the exit code 1
        // comes from the last command, false.
        ShellResult result = shell.run(new String[] {"x=1", "echo out $x", "printf partial", "echo err >&2", "false"});
        assertEquals(Arrays.asList("out 1", "partial"), result.stdout);
        assertEquals(Arrays.asList("err"), result.stderr);
        assertEquals(1, result.exitCode);
        // x, set in the earlier run, is still 1, which shows both runs share one shell.
        assertEquals(Arrays.asList("1"), shell.run(new String[] {"echo $x"}).stdout);
        assertTrue(shell == RootUtils.ShellService.getInstance());
    }

    @Test
    public void refusedSuThrowsShellException() throws Exception {
        DENIED.getParentFile().mkdirs();
        // The marker makes su refuse; the test passes only when run throws ShellException.
        DENIED.createNewFile();
        try {
            RootUtils.ShellService.getInstance().run(RootUtils.rootCheckCommands);
            fail();
        } catch (ShellException expected) {
        }
    }
}
