package unnamed;

/** The ad listener {@link AdListener} under the name some callers use. */
public class AdCallback extends AdListener {
}
