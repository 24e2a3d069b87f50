package unnamed;

/**
 * Closes the program's frames; WindowCloseHandler saves the layout and preferences and ends the
 * program.
 */
public final class ExitAction extends BaseAction {

    private static final ExitAction instance = new ExitAction();

    public static final ExitAction getInstance() {
        return instance;
    }

    private ExitAction() {
        super("Exit");
    }

    @Override
    public final void perform() {
        WindowCloseHandler.closeAll();
    }

}
