/*
 * Builds a dialog that is always modal, for choosing a serial port, the Modbus addressing mode and
 * the Modbus watchdog time. The constructor first creates and lays out every control with
 * GroupLayout and packs the dialog. It then loads the current state from the BrowsePanel singleton
 * and, when a device is connected, reads that device's watchdog time. Connect stores the chosen
 * port and fires ConnectAction. OK checks the watchdog value and writes the port, addressing and
 * watchdog settings back to BrowsePanel; when the watchdog changed and a device is present, it
 * also writes the watchdog to the device and fires RebootCouplerAction if the write succeeds.
 * Cancel and the window's close box only dispose the dialog.
 */
package com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;

import com.renlalio.help.HelpBrowser;
import unnamed.AppLogger;
import unnamed.BitHelper;
import unnamed.BrowsePanel;
import unnamed.ConnectAction;
import unnamed.CouplerEthernetConfig;
import unnamed.LegacyWatchdogDevice;
import unnamed.RebootCouplerAction;

public final class OptionsDialog extends JDialog {
    private JComboBox baudRateCombo;
    private JButton cancelButton;
    private JComboBox comPortCombo;
    private JComboBox comTypeCombo;
    private JButton connectButton;
    private JComboBox dataBitsCombo;
    private JButton helpButton;
    private JLabel comPortLabel;
    private JLabel baudRateLabel;
    private JLabel dataBitsLabel;
    private JLabel parityLabel;
    private JLabel stopBitsLabel;
    private JLabel comTypeLabel;
    private JLabel timeoutLabel;
    private JLabel multiPointLabel;
    private JPanel portSettingsPanel;
    /**
     * Holds the "General Settings" group: the zero-based checkbox, the watchdog checkbox, the
     * spinner, its unit label and a note.
     */
    private JPanel zeroBasedPanel;
    private JTextField multiPointField;
    private JButton okButton;
    private JComboBox parityCombo;
    private JComboBox stopBitsCombo;
    private JTextField timeoutField;
    private JCheckBox watchDogChkBox;
    private JLabel watchDogLabel;
    /**
     * Holds the watchdog time as an Integer. The OK handler casts the value to Integer and
     * range-checks it again, because values loaded in the constructor bypass the spinner's bounds.
     */
    private JSpinner watchDogSpinner;
    private JCheckBox zeroBasedChkBox;
    
