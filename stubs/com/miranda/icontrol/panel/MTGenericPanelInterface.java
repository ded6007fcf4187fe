/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.miranda.icontrol.panel;

import java.awt.Container;

import javax.swing.JComponent;

public interface MTGenericPanelInterface {
    /** Makes the bean of the given type (7 a combo box, 16 a label status) for a parameter and adds it to the container. */
    JComponent insertItem(Container container, String name, String infoName, int row, int col, int rowSpan, int colSpan, int type);

    Object getProxy();
}
