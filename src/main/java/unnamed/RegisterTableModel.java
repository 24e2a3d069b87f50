/*
 * Presents a Module's register layout as a three-column JIDE table (Point, Access, Word), with row
 * 0 as a header and one row per slot or register below it. The constructor snapshots the device
 * mode. That mode, together with the direction, decides which header labels appear and whether the
 * Point column is merged into one span across the rows. The direction is an ordinal of
 * ChildRowsTableModel.ChildColumn, BytesIn or BytesOut. Cell text is read from the Module on each
 * getValueAt call, and styling is a gray header over light rows.
 */
package unnamed;

import com.jidesoft.grid.AbstractSpanTableModel;
import com.jidesoft.grid.CellSpan;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.StyleModel;

import java.awt.Color;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class RegisterTableModel extends AbstractSpanTableModel implements StyleModel {

    /**
     * Enum order fixes the column indices: Point is 0, Access 1 and Word 2, and every column
     * lookup indexes values() by the column number.
     */
    public static enum ColumnType {
        Point("Point", String.class),
        Access("Access", String.class),
        Word("Word", String.class);
        private String label;
        private final Class<?> valueType;

        public static ColumnType[] all() {
            return values().clone();
        }

        private ColumnType(final String label, final Class<?> valueType) {
            this.label = label;
            this.valueType = valueType;
        }
    }

    private static int wordOutMode;
	private static int wordInMode;
	private static int pointOutMode;
	private static int pointInMode;
	private static int bitMode;
	private static int shownMode;
	private static int hiddenMode;
	static {
		wordOutMode = Module.WORD_OUT_MODE;
		wordInMode = Module.WORD_IN_MODE;
		pointOutMode = Module.POINT_OUT_MODE;
		pointInMode = Module.POINT_IN_MODE;
		bitMode = Module.BIT_MODE;
		shownMode = Module.SHOWN_MODE;
		hiddenMode = Module.HIDDEN_MODE;
	}
    
    private Module device;
    /**
     * Assigned only in the constructor, so a later change of the device's mode is not seen by this
     * model.
     */
    private int mode = 0;
    private int direction = 0;
    private static final Color grayColor   = new Color(215, 215, 215);
    private static final Color lightColor  = new Color(240, 240, 240);
    private static final CellStyle  grayStyle    = new CellStyle();
    private static final CellStyle  lightStyle   = new CellStyle();
    private boolean dirty = false;

    static {
        grayStyle.setBackground(grayColor);
        // Wraps the style's existing border in 1 px of top and bottom padding and 5 px of left and
        // right padding.
        grayStyle.setBorder(new CompoundBorder(new EmptyBorder(1, 5, 1, 5), grayStyle.getBorder()));
        lightStyle.setBackground(lightColor);
        lightStyle.setBorder(new CompoundBorder(new EmptyBorder(1, 5, 1, 5), lightStyle.getBorder()));
    }

    public RegisterTableModel(int direction, Module device) {
        super();
        this.device = device;
        this.direction = direction;
        this.mode = device.getMode();
    }

	@Override
    public String getColumnName(final int column) {
        return ColumnType.all()[column].label;
    }
	
	@Override
    public Class<?> getColumnClass(final int column) {
        return ColumnType.all()[column].valueType;
    }
	
	@Override
    public int getColumnCount() {
        return ColumnType.all().length;
    }

	@Override
	public int getRowCount() {
		// With no device the table has 6 rows; status mode shows a header plus three STATUS rows;
		// otherwise there is one header row plus getSize() rows, e.g. size 8 gives 9.
		if (device == null) {
			return 6;
		}
		else {
			if (device.isStatusMode()) 
				return 4;
			return device.getSize()+1;
		}
	}

    @Override
    public CellSpan getCellSpanAt(final int row, final int column) {
        // When the mode matches the direction, the Point cell spans from row 0 over all rows, and
        // over 3 columns for word modes, 2 for point modes or 1 for bit mode; e.g. word-out with
        // BytesOut and 9 rows gives CellSpan(0, 0, 9, 3), covering the whole table.
        if(mode == wordOutMode) {
        	if (direction == ChildRowsTableModel.ChildColumn.BytesOut.ordinal()) {
        		if(column == ColumnType.Point.ordinal())
        			return new CellSpan(0, 0, getRowCount(), 3);
        	}
        }
        else if(mode == wordInMode) {
        	if (direction == ChildRowsTableModel.ChildColumn.BytesIn.ordinal()) {
        		if(column == ColumnType.Point.ordinal())
        			return new CellSpan(0, 0, getRowCount(), 3);
        	}
        }
        else if(mode == pointOutMode) {
        	if (direction == ChildRowsTableModel.ChildColumn.BytesOut.ordinal()) {
        		if(column == ColumnType.Point.ordinal())
        			return new CellSpan(0, 0, getRowCount(), 2);
        	}
        }
        else if(mode == pointInMode) {
        	if (direction == ChildRowsTableModel.ChildColumn.BytesIn.ordinal()) {
        		if(column == ColumnType.Point.ordinal())
        			return new CellSpan(0, 0, getRowCount(), 2);
        	}
        }
        else if(mode == bitMode) {
	        	if (direction == ChildRowsTableModel.ChildColumn.BytesIn.ordinal()) {
	        		if(column == ColumnType.Point.ordinal())
	        			return new CellSpan(0, 0, getRowCount(), 1);
	        	}
	        	else if (direction == ChildRowsTableModel.ChildColumn.BytesOut.ordinal()) {
	        		if(column == ColumnType.Point.ordinal())
	        			return new CellSpan(0, 0, getRowCount(), 1);
	        	}
        }
        return super.getCellSpanAt(row, column);
    }

    public boolean isCellSpanOn() {
    	// Spans are off only when mode equals hiddenMode and differs from shownMode; every other
    	// mode keeps them on.
    	if(mode == hiddenMode && mode != shownMode) return false;
    	return true;
    }
    
    @Override
    public Object getValueAt(final int row, final int column) {
    	Object value = null;
    	switch (ColumnType.all()[column]) {
    	  case Point:
   			// The header label follows the spans in getCellSpanAt: point modes in their own
   			// direction show *Reserved, while word modes in their own direction and bit mode in
   			// either direction show an empty label.
   			if(row == 0) {
    			value = "Point";
				if(mode == pointOutMode && direction == ChildRowsTableModel.ChildColumn.BytesOut.ordinal())
					value = "*Reserved";
				else if(mode == pointInMode && direction == ChildRowsTableModel.ChildColumn.BytesIn.ordinal())
					value = "*Reserved";
				else if(mode == wordOutMode && direction == ChildRowsTableModel.ChildColumn.BytesOut.ordinal())
					value = "";
				else if(mode == wordInMode && direction == ChildRowsTableModel.ChildColumn.BytesIn.ordinal())
					value = "";
				else if(mode == bitMode)
					value = "";
    		} else if(row-1 <= (device.getSlots().size()-1)) {
				// Data row r shows the position of slot r-1; rows past the last slot stay null,
				// e.g. 9 rows with 3 slots leave rows 4 to 8 blank.
				ModuleSlot slot = (ModuleSlot) device.getSlots().get(row-1);
				value = slot.getPosition()+"";
			}
	    	break;
    	  case Access:
   			if(row == 0) {
    			value = "Access";
    			if(device.isWordAccess()) value ="Word";
    		} else {
    			// Status mode labels rows STATUS 1, STATUS 2 and so on; otherwise word access
    			// reads one register per row, and byte access shows STATUS on odd rows and DATA on
    			// even rows.
    			if(device.isStatusMode()) {
    				value = "STATUS "+row;    				
    			}
    			else if(device.isWordAccess()) {
    				if(device.isSwapped()) {
    					// In swapped mode BytesIn reads from index row-1 while the other direction
    					// reads from row+7, eight slots further on, e.g. row 1 reads index 0 or
    					// index 8.
    					if(direction == ChildRowsTableModel.ChildColumn.BytesIn.ordinal())
    						value = device.getSlotRegister(row-1);
    					else
    						value = device.getSlotRegister(row+7);
    				}
    				else
    					value = device.getSlotRegister(row-1);
    			}
    			else value = (row-1)%2 == 0 ? "STATUS" : "DATA";
    		}
	    	break;
    	  case Word:
    		if(row == 0) {
    			value = "Word";
    			if(device.isWordAccess()) value ="Bit";
    		} else {
    			if(device.isStatusMode()) {
    				value = row+"";    				
    			}
    			else if(device.isWordAccess()){
    				if(device.isSwapped()) {
    					// Applies the same eight-slot offset as the Access column, here to slot
    					// bits.
    					if(direction == ChildRowsTableModel.ChildColumn.BytesIn.ordinal())
    						value = device.getSlotBit(row-1);
    					else
    						value = device.getSlotBit(row+7);
    				}
    				else
    					value = device.getSlotBit(row-1);
    			}
    			else
    				if(row-1 <= (device.getSize()-1))
    					value = device.getSlotRegister(row-1);
    		}
    		System.out.println("getValueAt.Word."+value);

	    	break;
      default:
    	  break;
    	}
    	return value;
    }
    @Override
    public boolean isCellEditable(final int row, final int column) {
        return false;
    }

    // style model
    @Override
    public CellStyle getCellStyleAt(int rowIndex, int columnIndex) {
        // header row is gray, all other rows are light
        if (rowIndex == 0) {
            // The two CellStyle objects are static, so every instance of this model shares them.
            return grayStyle;
        }
        else {
        	return lightStyle;
        }
    }

    @Override
     public boolean isCellStyleOn() {
        return true;
    }
 
	@Override
	protected void finalize() throws Throwable
	{
		assert false;
		super.finalize();
	}
}
