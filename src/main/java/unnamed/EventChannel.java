package unnamed;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's event channel: observers of an event by its name, each to be handed the event's
 * parameters. The app observes with no owner; nothing in this app posts to the channel.
 */
public final class EventChannel {

    /** Gets an event's parameters. */
    public interface Observer {
        void onEvent(Bundle params);
    }

    private static final Map<String, List<Observer>> OBSERVERS = new HashMap<>();

    private EventChannel() {
    }

    public static synchronized void observe(String event, LifecycleOwner owner, Observer observer) {
        List<Observer> list = OBSERVERS.get(event);
        if (list == null) {
            list = new ArrayList<>();
            OBSERVERS.put(event, list);
        }
        list.add(observer);
    }
}
