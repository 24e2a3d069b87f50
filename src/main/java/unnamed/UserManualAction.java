/*
 * A single shared action that opens the help browser at the topic keyed "USER_MANUAL", the same
 * way HelpAction opens its topic.
 */
package unnamed;

import com.renlalio.help.HelpBrowser;

/**
 * Shows the user manual.
 */
public final class UserManualAction extends BaseAction {

    private static final UserManualAction instance = new UserManualAction();

    public static final UserManualAction getInstance() {
        return instance;
    }

    private UserManualAction() {
        super("User Manual");
    }

    @Override
    public final void perform() {
        HelpBrowser.showTopic("USER_MANUAL");
    }

}
