/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.miranda.icontrol.service;

public class MTStatusInfo {
    private final String label;

    public MTStatusInfo(String label, MTStatus[] values) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "status '" + label + "'";
    }
}
