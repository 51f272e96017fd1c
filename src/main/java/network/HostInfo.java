/*
 * Wraps HostInfoBase values as the network package's type; from copies host, address and timestamp
 * into a new HostInfo and returns null for null.
 */
package network;

import core.HostInfoBase;

public class HostInfo extends HostInfoBase {
    public HostInfo(String host, String address, long timestamp) {
        super(host, address, timestamp);
    }

    public static HostInfo from(HostInfoBase hostInfo) {
        if (hostInfo == null) {
            return null;
        }
        return new HostInfo(hostInfo.getHost(), hostInfo.getAddress(), hostInfo.getTimestamp());
    }
}
