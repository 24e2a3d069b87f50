package unnamed;

import com.jidesoft.grid.HierarchicalTable;

/**
 * CollapseAllAction defines the action to collapse all for the browse table.
 */
public final class CollapseAllAction extends BaseAction {

  private static CollapseAllAction instance = null;
  private HierarchicalTable table = null;

  /**
   * Singleton: the table argument is used only on the first call. Later calls return the action
   * bound to that first table.
   */
  protected static synchronized CollapseAllAction getInstance(HierarchicalTable table) {
    if (instance == null) {
      instance = new CollapseAllAction(table);
      return instance;
    } else {
      return instance;
    }
  }

  private CollapseAllAction(HierarchicalTable table) {

    // Build the display name
    //
    super(ResourceUtils.getText("apps/uilabels/BrowseTable", "COLLAPSE_ACTION"));


    String desc=ResourceUtils.getText("apps/uilabels/BrowseTable", "COLLAPSE_ACTION");
    // whatever goes here will show up as the tooltip
    putValue(SHORT_DESCRIPTION, desc);

    // Reference to the table for applying this action
    //
    this.table = table;
  }

  public final void perform() {

    // Exceptions are logged rather than thrown, so a failed collapse does not escape the menu
    // action.
    try {
      //Collapse All
      table.collapseAllRows();
    }
    catch (Exception e) {

      AppLogger.logError(e);
    }
  }
}
