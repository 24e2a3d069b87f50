/*
 * A single shared action that checks the browse panel's connection before asking the panel to
 * reboot the coupler.
 */
package unnamed;

/**
 * Reboots the connected coupler.
 */
public final class RebootCouplerAction extends BaseAction {

    private static final RebootCouplerAction instance = new RebootCouplerAction();

    public static final RebootCouplerAction getInstance() {
        return instance;
    }

    private RebootCouplerAction() {
        super("Reboot Coupler");
    }

    @Override
    public final void perform() {
        final BrowsePanel browse = BrowsePanel.getInstance();
        // Without a connection the reboot is never requested; the panel shows its error and
        // perform returns.
        if (!browse.isConnected()) {
            browse.showNotConnectedError();
            return;
        }
        // rebootCoupler runs DeviceConfigChecker.rebootCoupler on the open port.
        browse.rebootCoupler();
    }

}
