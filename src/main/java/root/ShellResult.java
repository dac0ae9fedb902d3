/*
 * Holder built once per ShellService.run: the lists hold lines with the end marker removed, and
 * exitCode is the status echoed after the last command.
 */
package root;

import java.util.List;

/**
 * What one run of commands in the root shell gave: the lines of its stdout and stderr, and the
 * exit code.
 */
public final class ShellResult {

    public final List<String> stdout;
    public final List<String> stderr;
    public final int exitCode;

    public ShellResult(List<String> stdout, List<String> stderr, int exitCode) {
        this.stdout = stdout;
        this.stderr = stderr;
        this.exitCode = exitCode;
    }
}
