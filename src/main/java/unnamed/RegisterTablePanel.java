package unnamed;

import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.SortableTableModel;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Panel showing one module's register view in a table that merges the model's spans and applies
 * its styles. The model's row 0 holds the headings, so the table has no header of its own.
 */
public class RegisterTablePanel extends JPanel {

	/**
	 * Creates the panel.
	 * 
	 * @param model The register view of a module in one direction
	 */
	public RegisterTablePanel(RegisterTableModel model) {
		super(new BorderLayout());
		SortableTable table = new SortableTable();
		table.setModel(new SortableTableModel(model));
		table.setSortable(false);
		add(table, BorderLayout.CENTER);
	}

}
