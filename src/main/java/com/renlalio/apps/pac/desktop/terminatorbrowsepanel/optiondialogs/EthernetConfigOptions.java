/*
 * A modal Swing dialog shows the coupler's Ethernet settings, read from BrowsePanel, as a
 * read-only MAC address, a hostname and twelve octet fields, and lets the user edit them. Key
 * listeners move focus from octet to octet and warn about values outside 0 to 255. ipOctet4 also
 * drives ImageInPanel, which paints the row of dip switch images it looks up in dipImageNames.
 * BootP and DHCP swap that row for one picture and disable the octets. OK validates all octets,
 * copies changed values into config, writes it to the device and runs RebootCouplerAction on
 * success.
 */
package com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import com.renlalio.help.HelpBrowser;

import unnamed.BrowsePanel;
import unnamed.CouplerEthernetConfig;
import unnamed.RebootCouplerAction;
import unnamed.ResourceUtils;

/**
 * Provides the ability to change the configuration settings for the Ethernet
 * Bus.
 */
public final class EthernetConfigOptions extends JDialog
{

	/**
	 * The name of the image folder for the device type ("tcp1" or "tcp2").
	 */
	private String deviceType = null;
	/**
	 * Alternate table of dip switch image names per octet value.
	 */
	private HashMap dipImageNamesAlt = new HashMap();
	/**
	 * This Hashmap contains the list of images to be used for the Dip
	 * Switch graphics.
	 */
	private HashMap dipImageNames = new HashMap();
	/**
	 * This config parameter gets the Ethernet settings.
	 */
	private CouplerEthernetConfig config = null;

