/*
 * Serial connection panel for a Protos X device. scanPorts lists the ports that appear both in the
 * port list and in the driver list, and picks a default selection. connect opens the selected port
 * and lets ModuleMap probe the modules. It then uses the result to fill the browse table, the word
 * and byte counts, and the split pane. disconnect closes the port and clears probe, networkInfo
 * and the table. The port, probe, networkInfo and connected fields are shared state set by connect
 * and cleared by disconnect. Listeners are told through the "connected" bound property each time
 * either method changes that flag.
 */
package unnamed;

import Serialio.PortDriverInfo;
import Serialio.SerialConfig;
import Serialio.SerialPortLocal;

import com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs.OptionItem;
import com.jidesoft.swing.JideSplitPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.print.PrinterException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public final class ProtosXPanel extends JPanel
{
    /**
     * Created in connect only when null, reused while it stays non-null, and set back to null by
     * disconnect.
     */
    private SerialPortLocal port;
    private SerialConfig serialConfig;

    /**
     * Set by scanPorts to the first listed port marked selected, and never replaced by later
     * scans, so it can name a port that is no longer listed.
     */
    private OptionItem selectedPort = null;
    private ConfigTable browseTable;
    /**
     * Null until a connect builds a new map, and null again after disconnect or a failed module
     * check.
     */
    private ModuleMap probe = null;
    private BitHelper networkInfo = null;

    /**
     * Rebuilt from scratch on every scan. scanPorts always assigns it before anything that can
     * throw, so after the constructor it is never null.
     */
    private Vector ports = null;
    /**
     * Used only to supply the old value to the "connected" property change; isConnected does not
     * read it.
     */
    private boolean connected = false;
	private JScrollPane scrollPane;
	private JideSplitPane splitPane;
	private JLabel inputWordsLabel;
	private JLabel outputWordsLabel;
	private JLabel configWordsLabel;
	private JLabel inputBytesLabel;
	private JLabel outputBytesLabel;
	private JLabel configBytesLabel;
   
    /**
     * Null while disconnected or when connect has not got past the module check.
     */
    protected final BitHelper getNetworkInfo()
    {
        return networkInfo;
    }


    protected final ModuleMap getProbe()
    {
        return probe;
    }

    /**
     * The browse table, for the export.
     */
    protected final JTable getBrowseTable()
    {
        return browseTable;
    }

    /**
     * Account of available ports.
     */
    public final Vector getPorts()
    {
        // Every call rescans the hardware, so callers always get a freshly built list.
        scanPorts();
        return ports;
    }

    /**
     * Cycles through all ports and adds them to choices
     */
    private void scanPorts()
    {
        try
        {
            ports = new Vector();
            // Only names in both lists are kept. For example, a port list of COM3 with driver
            // entries for COM3 and COM5 yields a single option, COM3.
            ArrayList portNames = new ArrayList(Arrays.asList(SerialPortLocal.getPortList()));
            PortDriverInfo[] info = SerialPortLocal.getDriverInfoList();
            for (int i = 0; i < info.length; i++)
            {
                if (portNames.contains(info[i].getPortName()))
                {
                    String portText = info[i].getDriverDesc() + " (" +
                                      info[i].getPortName() + ") " +
                                      info[i].getDriverMfgr();
                    // The option starts selected only when the driver manufacturer is exactly
                    // "FTDI", so the default selection is the first FTDI port found.
                    OptionItem opt = new OptionItem(
                        info[i].getPortName(), portText,
                        "FTDI".equals(info[i].getDriverMfgr()));
                    ports.add(opt);
                    if (selectedPort == null && opt.isSelected())
                    {
                        selectedPort = opt;
                    }
                }
            }
        }
        catch (IOException ex)
        {
            // On IOException the list keeps whatever was added before the failure, which may be
            // nothing.
            AppLogger.logError(ex);
        }
    }

    /**
     * Builds the module map for the open port.
     * If this fails, the connection is closed.
     *
     * @return boolean Whether or not the modules were detected successfully
     */
    private boolean connectAndCheckModules()
    {

        // Returns true when the module map was built, even if an unrecognized module then blocks
        // the networkInfo update. Returns false after closing the connection and opening the
        // options dialog.
        boolean success;
        this.probe = new ModuleMap(port);
        success = this.probe.buildMap();
        if (success)
        {
            // The driver is created before the unrecognized-module check, so networkInfo is
            // non-null whenever the map was built.
            networkInfo = probe.createDriver();
            if (probe.hasUnrecognizedModule())
            {
                // Modbus addresses cannot be calculated while an unrecognized module is present.
                JOptionPane.showMessageDialog(this,
                                              "<html>An unrecognized module has been detected.<br>Modbus addresses cannot be calculated with an unrecognized module present.<br>Please remove the faulty module or update this software.</html>",
                                              "Error",
                                              JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                networkInfo.update();
            }
        }
        else
        {
            // disconnect clears probe and port here, which makes connect return at its check
            // without using them.
            disconnect();
            BusyIndicator.reset();
            JOptionPane.showMessageDialog(this,
                                          "Could not read from the Protos X device.  Make sure the device is connected.",
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);
            OptionsAction.getInstance().fire(); // show options dialog
        }

        return success;
    }

    private void showPortInUseError()
    {
        BusyIndicator.reset();
        JOptionPane.showMessageDialog(this,
                                      "The selected COM port is in use",
                                      "Error",
                                      JOptionPane.ERROR_MESSAGE);
    }


    /**
     * Matches on getValue, the port name, against the current list, and returns the listed object
     * rather than the stored one. Returns null when nothing is selected or when the selected port
     * has disappeared from the last scan.
     */
    protected final OptionItem findSelectedPort()
    {
        OptionItem usedOpt = null;
        if (selectedPort != null)
        {
            Iterator i = ports.iterator();
            while (i.hasNext())
            {
                OptionItem opt = (OptionItem)i.next();
                if (opt.getValue().equals(selectedPort.getValue()))
                {
                    usedOpt = opt;
                    break;
                }
            }
        }
        return usedOpt;
    }

    protected final void setSelectedPort(OptionItem selectedPort)
    {
        this.selectedPort = selectedPort;
    }

    /**
     * Constructor for a Protos X panel.
     */
    public ProtosXPanel()
    {
        super();
		/*
		 * Split pane whose lower panel can be resized on demand for EIP devices.
		 */
		this.splitPane = new JideSplitPane();
		splitPane.setShowGripper(false);
		splitPane.setOneTouchExpandable(false);
		// The split pane starts fixed and without a gripper; connect unlocks it only for EIP
		// devices.
		splitPane.setEnabled(false);
		splitPane.setProportionalLayout(false);
		splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		splitPane.setOpaque(false);
		this.scrollPane = new JScrollPane();
		scrollPane.setBounds(0, 0, 640, 434);

        // probe is still null at this point, so the table starts with no module; connect attaches
        // one through setModule.
        this.browseTable = new ConfigTable(probe,
                "com.renlalio.apps.pac.desktop.terminatorbrowsepanel.table",
                                           "BrowseTable");
        // Restores the saved table state; disconnect and resetConnection save it again.
        this.browseTable.restoreState();

        setLayout(new BorderLayout(0, 0));
         
        
        scrollPane.setViewportView(browseTable);
        splitPane.add(scrollPane);
        add(splitPane, BorderLayout.CENTER);
       
		JPanel panel = new JPanel();
		panel.setBorder(new LineBorder(new Color(0, 0, 0)));
		splitPane.add(panel);
		// A null layout makes every label below rely on its explicit setBounds rectangle.
		panel.setLayout(null);
		splitPane.setProportionalLayout(false);
		
		JLabel lblFormatDataType = new JLabel("Format Data Type:  Integer 16");
		lblFormatDataType.setBounds(10, 11, 170, 14);
		panel.add(lblFormatDataType);
		
		JLabel typeHeaderLabel = new JLabel("Type");
		typeHeaderLabel.setBounds(10, 36, 46, 14);
		panel.add(typeHeaderLabel);
		
		JLabel connectionHeaderLabel = new JLabel("Connection/Instance");
		connectionHeaderLabel.setBounds(66, 36, 100, 14);
		panel.add(connectionHeaderLabel);
		
		JLabel lblTotalWords = new JLabel("Total Words");
		lblTotalWords.setBounds(176, 36, 58, 14);
		panel.add(lblTotalWords);
		
		JLabel lblInput = new JLabel("INPUT");
		lblInput.setBounds(10, 50, 46, 14);
		panel.add(lblInput);
		
		JLabel lblOutput = new JLabel("OUTPUT");
		lblOutput.setBounds(10, 64, 46, 14);
		panel.add(lblOutput);
		
		JLabel lblConfig = new JLabel("CONFIG");
		lblConfig.setBounds(10, 78, 46, 14);
		panel.add(lblConfig);
		
		JLabel inputConnectionLabel = new JLabel("101");
		inputConnectionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		inputConnectionLabel.setBounds(66, 50, 100, 14);
		panel.add(inputConnectionLabel);
		
		JLabel outputConnectionLabel = new JLabel("102");
		outputConnectionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		outputConnectionLabel.setBounds(66, 64, 100, 14);
		panel.add(outputConnectionLabel);
		
		JLabel configConnectionLabel = new JLabel("100");
		configConnectionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		configConnectionLabel.setBounds(66, 78, 100, 14);
		panel.add(configConnectionLabel);
		
		// Only the input and output word and byte labels are updated, in connect; the config
		// labels keep showing 0.
		inputWordsLabel = new JLabel("0");
		inputWordsLabel.setHorizontalAlignment(SwingConstants.CENTER);
		inputWordsLabel.setBounds(186, 50, 46, 14);
		panel.add(inputWordsLabel);
		
		outputWordsLabel = new JLabel("0");
		outputWordsLabel.setHorizontalAlignment(SwingConstants.CENTER);
		outputWordsLabel.setBounds(186, 64, 46, 14);
		panel.add(outputWordsLabel);
		
		configWordsLabel = new JLabel("0");
		configWordsLabel.setHorizontalAlignment(SwingConstants.CENTER);
		configWordsLabel.setBounds(186, 78, 46, 14);
		panel.add(configWordsLabel);
		
		JLabel lblTotalBytes = new JLabel("Total Bytes");
		lblTotalBytes.setBounds(244, 36, 68, 14);
		panel.add(lblTotalBytes);
		
		inputBytesLabel = new JLabel("0");
		inputBytesLabel.setHorizontalAlignment(SwingConstants.CENTER);
		inputBytesLabel.setBounds(242, 50, 58, 14);
		panel.add(inputBytesLabel);
		
		outputBytesLabel = new JLabel("0");
		outputBytesLabel.setHorizontalAlignment(SwingConstants.CENTER);
		outputBytesLabel.setBounds(242, 64, 58, 14);
		panel.add(outputBytesLabel);
		
		configBytesLabel = new JLabel("0");
		configBytesLabel.setHorizontalAlignment(SwingConstants.CENTER);
		configBytesLabel.setBounds(242, 78, 58, 14);
		panel.add(configBytesLabel);

		
		// Scanning last leaves ports non-null and the default selection ready for findSelectedPort
		// and connect.
		scanPorts();

    }

    protected final void printTable()
    {
        try
        {
            //if CouplerEthernetConfig is used, print coupler information
            //in the header and footer.
            if (networkInfo instanceof CouplerEthernetConfig)
            {
                String deviceType = ((CouplerEthernetConfig)networkInfo).
                    getDeviceType();
                String ipAddress = ((CouplerEthernetConfig)networkInfo).
                    getIpAddress().toString();
                String subnetMask = ((CouplerEthernetConfig)networkInfo).
                    getNetMask().toString();
                String gateway = ((CouplerEthernetConfig)networkInfo).
                    getGatewayIp().toString();

                MessageFormat headerFormat = new MessageFormat(deviceType);
                MessageFormat footerFormat = new MessageFormat(
                    "IP: " + ipAddress + " - " +
                    "Subnet: " + subnetMask + " - " +
                    "Gateway: " + gateway);

                // The arguments are fit-to-width mode, header, footer, show the print dialog, no
                // extra attributes, and interactive printing.
                browseTable.print(JTable.PrintMode.FIT_WIDTH,
                                  headerFormat, footerFormat, true,
                                  null,
                                  true);
            }
            else
            {
                browseTable.print();
            }
        }
        catch (PrinterException ex)
        {
            AppLogger.logError(ex);
            JOptionPane.showMessageDialog(this,
                                          "There was an error while printing.",
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);
        }
    }

    protected final void reconnect()
    {
        // Disconnecting first sets port to null, so connect builds a new port from a fresh
        // SerialConfig instead of reusing the old one.
        disconnect();
        connect();
    }

    public final void repaintTable()
    {
        browseTable.repaint();
    }

    protected final void connect()
    {
        // With no selection there is nothing to open, so the options dialog is shown in its place.
        if (selectedPort == null)
        {
            BusyIndicator.reset();
            OptionsAction.getInstance().fire(); // show options dialog

            return;
        }

        // For items built by scanPorts this flag is true only for FTDI ports.
        if (selectedPort.isSelected())
        {
            boolean oldConnected = connected;

            // The new config takes effect only when port is null below; an existing port keeps the
            // config it was created with.
            serialConfig = new SerialConfig(selectedPort.getValue());
            serialConfig.setBitRate(8);
            serialConfig.setParity(2);

            try
            {
                // Open the port for Serial I/O
                if (port == null)
                {
                    // Create a SerialPortLocal class object and initialize with the config
                    port = new SerialPortLocal(serialConfig);

                    // Set timeout to 1 second (of no requested receive data)
                    port.setTimeoutRx(1000);

                }
            }
            catch (IOException ex)
            {
                // The error is shown but execution goes on; the null and open checks that follow
                // decide whether to stop.
                showPortInUseError();
            }

            try
            {
                if (port != null && !port.isOpen())
                {
                    port.open();
                }
            }
            catch (IOException ex)
            {
                showPortInUseError();
            }

            // The checks short-circuit, so modules are probed only on a port that exists and is
            // open.
            if (port == null || !port.isOpen() || !connectAndCheckModules())
            {
                return;
            }

            browseTable.setModule(probe);
            connected = true;
            // Component property changes fire only when the old and new values differ, so a second
            // connect while connected sends no event.
            firePropertyChange("connected", oldConnected, connected);
            if(probe.isEip())
            {
            	splitPane.setShowGripper(true);
            	splitPane.setOneTouchExpandable(true);
            	splitPane.setEnabled(true);
            	splitPane.setProportionalLayout(true);
            	// For EIP devices the table gets 80% of the height and the lower summary panel can
            	// be resized or collapsed.
            	splitPane.setProportions(new double[]{0.8});
            }
            else
            {
            	splitPane.setShowGripper(false);
            	splitPane.setOneTouchExpandable(false);
            	splitPane.setEnabled(false);
            	splitPane.setProportionalLayout(false);
            }
            inputWordsLabel.setText(""+probe.getInputMapSize());
            outputWordsLabel.setText(""+probe.getOutputMapSize());
            // Bytes are words shifted left by one, two bytes per word; for example, 5 input words
            // show as 10 bytes.
            inputBytesLabel.setText(""+(probe.getInputMapSize()<<1));
            outputBytesLabel.setText(""+(probe.getOutputMapSize()<<1));
            
        }
        else
        {
            BusyIndicator.reset();
            JOptionPane.showMessageDialog(this,
                                          "The selected port is not connected to a Protos X device.",
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);
        }
    }

    protected final void rebootCoupler()
    {
        // Uses the current port field as it is, which may be null after a disconnect.
        DeviceConfigChecker checker = new DeviceConfigChecker(port);
        checker.rebootCoupler();
    }

    /**
     * Closes and disconnects the port
     */
    protected final void disconnect()
    {
        boolean oldConnected = connected;
        try
        {
            // The table state is saved before reset so that restoreState can bring back the user's
            // settings later.
            if (port != null && port.isOpen())
            {
                // If close throws, the rest of this block is skipped, so port, probe and connected
                // keep their values and no event fires.
                port.close();
            }
            port = null;
            probe = null;
            if (browseTable != null)
            {
                browseTable.saveState();
                browseTable.reset();
            }
            connected = false;
            networkInfo = null;
            // When the panel was already disconnected, old and new are both false and no event is
            // sent.
            firePropertyChange("connected", oldConnected, connected);
        }
        catch (IOException ioe)
        {
            JOptionPane.showMessageDialog(this,
                                          "There was an error disconnecting.",
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);
        }
        catch (Exception e)
        {
            AppLogger.logError(e);
        }
    }

    /**
     * Returns whether the panel is connected
     * to a network of modules
     *
     * @return boolean
     */
    protected final boolean isConnected()
    {
        // Connected here means an open port plus a built networkInfo, which is independent of the
        // connected flag. It stays true even when an unrecognized module stopped the networkInfo
        // update.
        return this.port != null ? port.isOpen() && this.networkInfo != null : false;
    }

    public final void openConfigDialog()
    {
        browseTable.openConfigDialog();
    }

    protected final void resetConnection()
    {
        // disconnect has already saved and reset the table, so the save below runs on the table
        // after its reset.
        disconnect();
        if (browseTable != null)
        {
            browseTable.saveState();
        }
    }
}
