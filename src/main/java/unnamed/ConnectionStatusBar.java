package unnamed;

import com.jidesoft.status.LabelStatusBarItem;
import com.jidesoft.status.StatusBar;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Status bar showing whether the browse panel is connected. The instance is created eagerly, so
 * loading this class also calls BrowsePanel.getInstance().
 */
public final class ConnectionStatusBar extends StatusBar
{
    /** The single instance of this class. */
    private static ConnectionStatusBar instance = new ConnectionStatusBar();

    /** The status label indicating whether we are connected or not */
    private LabelStatusBarItem connectionLabel = null;

    /**
     * Gets the single instance of this class. 
     * @return The single instance of this class. 
     */
    public static ConnectionStatusBar getInstance()
    {
        return instance;
    }

    /**
     * Creates an instance of this class.
     */
    private ConnectionStatusBar()
    {
        setAutoAddSeparator(false);

        final LabelStatusBarItem statusLabel = new LabelStatusBarItem();
        statusLabel.setText("Status:");
        statusLabel.setName("connectStatus");
        // "fix" keeps the caption at a fixed width; "vary" lets the connection text take the
        // remaining space.
        add(statusLabel, "fix");

        connectionLabel = new LabelStatusBarItem();
        connectionLabel.setForeground(Color.BLUE);
        connectionLabel.setText("Not Connected");
        add(connectionLabel, "vary");

        addSeparator();

        // add a connection listener
        final BrowsePanel browse = BrowsePanel.getInstance();
        browse.addConnectionListener(new PropertyChangeListener()
        {
                  @Override
                  public void propertyChange(PropertyChangeEvent evt)
                      {
                          // The new value must be a Boolean. Null throws NullPointerException on
                          // unboxing, and any other type throws ClassCastException.
                          connectionLabel.setText(((Boolean)(evt.getNewValue())).booleanValue()
                                                  ? "Connected" : "Not Connected");
                      }
                  });
    }
}
