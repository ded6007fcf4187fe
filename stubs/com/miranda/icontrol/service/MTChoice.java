/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.miranda.icontrol.service;

public class MTChoice {
    public boolean active = true;
}
