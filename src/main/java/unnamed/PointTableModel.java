/*
 * Presents the points of one module as a flat read-only table, one row per entry of the module's
 * slot list. Each cell is looked up on demand from the slot at that index, so the table follows
 * the list's current contents.
 */
package unnamed;

import javax.swing.table.AbstractTableModel;

/**
 * PointTableModel builds the table model for child points
 */
public class PointTableModel extends AbstractTableModel {

  /**
   * The parent module; the row parameter of getValueAt is a slot index.
   */
  private Module module;
  private boolean flag = false;

  public PointTableModel(Module module) {

    this.module = module;
  }

  // The Column enumeration
  //
  public enum PointColumn {

    /**
     * Declaration order sets the column index, from PointNumber at 0 to AccessInfo at 3.
     */
    PointNumber  ("Point",              Integer.class),
    ShortDesc    ("Short Description",  String.class),
    ModbusAddress("Modbus Address",     String.class  ),
    AccessInfo   ("Modbus Access",      String.class );

    private final String title;
    private final Class valueType;

    public static PointColumn[] getAll() {

      return PointColumn.values().clone();
    }

    private PointColumn(String title, Class valueType) {

      this.title = title;
      this.valueType = valueType;
    }
  }

  public Class getColumnClass(int column) {

    return PointColumn.getAll()[column].valueType;
  }

  public int getColumnCount() {

    return PointColumn.getAll().length;
  }

  public String getColumnName(int column) {

    return PointColumn.getAll()[column].title;
  }

  public Object getValueAt(int row, int column) {
    
      Object value = null;
    // The row indexes the slot list directly, and the entry is cast to ModuleSlot.
    ModuleSlot slot = (ModuleSlot) this.module.getSlots().get(row);

    switch(PointColumn.getAll()[column]) {

      case PointNumber :

        value = slot.getPosition();
        break;

      case ShortDesc :

        // Every row shows the module's description, not a per-slot value.
        value = this.module.getShortDescription();
        break;

      case ModbusAddress:
          
        // The address and access columns both come from the slot's key: one formatted as an
        // address, the other as its text.
        value = slot.getKey().formatKey();
          
        break;

      case AccessInfo:
          
          value = slot.getKey().getText();
        break;

    }
  
    return value;
      
  }

  /**
  * Returns false to disallow editing
  */
  public boolean isCellEditable(int rowIndex, int colIndex) {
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

  public int getRowCount() {
    // Reads the same slot list as getValueAt, so the two stay in step.
    return this.module.getSlots().size();
  }
}
