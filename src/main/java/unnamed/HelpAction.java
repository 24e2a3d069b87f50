/*
 * A single shared action that opens the help browser at the topic keyed "HELP".
 */
package unnamed;

import com.renlalio.help.HelpBrowser;

/**
 * Shows the program's main help topic.
 */
public final class HelpAction extends BaseAction {

    private static final HelpAction instance = new HelpAction();

    public static final HelpAction getInstance() {
        return instance;
    }

    private HelpAction() {
        super("Help");
    }

    @Override
    public final void perform() {
        HelpBrowser.showTopic("HELP");
    }

}
