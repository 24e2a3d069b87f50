/*
 * Lets the user view and change the serial settings of the device object taken from BrowsePanel's
 * network info: baud rate, RTU or ASCII mode, the end-of-frame time for each mode, data bits,
 * parity and stop bits. The constructor builds the controls in initComponents, copies the device's
 * current values into them, then runs updateSerialControls and updateParityControls so the enabled
 * states match. As the user clicks, the mode and data-bit radios call those same two methods,
 * which keep 7 data bits out of RTU mode and None parity away from 7 data bits. On OK each control
 * is compared with the device's value and differing ones are set on the device object.
 * writeToDevice is called only if something changed, and the reboot action fires only when that
 * write succeeds.
 */
package com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs;

import java.util.Collections;
import java.util.Vector;

import javax.swing.JOptionPane;

import com.renlalio.help.HelpBrowser;
import unnamed.AppLogger;
import unnamed.BrowsePanel;
import unnamed.LegacyWatchdogDevice;
import unnamed.RebootCouplerAction;

/**
 * User Interface Dialog for configuring serial communication
 * settings
 */
public final class SerialConfigDialog extends javax.swing.JDialog {
    
    /**
     * Device object taken in the constructor. The constructor only reads from it, while the OK
     * handler calls its setters and then writeToDevice.
     */
    private LegacyWatchdogDevice serialConfig = null;    
    
