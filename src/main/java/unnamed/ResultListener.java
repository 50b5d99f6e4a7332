package unnamed;

/** The listener {@link TaskManager} keeps for a task type. */
public interface ResultListener {
}
