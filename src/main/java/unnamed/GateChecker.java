package unnamed;

/** The gate local notifications pass: the app is not in its review (audit) mode. */
public final class GateChecker {

    private GateChecker() {
    }

    public static boolean isGatePassed() {
        return !AppStateUtil.isAuditMode();
    }
}
