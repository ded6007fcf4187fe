/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.features.testpattern.ui;

public class BasicTestPatternPanel {
}
