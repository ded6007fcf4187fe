/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.features.globalpresets.ui;

import com.gv.card.service.commons.key.Key;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/** The user presets: one status a preset name. */
public class CardPresetsUI extends JPanel {
    private static final long serialVersionUID = 1L;

    public CardPresetsUI(MTGenericPanelInterface owner, String title, int count, List<Key> names, Object options) {
        super(new MTGridLayout(count, 1));
        setBorder(BorderFactory.createTitledBorder(title));
        for (int i = 0; i < count; i++) {
            owner.insertItem(this, names.get(i).name(), names.get(i).info(), i, 0, 1, 1, 16);
        }
    }
}
