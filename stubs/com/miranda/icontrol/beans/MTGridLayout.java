/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.miranda.icontrol.beans;

import java.awt.GridBagLayout;

/** A grid bag: each component's place comes from its MTGridLayoutConstraint. */
public class MTGridLayout extends GridBagLayout {
    private static final long serialVersionUID = 1L;

    public MTGridLayout(int rows, int cols) {
    }
}
