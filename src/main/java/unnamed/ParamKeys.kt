/*
 * Holds the request parameter key names as compile-time string constants.
 */
package unnamed

/**
 * 请求参数键名
 */
object ParamKeys {
    const val PAGE_KEY = "page"
    const val IMMEDIACY_KEY = "immediacy"
}
