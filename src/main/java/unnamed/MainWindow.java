/*
 * Builds and holds the one main application window. It docks the menu bar from MainMenuBar, wraps
 * the BrowsePanel singleton in a dockable frame, and places the ConnectionStatusBar singleton at
 * the bottom. Closing is left to WindowCloseHandler, and the window registers itself with
 * FrameHolder so other code can reach it. loadLayout runs last and tries three sources in turn:
 * the saved user layout "adct2", then a "defaultLayout" file in the working directory, and finally
 * the docking managers' built-in defaults.
 */
package unnamed;

import com.jidesoft.action.DefaultDockableBarDockableHolder;
import com.jidesoft.action.DockableBar;
import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.icons.JideIconsFactory;
import com.jidesoft.status.StatusBar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.ToolTipManager;
import javax.swing.WindowConstants;

/**
 * Represents the main application window.
 */
public final class MainWindow extends DefaultDockableBarDockableHolder implements
                                                                      PropertyChangeListener
{
    /** The single instance of this class. */
    private static MainWindow instance;

    /**
     * Gets the single instance of this class. 
     * @return The single instance of this class. 
     */
    public static synchronized MainWindow getInstance()
    {
        // Creation is lazy and the method is synchronized, so concurrent first calls still build a
        // single window.
        if (instance == null)
        {
            instance = new MainWindow();
        }
        return instance;
    }

    /**
     * Creates an instance of this class.
     */
    private MainWindow()
    {
        setTitle(ReleaseInfo.getProductName() + " " + ReleaseInfo.getVersionString());
        setIconImage(ResourceUtils.loadImage("apps/images/16x16.png"));
        addWindowListener(WindowCloseHandler.instance);
        // The window never closes by itself; the WindowCloseHandler added above decides what
        // happens when the user tries to close it.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        ToolTipManager.sharedInstance().setInitialDelay(200); // 0.2 sec.
        ToolTipManager.sharedInstance().setDismissDelay(7000); // 7 sec.
        WindowCloseHandler.register(this);
        FrameHolder.setFrame(this);

        // Build main menu
        DockableBar dockableBar = new MainMenuBar();
        dockableBar.setInitIndex(1);
        dockableBar.setInitSide(1);
        dockableBar.setInitMode(2);
        // The menu bar must be registered with the bar manager before loadLayout runs so that a
        // saved layout can place it.
        getDockableBarManager().addDockableBar(dockableBar);
        
		//now lets add some Dockables
    	final DockingManager dockingManager = this.getDockingManager();

	    final ImageIcon icon = JideIconsFactory.getImageIcon("jide/dockableframe_1.gif");
	    final String frameTitle = "Device Browse";
	    // The browse frame is built from scratch and shows only BrowsePanel: it has no title bar,
	    // no frame buttons and no border.
	    DockableFrame browseFrame = new DockableFrame(frameTitle, icon); // the title of the frame
	    browseFrame.setPreferredSize(new Dimension(200,200));
	    browseFrame.getContext().setInitMode(4);
	    browseFrame.getContext().setInitSide(16);
	    browseFrame.getContext().setInitIndex(1);
	    // Zero available buttons removes the frame's own close, hide and float controls.
	    browseFrame.setAvailableButtons(0);
	    browseFrame.setShowTitleBar(false);
	    browseFrame.setBorder(BorderFactory.createLineBorder(Color.GREEN, 5));
	    browseFrame.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		browseFrame.setFocusable(false);	    
	    final BrowsePanel browse = BrowsePanel.getInstance();
	    
	    browse.setShowTitleBar(false);

    	browseFrame.setTabBackground(this.getDockingManager().getWorkspace().getForeground());
	    browseFrame.add(browse);
	    browseFrame.setTitle(frameTitle); // the title of the frame

	    dockingManager.addFrame(browseFrame);
	    // The workspace refuses docked frames, so the browse frame can only sit in the docking
	    // areas around it.
	    getDockingManager().getWorkspace().setAcceptDockableFrame(false);
	    getDockingManager().getWorkspace().setAdjustOpacityOnFly(true);
        
        // Add status bar at the bottom.
        final StatusBar statusBar = ConnectionStatusBar.getInstance();
        add(statusBar, BorderLayout.SOUTH);
        statusBar.setVisible(true);
        // The layout is loaded last because it can only position frames and bars that have already
        // been added.
        loadLayout();        
    }
    
    /**
     * Loads the desired layout.
     */
    private void loadLayout()
    {
        final DockingManager dockingManager = getDockingManager();

        // Starts layout loading on the docking manager before any of the three sources is tried.
        dockingManager.beginLoadLayoutData();
        if (!loadUserLayout())
        {
            System.out.println("AdcDesktop: failed to load user layout - loading default");
            boolean success = false;
            // A relative File resolves against the process working directory, so the default
            // layout is found only when the program starts from the folder that holds it.
            File f = new File("defaultLayout");
            if (f.isFile()) {
                getLayoutPersistence().loadLayoutDataFromFile("defaultLayout");
                success = true;
            }
            else
            {
                System.out.println("cannot open file defaultLayout");
            }
            if (!success)
            {
                System.out.println("AdcDesktop: failed to load default layout - loading explicit");
                // Last resort: both managers go back to their built-in defaults, and every frame
                // left undocked, such as a floating or autohidden one, is hidden.
                dockingManager.resetToDefault();
                getDockableBarManager().resetToDefault();
                // hide every frame that is not docked
                for (String s : dockingManager.getAllFrameNames())
                {
                    DockableFrame d = dockingManager.getFrame(s);
                    if (!d.isDocked())
                    {
                        dockingManager.hideFrame(s);
                    }
                }
            }
        }
    }
    
    /**
     * Restores the layout that was active when the application last ran.
     * @return Whether some layout was loaded.
     */
    private boolean loadUserLayout()
        { 
         try {
             // The layout is loaded only when the persistence layer reports "adct2" as available.
             // A RuntimeException while loading is printed and reported as false, which sends
             // loadLayout on to the default file.
             if (getLayoutPersistence().isLayoutAvailable("adct2"))
             {
                 getLayoutPersistence().loadLayoutDataFrom("adct2");
                 return true;
             }
          } catch (RuntimeException e) {
             e.printStackTrace();
          }
        return false;
    }

    @Override
    public final void propertyChange(final PropertyChangeEvent evt)
    {
    }
}
