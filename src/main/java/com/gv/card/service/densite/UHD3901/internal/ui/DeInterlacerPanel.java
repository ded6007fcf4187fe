/*
 * Shows a named group box with two combo boxes, one for film-mode enable and one for
 * video-over-film enable. The caller supplies both keys, so the same panel can serve any set of
 * those parameters. The owner creates and binds each combo through insertItem. Each combo then
 * loses its inset and frame, is set to send strings, and is placed in the group box with a fixed
 * constraint.
 */
package com.gv.card.service.densite.UHD3901.internal.ui;

import com.gv.card.service.commons.key.Key;
import com.miranda.icontrol.beans.MTComboBox;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class DeInterlacerPanel extends JPanel {
    
    private static final long serialVersionUID = 1L;
    
    private static final Logger log = Logger.getLogger(DeInterlacerPanel.class);

    private MTGenericPanelInterface owner;

    public DeInterlacerPanel(final MTGenericPanelInterface owner, final String name, final Key filmModeEnableKey,
            final Key videoOverFilmEnableKey) {
        this.owner = owner;
        
        setLayout(new MTGridLayout(1, 1));
        JPanel groupPanel = MTGenericPanel.createGroupPane(this, name, 15, 15, 0, 0, 1, 1);
        
        // Both combos get the same insertItem position; their real placement comes from the
        // constraints used when they are added to groupPanel.
        MTComboBox filmModeEnableComboBox = (MTComboBox) owner.insertItem(this, filmModeEnableKey.name(), filmModeEnableKey.info(), 0, 0, 1, 10, 7);
        filmModeEnableComboBox.setUseInset(false);
        filmModeEnableComboBox.setFramed(false);
        filmModeEnableComboBox.setSendString(true);
        // The 3 and 2 spans apply to both combos, so their label and value columns line up.
        filmModeEnableComboBox.setCellsForComponents(3, 2);
        
        MTComboBox videoOverFilmEnableComboBox = (MTComboBox) owner.insertItem(this, videoOverFilmEnableKey.name(), videoOverFilmEnableKey.info(), 0, 0, 1, 10, 7);
        videoOverFilmEnableComboBox.setUseInset(false);
        videoOverFilmEnableComboBox.setFramed(false);
        videoOverFilmEnableComboBox.setSendString(true);
        videoOverFilmEnableComboBox.setCellsForComponents(3, 2);
        
        // Adding a combo to groupPanel moves it out of this panel, where insertItem put it,
        // because a Swing component can have only one parent.
        groupPanel.add(filmModeEnableComboBox, new MTGridLayoutConstraint(4, 5, 3, 5));
        groupPanel.add(videoOverFilmEnableComboBox, new MTGridLayoutConstraint(8, 5, 3, 5));
    }
}
