package unnamed;

import com.alibaba.fastjson.JSON;

/** JSON text to beans (fastjson). */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
