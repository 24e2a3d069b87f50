/*
 * Provides the single Connect action: it disables itself while the browse panel reports a
 * connection, and when performed it connects on a new thread.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;

public final class ConnectAction extends BaseAction {

    /**
     * Created when the class loads; the constructor calls BrowsePanel.getInstance, so loading this
     * class also builds the panel.
     */
    private static final ConnectAction instance = new ConnectAction();

    public static final ConnectAction getInstance() {
        return instance;
    }

    private ConnectAction() {
        super("Connect", new ImageIcon(ResourceUtils.loadImage("apps/images/common/connect.png")));
        BrowsePanel.getInstance().addConnectionListener(new PropertyChangeListener() {
            @Override
            public final void propertyChange(PropertyChangeEvent e) {
                // The action is enabled exactly when the new "connected" value is false.
                setEnabled(!((Boolean) e.getNewValue()).booleanValue());
            }
        });
    }

    @Override
    public final void perform() {
        // A new thread frees the calling thread while connect blocks behind its busy indicator.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                BrowsePanel.getInstance().connect();
            }
        }).start();
    }

}