    public OptionsDialog(Frame parent, boolean modal) {
        // The dialog is always modal; the modal argument is not passed on.
        super(parent, true);
        
        this.portSettingsPanel = new JPanel();
        this.comPortLabel = new JLabel();
        this.comPortCombo = new JComboBox();
        this.baudRateLabel = new JLabel();
        this.baudRateCombo = new JComboBox();
        this.dataBitsLabel = new JLabel();
        this.dataBitsCombo = new JComboBox();
        this.parityLabel = new JLabel();
        this.parityCombo = new JComboBox();
        this.stopBitsLabel = new JLabel();
        this.stopBitsCombo = new JComboBox();
        this.comTypeLabel = new JLabel();
        this.comTypeCombo = new JComboBox();
        this.timeoutLabel = new JLabel();
        this.multiPointLabel = new JLabel();
        this.timeoutField = new JTextField();
        this.multiPointField = new JTextField();
        this.connectButton = new JButton();
        this.helpButton = new JButton();
        this.cancelButton = new JButton();
        this.okButton = new JButton();
        this.zeroBasedPanel = new JPanel();
        this.zeroBasedChkBox = new JCheckBox();
        this.watchDogChkBox = new JCheckBox();
        this.watchDogSpinner = new JSpinner();
        this.watchDogLabel = new JLabel();
        // Closing from the title bar acts like Cancel: the dialog is disposed and nothing is
        // written to BrowsePanel.
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setTitle("Options");
        this.setResizable(false);
        
        // The outer titled border carries the "Serial Port Settings" title and wraps two inner
        // borders with empty titles.
        this.portSettingsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder("")), "Serial Port Settings", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null));
        
        this.comPortLabel.setText("COM Port");
        
        this.comPortCombo.setFont(new Font("Segoe UI", Font.PLAIN, 10));
        
        this.baudRateLabel.setText("Baud Rate");
        
        // Baud rate, data bits, parity, stop bits and COM type each list one fixed value and are
        // disabled. The user can see them but not change them, and no handler here reads them.
        this.baudRateCombo.setModel(new DefaultComboBoxModel(new String[] { "19200" }));
        this.baudRateCombo.setEnabled(false);
        
        this.dataBitsLabel.setText("Data Bits");
        
        this.dataBitsCombo.setModel(new DefaultComboBoxModel(new String[] { "8" }));
        this.dataBitsCombo.setEnabled(false);
        
        this.parityLabel.setText("Parity");
        
        this.parityCombo.setModel(new DefaultComboBoxModel(new String[] { "Even" }));
        this.parityCombo.setEnabled(false);
        
        this.stopBitsLabel.setText("Stop Bits");
        
        this.stopBitsCombo.setModel(new DefaultComboBoxModel(new String[] { "1" }));
        this.stopBitsCombo.setEnabled(false);
        
        this.comTypeLabel.setText("COM Type");
        
        this.comTypeCombo.setModel(new DefaultComboBoxModel(new String[] { "RS232" }));
        this.comTypeCombo.setEnabled(false);
        
        this.timeoutLabel.setText("Timeout");
        
        this.multiPointLabel.setText("Multipoint");
        
        // Timeout and multipoint are also display-only, because they are neither editable nor
        // enabled.
        this.timeoutField.setEditable(false);
        this.timeoutField.setText("500");
        this.timeoutField.setDragEnabled(true);
        this.timeoutField.setEnabled(false);
        
        this.multiPointField.setEditable(false);
        this.multiPointField.setText("0");
        this.multiPointField.setEnabled(false);
        
        this.connectButton.setText("Connect");
        this.connectButton.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent evt) {
                OptionItem item;
                
                // Connecting needs a chosen port with its isSelected() flag; with no port listed
                // nothing is chosen. Otherwise an error is shown and the dialog stays open.
                if ((item = (OptionItem)comPortCombo.getSelectedItem()) != null && item.isSelected()) {
                    // The port is stored on BrowsePanel before ConnectAction fires, so the action
                    // finds it there. The dialog closes only after that.
                    BrowsePanel.getInstance().setSelectedPort(item);
                    ConnectAction.getInstance().fire();
                    dispose();
                } else
                    BrowsePanel.getInstance().showNotConnectedError();
            }
        });
        
        // Labels sit in one column and their controls in a trailing column, with a fixed 159-pixel
        // gap between them. Each row must appear in both the horizontal and vertical groups;
        // GroupLayout throws IllegalStateException at layout time for a component placed in only
        // one.
        GroupLayout portSettingsPanelLayout = new GroupLayout(portSettingsPanel);
        portSettingsPanel.setLayout(portSettingsPanelLayout);
        portSettingsPanelLayout.setHorizontalGroup(
            portSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.connectButton, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
            .addGroup(portSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(portSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(portSettingsPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(this.comPortCombo, 0, 276, Short.MAX_VALUE))
                    .addGroup(portSettingsPanelLayout.createSequentialGroup()
                        .addGroup(portSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(this.stopBitsLabel)
                            .addComponent(this.comTypeLabel)
                            .addComponent(this.timeoutLabel)
                            .addComponent(this.parityLabel)
                            .addComponent(this.dataBitsLabel)
                            .addComponent(this.baudRateLabel)
                            .addComponent(this.comPortLabel)
                            .addComponent(this.multiPointLabel))
                        .addGap(159, 159, 159)
                        .addGroup(portSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(this.multiPointField)
                            .addComponent(this.timeoutField)
                            .addComponent(this.comTypeCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(this.baudRateCombo, 0, 70, Short.MAX_VALUE)
                            .addComponent(this.dataBitsCombo, 0, 70, Short.MAX_VALUE)
                            .addComponent(this.parityCombo, 0, 70, Short.MAX_VALUE)
                            .addComponent(this.stopBitsCombo, 0, 70, Short.MAX_VALUE))))
                .addContainerGap())
        );
        portSettingsPanelLayout.setVerticalGroup(
            portSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(portSettingsPanelLayout.createSequentialGroup()
                .addComponent(this.comPortLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.comPortCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(portSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.baudRateLabel)
                    .addComponent(this.baudRateCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(portSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.dataBitsLabel)
                    .addComponent(this.dataBitsCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(portSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.parityLabel)
                    .addComponent(this.parityCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(portSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.stopBitsLabel)
                    .addComponent(this.stopBitsCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(portSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.comTypeLabel)
                    .addComponent(this.comTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(portSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.timeoutLabel)
                    .addComponent(this.timeoutField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(portSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.multiPointLabel)
                    .addComponent(this.multiPointField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.connectButton))
        );
        
        // Sets the names that accessibility tools report. Several differ from the field names, for
        // example "baudComboBox".
        this.comPortCombo.getAccessibleContext().setAccessibleName("comPortCombo");
        this.baudRateCombo.getAccessibleContext().setAccessibleName("baudComboBox");
        this.dataBitsCombo.getAccessibleContext().setAccessibleName("databitsComboBox");
        this.parityCombo.getAccessibleContext().setAccessibleName("parityComboBox");
        this.stopBitsCombo.getAccessibleContext().setAccessibleName("stopbitsComboBox");
        this.comTypeCombo.getAccessibleContext().setAccessibleName("comTypeComboBox");
        this.timeoutField.getAccessibleContext().setAccessibleName("timeoutField");
        this.multiPointField.getAccessibleContext().setAccessibleName("multiPointField");
        this.connectButton.getAccessibleContext().setAccessibleName("connectButton");
        
        this.helpButton.setText("Help");
        this.helpButton.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent evt) {
            	// Opens the help topic keyed "OPTIONS"; the dialog stays open.
            	HelpBrowser.showTopic("OPTIONS");
            }
        });
        
        this.cancelButton.setText("Cancel");
        this.cancelButton.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent evt) {
                // Discards every change made in the dialog, because nothing is stored until OK.
                dispose();
            }
        });
        
        this.okButton.setText("OK");
        this.okButton.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent evt) {
                Integer value;
                boolean watchdogChanged = false;
                
                // SpinnerNumberModel.setValue does not clamp. The constructor puts values from
                // BrowsePanel or the device into the spinner, so the range is checked again here.
                // For example, 0 with the checkbox ticked shows the error, returns before anything
                // is stored and leaves the dialog open. With the checkbox cleared, no range check
                // is made.
                value = (Integer)watchDogSpinner.getValue();
                if (watchDogChkBox.isSelected() && (value <= 0 || value > 65535)) {
                    JOptionPane.showMessageDialog(OptionsDialog.this, "Invalid watchdog value (1 - 65535)", "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                
                BrowsePanel pnl = BrowsePanel.getInstance();
                
                // JComboBox.getSelectedItem is null when no ports were listed, so in that case
                // null is stored.
                pnl.setSelectedPort((OptionItem)comPortCombo.getSelectedItem());
                // The checkbox means zero-based and BrowsePanel stores one-based, so the value is
                // inverted: ticked gives setOneBased(false).
                pnl.setOneBased(!zeroBasedChkBox.isSelected());
                
                // Records that the device's watchdog has to be rewritten. This comparison must
                // run before setWatchdogEnabled below, because that call replaces the old flag it
                // reads.
                if (!String.valueOf(pnl.isWatchdogEnabled()).equals(String.valueOf(watchDogChkBox.isSelected())))
                    watchdogChanged = true;
                
                pnl.setWatchdogEnabled(watchDogChkBox.isSelected());
                
                // A new time is stored and counted as a change only while the watchdog is enabled.
                // When it is cleared, BrowsePanel keeps its previous seconds value.
                if (watchDogChkBox.isSelected() && pnl.getWatchdogSecs() != (Integer)watchDogSpinner.getValue()) {
                    watchdogChanged = true;
                    pnl.setWatchdogSecs((Integer)watchDogSpinner.getValue());
                }
                
                // A null result skips the device write below, but the BrowsePanel settings above
                // stay stored.
                BitHelper browser = pnl.getNetworkInfo();
                
                // Push changed watchdog settings to the connected device (0 disables it)
                if (watchdogChanged && browser != null) {
                    // Any BitHelper that is not a CouplerEthernetConfig is handled through
                    // LegacyWatchdogDevice's setWatchdogTime.
                    if (browser instanceof CouplerEthernetConfig) {
                        if (watchDogChkBox.isSelected())
                            ((CouplerEthernetConfig)browser).setModbusWatchdogTime((Integer)watchDogSpinner.getValue());
                        else
                            ((CouplerEthernetConfig)browser).setModbusWatchdogTime(0);
                    } else {
                        if (watchDogChkBox.isSelected())
                            ((LegacyWatchdogDevice)browser).setWatchdogTime((Integer)watchDogSpinner.getValue());
                        else
                            ((LegacyWatchdogDevice)browser).setWatchdogTime(0);
                    }
                    
                    // watchdogChanged then holds whether the write succeeded.
                    // The coupler is rebooted only in that case, and any exception is logged
                    // rather than shown.
                    try {
                        watchdogChanged = browser.writeToDevice();
                        
                        if (watchdogChanged) {
                            RebootCouplerAction.getInstance().fire();
                        } else {
                            JOptionPane.showMessageDialog(OptionsDialog.this, "An issue was encountered writing to the Protos X device. Check to ensure the device is still connected.", "Error", JOptionPane.ERROR_MESSAGE);
                        }
                    } catch (Exception ex) {
                        AppLogger.logError(ex);
                    }
                }
                
                // Runs whenever validation passed, including after a failed write or a logged
                // exception, so the BrowsePanel settings stay changed even if the device was not
                // updated.
                dispose();
            }
        });
        
        this.zeroBasedPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder("")), "General Settings", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null));
        
        this.zeroBasedChkBox.setText("Zero Based Modbus Addressing");
        
        // This initial tick is replaced in the constructor by BrowsePanel's stored flag and, when
        // connected, by the device's time.
        this.watchDogChkBox.setSelected(true);
        this.watchDogChkBox.setText("Enable Modbus Watchdog");
        // Keeps the spinner and its unit label enabled only while the checkbox is ticked.
        this.watchDogChkBox.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent evt) {
                updateWatchDogControls();
            }
        });
        
        // Starts at 1, with minimum 1, maximum 65535 and step 1; these are the same bounds that OK
        // checks.
        this.watchDogSpinner.setModel(new SpinnerNumberModel((Integer)1, (Integer)1, (Integer)65535, (Integer)1));
        // The editor is set after the model, so it shows the model's value.
        this.watchDogSpinner.setEditor(new JSpinner.NumberEditor(watchDogSpinner, "##.#"));
        
        this.watchDogLabel.setText("mSecs");
        
        // The HTML breaks the note into three lines. The 148-pixel minimum width matches the width
        // given to the note in the layout below.
        JLabel watchDogNoteLabel = new JLabel("<html>Watchdog is not initialized until a<br>Modbus write message is sent to<br>the bus coupler.</html>");
        watchDogNoteLabel.setMinimumSize(new Dimension(148, 33));
        watchDogNoteLabel.setForeground(Color.RED);
        watchDogNoteLabel.setFont(new Font("Tahoma", Font.PLAIN, 9));
        
        // The spinner row is indented 20 pixels horizontally. Vertically it sits in its own
        // parallel branch, fixed 40 pixels from the top, so it does not move with the checkbox
        // rows.
        GroupLayout zeroBasedPanelLayout = new GroupLayout(zeroBasedPanel);
        zeroBasedPanelLayout.setHorizontalGroup(
            zeroBasedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(zeroBasedPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(zeroBasedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(zeroBasedPanelLayout.createSequentialGroup()
                        .addGroup(zeroBasedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(this.watchDogChkBox)
                            .addGroup(zeroBasedPanelLayout.createSequentialGroup()
                                .addGap(20)
                                .addComponent(this.watchDogSpinner, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.watchDogLabel)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(watchDogNoteLabel, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE))
                    .addComponent(this.zeroBasedChkBox))
                )
        );
        zeroBasedPanelLayout.setVerticalGroup(
            zeroBasedPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(zeroBasedPanelLayout.createSequentialGroup()
                .addComponent(this.zeroBasedChkBox, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(zeroBasedPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.watchDogChkBox, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(watchDogNoteLabel))
                .addContainerGap(40, Short.MAX_VALUE))
            .addGroup(zeroBasedPanelLayout.createSequentialGroup()
                .addGap(40)
                .addGroup(zeroBasedPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.watchDogSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.watchDogLabel))
                .addContainerGap(37, Short.MAX_VALUE)));
        zeroBasedPanel.setLayout(zeroBasedPanelLayout);
        
        this.zeroBasedChkBox.getAccessibleContext().setAccessibleName("zeroBasedChkBox");
        this.watchDogChkBox.getAccessibleContext().setAccessibleName("watchDogChkBox");
        this.watchDogSpinner.getAccessibleContext().setAccessibleName("watchDogSpinner");
        this.watchDogLabel.getAccessibleContext().setAccessibleName("watchDogLabel");
        
        // Both panels get the same fixed width of 306, and OK, Cancel and Help are right-aligned
        // beneath them. The general panel is fixed at 84 pixels high.
        GroupLayout layout = new GroupLayout(getContentPane());
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(this.zeroBasedPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 306, GroupLayout.PREFERRED_SIZE)
                        .addComponent(this.portSettingsPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 306, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(this.okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.helpButton)))
                .addContainerGap()
                )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.portSettingsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.zeroBasedPanel, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.helpButton)
                    .addComponent(this.cancelButton)
                    .addComponent(this.okButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                )
        );
        getContentPane().setLayout(layout);
        
        this.helpButton.getAccessibleContext().setAccessibleName("helpButton");
        this.cancelButton.getAccessibleContext().setAccessibleName("cancelButton");
        this.okButton.getAccessibleContext().setAccessibleName("okButton");
        
        // Packing happens before any port is added to the combo. Its preferred width is fixed at
        // 276 in the layout, so the dialog's size does not depend on the port names.
        this.pack();
        
        BrowsePanel owner = BrowsePanel.getInstance();
        
        // Connect is usable only while no device is connected.
        this.connectButton.setEnabled(!owner.isConnected());
        this.zeroBasedChkBox.setSelected(!BrowsePanel.isOneBased());
        this.watchDogChkBox.setSelected(owner.isWatchdogEnabled());
        // This value goes to the model without clamping, so a stored time outside 1..65535 is
        // shown as is.
        this.watchDogSpinner.setValue(owner.getWatchdogSecs());
        
        // setSelected above does not fire the checkbox's ActionListener, so the enabled state is
        // synced by hand here.
        updateWatchDogControls();
        
        Vector<OptionItem> options = owner.getPorts();
        
        // Ports appear in the order BrowsePanel returns them. Adding the first item to the empty
        // DefaultComboBoxModel selects it, so that port stays chosen when findSelectedPort finds
        // nothing.
        for (OptionItem item : options)
            this.comPortCombo.addItem(item);
        
        OptionItem selectedItem;
        
        // A non-editable JComboBox selects this item only if an equal one is in its list;
        // otherwise the current selection is kept.
        if ((selectedItem = owner.findSelectedPort()) != null)
            this.comPortCombo.setSelectedItem(selectedItem);
        
        // When connected, show the watchdog time currently set on the device
        if (owner.isConnected()) {
            BitHelper helper;
            Integer watchdog;
            
            // The device's current time is read through the same two types that OK uses to write
            // it.
            if ((helper = owner.getNetworkInfo()) instanceof CouplerEthernetConfig)
                watchdog = ((CouplerEthernetConfig)helper).getModbusWatchdogTime();
            else
                watchdog = ((LegacyWatchdogDevice)helper).getWatchdogTime();
            
            // A missing time or 0 means the watchdog is off on the device, so the checkbox is
            // cleared; a missing time leaves the stored time in the spinner, which takes no null.
            // Enabling is set directly here because setSelected does not run the listener.
            if (watchdog == null || watchdog == 0) {
                watchDogChkBox.setSelected(false);
                if (watchdog != null)
                    watchDogSpinner.setValue(watchdog);
                // Only the spinner's enabled state is set in this block. The unit label keeps the
                // state that updateWatchDogControls gave it above.
                watchDogSpinner.setEnabled(false);
            } else {
                watchDogChkBox.setSelected(true);
                watchDogSpinner.setValue(watchdog);
                watchDogSpinner.setEnabled(true);
            }
        }
    }
    
    /**
     * Enables the spinner and its label to match the checkbox. It runs on every checkbox action
     * and once in the constructor, after the stored flag is loaded.
     */
    private void updateWatchDogControls() {
        watchDogSpinner.setEnabled(watchDogChkBox.isSelected());
        watchDogLabel.setEnabled(watchDogChkBox.isSelected());
    }
}
