/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.features.loadfactory.ui;

import com.gv.card.service.features.loadfactory.util.FactoryType;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/** One button a factory load. */
public class LoadFactoryPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    public LoadFactoryPanel(MTGenericPanelInterface owner, FactoryType[] types) {
        setBorder(BorderFactory.createTitledBorder("Factory"));
        for (FactoryType type : types) {
            add(new JButton("Load " + type));
        }
    }

    public void cleanUp() {
    }
}
