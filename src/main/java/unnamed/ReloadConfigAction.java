package unnamed;

/**
 * Reconnects and reads the rail again.
 */
public final class ReloadConfigAction extends BaseAction {

    private static final ReloadConfigAction instance = new ReloadConfigAction();

    public static final ReloadConfigAction getInstance() {
        return instance;
    }

    private ReloadConfigAction() {
        super("Reload Config");
    }

    @Override
    public final void perform() {
        // reconnect blocks while it shows the busy indicator, so, as in ConnectAction, it runs on a
        // new thread and perform returns at once.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                BrowsePanel.getInstance().reconnect();
            }
        }).start();
    }

}
