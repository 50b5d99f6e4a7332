package unnamed;

/** A notification channel the app posts on: its id and its name. */
public final class NotifyKey {

    public final String id;
    public final String name;

    public NotifyKey(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
