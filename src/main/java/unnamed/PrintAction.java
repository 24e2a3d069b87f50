/*
 * A single shared action that prints only while connected; otherwise the browse panel shows its
 * not-connected error and nothing is printed.
 */
package unnamed;

/**
 * Prints the browse table.
 */
public final class PrintAction extends BaseAction {

    private static final PrintAction instance = new PrintAction();

    public static final PrintAction getInstance() {
        return instance;
    }

    private PrintAction() {
        super("Print...");
    }

    @Override
    public final void perform() {
        final BrowsePanel browse = BrowsePanel.getInstance();
        if (!browse.isConnected()) {
            browse.showNotConnectedError();
            return;
        }
        browse.printTable();
    }

}
