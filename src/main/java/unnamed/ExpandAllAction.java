package unnamed;

import com.jidesoft.grid.HierarchicalTable;

/**
 * ExpandAllAction defines the action to expand all for the browse table.
 */
public final class ExpandAllAction extends BaseAction {

  private static ExpandAllAction instance = null;
  private HierarchicalTable table = null;

  /**
   * Singleton: the table argument is used only on the first call. Later calls return the action
   * bound to that first table.
   */
  protected static synchronized ExpandAllAction getInstance(HierarchicalTable table) {
    if (instance == null) {
      instance = new ExpandAllAction(table);
      return instance;
    } else {
      return instance;
    }
  }

  private ExpandAllAction(HierarchicalTable table) {

    // Build the display name
    //
    super(ResourceUtils.getText("apps/uilabels/BrowseTable", "EXPAND_ACTION"));

    String desc=ResourceUtils.getText("apps/uilabels/BrowseTable", "EXPAND_ACTION");
    // whatever goes here will show up as the tooltip
    putValue(SHORT_DESCRIPTION, desc);

    // Reference to the table for applying this action
    //
    this.table = table;
  }

  public final void perform() {

    // Exceptions are logged rather than thrown; the repaint runs only if the expand succeeds.
    try {
     //Expand All
      table.expandAllRows();
      table.repaint();
    }
    catch (Exception e) {

      AppLogger.logError(e);
    }
  }
}
