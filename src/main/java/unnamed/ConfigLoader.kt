package unnamed

/**
 * Loads the app's bundled config at start. The app bundles no config file of its own (its
 * configs come from the server, through AbServiceHelper and PlaqueConfigManager): nothing to load.
 */
class ConfigLoader {

    fun load() {
    }
}
