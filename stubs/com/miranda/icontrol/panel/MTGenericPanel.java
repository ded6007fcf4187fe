/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.miranda.icontrol.panel;

import com.miranda.icontrol.beans.MTComboBox;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.beans.MTLabelStatus;

import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/** A service UI panel; the control client calls cleanUp() when the UI closes. */
public class MTGenericPanel extends JPanel implements MTGenericPanelInterface {
    private static final long serialVersionUID = 1L;

    @Override
    public JComponent insertItem(Container container, String name, String infoName, int row, int col, int rowSpan, int colSpan, int type) {
        JComponent bean;
        if (type == 7) {
            bean = new MTComboBox(name);
        } else if (type == 16) {
            bean = new MTLabelStatus(name);
        } else {
            throw new IllegalArgumentException("no bean of type " + type);
        }
        container.add(bean, new MTGridLayoutConstraint(row, col, rowSpan, colSpan));
        return bean;
    }

    /** No card connection stands behind this stand-in. */
    @Override
    public Object getProxy() {
        return null;
    }

    public void cleanUp() {
    }

    public static JPanel createGroupPane(Container parent, String title, int rows, int cols, int row, int col, int rowSpan, int colSpan) {
        return createGroupPane(parent, title, rows, cols, row, col, rowSpan, colSpan, true);
    }

    public static JPanel createGroupPane(Container parent, String title, int rows, int cols, int row, int col, int rowSpan, int colSpan,
            boolean framed) {
        JPanel group = new JPanel(new MTGridLayout(rows, cols));
        if (framed) {
            group.setBorder(BorderFactory.createTitledBorder(title));
        }
        parent.add(group, new MTGridLayoutConstraint(row, col, rowSpan, colSpan));
        return group;
    }
}