    public SerialConfigDialog(java.awt.Frame parent, boolean modal) {
        super(parent, true);
        // The controls must exist before device values are copied into them, so this runs first.
        // Every later step in the constructor assumes the fields it creates are non-null.
        initComponents();
        // The cast requires getNetworkInfo to return a LegacyWatchdogDevice. Any other type throws
        // ClassCastException, and the constructor does not complete.
        this.serialConfig = (LegacyWatchdogDevice) BrowsePanel.getInstance().getNetworkInfo();
        
        //Add baudrates to combo box
        Vector baudRateNums = new Vector (serialConfig.getBaudRateMap().keySet());
        // The baud rates come from the key set of the device's baud rate map, in the order given
        // by NumericStringComparator. This model replaces the fixed placeholder list that
        // initComponents put in the combo.
        Collections.sort (baudRateNums, new NumericStringComparator());
        baudRateCombo.setModel(new javax.swing.DefaultComboBoxModel(baudRateNums));
               
        //Set baud combo box from retrieved config file
        this.baudRateCombo.setSelectedItem(this.serialConfig.getBaudRate());
                
        //Set mode to mode retrieved from configuration
        if (serialConfig.isAsciiMode()) {
            // The mode radios share a ButtonGroup, so selecting one clears the other.
            this.asciiRadio.setSelected (true);            
        } else {
            this.rtuRadio.setSelected (true); 
        }
	
        // The spinners show the device's end-of-frame values. The OK handler compares them back as
        // text and casts the spinner values to Integer when storing.
        this.rtuEndOfFrameSpinner.setValue(this.serialConfig.getRtuEndOfFrame());
        this.asciiEndOfFrameSpinner.setValue(this.serialConfig.getAsciiEndOfFrame());
        
        if (serialConfig.isAsciiMode()) {
            this.asciiRadio.setSelected(true);
        } else { 
            this.asciiRadio.setSelected(false); 
        }
        
        // The data format decides the data-bit and parity radios. For 7 bits plus parity only Odd
        // is set here, so with even parity None stays selected from initComponents until
        // updateParityControls moves it to Even. For any format other than the two named ones, 8
        // Data is shown and Odd or Even follows isOddParity.
        if (this.serialConfig.getDataFormat() == LegacyWatchdogDevice.DataFormat.F7BitsPlusParity) {
            this.sevenDataButton.setSelected (true); 
            if (this.serialConfig.isOddParity()) {
                this.oddParityButton.setSelected (true);
            }
        } else if (this.serialConfig.getDataFormat() == LegacyWatchdogDevice.DataFormat.F8BitsNoParity) {          
            // 8 bits without parity maps to 8 Data and None, whatever isOddParity returns.
            this.eightDataButton.setSelected(true);
            this.noneParityButton.setSelected(true);
        }
        else {
            this.eightDataButton.setSelected (true);
            if (this.serialConfig.isOddParity()) {
                this.oddParityButton.setSelected (true);
            } else {
                this.evenParityButton.setSelected (true);                
            }
        }       
        
        // When two stop bits are off, the 1 Stop selection made in initComponents stays in place.
        if (this.serialConfig.isTwoStopBits()) {
            this.twoStopBitButton.setSelected(true);
        } else {
            this.twoStopBitButton.setSelected(false);
        }
        
        // Order matters: updateSerialControls may move a 7-bit selection to 8 bits in RTU mode,
        // and updateParityControls then enables or disables None from the final data-bit choice.
        // Example: a device in ASCII mode with 7 bits and even parity leaves None selected above,
        // ends with None disabled, and has Even selected by updateParityControls.
        updateSerialControls ();
        updateParityControls ();
    }
    
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Creates, labels and lays out the controls and wires their listeners. The defaults chosen
        // here (8 Data, None, 1 Stop) are what the constructor relies on for every group it does
        // not set explicitly.
        operatingModeGroup = new javax.swing.ButtonGroup();
        dataBitsGroup = new javax.swing.ButtonGroup();
        parityGroup = new javax.swing.ButtonGroup();
        stopBitsGroup = new javax.swing.ButtonGroup();
        serialPanel = new javax.swing.JPanel();
        operatingModeLabel = new javax.swing.JLabel();
        rtuRadio = new javax.swing.JRadioButton();
        asciiRadio = new javax.swing.JRadioButton();
        baudRateLabel = new javax.swing.JLabel();
        baudRateCombo = new javax.swing.JComboBox();
        rtuEndOfFrameSpinner = new javax.swing.JSpinner();
        // The pattern only changes how the spinner's text field formats and parses its number. The
        // spinner keeps its default model, and the same applies to the ASCII spinner below.
        rtuEndOfFrameSpinner.setEditor(new javax.swing.JSpinner.NumberEditor(rtuEndOfFrameSpinner, "##.#"));
        rtuEndFrameLabel = new javax.swing.JLabel();
        asciiEndFrameLabel = new javax.swing.JLabel();
        asciiEndOfFrameSpinner = new javax.swing.JSpinner();
        asciiEndOfFrameSpinner.setEditor(new javax.swing.JSpinner.NumberEditor(asciiEndOfFrameSpinner, "##.#"));
        sevenDataButton = new javax.swing.JRadioButton();
        eightDataButton = new javax.swing.JRadioButton();
        dataBitsLabel = new javax.swing.JLabel();
        parityLabel = new javax.swing.JLabel();
        noneParityButton = new javax.swing.JRadioButton();
        evenParityButton = new javax.swing.JRadioButton();
        oddParityButton = new javax.swing.JRadioButton();
        stopBitsLabel = new javax.swing.JLabel();
        oneStopBitButton = new javax.swing.JRadioButton();
        twoStopBitButton = new javax.swing.JRadioButton();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        helpButton = new javax.swing.JButton();

