/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.features.videotimingfeature.ui;

public class BasicTimingPanel {
}
