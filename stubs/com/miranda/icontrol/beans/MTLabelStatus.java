/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.miranda.icontrol.beans;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/** A parameter's name beside its status text. */
public class MTLabelStatus extends JPanel {
    private static final long serialVersionUID = 1L;

    private final JLabel nameComponent;

    public MTLabelStatus(String name) {
        super(new BorderLayout(4, 0));
        setName(name);
        nameComponent = new JLabel(name);
        add(nameComponent, BorderLayout.WEST);
        add(new JLabel(), BorderLayout.CENTER);
    }

    public void setCellsForComponents(int labelCells, int fieldCells) {
    }

    public void setHPosition(int position) {
        nameComponent.setHorizontalAlignment(position);
    }

    public JLabel getNameComponent() {
        return nameComponent;
    }
}
