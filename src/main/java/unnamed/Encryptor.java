package unnamed;

/** The encryption that {@link AnalyticsConfig} hands to its events. */
public interface Encryptor {
}