        // Closing with the window's close button disposes the dialog just as Cancel does, without
        // touching the device object.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Serial Configuration");
        setResizable(false);
        // The titled borders are nested, and only the outermost one carries the visible Serial
        // Configuration title.
        serialPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createTitledBorder("")), "Serial Configuration", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null));
        operatingModeLabel.setText("Operating Mode");

        // Both mode radios re-run updateSerialControls on each click, so the data-bit, parity and
        // end-of-frame controls follow the chosen mode.
        operatingModeGroup.add(rtuRadio);
        rtuRadio.setText("RTU");
        rtuRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateSerialControls ();
            }
        });

        operatingModeGroup.add(asciiRadio);
        asciiRadio.setText("ASCII");
        asciiRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateSerialControls ();
            }
        });

        baudRateLabel.setText("Baud Rate");
        // Placeholder entries only. The constructor replaces this model with the device's own baud
        // rates before the dialog is shown.
        baudRateCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "38400", "19200", "9600", "4800", "2400", "1200", "600", "300", "150", "B9600" }));
        rtuEndFrameLabel.setText("RTU End of Frame (ms)");

        asciiEndFrameLabel.setText("ASCII End of Frame (ms)");

        // Both data-bit radios re-run updateParityControls on each click, so None is disabled
        // while 7 Data is selected.
        dataBitsGroup.add(sevenDataButton);
        sevenDataButton.setText("7 Data");
        sevenDataButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateParityControls ();
            }
        });

        dataBitsGroup.add(eightDataButton);
        eightDataButton.setSelected(true);
        eightDataButton.setText("8 Data");
        eightDataButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateParityControls ();
            }
        });

        dataBitsLabel.setText("Data Bits");
        parityLabel.setText("Parity");
        parityGroup.add(noneParityButton);
        // None is the default parity. For a 7-bit even-parity device the constructor never selects
        // Even itself and relies on updateParityControls to move this default.
        noneParityButton.setSelected(true);
        noneParityButton.setText("None");
        parityGroup.add(evenParityButton);
        evenParityButton.setText("Even");
        parityGroup.add(oddParityButton);
        oddParityButton.setText("Odd");
        stopBitsLabel.setText("Stop Bits");
        stopBitsGroup.add(oneStopBitButton);
        oneStopBitButton.setSelected(true);
        oneStopBitButton.setText("1 Stop");
        stopBitsGroup.add(twoStopBitButton);
        twoStopBitButton.setText("2 Stop");
        // The panel places mode and baud rate side by side, then the two end-of-frame rows, then
        // the data-bit, parity and stop-bit rows with their radios indented under each label. All
        // gap and width numbers are fixed pixel values.
        javax.swing.GroupLayout serialPanelLayout = new javax.swing.GroupLayout(serialPanel);
        serialPanel.setLayout(serialPanelLayout);
        serialPanelLayout.setHorizontalGroup(
            serialPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(serialPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(serialPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(serialPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(serialPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(rtuRadio)
                            .addComponent(asciiRadio)))
                    .addComponent(operatingModeLabel))
                .addGap(51, 51, 51)
                .addGroup(serialPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(baudRateLabel)
                    .addGroup(serialPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(baudRateCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
            .addGroup(serialPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(serialPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(rtuEndFrameLabel)
                    .addComponent(asciiEndFrameLabel))
                .addGap(30, 30, 30)
                .addGroup(serialPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(asciiEndOfFrameSpinner, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(rtuEndOfFrameSpinner, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(21, Short.MAX_VALUE))
            .addGroup(serialPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(serialPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(serialPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(oneStopBitButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(twoStopBitButton))
                    .addComponent(stopBitsLabel)
                    .addGroup(serialPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(noneParityButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(evenParityButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(oddParityButton))
                    .addComponent(parityLabel)
                    .addGroup(serialPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(sevenDataButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(eightDataButton))
                    .addComponent(dataBitsLabel))
                .addContainerGap(75, Short.MAX_VALUE))
        );
        // The vertical order matches the horizontal grouping: the mode and baud row first, then
        // the two end-of-frame rows, then data bits, parity and stop bits, with each label above
        // its radios.
        serialPanelLayout.setVerticalGroup(
            serialPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(serialPanelLayout.createSequentialGroup()
                .addGroup(serialPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(operatingModeLabel)
                    .addComponent(baudRateLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(serialPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(serialPanelLayout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(rtuRadio, javax.swing.GroupLayout.PREFERRED_SIZE, 18, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(asciiRadio, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(serialPanelLayout.createSequentialGroup()
                        .addGap(7, 7, 7)
                        .addComponent(baudRateCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(serialPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(rtuEndOfFrameSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rtuEndFrameLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(serialPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(asciiEndOfFrameSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(asciiEndFrameLabel))
                .addGap(18, 18, 18)
                .addComponent(dataBitsLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(serialPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(sevenDataButton, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(eightDataButton, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(9, 9, 9)
                .addComponent(parityLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(serialPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(noneParityButton, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(evenParityButton, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(oddParityButton, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(9, 9, 9)
                .addComponent(stopBitsLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(serialPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(oneStopBitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(twoStopBitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );
        // The accessible names repeat the field names, giving each control a name that does not
        // depend on its visible text.
        rtuRadio.getAccessibleContext().setAccessibleName("rtuRadio");
        asciiRadio.getAccessibleContext().setAccessibleName("asciiRadio");
        baudRateCombo.getAccessibleContext().setAccessibleName("baudRateCombo");
        rtuEndOfFrameSpinner.getAccessibleContext().setAccessibleName("rtuEndOfFrameSpinner");
        rtuEndFrameLabel.getAccessibleContext().setAccessibleName("rtuEndFrameLabel");
        asciiEndFrameLabel.getAccessibleContext().setAccessibleName("asciiEndFrameLabel");
        asciiEndOfFrameSpinner.getAccessibleContext().setAccessibleName("asciiEndOfFrameSpinner");
        sevenDataButton.getAccessibleContext().setAccessibleName("sevenDataButton");
        eightDataButton.getAccessibleContext().setAccessibleName("eightDataButton");
        noneParityButton.getAccessibleContext().setAccessibleName("noneParityButton");
        evenParityButton.getAccessibleContext().setAccessibleName("evenParityButton");
        oddParityButton.getAccessibleContext().setAccessibleName("oddParityButton");
        oneStopBitButton.getAccessibleContext().setAccessibleName("oneStopBitButton");
        twoStopBitButton.getAccessibleContext().setAccessibleName("twoStopBitButton");
        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // writeSettings turns true when any control differs from the device. If it stays
                // false, OK only closes the dialog, with no write and no reboot.
                Boolean writeSettings = false;
                //Figure out whether baudrate value changed
                if (!(serialConfig.getBaudRateSetting().toString().replace("B","")).equals(baudRateCombo.getSelectedItem().toString())) {
                    writeSettings = true;
                    baudRateCombo.setSelectedItem(serialConfig.getBaudRateSetting());
                    serialConfig.setBaudRate((String)baudRateCombo.getSelectedItem());	    
                }
   
                // End-of-frame values are compared as text, so a device value and a spinner value
                // with the same printed form count as unchanged. For example, an Integer 5 and a
                // spinner value of 5 both print as 5.
                if (!serialConfig.getAsciiEndOfFrame().toString().equals(asciiEndOfFrameSpinner.getValue().toString())) {
                    writeSettings = true;
                    serialConfig.setAsciiEndOfFrame((Integer)asciiEndOfFrameSpinner.getValue());
                }
                
                if (!serialConfig.getRtuEndOfFrame().toString().equals(rtuEndOfFrameSpinner.getValue().toString())) {
                    writeSettings = true;
                    serialConfig.setRtuEndOfFrame((Integer)rtuEndOfFrameSpinner.getValue());
                }   
               
                //Figure out if communication mode changed and rectify
                if (!(new Boolean(asciiRadio.isSelected())).toString().equals((new Boolean(serialConfig.isAsciiMode())).toString())) {
                    writeSettings = true;
                    if (asciiRadio.isSelected()) {
                        serialConfig.setAsciiMode(true);
                    } else {
                        serialConfig.setAsciiMode(false);
                    }                 
                }
                
                //Figure out if the data format changed and rectify
                try { 
		    // Only the steps from here through dispose are inside the try, so the baud,
		    // end-of-frame and mode steps above are not covered by its catch. 7 Data maps to
		    // F7BitsPlusParity whatever parity is chosen, so the 7-bit no-parity case is rejected
		    // below and not here.
		    LegacyWatchdogDevice.DataFormat newDataFormat;
		    if (sevenDataButton.isSelected()) {
			newDataFormat = LegacyWatchdogDevice.DataFormat.F7BitsPlusParity;
		    } else if (noneParityButton.isSelected()) {
			newDataFormat = LegacyWatchdogDevice.DataFormat.F8BitsNoParity;
		    } else {
			newDataFormat = LegacyWatchdogDevice.DataFormat.F8BitsPlusParity;
		    } 
            
                    // Odd parity is compared only for a format with parity: with 8 data bits and
                    // None the device's odd flag is unused, and may still be set from before.
                    if ((serialConfig.getDataFormat() != newDataFormat) || newDataFormat != LegacyWatchdogDevice.DataFormat.F8BitsNoParity && !(new Boolean(oddParityButton.isSelected())).toString().equals((new Boolean(serialConfig.isOddParity())).toString())) {
                        // The condition reads as "format changed OR (format has parity AND odd
                        // flag differs)". Example: the device has F8BitsPlusParity with odd set,
                        // and the user picks 8 Data and Even. The formats match but the odd flag
                        // differs, so this block runs and stores F8BitsPlusParity with odd false.
                        writeSettings = true;
                        if (sevenDataButton.isSelected()) {
                            if (noneParityButton.isSelected()) {
                                // This exception reaches the catch below. The error is logged and
                                // shown, dispose is skipped, and the dialog stays open. Setters already
                                // called above have changed serialConfig in memory, but
                                // writeToDevice is not reached.
                                throw new Exception("seven bit no parity is not supported by Protos X");
                            }                            
                            // The odd flag is stored for both formats that carry parity. For 8
                            // bits without parity it is left as the device had it.
                            serialConfig.setDataFormat (LegacyWatchdogDevice.DataFormat.F7BitsPlusParity);		
                            serialConfig.setOddParity(oddParityButton.isSelected());
                        } else { 
                            if (noneParityButton.isSelected()) {
                                serialConfig.setDataFormat (LegacyWatchdogDevice.DataFormat.F8BitsNoParity);	
                            } else {
                                serialConfig.setDataFormat (LegacyWatchdogDevice.DataFormat.F8BitsPlusParity);
                                serialConfig.setOddParity(oddParityButton.isSelected());
                            }		
                        }
                    }
                
                    // Stop bits follow the same pattern as the mode: a differing radio state is
                    // copied to the device with setTwoStopBits.
                    if (!(new Boolean(twoStopBitButton.isSelected())).toString().equals((new Boolean(serialConfig.isTwoStopBits())).toString())) {
                        writeSettings = true;
                        if (twoStopBitButton.isSelected()) {
                            serialConfig.setTwoStopBits(true);
                        } else {
                            serialConfig.setTwoStopBits(false);
                        }
                    }              
         
                // The device is written once, after all the setters have run, and only when at
                // least one setting changed.
                if (writeSettings == true) {
		    boolean settingsSaved;
                    settingsSaved = serialConfig.writeToDevice();
		    if (settingsSaved) {
                         // The reboot action fires only after writeToDevice reports success.
                         RebootCouplerAction.getInstance().fire();
                    } else {
                       // After a failed write the message is shown and execution still reaches
                       // dispose, so the dialog closes whether or not the write succeeded.
                       JOptionPane.showMessageDialog(SerialConfigDialog.this, "An issue was encountered writing to the Protos X device. Check to ensure the device is still connected.", "Error", JOptionPane.ERROR_MESSAGE);
                    }
		}
                dispose();
                } catch (Exception e) {
                   // Errors are logged and their message is shown to the user.
                   AppLogger.logError (e);   
                   JOptionPane.showMessageDialog(SerialConfigDialog.this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                }         
            }
        });

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Cancel disposes the dialog without calling any setter or writeToDevice on the
                // device object.
                dispose();
            }
        });

        helpButton.setText("Help");
        helpButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Opens the help topic keyed BUS_CONFIG. This handler does not dispose, so the
                // dialog stays open.
                HelpBrowser.showTopic ("BUS_CONFIG");
            }
        });

        // The content pane stacks the serial panel above a right-aligned row of OK, Cancel and
        // Help.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(serialPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(32, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(99, Short.MAX_VALUE)
                .addComponent(okButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(helpButton)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(serialPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(helpButton)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        okButton.getAccessibleContext().setAccessibleName("okButton");
        cancelButton.getAccessibleContext().setAccessibleName("cancelButton");
        helpButton.getAccessibleContext().setAccessibleName("helpButton");
        // pack sizes the dialog to the preferred sizes of the layouts above. Since resizing is
        // turned off, that is the size the user sees.
        pack();
    }

    /**
     * Updates serial controls whenever the mode radio have changed
     */
    private void updateSerialControls () {
        // RTU mode disables 7 Data and moves any 7-bit selection to 8 Data. setSelected fires no
        // ActionEvent, so that switch does not trigger updateParityControls, and None is enabled
        // directly here. The current parity choice is kept.
        if (this.rtuRadio.isSelected()) {
            this.sevenDataButton.setEnabled (false);
	    if (this.sevenDataButton.isSelected()) {
                    this.eightDataButton.setSelected (true);
                    this.noneParityButton.setEnabled (true);
            }
            // Only the end-of-frame control of the active mode is enabled. The other one keeps its
            // value, and OK still compares it with the device.
            this.asciiEndFrameLabel.setEnabled (false);
            this.asciiEndOfFrameSpinner.setEnabled (false);
            this.rtuEndFrameLabel.setEnabled (true);
            this.rtuEndOfFrameSpinner.setEnabled (true);
        }
        else {
            // ASCII mode makes 7 Data available again without changing the current data-bit
            // selection.
            this.sevenDataButton.setEnabled (true);
            // None stays unavailable while 7 data bits are selected, as updateParityControls keeps it.
            this.noneParityButton.setEnabled (!this.sevenDataButton.isSelected());
            this.asciiEndFrameLabel.setEnabled (true);
            this.asciiEndOfFrameSpinner.setEnabled (true);
            this.rtuEndFrameLabel.setEnabled (false);
            this.rtuEndOfFrameSpinner.setEnabled (false);
        }
    }
    
    /**
     * Updates parity controls whenever the data bits radio have changed
     */
    private void updateParityControls () {
        // Example: with 7 Data and None selected, None is disabled and Even becomes selected. With
        // 8 Data selected, None is enabled and the parity choice is left alone.
        this.noneParityButton.setEnabled (!this.sevenDataButton.isSelected());   
        if (this.sevenDataButton.isSelected()) {
            if (this.noneParityButton.isSelected()) {
                this.evenParityButton.setSelected (true);
            }
        }
    }
 

    /**
     * The control fields are created in initComponents and stay null until it runs.
     */
    private javax.swing.JLabel asciiEndFrameLabel;
    private javax.swing.JSpinner asciiEndOfFrameSpinner;
    private javax.swing.JRadioButton asciiRadio;
    private javax.swing.JComboBox baudRateCombo;
    private javax.swing.JLabel baudRateLabel;
    private javax.swing.JButton cancelButton;
    private javax.swing.ButtonGroup dataBitsGroup;
    private javax.swing.JLabel dataBitsLabel;
    private javax.swing.JRadioButton eightDataButton;
    private javax.swing.JRadioButton evenParityButton;
    private javax.swing.JButton helpButton;
    private javax.swing.JButton okButton;
    private javax.swing.ButtonGroup operatingModeGroup;
    private javax.swing.JLabel operatingModeLabel;
    private javax.swing.JRadioButton noneParityButton;
    private javax.swing.JRadioButton oddParityButton;
    private javax.swing.JRadioButton oneStopBitButton;
    private javax.swing.ButtonGroup parityGroup;
    private javax.swing.JLabel parityLabel;
    private javax.swing.JLabel rtuEndFrameLabel;
    private javax.swing.JSpinner rtuEndOfFrameSpinner;
    private javax.swing.JRadioButton rtuRadio;
    private javax.swing.JPanel serialPanel;
    private javax.swing.JRadioButton sevenDataButton;
    private javax.swing.ButtonGroup stopBitsGroup;
    private javax.swing.JLabel stopBitsLabel;
    private javax.swing.JRadioButton twoStopBitButton;
}
