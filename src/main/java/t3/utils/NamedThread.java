package t3.utils;

/**
 * A daemon thread with a name, so a pending task never keeps the JVM alive.
 */
public class NamedThread extends Thread {

    public NamedThread(Runnable target, String name) {
        super(target, name);
        setDaemon(true);
    }
}
