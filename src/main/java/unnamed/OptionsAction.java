/*
 * A single shared action that builds a new Options dialog on each perform, owned by the main frame
 * and centred over it.
 */
package unnamed;

import com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs.OptionsDialog;

/**
 * Shows the modal Options dialog over the main frame.
 */
public final class OptionsAction extends BaseAction {

    private static final OptionsAction instance = new OptionsAction();

    public static final OptionsAction getInstance() {
        return instance;
    }

    private OptionsAction() {
        super("Options...");
    }

    @Override
    public final void perform() {
        final OptionsDialog dialog = new OptionsDialog(FrameHolder.getFrame(), true);
        // Placed before it is shown, so it first appears centred on the main frame.
        dialog.setLocationRelativeTo(FrameHolder.getFrame());
        dialog.setVisible(true);
    }

}
