package unnamed;

/**
 * The entry class the app names to the ad SDK for its code protection (SdkConfig.setVMPClass).
 * The protection is the SDK's; nothing of the app runs in it.
 */
public final class VmpEntry {

    private VmpEntry() {
    }
}
