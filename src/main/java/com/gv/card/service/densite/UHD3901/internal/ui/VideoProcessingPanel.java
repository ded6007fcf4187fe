/*
 * Shows a named group box with two combo boxes, one for color space mode and one for dynamic range
 * mode, whose keys come from the caller. The owner creates and binds each combo through
 * insertItem. Each combo loses its inset and frame and is set to send strings. Both then move into
 * the group box at fixed constraints, wider than the de-interlacer layout.
 */
package com.gv.card.service.densite.UHD3901.internal.ui;

import com.gv.card.service.commons.key.Key;
import com.miranda.icontrol.beans.MTComboBox;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import javax.swing.JPanel;

public class VideoProcessingPanel extends JPanel {
    
    private static final long serialVersionUID = 1L;

    private MTGenericPanelInterface owner;

    public VideoProcessingPanel(final MTGenericPanelInterface owner, final String name, final Key colorSpaceModeKey,
            final Key dynamicRangeModeKey) {
        this.owner = owner;
        
        setLayout(new MTGridLayout(1, 1));
        JPanel groupPanel = MTGenericPanel.createGroupPane(this, name, 15, 15, 0, 0, 1, 1);
        
        // The insertItem position is the same for both combos; where they finally sit is decided
        // when they are added to groupPanel below.
        MTComboBox colorSpaceModeComboBox = (MTComboBox) owner.insertItem(this, colorSpaceModeKey.name(), colorSpaceModeKey.info(), 0, 0, 1, 12, 7);
        colorSpaceModeComboBox.setUseInset(false);
        colorSpaceModeComboBox.setFramed(false);
        colorSpaceModeComboBox.setSendString(true);
        // The 4 and 8 spans apply to both combos, giving the value column twice the label's width
        // so they line up.
        colorSpaceModeComboBox.setCellsForComponents(4, 8);
        
        MTComboBox dynamicRangeModeComboBox = (MTComboBox) owner.insertItem(this, dynamicRangeModeKey.name(), dynamicRangeModeKey.info(), 0, 0, 1, 12, 7);
        dynamicRangeModeComboBox.setUseInset(false);
        dynamicRangeModeComboBox.setFramed(false);
        dynamicRangeModeComboBox.setSendString(true);
        dynamicRangeModeComboBox.setCellsForComponents(4, 8);
        
        // Swing allows one parent per component, so this add takes each combo out of this panel
        // and puts it in the group.
        groupPanel.add(colorSpaceModeComboBox, new MTGridLayoutConstraint(4, 1, 3, 12));
        groupPanel.add(dynamicRangeModeComboBox, new MTGridLayoutConstraint(8, 1, 3, 12));
    }
}
