/*
 * A single shared action that builds a new Release Notes dialog on every perform and centres it on
 * the main frame.
 */
package unnamed;

import com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs.ReleaseNotesDialog;

/**
 * Shows the modal Release Notes dialog.
 */
public final class ReleaseNotesAction extends BaseAction {

    private static final ReleaseNotesAction instance = new ReleaseNotesAction();

    public static final ReleaseNotesAction getInstance() {
        return instance;
    }

    private ReleaseNotesAction() {
        super("Release Notes");
    }

    @Override
    public final void perform() {
        final ReleaseNotesDialog dialog = new ReleaseNotesDialog();
        // Placed before setVisible, so the dialog first appears at its centred position.
        dialog.setLocationRelativeTo(FrameHolder.getFrame());
        dialog.setVisible(true);
    }

}
