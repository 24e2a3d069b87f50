/*
 * Feeds a hierarchical grid where each row is one module of a module map, with columns for slot,
 * name, descriptions, Modbus range and output bytes. setHierarchy installs both the module list
 * and the map, refreshRows swaps only the list, and clearRows empties it; reading the map's EIP
 * flag needs setHierarchy to have run first. Expanding a row yields a child model:
 * ChildRowsTableModel with a computed start word for EIP maps, and PointTableModel otherwise. All
 * cells share one static style, and none are editable.
 */
package unnamed;

import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.HierarchicalTableModel;
import com.jidesoft.grid.StyleModel;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;

/**
 * TerminalTableModel is the hierarchical table model for terminals.
 *
 * <p>Each row is a module; rows with points expand into a child table.</p>
 */
public class TerminalTableModel extends AbstractTableModel implements HierarchicalTableModel, StyleModel {

  /**
   * Raw list of Module objects; every read casts its entries to Module, and its size is the row
   * count.
   */
  private ArrayList rows;

  // The module map backing the table
  //
  private ModuleMap dataSource;

  private boolean dirty = false;

  // The Column enumeration
  //
  public enum TerminalColumn {

    /**
     * Declaration order sets the column index, SlotNumber 0 through OutputBytes 5, which
     * getValueAt switches on.
     */
    SlotNumber("Slot", Integer.class),
    ModuleName("Terminal Name", String.class),
    ShortDesc("Short Description", String.class),
    LongDesc("Long Description", String.class),
    ModbusRange("Modbus Range", String.class),
    OutputBytes("Output Bytes", String.class);

    private final String title;
    private final Class valueType;

    public static TerminalColumn[] getAll() {
      return TerminalColumn.values().clone();
    }

    TerminalColumn(String title, Class valueType) {
      this.title = title;
      this.valueType = valueType;
    }

    public final String getTitle() {
      return title;
    }
  }

  // Style applied to all cells
  //
  private static final Color cellBackground = new Color(240, 240, 240);
  /**
   * The same instance is returned for every cell, so a change to it restyles the whole table.
   */
  private static final CellStyle cellStyle = new CellStyle();

  static {
    cellStyle.setBackground(cellBackground);
    // decorate the border with 5px padding on the left and right
    cellStyle.setBorder(new CompoundBorder(new EmptyBorder(1, 5, 1, 5), cellStyle.getBorder()));
  }

  /**
  * Creates an empty model
  */
  public TerminalTableModel() {
    this.dirty = false;
    // Starts with an empty list so the row count is zero before data arrives; dataSource stays
    // null until setHierarchy.
    this.rows = new ArrayList();
  }

  /**
  * Sets the hierarchy.
  */
  protected final void setHierarchy(ModuleMap map) {
    // Unlike refreshRows, this also records the map, which getValueAt and getChildValueAt consult
    // for the EIP flag.
    rows = map.getModules();
    dataSource = map;
    fireTableDataChanged();
  }

  public Class getColumnClass(int column) {
    return TerminalColumn.getAll()[column].valueType;
  }

  public int getColumnCount() {
    return TerminalColumn.getAll().length;
  }

  public String getColumnName(int column) {
      return TerminalColumn.getAll()[column].getTitle();
    }
  
  public Object getValueAt(int row, int column) {
    
    Object value = null;
    Module module = (Module) rows.get(row);
    // Unrecognized modules get their name wrapped in HTML so the Swing renderer shows it bold;
    // other modules get the plain name.
    boolean unrecognized = module instanceof ModuleFactory.UnrecognizedModule;
    String boldStart = ( (unrecognized) ? "<html><b>" : "" );
    String boldEnd = ( (unrecognized) ? "</html>" : "" );
  
    
    switch(TerminalColumn.getAll()[column]) {

      case SlotNumber :

        // Slots are numbered from 1, so row 0 shows 1.
        value = row+1;
        break;
        
      case ModuleName :

        value = boldStart + module.getTerminalName() + boldEnd;
        break;
        
      case ShortDesc :

        value = module.getShortDescription();
        break;

      case LongDesc :
        value = module.getLongDescription();
        break;
        
      case ModbusRange:
        
        StringBuffer modbusRanges = new StringBuffer();
            
          // Fixed-four-byte shows "4", and a module without a range shows "N/A". For EIP maps, bit
          // outputs show "N/A" and word modules show four times the channel count, so 8 channels
          // give "32". A bit input-output module uses half its channel count, so 16 gives 8 and
          // then "1", and a plain bit input uses its full count.
          if (module.isFixedFourByte() == true) {
            value = "4";                 // Set the range to 4
            }
          else if (module.hasNoRange() == true){
            value = "N/A";
          }
          else if (dataSource.isEip()) {
            if (module.isBitOutput()) {
              value = "N/A";
            }
            else if (!module.isBitInput() && !module.isBitInputOutput()) {
              value = Integer.toString((module.getChannelCount() << 2));
            }
            else if (module.isBitInputOutput()) {
              value  =formatWordRatio(module.getChannelCount() / 2);
            }
            else {
              value = formatWordRatio(module.getChannelCount());
            }
          }
          else {
          
            // For other maps, a hidden module leaves the cell null. A visible one lists each block
            // of positive size as start-end pairs, main range then alternate, each followed by two
            // spaces, so four empty blocks give an empty string.
            if (module.isHidden() == false) {

                if (module.getFirstBlockSize() > 0) {
                    modbusRanges.append(String.format("%s-%s  ", module.getFirstRangeStart().formatKey(), module.getFirstRangeEnd().formatKey()));
                    modbusRanges.append(String.format("%s-%s  ", module.getFirstAltRangeStart().formatKey(), module.getFirstAltRangeEnd().formatKey()));
                }
                if (module.getSecondBlockSize() > 0) {
                    modbusRanges.append(String.format("%s-%s  ", module.getSecondRangeStart().formatKey(), module.getSecondRangeEnd().formatKey()));
                    modbusRanges.append(String.format("%s-%s  ", module.getSecondAltRangeStart().formatKey(), module.getSecondAltRangeEnd().formatKey()));
                }
                if (module.getThirdBlockSize() > 0) {
                    modbusRanges.append(String.format("%s-%s  ", module.getThirdRangeStart().formatKey(), module.getThirdRangeEnd().formatKey()));
                    modbusRanges.append(String.format("%s-%s  ", module.getThirdAltRangeStart().formatKey(), module.getThirdAltRangeEnd().formatKey()));
                }
                // The fourth block has no alternate range.
                if (module.getFourthBlockSize() > 0) {
                    modbusRanges.append(String.format("%s-%s  ", module.getFourthRangeStart().formatKey(), module.getFourthRangeEnd().formatKey()));
                }
                value = modbusRanges.toString();
            }
          }
        
        break;
        
      case OutputBytes:
          
        // Same scheme as the EIP branch of ModbusRange with input and output swapped, but applied
        // whatever the map type; bit-input modules show "N/A".
        if (module.isFixedFourByte() == true) {
          value = "4";                 // Set the range to 4
        }
        else if(module.hasNoRange() == true) {
          value = "N/A";
        }
        else if (module.isBitInput()) {
            value = "N/A";
        }
        else if (!module.isBitOutput() && !module.isBitInputOutput()) {
            value = Integer.toString((module.getChannelCount() << 2));
        }
        else if (module.isBitInputOutput()) {
            value = formatWordRatio(module.getChannelCount() / 2);
        }
        else {
            value = formatWordRatio(module.getChannelCount());
        }
        
        break;
        
    }

    return value;
  }

