/*
 * Supplies the child table shown under a module row of an EIP map, one column per ChildColumn
 * constant. Row 0 holds byte-count summaries and later rows hold nested register panels, while the
 * description and filler columns each span all rows as one tall cell. The row count is four for
 * fixed-four-byte modules and otherwise comes from the register count. Every value is read from
 * the module on each call, and no cell is editable.
 */
package unnamed;

import com.jidesoft.grid.AbstractSpanTableModel;
import com.jidesoft.grid.CellSpan;

/**
 * ChildRowsTableModel builds the table model for all children (registers)
 */
public class ChildRowsTableModel extends AbstractSpanTableModel {

  private Module rowData;

  private int extraRows = 0;
  private int startWord = 0;
  
  private boolean unusedFlag = false;

  public ChildRowsTableModel(int startWord, Module rowData) {

    this.startWord = startWord;
    this.rowData = rowData;
  }

  // The Column enumeration
  //
  public enum ChildColumn {

    /**
     * Declaration order fixes the column indexes, ShortDesc 0 to FillerColumn 3, which
     * getCellSpanAt and the owning table's renderers rely on.
     */
    ShortDesc("Short Description", String.class),
    BytesIn("Bytes In", String.class),
    BytesOut("Bytes Out", String.class),
    FillerColumn ("", String.class);
    
    private final String label;
    private final Class columnType;

    public static ChildColumn[] getAll() {
      return ChildColumn.values().clone();
    }

    private ChildColumn(String label, Class columnType) {
      this.label = label;
      this.columnType = columnType;
    }
  }

  public String getColumnName(int column) {

    // A column outside 0 to 3 throws ArrayIndexOutOfBoundsException.
    return ChildColumn.getAll()[column].label;
  }

  public Class getColumnClass(int column) {

    return ChildColumn.getAll()[column].columnType;
  }
  
  public int getColumnCount() {

    return ChildColumn.getAll().length;
  }

  public int getRowCount() {

    // For example, a non-fixed module with 3 registers has 3 + 2 = 5 rows.
    if (rowData.isFixedFourByte()) {
      return 4;
    }
    else {
      return (rowData.getRegisterCount() + 2);
    }
   
  }
  
  /**
   * With 5 rows, ShortDesc and FillerColumn span rows 0 to 4 from row 0, and BytesIn or BytesOut
   * span rows 1 to 4 from row 1; row 0 of those two columns keeps the superclass's default span.
   */
  public CellSpan getCellSpanAt(int rowIndex, int columnIndex) {
    if (columnIndex == ChildColumn.FillerColumn.ordinal()) {
        return new CellSpan(0, 3, getRowCount(), 1);
      } else if (columnIndex == ChildColumn.ShortDesc.ordinal()) {
        return new CellSpan(0, 0, getRowCount(), 1);
      } else if (columnIndex == ChildColumn.BytesIn.ordinal() && rowIndex > 0) {
        return new CellSpan(1, 1, getRowCount()-1, 1);
      } else if (columnIndex == ChildColumn.BytesOut.ordinal() && rowIndex > 0) {
        return new CellSpan(1, 2, getRowCount()-1, 1);
      } else{
        return super.getCellSpanAt(rowIndex, columnIndex);
      }
  }

  @Override
  public boolean isCellSpanOn() {
    return true;
  }

  public Object getValueAt(int row, int column) {

    Object value = "";
    // Any other cell, past the slot count of a non-fixed module, returns the empty string.
    if (rowData.isFixedFourByte() || (rowData.getSlots().size() > 0 &&
           row <= rowData.getSlots().size()-1)) {
      switch(ChildColumn.getAll()[column]) {

        case ShortDesc :

          value = rowData.getShortDescription();
          break;

        case BytesIn :
          // Input summary: "4" when fixed, the slot count as an Integer for word modules, and
          // empty for bit-output modules. Bit-input modules get a fraction over 2 bytes chosen by
          // channel count, so 8 channels give "1 / 2 bytes"; any other count stays empty.
          if (row==0) {
            if (rowData.isFixedFourByte()) {
                    value = "4";
            }
            else {
              if(rowData.isBitInput() != true) {
                if (rowData.isBitOutput() == true) {
                  value = "";
                }
                else {
                  value = rowData.getSlots().size();
                }
              }
              else if (rowData.getChannelCount() == 2){
                value = ".25" + " /" + " 2 bytes";
              }
              else if (rowData.getChannelCount() == 4){
                value = ".5" + " /" + " 2 bytes";
              }
              else if (rowData.getChannelCount() == 8){
                value = "1" + " /" + " 2 bytes";
              }
              else if (rowData.getChannelCount() == 16){
                value = "2" + " /" + " 2 bytes";
              }
            }
          } else {
            // A new panel and model are built on every call, from the column index and the module.
            value = new RegisterTablePanel(new RegisterTableModel(column, rowData));
          }
            
          break;

        case BytesOut:
          if (row==0) {
            if (rowData.isFixedFourByte()) {
                    value = "4";
            }
            else if (rowData.isBitInput() == true) {
              value = "";
            }
            else if(rowData.isBitOutput() != true) {
              value = rowData.getSlots().size();      
            }
            else if (rowData.getChannelCount() == 2){
              value = ".25" + " /" + " 2 bytes";
            }
            else if (rowData.getChannelCount() == 4){
              value = ".5" + " /" + " 2 bytes";
            }
            else if (rowData.getChannelCount() == 8){
              value = "1" + " /" + " 2 bytes";
            }
            else if (rowData.getChannelCount() == 16){
              value = "2" + " /" + " 2 bytes";
            }
          } else {
            value = new RegisterTablePanel(new RegisterTableModel(column, rowData));
          }
          
          break;
      }
    }
    return value;
  }

  public boolean isCellEditable(int row, int column) {
    return false;
  }

  /**
  * Fails when assertions are enabled, then finalizes normally
  */
  @Override
  protected void finalize() throws Throwable {
    assert false;
    super.finalize();
  }
}