	/**
	 * This is the class constructor.
	 * @param parent
	 *        an instance of the class <code>java.frame.awt.Frame</code>
	 *        that represents the parent frame to this dialog box.
	 * @param busType
	 *        a <code>String</code> that represents the type of bus from
	 *        the list of available bus types.
	 * @param modal
	 *        not used; the dialog box is always modal.
	 */
	public EthernetConfigOptions(final Frame parent, final String busType,
			final boolean modal)
	{
		// Passing true makes the dialog modal whatever the modal argument says. A caller's
		// setVisible(true) therefore blocks until OK, Cancel or the close box disposes the dialog.
		// No other statement in the constructor reads the modal argument.
		super(parent, true);
		// Only the exact, case-sensitive string PX-TCP1 selects the tcp1 folder. Every other
		// value, such as px-tcp1 or an empty string, selects tcp2, and a null busType throws
		// NullPointerException on this equals call. deviceType is read later to build the paths of
		// the BootP, DHCP, arrow and switch pictures. paint also reads it to decide whether the
		// wider gap follows the ninth switch.
		if (busType.equals("PX-TCP1"))
			this.deviceType = "tcp1";
		else
			this.deviceType = "tcp2";
		// initComponents has to run first because it creates every component used below. Before it
		// runs, the octet fields are null and the addKeyListener calls would throw
		// NullPointerException. It also ends with pack, so the dialog already has its size before
		// the device values are filled in.
		initComponents();
		// The tables are filled before setImage(int) is called further down. That call only stores
		// the index and schedules a repaint. paint then looks the index up in dipImageNames, so
		// the map must already hold the entry by the time the panel is first painted.
		initDipImageTables();
		// Each octet field ends up with two listeners: the advancing KeyAdapter added in
		// initComponents and the shared octetKeyListener added here, which only warns. Both react
		// on key release, when the field text already contains the character just typed, so both
		// see the same value.
		ipOctet1.addKeyListener(octetKeyListener);
		// With focus traversal keys disabled, the focus manager no longer consumes Tab, and Tab
		// reaches the field's key listeners as an ordinary VK_TAB release. The advancing
		// KeyAdapter relies on that to move focus itself and select the next field's text. Each
		// octet field therefore gets this call right after its listener is added.
		ipOctet1.setFocusTraversalKeysEnabled(false);
		ipOctet2.addKeyListener(octetKeyListener);
		ipOctet2.setFocusTraversalKeysEnabled(false);
		ipOctet3.addKeyListener(octetKeyListener);
		ipOctet3.setFocusTraversalKeysEnabled(false);
		ipOctet4.addKeyListener(octetKeyListener);
		// ipOctet4 is the only field that also gets imageKeyListener, so only the fourth IP octet
		// changes the dip switch drawing. Typing 20 there repaints the row with switches 3 and 5
		// on, since 20 = 16 + 4, and switch k stands for 2 to the power k-1.
		ipOctet4.addKeyListener(imageKeyListener);
		ipOctet4.setFocusTraversalKeysEnabled(false);
		// The subnet and gateway octets get only the warning listener. Their values never reach
		// the switch drawing, which depends on ipOctet4 alone.
		subnetOctet1.addKeyListener(octetKeyListener);
		subnetOctet1.setFocusTraversalKeysEnabled(false);
		subnetOctet2.addKeyListener(octetKeyListener);
		subnetOctet2.setFocusTraversalKeysEnabled(false);
		subnetOctet3.addKeyListener(octetKeyListener);
		subnetOctet3.setFocusTraversalKeysEnabled(false);
		subnetOctet4.addKeyListener(octetKeyListener);
		subnetOctet4.setFocusTraversalKeysEnabled(false);
		gatewayOctet1.addKeyListener(octetKeyListener);
		gatewayOctet1.setFocusTraversalKeysEnabled(false);
		gatewayOctet2.addKeyListener(octetKeyListener);
		gatewayOctet2.setFocusTraversalKeysEnabled(false);
		gatewayOctet3.addKeyListener(octetKeyListener);
		gatewayOctet3.setFocusTraversalKeysEnabled(false);
		gatewayOctet4.addKeyListener(octetKeyListener);
		// Because Tab is no longer consumed by the focus manager on gatewayOctet4 either, leaving
		// the last field with Tab also goes through its advancing listener. That listener calls
		// transferFocus, which lets the dialog's focus traversal policy pick the following
		// component, normally one of the buttons.
		gatewayOctet4.setFocusTraversalKeysEnabled(false);

		// show the current settings of the device
		config = (CouplerEthernetConfig) BrowsePanel.getInstance().getNetworkInfo();
		// The MAC address is shown through toString and is never read back. The field is disabled
		// and not editable, and okButtonActionPerformed does not look at it, so whatever it shows
		// has no effect on what is written.
		macAddrField.setText(config.getMacAddress().toString());
		// The hostname field is filled from getDeviceType, and okButtonActionPerformed compares
		// the edited text with that same getter. Leaving the field untouched therefore never
		// counts as a change. Only a differing text is passed on, through setDeviceName.
		hostNameField.setText(config.getDeviceType());
		// Each octet is shown as the String.valueOf text of the stored value, which is exactly the
		// text okButtonActionPerformed compares against. A field left as it was therefore matches
		// and causes no setter call. The setImage call after the fourth IP octet parses that
		// field's text, so the first drawing shows the device's current fourth octet.
		ipOctet1.setText(String.valueOf(config.getIpAddress().getFirstOctet()));
		ipOctet2.setText(String.valueOf(config.getIpAddress().getSecondOctet()));
		ipOctet3.setText(String.valueOf(config.getIpAddress().getThirdOctet()));
		ipOctet4.setText(String.valueOf(config.getIpAddress().getFourthOctet()));
		((ImageInPanel) dipSwitchPanel).setImage(new Integer(ipOctet4.getText()).intValue());
		// The subnet mask fills the second row the same way. These four values only take part in
		// the OK comparison and never reach the drawing.
		subnetOctet1.setText(String.valueOf(config.getNetMask().getFirstOctet()));
		subnetOctet2.setText(String.valueOf(config.getNetMask().getSecondOctet()));
		subnetOctet3.setText(String.valueOf(config.getNetMask().getThirdOctet()));
		subnetOctet4.setText(String.valueOf(config.getNetMask().getFourthOctet()));
		// The gateway fills the third row. Like the rows above, these setText calls replace the 0
		// defaults that initComponents puts in each octet field.
		gatewayOctet1.setText(String.valueOf(config.getGatewayIp().getFirstOctet()));
		gatewayOctet2.setText(String.valueOf(config.getGatewayIp().getSecondOctet()));
		gatewayOctet3.setText(String.valueOf(config.getGatewayIp().getThirdOctet()));
		gatewayOctet4.setText(String.valueOf(config.getGatewayIp().getFourthOctet()));
	}
	/**
	 * This method contains all of the generated code for the design of the
	 * Dialog Box.
	 */
	private void initComponents()// GEN-BEGIN:initComponents
	{
		// Every component is created before any is configured. Later steps link components to each
		// other, such as setNextFocusableComponent pointing ipOctet1 at ipOctet2, and ipOctet4 at
		// subnetOctet1. Those targets must already exist when the link is made, or the chain would
		// hold null.
		buttonGroup = new ButtonGroup();
		settingsPanel = new JPanel();
		macIdLabel = new JLabel();
		macAddrField = new JTextField();
		manualRadio = new JRadioButton();
		bootpRadio = new JRadioButton();
		dhcpRadio = new JRadioButton();
		ipLabel = new JLabel();
		subnetLabel = new JLabel();
		gatewayLabel = new JLabel();
		// The octet fields are declared as JTextField but built as NumericTextField.
		// octetKeyListener and imageKeyListener cast the event source to NumericTextField, and
		// setAllowNegative is reached through a cast as well. Building a plain JTextField here
		// would make those casts throw ClassCastException on the first key release.
		ipOctet1 = new NumericTextField(3);
		ipOctet2 = new NumericTextField(3);
		ipOctet3 = new NumericTextField(3);
		ipOctet4 = new NumericTextField(3);
		((NumericTextField) ipOctet4).setAllowNegative(false);
		subnetOctet1 = new NumericTextField(3);
		subnetOctet2 = new NumericTextField(3);
		subnetOctet3 = new NumericTextField(3);
		subnetOctet4 = new NumericTextField(3);
		gatewayOctet1 = new NumericTextField(3);
		gatewayOctet2 = new NumericTextField(3);
		gatewayOctet3 = new NumericTextField(3);
		gatewayOctet4 = new NumericTextField(3);
		dipLabel = new JLabel();
		// dipSwitchPanel is typed as JPanel but holds an ImageInPanel. The constructor, all three
		// radio handlers and imageKeyListener cast it back to ImageInPanel to call setImage. It
		// must therefore stay an ImageInPanel.
		dipSwitchPanel = new ImageInPanel();
		hostNameField = new JTextField();
		hostNameLabel = new JLabel();
		noteLabel1 = new JLabel();
		noteLabel2 = new JLabel();
		okButton = new JButton();
		cancelButton = new JButton();
		helpButton = new JButton();
		// DISPOSE_ON_CLOSE makes the window's close box act like Cancel. The dialog is disposed
		// without okButtonActionPerformed running, so config is not changed, nothing is written
		// and no reboot is started.
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setTitle("Ethernet Configuration");
		this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		// The dialog cannot be resized. Its layouts pin most components to fixed pixel sizes, and
		// pack at the end of this method sets the only size it takes.
		this.setResizable(false);

		// The border is a titled border whose inner border is itself a titled border wrapping a
		// third one with an empty title. Only the outermost carries the text Ethernet
		// Configuration; the inner two draw the frame inside it.
		settingsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createTitledBorder(BorderFactory.createTitledBorder("")),
				"Ethernet Configuration", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION, null));
		macIdLabel.setText("MAC ID");

		// The MAC field is both non-editable and disabled. A disabled component cannot take focus,
		// so the user can neither type in it nor tab into it, and it is drawn in the look and
		// feel's disabled colours.
		macAddrField.setEditable(false);
		macAddrField.setHorizontalAlignment(NumericTextField.CENTER);
		macAddrField.setEnabled(false);
		// Manual starts selected on each opening, and nothing in this class sets the radio buttons
		// from config. The octet fields therefore start enabled and the panel starts with the
		// switch row rather than a BootP or DHCP picture.
		buttonGroup.add(manualRadio);
		manualRadio.setSelected(true);
		manualRadio.setText("Manual");
		manualRadio.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0)
			{
				// The fields are re-enabled first so they can be edited again. The switch drawing
				// is then rebuilt from ipOctet4, or from the last value drawn while that field
				// holds no number from 0 to 255, as imageKeyListener keeps it.
				setOctetFieldsEnabled(true);
				// The handler reads the inner panel's private dipIndex directly. The outer class
				// may do so because ImageInPanel is a member class of this dialog.
				ImageInPanel panel = (ImageInPanel) dipSwitchPanel;
				// Example: if ipOctet4 holds 300 when Manual is clicked, isOctet fails. The row is
				// then drawn for the dipIndex of the last setImage(int) call, for example 25 from
				// the value read at construction.
				panel.setImage(isOctet(ipOctet4.getText()) ? Integer.parseInt(ipOctet4.getText()) : panel.dipIndex);
			}
		});

		// The three radio buttons share buttonGroup, so selecting one deselects the others. Their
		// ActionListeners run only on a user click, not when setSelected is called. The initial
		// selection of Manual above therefore runs no handler.
		buttonGroup.add(bootpRadio);
		bootpRadio.setText("BootP");
		bootpRadio.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0)
			{
				// The picture comes from the same device folder as the switch images,
				// apps/images/dipswitch/tcp1 or tcp2, with bootp.png as the file name.
				// setImage(Image) leaves dipIndex as it was, so a later click on Manual can still
				// redraw the last switch row.
				ImageIcon img = new ImageIcon(
						ResourceUtils.loadImage("apps/images/dipswitch/"
								+ deviceType + "/bootp.png"));
				((ImageInPanel) dipSwitchPanel).setImage(img.getImage());
				// Disabling the octets keeps their text. okButtonActionPerformed still validates
				// and compares all twelve fields, so the values in disabled fields still take part
				// in OK.
				setOctetFieldsEnabled(false);
			}
		});

		buttonGroup.add(dhcpRadio);
		dhcpRadio.setText("DHCP");
		dhcpRadio.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0)
			{
				// DHCP follows the same steps as BootP, loading dhcp.png from the same device
				// folder and then disabling the octets. The two handlers differ only in the file
				// name.
				ImageIcon img = new ImageIcon(
						ResourceUtils.loadImage("apps/images/dipswitch/"
								+ deviceType + "/dhcp.png"));
				((ImageInPanel) dipSwitchPanel).setImage(img.getImage());
				setOctetFieldsEnabled(false);
			}
		});

		ipLabel.setText("IP Address");
		subnetLabel.setText("Subnet Mask");
		gatewayLabel.setText("Gateway");
		// Octets are centred and start at 0 until the constructor fills them from config.
		// NumericTextField.CENTER is the alignment constant a JTextField subclass inherits through
		// SwingConstants, the same one used for the MAC field.
		ipOctet1.setHorizontalAlignment(NumericTextField.CENTER);
		ipOctet1.setText("0");
		// The next-focus chain runs across the IP row, then from ipOctet4 to subnetOctet1 through
		// subnetOctet4, then gatewayOctet1 through gatewayOctet4. The advancing listeners read
		// this chain back through getNextFocusableComponent, so a change of order here changes
		// where typing continues.
		ipOctet1.setNextFocusableComponent(ipOctet2);
		ipOctet1.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				JTextField textField = (JTextField) e.getSource();

				// Focus advances once the field holds three characters, or on release of the main
				// or keypad period key or Tab. Typing 192 moves on when the 2 is released, while
				// typing 10 and then a period moves on with two digits. Because the test runs on
				// release, the character just typed is already counted in the length.
				if (textField.getText().length() == 3 || e.getKeyCode() == KeyEvent.VK_PERIOD
						|| e.getKeyCode() == KeyEvent.VK_DECIMAL
						|| e.getKeyCode() == KeyEvent.VK_TAB)
				{
					// The next component is fetched before transferFocus so that its whole text
					// can be selected. The user can then type over the old value, for example
					// replace 168, without deleting it first. The cast assumes the next component
					// is a JTextField, which holds for every link set in this method.
					JTextField next = (JTextField) textField
							.getNextFocusableComponent();
					textField.transferFocus();
					// next is null only at the end of the chain, at gatewayOctet4. Every other
					// octet field passes focus to a field whose text is then selected.
					if (next != null)
						next.selectAll();
				}
			}
		});

		// ipOctet2 repeats ipOctet1's setup with ipOctet3 as its next field. The twelve advancing
		// listeners are separate objects with the same body, so a change to the advance rule has
		// to be made in each of them.
		ipOctet2.setHorizontalAlignment(NumericTextField.CENTER);
		ipOctet2.setText("0");
		ipOctet2.setNextFocusableComponent(ipOctet3);
		ipOctet2.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				JTextField textField = (JTextField) e.getSource();

				if (textField.getText().length() == 3
						|| e.getKeyCode() == KeyEvent.VK_PERIOD
						|| e.getKeyCode() == KeyEvent.VK_DECIMAL
						|| e.getKeyCode() == KeyEvent.VK_TAB)
				{
					JTextField next = (JTextField) textField
							.getNextFocusableComponent();
					textField.transferFocus();
					if (next != null)
						next.selectAll();
				}
			}
		});

		// ipOctet3 passes focus to ipOctet4, the field whose value is drawn as dip switches.
		ipOctet3.setHorizontalAlignment(NumericTextField.CENTER);
		ipOctet3.setText("0");
		ipOctet3.setNextFocusableComponent(ipOctet4);
		ipOctet3.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				JTextField textField = (JTextField) e.getSource();

				if (textField.getText().length() == 3
						|| e.getKeyCode() == KeyEvent.VK_PERIOD
						|| e.getKeyCode() == KeyEvent.VK_DECIMAL
						|| e.getKeyCode() == KeyEvent.VK_TAB)
				{
					JTextField next = (JTextField) textField
							.getNextFocusableComponent();
					textField.transferFocus();
					if (next != null)
						next.selectAll();
				}
			}
		});

		// ipOctet4 starts at 1 rather than 0. It is also the only octet with a blue etched border
		// and with negative input turned off through setAllowNegative, and the only one whose
		// value imageKeyListener draws as switches.
		ipOctet4.setHorizontalAlignment(NumericTextField.CENTER);
		ipOctet4.setText("1");
		ipOctet4.setBorder(javax.swing.BorderFactory.createEtchedBorder(null, java.awt.Color.blue));
		ipOctet4.setNextFocusableComponent(subnetOctet1);
		ipOctet4.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				JTextField textField = (JTextField) e.getSource();

				// On the release that completes a three-digit value such as 254, this advance
				// moves focus to subnetOctet1. On the same release, imageKeyListener redraws the
				// switches from that text.
				if (textField.getText().length() == 3
						|| e.getKeyCode() == KeyEvent.VK_PERIOD
						|| e.getKeyCode() == KeyEvent.VK_DECIMAL
						|| e.getKeyCode() == KeyEvent.VK_TAB)
				{
					JTextField next = (JTextField) textField
							.getNextFocusableComponent();
					textField.transferFocus();
					if (next != null)
						next.selectAll();
				}
			}
		});

		subnetOctet1.setHorizontalAlignment(NumericTextField.CENTER);
		subnetOctet1.setText("0");
		subnetOctet1.setNextFocusableComponent(subnetOctet2);
		subnetOctet1.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				JTextField textField = (JTextField) e.getSource();

				// In a subnet field, typing 255 advances on the release of the last 5. A single 0
				// needs a period or Tab to move on, since it never reaches three characters.
				if (textField.getText().length() == 3
						|| e.getKeyCode() == KeyEvent.VK_PERIOD
						|| e.getKeyCode() == KeyEvent.VK_DECIMAL
						|| e.getKeyCode() == KeyEvent.VK_TAB)
				{
					JTextField next = (JTextField) textField
							.getNextFocusableComponent();
					textField.transferFocus();
					if (next != null)
						next.selectAll();
				}
			}
		});

		subnetOctet2.setHorizontalAlignment(NumericTextField.CENTER);
		subnetOctet2.setText("0");
		subnetOctet2.setNextFocusableComponent(subnetOctet3);
		subnetOctet2.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				JTextField textField = (JTextField) e.getSource();

				if (textField.getText().length() == 3
						|| e.getKeyCode() == KeyEvent.VK_PERIOD
						|| e.getKeyCode() == KeyEvent.VK_DECIMAL
						|| e.getKeyCode() == KeyEvent.VK_TAB)
				{
					JTextField next = (JTextField) textField
							.getNextFocusableComponent();
					textField.transferFocus();
					if (next != null)
						next.selectAll();
				}
			}
		});

		subnetOctet3.setHorizontalAlignment(NumericTextField.CENTER);
		subnetOctet3.setText("0");
		subnetOctet3.setNextFocusableComponent(subnetOctet4);
		subnetOctet3.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				JTextField textField = (JTextField) e.getSource();

				if (textField.getText().length() == 3
						|| e.getKeyCode() == KeyEvent.VK_PERIOD
						|| e.getKeyCode() == KeyEvent.VK_DECIMAL
						|| e.getKeyCode() == KeyEvent.VK_TAB)
				{
					JTextField next = (JTextField) textField
							.getNextFocusableComponent();
					textField.transferFocus();
					if (next != null)
						next.selectAll();
				}
			}
		});

		subnetOctet4.setHorizontalAlignment(NumericTextField.CENTER);
		subnetOctet4.setText("0");
		// The last subnet octet links to gatewayOctet1, carrying the chain into the gateway row.
		subnetOctet4.setNextFocusableComponent(gatewayOctet1);
		subnetOctet4.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				JTextField textField = (JTextField) e.getSource();

				if (textField.getText().length() == 3
						|| e.getKeyCode() == KeyEvent.VK_PERIOD
						|| e.getKeyCode() == KeyEvent.VK_DECIMAL
						|| e.getKeyCode() == KeyEvent.VK_TAB)
				{
					JTextField next = (JTextField) textField
							.getNextFocusableComponent();
					textField.transferFocus();
					if (next != null)
						next.selectAll();
				}
			}
		});

		// gatewayOctet1 through gatewayOctet3 link to their right-hand neighbours, exactly like
		// the IP and subnet rows.
		gatewayOctet1.setHorizontalAlignment(NumericTextField.CENTER);
		gatewayOctet1.setText("0");
		gatewayOctet1.setNextFocusableComponent(gatewayOctet2);
		gatewayOctet1.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				JTextField textField = (JTextField) e.getSource();

				if (textField.getText().length() == 3
						|| e.getKeyCode() == KeyEvent.VK_PERIOD
						|| e.getKeyCode() == KeyEvent.VK_DECIMAL
						|| e.getKeyCode() == KeyEvent.VK_TAB)
				{
					JTextField next = (JTextField) textField
							.getNextFocusableComponent();
					textField.transferFocus();
					if (next != null)
						next.selectAll();
				}
			}
		});

		gatewayOctet2.setHorizontalAlignment(NumericTextField.CENTER);
		gatewayOctet2.setText("0");
		gatewayOctet2.setNextFocusableComponent(gatewayOctet3);
		gatewayOctet2.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				JTextField textField = (JTextField) e.getSource();

				if (textField.getText().length() == 3
						|| e.getKeyCode() == KeyEvent.VK_PERIOD
						|| e.getKeyCode() == KeyEvent.VK_DECIMAL
						|| e.getKeyCode() == KeyEvent.VK_TAB)
				{
					JTextField next = (JTextField) textField
							.getNextFocusableComponent();
					textField.transferFocus();
					if (next != null)
						next.selectAll();
				}
			}
		});

		gatewayOctet3.setHorizontalAlignment(NumericTextField.CENTER);
		gatewayOctet3.setText("0");
		gatewayOctet3.setNextFocusableComponent(gatewayOctet4);
		gatewayOctet3.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				JTextField textField = (JTextField) e.getSource();

				if (textField.getText().length() == 3
						|| e.getKeyCode() == KeyEvent.VK_PERIOD
						|| e.getKeyCode() == KeyEvent.VK_DECIMAL
						|| e.getKeyCode() == KeyEvent.VK_TAB)
				{
					JTextField next = (JTextField) textField
							.getNextFocusableComponent();
					textField.transferFocus();
					if (next != null)
						next.selectAll();
				}
			}
		});

		// gatewayOctet4 gets no setNextFocusableComponent, which ends the chain the advancing
		// listeners follow. Its listener still calls transferFocus, but has no field whose text it
		// can select.
		gatewayOctet4.setHorizontalAlignment(NumericTextField.CENTER);
		gatewayOctet4.setText("0");
		gatewayOctet4.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				JTextField textField = (JTextField) e.getSource();

				if (textField.getText().length() == 3
						|| e.getKeyCode() == KeyEvent.VK_PERIOD
						|| e.getKeyCode() == KeyEvent.VK_DECIMAL
						|| e.getKeyCode() == KeyEvent.VK_TAB)
				{
					JTextField next = (JTextField) textField
							.getNextFocusableComponent();
					textField.transferFocus();
					if (next != null)
						next.selectAll();
				}
			}
		});

		dipLabel.setText("Dip Switch Settings");
		// The panel's preferred size is 171 by 56, while its own layout and the settings layout
		// reserve 59 pixels of height. The width equals the final drawX that paint reaches for
		// tcp1: 25 + 8 × 14 + 20 + 14 = 171.
		dipSwitchPanel.setPreferredSize(new java.awt.Dimension(171, 56));
		// The panel has no child components. Its GroupLayout holds only a gap of at least 171 by
		// 59 pixels, so its size comes from that gap, and everything visible in it is drawn by
		// paint.
		GroupLayout dipswitchpanelLayout = new GroupLayout(dipSwitchPanel);
		dipSwitchPanel.setLayout(dipswitchpanelLayout);
		dipswitchpanelLayout
				.setHorizontalGroup(dipswitchpanelLayout.createParallelGroup(Alignment.LEADING).addGap(0,
						171, Short.MAX_VALUE));
		dipswitchpanelLayout.setVerticalGroup(dipswitchpanelLayout.createParallelGroup(
				Alignment.LEADING).addGap(0, 59, Short.MAX_VALUE));
		// setColumns(19) sets a preferred width, but the settings layout pins hostNameField to 121
		// pixels, which is the width that shows.
		hostNameField.setColumns(19);
		hostNameLabel.setText("Hostname");
		// The two blue note lines are separate labels stacked with no vertical gap between them.
		// They therefore read as one sentence split across two lines.
		noteLabel1.setForeground(java.awt.Color.blue);
		noteLabel1.setText("* The dip switches have to be manually ");
		noteLabel2.setForeground(java.awt.Color.blue);
		noteLabel2.setText("   set to match the image above");
		// Horizontally, the settings panel puts manualRadio and ipLabel in one column, with BootP
		// and DHCP to the right of Manual. Each octet field is 28 pixels wide with 2-pixel gaps,
		// so a row spans 4 × 28 + 3 × 2 = 118 pixels. The IP and gateway rows start 18 pixels past
		// the radio column, while the subnet row follows its own label after a 16-pixel gap.
		GroupLayout settingsPanelLayout = new GroupLayout(settingsPanel);
		settingsPanel.setLayout(settingsPanelLayout);
		settingsPanelLayout
				.setHorizontalGroup(settingsPanelLayout
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								settingsPanelLayout
										.createSequentialGroup()
										.addGroup(
												settingsPanelLayout
														.createParallelGroup(Alignment.LEADING)
														.addGroup(
																settingsPanelLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addGroup(
																				settingsPanelLayout
																						.createParallelGroup(Alignment.LEADING)
																						.addGroup(
																								settingsPanelLayout
																										.createSequentialGroup()

																										.addGroup(
																												settingsPanelLayout
																														.createParallelGroup(Alignment.LEADING)
																														.addComponent(
																																manualRadio)
																														.addComponent(
																																ipLabel))
																										.addPreferredGap(
																												ComponentPlacement.RELATED)
																										.addGroup(
																												settingsPanelLayout
																														.createParallelGroup(Alignment.LEADING)
																														.addGroup(
																																settingsPanelLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				bootpRadio)
																																		.addPreferredGap(
																																				ComponentPlacement.UNRELATED)
																																		.addComponent(
																																				dhcpRadio))
																														.addGroup(
																																settingsPanelLayout
																																		.createSequentialGroup()
																																		.addGap(18,
																																				18,
																																				18)
																																		.addGroup(
																																				settingsPanelLayout
																																						.createParallelGroup(Alignment.LEADING)
																																						.addGroup(
																																								settingsPanelLayout
																																										.createSequentialGroup()
																																										.addComponent(
																																												gatewayOctet1,
																																												GroupLayout.PREFERRED_SIZE,
																																												28,
																																												GroupLayout.PREFERRED_SIZE)

																																										.addGap(2,
																																												2,
																																												2)
																																										.addComponent(
																																												gatewayOctet2,
																																												GroupLayout.PREFERRED_SIZE,
																																												28,
																																												GroupLayout.PREFERRED_SIZE)
																																										.addGap(2,
																																												2,
																																												2)
																																										.addComponent(
																																												gatewayOctet3,
																																												GroupLayout.PREFERRED_SIZE,
																																												28,
																																												GroupLayout.PREFERRED_SIZE)
																																										.addGap(2,
																																												2,
																																												2)
																																										.addComponent(
																																												gatewayOctet4,
																																												GroupLayout.PREFERRED_SIZE,
																																												28,
																																												GroupLayout.PREFERRED_SIZE))
																																						.addGroup(
																																								settingsPanelLayout
																																										.createSequentialGroup()
																																										.addComponent(
																																												ipOctet1,
																																												GroupLayout.PREFERRED_SIZE,
																																												28,
																																												GroupLayout.PREFERRED_SIZE)
																																										.addGap(2,
																																												2,
																																												2)
																																										.addComponent(
																																												ipOctet2,
																																												GroupLayout.PREFERRED_SIZE,
																																												28,
																																												GroupLayout.PREFERRED_SIZE)
																																										.addGap(2,
																																												2,
																																												2)
																																										.addComponent(
																																												ipOctet3,
																																												GroupLayout.PREFERRED_SIZE,
																																												28,
																																												GroupLayout.PREFERRED_SIZE)
																																										.addGap(2,
																																												2,
																																												2)
																																										.addComponent(
																																												ipOctet4,
																																												GroupLayout.PREFERRED_SIZE,
																																												28,
																																												GroupLayout.PREFERRED_SIZE))))))
																						.addGroup(
																								settingsPanelLayout
																										.createSequentialGroup()
																										.addComponent(
																												subnetLabel)
																										.addGap(16,
																												16,
																												16)
																										.addComponent(
																												subnetOctet1,
																												GroupLayout.PREFERRED_SIZE,
																												28,
																												GroupLayout.PREFERRED_SIZE)
																										.addGap(2,
																												2,
																												2)
																										.addComponent(
																												subnetOctet2,
																												GroupLayout.PREFERRED_SIZE,
																												28,
																												GroupLayout.PREFERRED_SIZE)
																										.addGap(2,
																												2,
																												2)
																										.addComponent(
																												subnetOctet3,
																												GroupLayout.PREFERRED_SIZE,
																												28,
																												GroupLayout.PREFERRED_SIZE)
																										.addGap(2,
																												2,
																												2)
																										.addComponent(
																												subnetOctet4,
																												GroupLayout.PREFERRED_SIZE,
																												28,
																												GroupLayout.PREFERRED_SIZE))
																						.addComponent(
																								gatewayLabel)
																						.addComponent(dipLabel)
																						.addGroup(
																								settingsPanelLayout
																										.createSequentialGroup()
																										.addGroup(
																												settingsPanelLayout
																														.createParallelGroup(Alignment.LEADING)
																														.addComponent(
																																macIdLabel)
																														.addComponent(
																																hostNameLabel))
																										.addPreferredGap(
																												ComponentPlacement.RELATED)
																										.addGroup(
																												settingsPanelLayout
																														.createParallelGroup(Alignment.LEADING)
																														.addComponent(
																																hostNameField,
																																GroupLayout.PREFERRED_SIZE,
																																121,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																macAddrField,
																																GroupLayout.PREFERRED_SIZE,
																																104,
																																GroupLayout.PREFERRED_SIZE))))

														)
														.addGroup(
																settingsPanelLayout
																		.createSequentialGroup()
																		.addGap(22, 22, 22)
																		.addComponent(
																				dipSwitchPanel,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE))
														.addGroup(
																settingsPanelLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addComponent(noteLabel1))
														.addGroup(
																settingsPanelLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addComponent(noteLabel2))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// Vertically the rows stack as MAC, hostname, radios, IP, subnet, gateway, the dip label,
		// the 59-pixel switch panel and the two notes. Text fields get fixed heights of 19 or 18
		// pixels and the radios 15. Each label and its fields share a row aligned on the text
		// baseline.
		settingsPanelLayout.setVerticalGroup(settingsPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(settingsPanelLayout.createSequentialGroup()
						.addGroup(settingsPanelLayout.createParallelGroup(Alignment.BASELINE)
								.addComponent(macIdLabel)
								.addComponent(macAddrField, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(ComponentPlacement.RELATED)
						.addGroup(settingsPanelLayout.createParallelGroup(Alignment.BASELINE)
								.addComponent(hostNameLabel)
								.addComponent(hostNameField, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addGroup(settingsPanelLayout.createParallelGroup(Alignment.BASELINE)
								.addComponent(manualRadio, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
								.addComponent(bootpRadio, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
								.addComponent(dhcpRadio, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
						.addGap(21, 21, 21)
						.addGroup(settingsPanelLayout.createParallelGroup(Alignment.BASELINE)
								.addComponent(ipLabel)
								.addComponent(ipOctet1, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
								.addComponent(ipOctet2, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
								.addComponent(ipOctet3, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
								.addComponent(ipOctet4, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(ComponentPlacement.RELATED)
						.addGroup(settingsPanelLayout.createParallelGroup(Alignment.BASELINE)
								.addComponent(subnetLabel)
								.addComponent(subnetOctet1, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
								.addComponent(subnetOctet2, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
								.addComponent(subnetOctet3, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
								.addComponent(subnetOctet4, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(ComponentPlacement.RELATED)
						.addGroup(settingsPanelLayout.createParallelGroup(Alignment.BASELINE)
								.addComponent(gatewayLabel)
								.addComponent(gatewayOctet1, GroupLayout.PREFERRED_SIZE, 18,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(gatewayOctet2, GroupLayout.PREFERRED_SIZE, 18,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(gatewayOctet3, GroupLayout.PREFERRED_SIZE, 18,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(gatewayOctet4, GroupLayout.PREFERRED_SIZE, 18,
										GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addComponent(dipLabel)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(dipSwitchPanel, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(noteLabel1, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, 0)
						.addComponent(noteLabel2)));
		// These accessible names are what assistive technology and UI automation see through the
		// Java Accessibility API. Several differ from the field names, for example
		// macAddrTextField and ipAddrOctet1, so lookups by accessible name must use these exact
		// strings.
		macAddrField.getAccessibleContext().setAccessibleName("macAddrTextField");
		manualRadio.getAccessibleContext().setAccessibleName("manualRadio");
		bootpRadio.getAccessibleContext().setAccessibleName("bootpRadio");
		dhcpRadio.getAccessibleContext().setAccessibleName("dhcpRadio");
		ipOctet1.getAccessibleContext().setAccessibleName("ipAddrOctet1");
		ipOctet2.getAccessibleContext().setAccessibleName("ipAddrOctet2");
		ipOctet3.getAccessibleContext().setAccessibleName("ipAddrOctet3");
		ipOctet4.getAccessibleContext().setAccessibleName("ipAddrOctet4");
		subnetOctet1.getAccessibleContext().setAccessibleName("subnetOctet1");
		subnetOctet2.getAccessibleContext().setAccessibleName("subnetOctet2");
		subnetOctet3.getAccessibleContext().setAccessibleName("subnetOctet3");
		subnetOctet4.getAccessibleContext().setAccessibleName("subnetOctet4");
		gatewayOctet1.getAccessibleContext().setAccessibleName("gatewayOctet1");
		gatewayOctet2.getAccessibleContext().setAccessibleName("gatewayOctet2");
		gatewayOctet3.getAccessibleContext().setAccessibleName("gatewayOctet3");
		gatewayOctet4.getAccessibleContext().setAccessibleName("gatewayOctet4");
		dipSwitchPanel.getAccessibleContext().setAccessibleName("dipswitchPanel");
		hostNameField.getAccessibleContext().setAccessibleName("hostNameField");
		okButton.setText("OK");
		// The buttons forward their events to the private handlers below. The event object is
		// passed on, but none of the three handlers reads it.
		okButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				okButtonActionPerformed(evt);
			}
		});

		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				cancelButtonActionPerformed(evt);
			}
		});

		helpButton.setText("Help");
		helpButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				helpButtonActionPerformed(evt);
			}
		});

		// The content pane stacks the settings panel above a right-aligned row of OK, Cancel and
		// Help. The button row keeps at least a 60-pixel gap on its left and sits 18 pixels below
		// the panel.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup().addContainerGap().addComponent(settingsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addGroup(
						Alignment.TRAILING,
						layout.createSequentialGroup().addContainerGap(60, Short.MAX_VALUE).addComponent(okButton).addPreferredGap(ComponentPlacement.RELATED).addComponent(cancelButton).addPreferredGap(ComponentPlacement.RELATED).addComponent(helpButton).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addContainerGap().addComponent(settingsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(helpButton).addComponent(cancelButton).addComponent(okButton)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// pack must come after every layout is set, because it sizes the dialog from the preferred
		// sizes those layouts report. The constructor fills in values afterwards without calling
		// pack again, so text length does not change the dialog size.
		pack();
	}// GEN-END:initComponents
	/**
	 * This method enables or disables all of the address octet fields.
	 * @param enabled
	 *        <code>true</code> to enable the fields, <code>false</code>
	 *        to disable them.
	 */
	private void setOctetFieldsEnabled(final boolean enabled)
	{
		// All twelve octet fields change together. hostNameField is not in this list, so the
		// hostname stays editable in BootP and DHCP modes, and the MAC field stays disabled in
		// every mode.
		ipOctet1.setEnabled(enabled);
		ipOctet2.setEnabled(enabled);
		ipOctet3.setEnabled(enabled);
		ipOctet4.setEnabled(enabled);
		subnetOctet1.setEnabled(enabled);
		subnetOctet2.setEnabled(enabled);
		subnetOctet3.setEnabled(enabled);
		subnetOctet4.setEnabled(enabled);
		gatewayOctet1.setEnabled(enabled);
		gatewayOctet2.setEnabled(enabled);
		gatewayOctet3.setEnabled(enabled);
		gatewayOctet4.setEnabled(enabled);
	}
	/**
	 * This method handles the click of the help button for this dialog box. It
	 * shows the help for bus configuration options.
	 * @param evt
	 *        an instance of the class
	 *        <code>java.awt.event.ActionEvent</code> that
	 *        represents the event that will be handled by this method.
	 */
	private void helpButtonActionPerformed(final java.awt.event.ActionEvent evt)// GEN-FIRST:event_helpButtonActionPerformed
	{
		// Opening help does not close or change the dialog. Only the topic key is passed, so the
		// help shown does not depend on the selected mode or the values entered.
		HelpBrowser.showTopic("BUS_CONFIG");
	}// GEN-LAST:event_helpButtonActionPerformed
	/**
	 * This method does the work of actually accepting the changes made to the
	 * configuration of the Ethernet.
	 * @param evt
	 *        an instance of the class
	 *        <code>java.awt.event.ActionEvent</code> that
	 *        represents the event that will be handled by this method.
	 */
	private void okButtonActionPerformed(final java.awt.event.ActionEvent evt)// GEN-FIRST:event_okButtonActionPerformed
	{
		// valuesChanged records whether any setter below ran. It decides whether the device is
		// written and rebooted at all, or the dialog just closes.
		boolean valuesChanged = false;

		// Every octet must be a whole number from 0 to 255 before anything is stored in config. An
		// empty or out-of-range field is reported and the dialog stays open with config untouched.
		for (JTextField octet : new JTextField[] { ipOctet1, ipOctet2, ipOctet3, ipOctet4, subnetOctet1, subnetOctet2,
				subnetOctet3, subnetOctet4, gatewayOctet1, gatewayOctet2, gatewayOctet3, gatewayOctet4 })
		{
			if (!isOctet(octet.getText()))
			{
				// This message is parented to the dialog itself, while the key listeners parent
				// theirs to the dialog's owner frame. The text is the same in all three places.
				JOptionPane.showMessageDialog(this, "<html>Please enter a number between<br>0 and 255",
						"Out of Range", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}

		// The hostname comparison is exact and case-sensitive. Changing only the case, or adding a
		// trailing space, counts as a change and leads to a write and a reboot.
		if (!config.getDeviceType().equals(hostNameField.getText()))
		{
			valuesChanged = true;
			config.setDeviceName(hostNameField.getText());
		}
		// Changes are found by comparing text, not numbers: the stored octet is turned into text
		// and compared with the field. A field holding 010 against a stored 10 counts as changed,
		// and the setter then receives 10, the value already stored.
		if (!String.valueOf(config.getIpAddress().getFirstOctet()).equals(ipOctet1.getText()))
		{
			valuesChanged = true;
			// The check above has made every octet a number from 0 to 255, so the Integer
			// constructor does not throw here.
			config.getIpAddress().setFirstOctet(new Integer(ipOctet1.getText()).intValue());
		}
		// Each octet is compared and stored on its own, so only the octets whose text differs are
		// passed to their setters. The comparisons do not depend on each other, so their order
		// does not matter.
		if (!String.valueOf(config.getIpAddress().getSecondOctet()).equals(ipOctet2.getText()))
		{
			valuesChanged = true;
			config
					.getIpAddress()
					.setSecondOctet(new Integer(ipOctet2.getText()).intValue());
		}
		if (!String.valueOf(config.getIpAddress().getThirdOctet()).equals(ipOctet3.getText()))
		{
			valuesChanged = true;
			config
					.getIpAddress()
					.setThirdOctet(new Integer(ipOctet3.getText()).intValue());
		}
		if (!String.valueOf(config.getIpAddress().getFourthOctet()).equals(ipOctet4.getText()))
		{
			valuesChanged = true;
			config
					.getIpAddress()
					.setFourthOctet(new Integer(ipOctet4.getText()));
		}
		if (!String.valueOf(config.getNetMask().getFirstOctet()).equals(subnetOctet1.getText()))
		{
			valuesChanged = true;
			config.getNetMask().setFirstOctet(
					new Integer(subnetOctet1.getText()).intValue());
		}
		if (!String.valueOf(config.getNetMask().getSecondOctet()).equals(subnetOctet2.getText()))
		{
			valuesChanged = true;
			config.getNetMask().setSecondOctet(
					new Integer(subnetOctet2.getText()).intValue());
		}
		if (!String.valueOf(config.getNetMask().getThirdOctet()).equals(subnetOctet3.getText()))
		{
			valuesChanged = true;
			config.getNetMask().setThirdOctet(
					new Integer(subnetOctet3.getText()).intValue());
		}
		if (!String.valueOf(config.getNetMask().getFourthOctet()).equals(subnetOctet4.getText()))
		{
			valuesChanged = true;
			config.getNetMask().setFourthOctet(
					new Integer(subnetOctet4.getText()));
		}
		// Gateway octets follow the same rule on the object returned by getGatewayIp.
		if (!String.valueOf(config.getGatewayIp().getFirstOctet()).equals(gatewayOctet1.getText()))
		{
			valuesChanged = true;
			config.getGatewayIp().setFirstOctet(
					new Integer(gatewayOctet1.getText()).intValue());
		}
		if (!String.valueOf(config.getGatewayIp().getSecondOctet()).equals(gatewayOctet2.getText()))
		{
			valuesChanged = true;
			config.getGatewayIp().setSecondOctet(
					new Integer(gatewayOctet2.getText()).intValue());
		}
		if (!String.valueOf(config.getGatewayIp().getThirdOctet()).equals(gatewayOctet3.getText()))
		{
			valuesChanged = true;
			config.getGatewayIp().setThirdOctet(
					new Integer(gatewayOctet3.getText()).intValue());
		}
		if (!String.valueOf(config.getGatewayIp().getFourthOctet()).equals(gatewayOctet4.getText()))
		{
			valuesChanged = true;
			config.getGatewayIp().setFourthOctet(
					new Integer(gatewayOctet4.getText()));
		}

		// When no comparison found a difference, nothing is written and no reboot is started. The
		// dialog then closes below, just as with Cancel.
		if (valuesChanged)
		{
			// The boolean that writeToDevice returns is the only thing that chooses between
			// starting the reboot and showing the error message.
			boolean success = config.writeToDevice();
			if (success)
			{
				// The reboot action runs only when the write reported success.
				RebootCouplerAction.getInstance().perform();
			}
			else
			{
				// On failure the user is told, and the dialog still closes below. The values just
				// entered are not shown again, so retrying means opening the dialog anew.
				JOptionPane
						.showMessageDialog(
								this,
								"An issue was encountered writing to the Protos X device. Check to ensure the device is still connected.",
								"Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		// Reached on every path past the octet check, including after a failed write.
		this.dispose();
	}// GEN-LAST:event_okButtonActionPerformed
	/**
	 * This method does the work of handling the Cancel button on this dialog
	 * box.
	 * @param evt
	 *        an instance of the class
	 *        <code>java.awt.event.ActionEvent</code> that
	 *        represents the event that will be handled by this method.
	 */
	private void cancelButtonActionPerformed(final java.awt.event.ActionEvent evt)// GEN-FIRST:event_cancelButtonActionPerformed
	{
		// Cancel only disposes the dialog. config is changed nowhere but in
		// okButtonActionPerformed, after its validation, so cancelling leaves it as it was read.
		this.dispose();
	}// GEN-LAST:event_cancelButtonActionPerformed
	/**
	 * Checks that the typed octet is a number between 0 and 255 and, if so,
	 * shows the matching dip switch image in the panel.
	 */
	private KeyListener imageKeyListener = new KeyAdapter()
	{
		// On each key release in ipOctet4 the text is checked, and when it is a whole number from
		// 0 to 255 the switch row is redrawn for it. Empty text or text that does not parse leaves
		// the previous drawing. Example: deleting the last digit of 254 leaves 25, which redraws
		// with switches 1, 4 and 5 on, since 25 = 16 + 8 + 1.
		public final void keyReleased(final KeyEvent ke)
		{
			// The cast requires the source to be a NumericTextField. This listener is attached
			// only to ipOctet4, which is built as one.
			final NumericTextField src = (NumericTextField) ke.getSource();
			Integer intValue = null;
			boolean validValue = false;

			String curText = src.getText();
			// isInteger rejects empty and non-numeric text. Clearing the field therefore draws
			// nothing new and shows no warning.
			if (isInteger(curText))
			{
				intValue = Integer.valueOf(curText);
				// A whole number outside the range, such as 300 or -1, shows a modal warning on
				// each key release while it stays out of range. The drawing keeps the last valid
				// value in the meantime.
				if (intValue.intValue() < 0 || intValue.intValue() > 255)
				{
					final String txt = "<html>Please enter a number between<br>"
							+ 0 + " and 255";
					// getParent of this dialog is the Frame passed to the constructor. JOptionPane
					// places the warning relative to that frame rather than to this dialog.
					JOptionPane.showMessageDialog(
							EthernetConfigOptions.this.getParent(), txt,
							"Out of Range", JOptionPane.ERROR_MESSAGE);
				}
				else
				{
					if (curText != null && !"".equals(curText))
					{
						validValue = true;
					}
				}
			}
			// Only a value that passed both checks reaches setImage here. On this path dipIndex
			// therefore stays within the keys 0 to 255 of dipImageNames.
			if (validValue)
			{
				((ImageInPanel) dipSwitchPanel).setImage(new Integer(src
						.getText()).intValue());
			}
		}

		// Nothing happens on press or typing. During keyPressed and keyTyped the new character is
		// not yet in the field, so only keyReleased sees the updated text.
		public final void keyTyped(final KeyEvent arg0)
		{
		}

		public final void keyPressed(final KeyEvent arg0)
		{
		}
	};
	/**
	 * This method tests to see if the string passed as a parameter is an
	 * integer.
	 * @param value
	 *        a <code>String</code> representing the text to be validated.
	 * @return a <code>boolean</code> representing whether the string is an
	 *         integer or not.
	 */
	private static boolean isInteger(final String value)
	{
		// Integer.parseInt throws NumberFormatException for null, empty text, letters, spaces, a
		// decimal point and values beyond the int range such as 99999999999, and each of these
		// gives false. A leading minus sign parses, so -5 returns true, and the range check is
		// left to the callers.
		try
		{
			Integer.parseInt(value);
			return true;
		}
		catch (NumberFormatException e)
		{
		}
		return false;
	}
	/**
	 * Tests whether the text is a whole number from 0 to 255, the range of one address octet.
	 */
	private static boolean isOctet(final String value)
	{
		// The text is parsed again for each bound after isInteger has parsed it once. For 007 the
		// result is true with the value 7; for 256 or -1 it is false.
		return isInteger(value) && Integer.parseInt(value) >= 0 && Integer.parseInt(value) <= 255;
	}
	/**
	 * Checks that the typed octet is a number between 0 and 255 and warns
	 * the user when it is out of range.
	 */
	private KeyListener octetKeyListener = new KeyAdapter()
	{
		// Warns while an octet field holds a whole number outside 0 to 255. The text is never
		// changed or cleared; okButtonActionPerformed refuses such a value.
		public final void keyReleased(final KeyEvent ke)
		{
			// The source cast needs each field carrying this listener to be a NumericTextField.
			// All twelve octet fields are built that way.
			final NumericTextField src = (NumericTextField) ke.getSource();
			Integer intValue = null;
			boolean validValue = false;

			// Empty or non-numeric text is ignored here, so an emptied field gets no warning while
			// typing. okButtonActionPerformed reports it instead when OK is pressed.
			String curText = src.getText();
			if (isInteger(curText))
			{
				intValue = Integer.valueOf(curText);
				// For a whole number outside 0 to 255, such as 256, the warning is shown on this
				// release and on each later release until the value is back in range. For example,
				// Backspace turning 256 into 25 ends the warnings.
				if (intValue.intValue() < 0 || intValue.intValue() > 255)
				{
					final String txt = "<html>Please enter a number between<br>"
							+ 0 + " and 255";
					JOptionPane.showMessageDialog(
							EthernetConfigOptions.this.getParent(), txt,
							"Out of Range", JOptionPane.ERROR_MESSAGE);
				}
				else
				{
					if (curText != null && !"".equals(curText))
					{
						validValue = true;
					}
				}
			}
		}

		public final void keyTyped(final KeyEvent arg0)
		{
		}

		public final void keyPressed(final KeyEvent arg0)
		{
		}
	};
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JRadioButton bootpRadio;
	private JButton cancelButton;
	private JRadioButton dhcpRadio;
	private JPanel dipSwitchPanel;
	private JTextField gatewayOctet1;
	private JTextField gatewayOctet2;
	private JTextField gatewayOctet3;
	private JTextField gatewayOctet4;
	private JButton helpButton;
	/**
	 * hostNameField is the only editable text field outside the octet rows. Its text goes to
	 * setDeviceName whenever it differs from getDeviceType.
	 */
	private JTextField hostNameField;
	/**
	 * The octet fields are read only as text, both by the key listeners and by
	 * okButtonActionPerformed. The OK handler parses them only after isOctet has accepted each of
	 * the twelve.
	 */
	private JTextField ipOctet1;
	private JTextField ipOctet2;
	private JTextField ipOctet3;
	private JTextField ipOctet4;
	private JLabel macIdLabel;
	private JLabel ipLabel;
	private JLabel subnetLabel;
	private JLabel gatewayLabel;
	private JLabel dipLabel;
	private JLabel hostNameLabel;
	private JLabel noteLabel1;
	private JLabel noteLabel2;
	private JPanel settingsPanel;
	private JTextField macAddrField;
	private JRadioButton manualRadio;
	/**
	 * buttonGroup keeps Manual, BootP and DHCP mutually exclusive. Nothing in this class reads the
	 * current selection from it; the mode takes effect only through the three handlers.
	 */
	private ButtonGroup buttonGroup;
	private JButton okButton;
	private JTextField subnetOctet1;
	private JTextField subnetOctet2;
	private JTextField subnetOctet3;
	private JTextField subnetOctet4;

	// End of variables declaration//GEN-END:variables
	/**
	 * This class creates the panel in which the dip switch settings images
	 * are loaded and drawn.
	 */
	public class ImageInPanel extends JPanel
	{
		/**
		 * Used to store the current icon being drawn to the panel.
		 */
		private ImageIcon icon = null;
		/**
		 * Used to store the current image being drawn to the panel.
		 */
		private Image image = null;
		/**
		 * An integer representing the x position on the panel to begin
		 * painting.
		 */
		private int drawX;
		/**
		 * An integer representing the selected IP address octet 4
		 * number.
		 */
		private int dipIndex = -1;
		/**
		 * The names of the switch images last painted on the panel.
		 */
		private String[] dipNames = null;
		/**
		 * A reference to the dialog box that created this panel.
		 */
		@SuppressWarnings("unused")
		private EthernetConfigOptions owner;

		/**
		 * This method sets the parameters of the panel and necessary
		 * information for the class to properly function.
		 */
		public ImageInPanel()
		{
			// The inner panel needs an enclosing EthernetConfigOptions, since paint reads the
			// outer deviceType and dipImageNames. It is created inside initComponents, after the
			// dialog itself exists.
			super();
			this.owner = EthernetConfigOptions.this;
			this.setDoubleBuffered(false);
		}
		/**
		 * This method, which overrides the paint() method on the JPanel,
		 * does the work of loading and placing the correct images on
		 * the panel, corresponding to the correct switch settings.
		 * @param g
		 *        an instance of the class <code>java.awt.Graphics</code>
		 *        that represents the graphics object to be used to paint
		 *        the dip switch images.
		 */
		public void paint(final Graphics g)
		{
			// super.paint runs first, so the background is cleared before drawing. Pictures from
			// the previous paint therefore do not remain under the new ones.
			super.paint(g);

			String[] switchNames = null;
			// drawX is reset on every paint because it accumulates the x position while the row is
			// drawn. Starting from its old value would shift each new row further right.
			drawX = 0;
			// A stored Image, set for BootP or DHCP, takes precedence. It is drawn alone at the
			// left edge, and dipIndex is ignored until setImage(int) clears it.
			if (image != null)
			{
				// Passing the panel as the image observer lets it repaint when an image finishes
				// loading after this call.
				g.drawImage(image, drawX, 0, this);
			}
			else
			{
				// ipOctet4 is dip index
				switchNames = (String[]) dipImageNames.get(dipIndex);

				// Keeps the array last drawn for getDipSwitches. It is the same array object that
				// is stored in dipImageNames.
				dipNames = switchNames;

				// The arrow and the ten switch pictures are loaded again on every paint through
				// ResourceUtils. Each repaint therefore costs eleven loads.
				icon = new ImageIcon(ResourceUtils
						.loadImage("apps/images/dipswitch/" + deviceType
								+ "/arrow.png"));

				g.drawImage(icon.getImage(), drawX, 0, this);
				// The arrow takes a 25-pixel slot before the first switch, so switch 1 starts at x
				// = 25.
				drawX += 25;

				// The loop draws the names in table order, so switch 1 is leftmost. Without an
				// entry for dipIndex, switchNames is null and switchNames.length throws
				// NullPointerException. dipIndex must therefore be a key from 0 to 255 whenever
				// the row is painted.
				for (int i = 0; i < switchNames.length; i++)
				{
					// Each name is resolved inside the device folder, for example
					// apps/images/dipswitch/tcp2/3on.png for switch 3 turned on.
					icon = new ImageIcon(ResourceUtils
							.loadImage("apps/images/dipswitch/" + deviceType
									+ "/" + switchNames[i]));

					g.drawImage(icon.getImage(), drawX, 0, this);
					// tcp1 gets an extra 6 pixels after the ninth picture, index 8. For tcp2 the
					// switches start at 25, 39, 53 and so on up to 151. For tcp1 the tenth starts
					// at 25 + 8 × 14 + 20 = 157 instead.
					if ("tcp1".equals(deviceType) && i == 8)
					{
						drawX += 20;
					}
					else
					{
						// Every other step is 14 pixels, so for tcp2 the row ends with drawX at 25
						// + 10 × 14 = 165.
						drawX += 14;
					}
				}
			}
		}
		/**
		 * This method, which accepts a <code>java.awt.Image</code>
		 * parameter, sets the image to the passed-in image and
		 * then repaints the panel.
		 * @param img
		 *        an instance of the class
		 *        <code>java.awt.Image</code> representing the image
		 *        to be graphed in the panel.
		 * @see java.awt.Image
		 */
		public void setImage(final Image img)
		{
			// Storing an Image switches paint to the single-picture branch. dipIndex and dipNames
			// keep their values, which the Manual handler uses to redraw the last row.
			this.image = img;
			// repaint only schedules painting on the event dispatch thread. The new picture
			// appears after the current event handler returns.
			repaint();
		}
		/**
		 * This method clears the image and repaints the panel with the dip
		 * switch images for the given octet value.
		 * @param dipIndex
		 *        the selected integer representing the byte value of
		 *        IP octet 4.
		 */
		public void setImage(final int dipIndex)
		{
			// Clearing image is required, because paint checks image first and would otherwise
			// keep showing the BootP or DHCP picture.
			image = null;
			// The index becomes the dipImageNames key for the next paint. Callers in this class
			// pass a value that passed a 0 to 255 check, the previous dipIndex, or the fourth IP
			// octet read from config at construction.
			this.dipIndex = dipIndex;
			repaint();
		}
		/**
		 * This method simply returns the current array of names of the
		 * dip switches in the image on the current panel.
		 * @return an array of <code>String</code> values representing
		 *         the names of the images presented as the dip switches on
		 *         the current image on the panel.
		 */
		public String[] getDipSwitches()
		{
			// dipNames is null until the switch row has been painted once. It is not updated while
			// a BootP or DHCP picture is shown, so it then still names the last row painted.
			return dipNames;
		}
	}

	/**
	 * This method fills the tables that map an octet value to the names of
	 * the dip switch images.
	 */
	private void initDipImageTables()
	{
		// Key n maps to ten switch image names. Switch k, for k from 1 to 8, is on when n includes
		// the value 2 to the power k-1, so switch 1 is the lowest bit. Example: 192 = 128 + 64
		// gives switches 7 and 8 on and 1 to 6 off. Switches 9 and 10 are listed as off.
		dipImageNames.put(0, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		// The int keys are autoboxed to Integer. paint looks them up with the int dipIndex, which
		// is boxed the same way, so the raw HashMap matches them by Integer equality.
		dipImageNames.put(1, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(2, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(3, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(4, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(5, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(6, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(7, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		// 8 is the first key with switch 4 on, since 8 = 2 to the power 3, and it is the only
		// switch on for 8.
		dipImageNames.put(8, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(9, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(10, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(11, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(12, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(13, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(14, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(15, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		// 16 turns on switch 5 alone. The powers of two 1, 2, 4, 8, 16, 32, 64 and 128 each turn
		// on exactly one switch, from 1 to 8.
		dipImageNames.put(16, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(17, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(18, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(19, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(20, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(21, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(22, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(23, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(24, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(25, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(26, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(27, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(28, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(29, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(30, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(31, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(32, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(33, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(34, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(35, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(36, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(37, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(38, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(39, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(40, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(41, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(42, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(43, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(44, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(45, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(46, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(47, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(48, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(49, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(50, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(51, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(52, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(53, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(54, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(55, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(56, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(57, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(58, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(59, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(60, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(61, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(62, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(63, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(64, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(65, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(66, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(67, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(68, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(69, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(70, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(71, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(72, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(73, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(74, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(75, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(76, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(77, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(78, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(79, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(80, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(81, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(82, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(83, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(84, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(85, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(86, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(87, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(88, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(89, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(90, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(91, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(92, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(93, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(94, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(95, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(96, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(97, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(98, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(99, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(100, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(101, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(102, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(103, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(104, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(105, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(106, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(107, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(108, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(109, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(110, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(111, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(112, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(113, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(114, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(115, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(116, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(117, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(118, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(119, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(120, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(121, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(122, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(123, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(124, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(125, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(126, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNames.put(127, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		// From 128 upward, switch 8 is on, since each of these values includes 128. Key 128 itself
		// turns on switch 8 alone.
		dipImageNames.put(128, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(129, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(130, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(131, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(132, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(133, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(134, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(135, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(136, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(137, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(138, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(139, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(140, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(141, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(142, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(143, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(144, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(145, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(146, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(147, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(148, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(149, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		// Example: 150 = 128 + 16 + 4 + 2, so switches 2, 3, 5 and 8 are on.
		dipImageNames.put(150, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(151, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(152, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(153, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(154, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(155, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(156, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(157, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(158, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(159, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(160, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(161, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(162, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(163, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(164, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(165, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(166, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(167, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(168, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(169, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(170, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(171, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(172, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(173, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(174, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(175, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(176, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(177, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(178, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(179, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(180, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(181, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(182, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(183, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(184, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(185, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(186, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(187, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(188, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(189, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(190, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(191, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(192, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(193, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(194, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(195, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(196, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(197, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(198, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(199, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(200, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(201, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(202, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(203, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(204, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(205, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(206, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(207, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(208, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(209, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(210, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(211, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(212, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(213, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(214, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(215, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(216, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(217, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(218, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(219, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(220, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(221, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(222, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(223, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(224, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(225, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(226, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(227, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(228, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(229, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(230, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(231, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(232, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(233, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(234, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(235, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(236, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(237, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(238, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(239, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		// 240 = 128 + 64 + 32 + 16 turns on the upper four switches, 5 to 8, and leaves 1 to 4
		// off.
		dipImageNames.put(240, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(241, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(242, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(243, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(244, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(245, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(246, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(247, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(248, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(249, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(250, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(251, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(252, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(253, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNames.put(254, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		// 255, the highest key, has switches 1 to 8 on. A fourth octet above 255 has no entry
		// here, and imageKeyListener never passes such a value to setImage.
		dipImageNames.put(255, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });

		// alternate table; not read by this dialog
		dipImageNamesAlt.put(0, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		// This second table is filled in the same call, so its 256 arrays are created on each
		// construction of the dialog, alongside the 256 of dipImageNames.
		dipImageNamesAlt.put(1, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(2, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(3, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(4, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(5, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(6, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(7, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(8, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(9, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(10, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(11, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(12, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(13, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(14, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(15, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(16, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(17, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(18, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(19, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(20, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(21, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(22, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(23, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(24, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(25, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(26, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(27, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(28, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(29, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(30, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(31, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(32, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(33, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(34, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(35, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(36, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(37, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(38, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(39, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(40, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(41, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(42, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(43, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(44, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(45, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(46, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(47, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(48, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(49, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(50, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(51, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(52, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(53, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(54, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(55, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(56, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(57, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(58, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(59, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(60, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(61, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(62, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(63, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(64, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(65, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(66, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(67, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(68, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(69, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(70, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(71, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(72, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(73, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(74, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(75, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(76, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(77, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(78, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(79, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(80, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(81, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(82, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(83, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(84, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(85, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(86, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(87, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(88, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(89, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(90, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(91, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(92, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(93, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(94, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(95, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(96, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(97, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(98, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(99, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(100, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(101, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(102, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(103, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(104, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(105, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(106, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(107, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(108, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(109, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(110, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(111, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(112, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(113, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(114, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(115, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(116, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(117, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(118, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(119, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(120, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(121, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(122, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(123, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(124, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(125, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(126, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(127, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8off.png",
				"9off.png", "10off.png" });
		// Key 128 here, as in dipImageNames, lists switch 8 on and all the other switches off.
		dipImageNamesAlt.put(128, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(129, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(130, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(131, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(132, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(133, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(134, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(135, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(136, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(137, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(138, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(139, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(140, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(141, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(142, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(143, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(144, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(145, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(146, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(147, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(148, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(149, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(150, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(151, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(152, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(153, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(154, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(155, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(156, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(157, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(158, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(159, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(160, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(161, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(162, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(163, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(164, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(165, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(166, new String[] { "1onff.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(167, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(168, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(169, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(170, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(171, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(172, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(173, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(174, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(175, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(176, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(177, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(178, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(179, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(180, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(181, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(182, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(183, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(184, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(185, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(186, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(187, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(188, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(189, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(190, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(191, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(192, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(193, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(194, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(195, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(196, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(197, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(198, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(199, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(200, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(201, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(202, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(203, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(204, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(205, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(206, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(207, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(208, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(209, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(210, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(211, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(212, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(213, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(214, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(215, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(216, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(217, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(218, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(219, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6off.png", "7off.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(220, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(221, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(222, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(223, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6off.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(224, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(225, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(226, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(227, new String[] { "1on.png", "2on.png", "3off.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(228, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(229, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(230, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(231, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(232, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(233, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(234, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(235, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(236, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(237, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(238, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(239, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5off.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(240, new String[] { "1off.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(241, new String[] { "1on.png", "2off.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(242, new String[] { "1off.png", "2on.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(243, new String[] { "1on.png", "2nf.png", "3off.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(244, new String[] { "1off.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(245, new String[] { "1on.png", "2off.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(246, new String[] { "1off.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(247, new String[] { "1on.png", "2on.png", "3on.png",
				"4off.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(248, new String[] { "1off.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(249, new String[] { "1on.png", "2off.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(250, new String[] { "1off.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(251, new String[] { "1on.png", "2on.png", "3off.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(252, new String[] { "1off.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(253, new String[] { "1on.png", "2off.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		dipImageNamesAlt.put(254, new String[] { "1off.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
		// The last entry, 255, lists switches 1 to 8 on and 9 and 10 off. These are the same names
		// as key 255 in dipImageNames.
		dipImageNamesAlt.put(255, new String[] { "1on.png", "2on.png", "3on.png",
				"4on.png", "5on.png", "6on.png", "7on.png", "8on.png",
				"9off.png", "10off.png" });
	}
}
