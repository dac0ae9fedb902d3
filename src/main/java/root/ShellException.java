/*
 * Checked exception that wraps the IOException behind a failed su start or a broken session.
 */
package root;

/**
 * Thrown when the root shell can't be started or has died.
 */
public class ShellException extends Exception {

    public ShellException(String message, Throwable cause) {
        super(message, cause);
    }
}
