package unnamed;

/** The answer of a yes/no step, such as the agreement dialog. */
public interface ResultCallback {
    void onResult(boolean result);
}
