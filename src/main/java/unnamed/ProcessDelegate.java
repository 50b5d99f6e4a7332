package unnamed;

/** What the Application starts in its process, by the kind of process. */
public interface ProcessDelegate {
    void start();
}
