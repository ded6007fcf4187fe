/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.miranda.icontrol.beans;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** A parameter's name beside a combo box. */
public class MTComboBox extends JPanel {
    private static final long serialVersionUID = 1L;

    public MTComboBox(String name) {
        super(new BorderLayout(4, 0));
        setName(name);
        add(new JLabel(name), BorderLayout.WEST);
        add(new JComboBox<String>(), BorderLayout.CENTER);
    }

    public void setUseInset(boolean useInset) {
    }

    public void setFramed(boolean framed) {
    }

    public void setSendString(boolean sendString) {
    }

    public void setCellsForComponents(int labelCells, int fieldCells) {
    }
}
