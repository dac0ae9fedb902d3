package root;

import java.util.List;

/**
 * What one run of commands in the root shell gave: i holds the lines of its stdout.
 */
public final class e5 {

    public final List<String> i;
    public final List<String> stderr;
    public final int exitCode;

    public e5(List<String> stdout, List<String> stderr, int exitCode) {
        this.i = stdout;
        this.stderr = stderr;
        this.exitCode = exitCode;
    }
}
