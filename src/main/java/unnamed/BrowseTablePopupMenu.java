package unnamed;

import com.jidesoft.grid.HierarchicalTable;
import com.jidesoft.swing.JidePopupMenu;

/**
 * BrowseTablePopupMenu builds the popup menu with the expand and collapse
 * actions.
 */
public final class BrowseTablePopupMenu extends JidePopupMenu {

  /**
   * Constructor adds the expand all and collapse all actions
   */
  public BrowseTablePopupMenu(HierarchicalTable table) {

    // Both actions are shared singletons, so every menu holds the same objects acting on the table
    // given first.
    add(ExpandAllAction.getInstance(table));
    add(CollapseAllAction.getInstance(table));
  }
}
