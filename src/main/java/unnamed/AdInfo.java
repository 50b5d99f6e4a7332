package unnamed;

/**
 * What the ad SDK tells about the ad a handler served: its position (the request's), the amount,
 * level, flag and eCPM it was worth, the ad and source ids and the network that served it. No
 * real ad is served here, so all but the position are zero or empty.
 */
public class AdInfo {

    private final String position;

    public AdInfo(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }

    public double getAmount() {
        return 0.0;
    }

    public int getLevel() {
        return 0;
    }

    public int getFlag() {
        return 0;
    }

    public double getEcpm() {
        return 0.0;
    }

    public String getAdId() {
        return "";
    }

    public String getSourceId() {
        return "";
    }

    public String getProcessorName() {
        return "";
    }
}
