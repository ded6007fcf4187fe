/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.miranda.icontrol.service;

/** A choice parameter's metadata: whether it is active, and its choices. */
public class MTChoiceInfo {
    public boolean isActive = true;
    public MTChoice[] choices = new MTChoice[0];

    @Override
    public String toString() {
        return "choices " + (isActive ? "active" : "inactive");
    }
}
