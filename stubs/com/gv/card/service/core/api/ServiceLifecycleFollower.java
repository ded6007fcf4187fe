/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.core.api;

public interface ServiceLifecycleFollower {
    void init();

    String getInfo();
}
