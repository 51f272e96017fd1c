/*
 * One instance, created eagerly, per process; the flag lives only in memory and is false again in
 * each new process.
 */
package session;

/**
 * Process-wide state of the app: whether the GDT ad SDK has been set up in this process.
 */
public class AppState {

    private static final AppState INSTANCE = new AppState();

    private boolean gdtInitialized;

    public static AppState getInstance() {
        return INSTANCE;
    }

    public boolean isGdtInitialized() {
        return gdtInitialized;
    }

    public void setGdtInitialized(boolean gdtInitialized) {
        this.gdtInitialized = gdtInitialized;
    }
}
