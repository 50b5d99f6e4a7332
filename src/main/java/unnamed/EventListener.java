package unnamed;

/** The listener that {@link AnalyticsConfig} hands its events to. */
public interface EventListener {
}
