/*
 * Checked exception for an action the user cancelled, with a fixed default message when none is
 * given.
 */
package t3.utils;

@SuppressWarnings("serial")
public class UserCancelledException extends Exception {

    public UserCancelledException(String message) {
        super(message);
    }

    public UserCancelledException() {
        super("Action is canceled by user");
    }
}
