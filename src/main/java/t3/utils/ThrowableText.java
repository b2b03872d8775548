package t3.utils;

/**
 * One-line text of an error: its simple class name and, when it has one, its message.
 */
public class ThrowableText {

    public static String describe(Throwable t) {
        String message = t.getMessage();
        if (message == null || message.isEmpty()) {
            return t.getClass().getSimpleName();
        }
        return t.getClass().getSimpleName() + ": " + message;
    }
}
