/*
 * A single shared action whose enabled state follows the browse panel's connection; performing it
 * asks the panel to disconnect.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Closes the connection to the coupler.
 */
public final class DisconnectAction extends BaseAction {

    private static final DisconnectAction instance = new DisconnectAction();

    public static final DisconnectAction getInstance() {
        return instance;
    }

    private DisconnectAction() {
        super("Disconnect");
        final BrowsePanel browse = BrowsePanel.getInstance();
        // Takes the current state first; the listener below updates it on each connection event.
        setEnabled(browse.isConnected());
        // The event's new value is read as a Boolean connected flag, so true enables the action
        // and false disables it.
        browse.addConnectionListener(new PropertyChangeListener() {
            @Override
            public final void propertyChange(PropertyChangeEvent e) {
                // The mirror of ConnectAction: enabled only while connected.
                setEnabled(((Boolean) e.getNewValue()).booleanValue());
            }
        });
    }

    @Override
    public final void perform() {
        BrowsePanel.getInstance().disconnect();
    }

}
