package unnamed;

import javax.swing.SwingUtilities;

/**
 * Starts the program: captures the console output and shows the main window.
 */
public final class AdcDesktop
{
    public static void main(final String[] args)
    {
        AppLogger.startConsoleCapture();
        ReleaseInfo.setProductName("AdcDesktop");
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public final void run()
            {
                MainWindow.getInstance().setVisible(true);
            }
        });
    }
}