  /**
   * Maps a channel count to a word fraction: 2 gives ".25", 4 gives ".5", 8 gives "1" and 16 gives
   * "2"; any other count, including 0, gives an empty string.
   */
  private static String formatWordRatio(int length) {
    String value="";
    if (length == 2) {value=".25";}
    else if (length == 4) {value=".5";}
    else if (length == 8) {value="1";}
    else if (length == 16) {value="2";};
    return value;
  }

  /**
  * Replaces data displayed in the table with new data
  */
  protected final void refreshRows(ModuleMap map) {

    rows = map.getModules();
    // Replaces only the module list; the map kept by setHierarchy still decides EIP handling.
    fireTableDataChanged();
  }

  /**
  * Clears all displayed data
  */
  public final void clearRows() {

    rows = new ArrayList();
    fireTableDataChanged();
  }

  /**
  * Returns false
  */
  public boolean isCellEditable(int row, int column) {
    return false;
  }

  /**
  * Returns the shared cell style
  */
  public CellStyle getCellStyleAt(int rowIndex, int columnIndex) {
    return cellStyle;
  }

  /**
  * Indicates that cell styles should be displayed
  */
  public boolean isCellStyleOn() {
    return true;
  }

  /* (non-Javadoc)
   * @see com.jidesoft.grid.HierarchicalTableModel#getChildValueAt(int)
   */
  public Object getChildValueAt(int row) {

    // Returns null for rows without children; a new child model is built on each call.
    Object value = null;
    if (hasChild(row) == true) {
      if (dataSource.isEip()) {
        value = new ChildRowsTableModel(calculateStartWord(row),(Module)rows.get(row));
      } else {
        value = new PointTableModel((Module)rows.get(row));
      }
    }
    return value;
  }

  /**
  * Calculates the starting word
  */
  private int calculateStartWord(int row) {
    // The first row always accounts for two words
    int startWord = 0;

    // Sums the words of all rows before the given one. Row 0 counts 2 whatever its slots, packed
    // modules count half their slot count (integer division), and others count their full count.
    // For example, row 0, then an unpacked module with 4 slots and a packed one with 6, give 2 + 4
    // + 3 = 9 for row 3; row 0 itself gets 0.
    for (int i=0; i<this.getRowCount() && i != row; i++){
      if(i==0){ startWord = 2; }
    else if (((Module)rows.get(i)).isPacked()){ startWord += ((Module)rows.get(i)).getSlots().size()/2;}
    else { startWord += ((Module)rows.get(i)).getSlots().size(); }
    }
    // Prints each result to standard output.
    System.out.println("calculateStartWord." + startWord);
    return startWord;
  }

  /**
  * Determines whether a row has children
  */
  public boolean hasChild(int row) {

    // A row has children when it is visible with at least one slot, or when it is fixed-four-byte
    // even if hidden or empty.
    boolean hasRows = ( (Module)rows.get(row)).getSlots().size() > 0;
    boolean hidden = ((Module)rows.get(row)).isHidden();
    if ((hidden == false && hasRows) || ((Module)rows.get(row)).isFixedFourByte()) { return true; }
    
    return false;
  }

  /**
  * Determines whether a row is expandable
  */
  public boolean isExpandable(int row) {
    // Depends only on visibility, not on the slot count that hasChild checks.
    boolean hidden = ((Module)rows.get(row)).isHidden();
    if (hidden == false) { return true; }
    
    return false;
  }

  /**
  * Returns always true
  */
  public boolean isHierarchical(int row) {
    return true;
  }

  /**
  * Fails when assertions are enabled, then finalizes normally
  */
  @Override
  protected void finalize() throws Throwable {
    assert false;
    super.finalize();
  }
  
  public int getRowCount() {
    // Follows the current list, so it drops to zero after clearRows.
    return rows.size();
  }
}
