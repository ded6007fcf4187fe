/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.miranda.icontrol.panel.tools.profile;

public interface ProfileOwnerWindow {
    void profileWIndowClosed();

    boolean isEquals(Object outgoingData, Object incomingData);
}
