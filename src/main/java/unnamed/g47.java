package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatcher the notifications' delayed work runs on: the main thread's. */
public final class g47 {

    private g47() {
    }

    public static CoroutineDispatcher c() {
        return Dispatchers.getMain();
    }
}
