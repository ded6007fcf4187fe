/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.miranda.icontrol.beans;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class MTGridLayoutConstraint extends GridBagConstraints {
    private static final long serialVersionUID = 1L;

    public MTGridLayoutConstraint(int row, int col, int rowSpan, int colSpan) {
        super(col, row, colSpan, rowSpan, 1, 1, CENTER, BOTH, new Insets(2, 2, 2, 2), 0, 0);
    }
}
