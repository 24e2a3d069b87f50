/*
 * A single shared action that checks the browse panel's connection before asking the panel to open
 * the coupler's configuration dialog.
 */
package unnamed;

import javax.swing.ImageIcon;

/**
 * Opens the configuration dialog of the connected coupler (Ethernet or serial settings).
 */
public final class CouplerConfigAction extends BaseAction {

    /**
     * Created when the class loads, so every caller of getInstance shares this one action.
     */
    private static final CouplerConfigAction instance = new CouplerConfigAction();

    public static final CouplerConfigAction getInstance() {
        return instance;
    }

    private CouplerConfigAction() {
        super("Coupler Config...", new ImageIcon(ResourceUtils.loadImage("apps/images/common/com_settings.png")));
    }

    @Override
    public final void perform() {
        final BrowsePanel browse = BrowsePanel.getInstance();
        // Without a connection the dialog is never opened; the panel shows its error and perform
        // returns.
        if (!browse.isConnected()) {
            browse.showNotConnectedError();
            return;
        }
        browse.openConfigDialog();
    }

}
