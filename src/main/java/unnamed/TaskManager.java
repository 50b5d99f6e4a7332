package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The listeners waiting on the app's tasks, one per task type; one manager for the app. */
public final class TaskManager {

    private static TaskManager manager;

    private final Map<Integer, ResultListener> listeners = new HashMap<>();

    private TaskManager() {
    }

    public static synchronized TaskManager getManager(Context context) {
        if (manager == null) {
            manager = new TaskManager();
        }
        return manager;
    }

    public synchronized void register(int type, ResultListener listener) {
        listeners.put(type, listener);
    }

    public synchronized void unregister(int type) {
        listeners.remove(type);
    }
}
