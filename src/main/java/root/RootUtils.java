/*
 * Starts a root shell with "su", keeps one session for the whole app, and runs batches of commands
 * through it. After each batch two marker echoes are written, one to stdout carrying the last exit
 * status and one to stderr, and each stream is read up to its marker, which separates one batch's
 * output from the next. isRooted reads the output of "id" to decide whether root was granted.
 */
package root;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Root access through "su": the check for root, and one shared root shell that runs commands.
 */
public final class RootUtils {

    /** Run in the root shell to tell who it runs as. */
    public static final String[] rootCheckCommands = {"id"};

    /**
     * Tells from the output of rootCheckCommands whether su worked: with checkForRoot, only when
     * the shell runs as uid 0.
     */
    public static boolean isRooted(List<String> output, boolean checkForRoot) {
        for (String line : output) {
            // Only the first line containing "uid=" decides. Example: "uid=0(root) gid=0(root)"
            // gives true; "uid=10123(u0_a123)" gives false with checkForRoot and true without it;
            // output with no such line, or none at all, gives false.
            if (line.contains("uid=")) {
                return !checkForRoot || line.contains("uid=0(");
            }
        }
        return false;
    }

    /**
     * One "su" session shared by the app; commands run in it one run at a time.
     */
    public static final class ShellService {

        /** The shared session; closed and cleared when the main screen finishes. */
        public static ShellService instance;

        /**
         * Any output line that contains this text is taken as the end of a batch.
         */
        private static final String END = "--end-of-run--";

        private final Process process;
        private final Writer stdin;
        private final BufferedReader stdout;
        private final BufferedReader stderr;

        private ShellService() throws ShellException {
            try {
                process = new ProcessBuilder("su").start();
            } catch (IOException e) {
                throw new ShellException("su can't be started", e);
            }
            stdin = new OutputStreamWriter(process.getOutputStream());
            stdout = new BufferedReader(new InputStreamReader(process.getInputStream()));
            stderr = new BufferedReader(new InputStreamReader(process.getErrorStream()));
        }

        /** The shared session, started anew when there is none or it has died. */
        public static synchronized ShellService getInstance() throws ShellException {
            // A session whose process has exited is replaced; synchronized so two threads can't
            // start two su processes at once.
            if (instance == null || !instance.process.isAlive()) {
                instance = new ShellService();
            }
            return instance;
        }

        /**
         * Runs the commands in order and returns their stdout, stderr and the last one's exit
         * code.
         */
        public synchronized ShellResult run(String[] commands) throws ShellException {
            try {
                for (String command : commands) {
                    stdin.write(command + "\n");
                }
                // Example: after the commands the shell runs "echo --end-of-run-- $?", so stdout
                // ends with "--end-of-run-- 0" when the last command exited 0; the stderr echo
                // gives that stream an end of its own.
                stdin.write("echo " + END + " $?\necho " + END + " >&2\n");
                stdin.flush();
                List<String> out = new ArrayList<>();
                String exitCode = readUntilEnd(stdout, out);
                List<String> err = new ArrayList<>();
                readUntilEnd(stderr, err);
                // readUntilEnd returned the text after the marker, here " 0", which trim and
                // parseInt turn into 0.
                return new ShellResult(out, err, Integer.parseInt(exitCode.trim()));
            } catch (IOException e) {
                // Any read or write failure destroys the process, so getInstance starts a new
                // session once this one is no longer alive.
                close();
                throw new ShellException("su has died", e);
            }
        }

        /** Adds the output before the end marker to lines, and returns what follows the marker. */
        private static String readUntilEnd(BufferedReader reader, List<String> lines)
                throws IOException {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                int end = line.indexOf(END);
                if (end >= 0) {
                    // Text printed before the marker on the same line, output with no trailing
                    // newline, is kept; a marker at the start of the line adds nothing.
                    if (end > 0) {
                        lines.add(line.substring(0, end));
                    }
                    return line.substring(end + END.length());
                }
                lines.add(line);
            }
            // End of stream means the shell exited mid-batch; run turns this into a
            // ShellException.
            throw new IOException("su closed its output");
        }

        /** Ends the session. */
        public void close() {
            // Leaves instance set; getInstance replaces it once the process is no longer alive.
            process.destroy();
        }
    }
}
