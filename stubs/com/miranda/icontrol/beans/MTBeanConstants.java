/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.miranda.icontrol.beans;

import java.awt.Font;

public final class MTBeanConstants {
    public static final Font fnt10 = new Font("SansSerif", Font.PLAIN, 10);

    private MTBeanConstants() {
    }
}
