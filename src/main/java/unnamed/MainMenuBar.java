/*
 * Builds the main menu bar with File, Tools and Help menus whose items come from shared action
 * singletons obtained through getInstance. Because Swing builds each item from an Action, the item
 * follows that action's enabled state and text. The File menu is refilled by its popup customizer
 * whenever it opens, while the Tools and Help menus are filled once, in their constructors.
 */
package unnamed;

import com.jidesoft.action.CommandMenuBar;
import com.jidesoft.swing.JideMenu;

import java.awt.event.KeyEvent;

import javax.swing.JPopupMenu;

public final class MainMenuBar extends CommandMenuBar
{

    public MainMenuBar()
    {
        super("Menu Bar");
        // The bar is fixed in place: it is stretched across its row and cannot be rearranged or
        // hidden.
        setPaintBackground(false);
        setStretch(true);
        setRearrangable(false);
        setHidable(false);
        
        getContext().setInitMode(2);
        getContext().setInitSide(1);
        getContext().setInitIndex(0);

        // Add menus.
        add(new FileMenu());
        add(new ToolsMenu());
        add(new HelpMenu());
    }

    /**
     * The File menu.
     */
    public final class FileMenu extends JideMenu
    {

        /**
         * Constructor for FileMenu.
         */
        public FileMenu()
        {
            // Unlike the literal Tools and Help titles, the File title is read from the MenuBar
            // resource under the key FILE_MENU.
            super(ResourceUtils.getText("apps/uilabels/MenuBar", "FILE_MENU"));
            this.setMnemonic(KeyEvent.VK_F);
            setPopupMenuCustomizer(new FileMenuPopupCustomizer());
        }

        /**
         * Rebuilds the File menu items each time its popup is shown.
         */
        public final class FileMenuPopupCustomizer implements JideMenu.PopupMenuCustomizer
        {

            private FileMenu fileMenu;

            public FileMenuPopupCustomizer()
            {
                // Keeps the enclosing FileMenu so that customize can refill that menu rather than
                // the popup it is handed.
                this.fileMenu = FileMenu.this;
                // Runs customize once on a throwaway popup so that the File menu already holds its
                // items before it is first opened.
                customize(new JPopupMenu());
            }

            public final void customize(final JPopupMenu popup)
            {
                // Clearing first keeps repeated openings from stacking duplicate Export, Print and
                // Exit items.
                fileMenu.removeAll();
                fileMenu.add(ExportAction.getInstance());
                fileMenu.add(PrintAction.getInstance());

                fileMenu.addSeparator();
                fileMenu.add(ExitAction.getInstance());
            }
        }
    }

    /**
     * The Tools menu.
     */
    public final class ToolsMenu extends JideMenu
    {

        /**
         * Constructor for ToolsMenu.
         */
        public ToolsMenu()
        {
            super("Tools");
            this.setMnemonic(KeyEvent.VK_E);

            // Separators split the items into connection actions, configuration actions and
            // coupler reboot or reload actions.
            add(ConnectAction.getInstance());
            this.add(DisconnectAction.getInstance());
            this.addSeparator();
            this.add(CouplerConfigAction.getInstance());
            this.add(OptionsAction.getInstance());
            this.addSeparator();
            this.add(RebootCouplerAction.getInstance());
            this.add(ReloadConfigAction.getInstance());
        }
    }

    /**
     * The Help menu.
     */
    public final class HelpMenu extends JideMenu
    {

        /**
         * Constructor for HelpMenu.
         */
        public HelpMenu()
        {
            super("Help");
            this.setMnemonic(KeyEvent.VK_H);

            this.add(HelpAction.getInstance());
            this.add(ReleaseNotesAction.getInstance());
            this.add(UserManualAction.getInstance());
        }
    }

}
