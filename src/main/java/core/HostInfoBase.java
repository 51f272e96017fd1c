/*
 * Immutable record of one lookup: the constructor sets host, address and timestamp once, and they
 * are only read afterwards.
 */
package core;

/**
 * A resolved host: its name, address and when it was resolved.
 */
public class HostInfoBase {
    private final String host;
    private final String address;
    /**
     * The timestamp is stored as given; nothing here fixes its unit or compares it.
     */
    private final long timestamp;

    public HostInfoBase(String host, String address, long timestamp) {
        this.host = host;
        this.address = address;
        this.timestamp = timestamp;
    }

    public String getHost() {
        return host;
    }

    public String getAddress() {
        return address;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
