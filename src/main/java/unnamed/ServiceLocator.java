package unnamed;

import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.SceneAdService;

import java.util.HashMap;
import java.util.Map;

/**
 * The services the app reaches by their type. The ad SDK's scene service is there from the start;
 * {@link #register} puts another in its place.
 */
public final class ServiceLocator {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        register(IModuleSceneAdService.class, new SceneAdService());
    }

    private ServiceLocator() {
    }

    public static synchronized <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static synchronized <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
