package unnamed;

import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Writes the browse table's rows, with the columns it shows, to a CSV file the user picks.
 */
public final class ExportAction extends BaseAction {

    private static final ExportAction instance = new ExportAction();

    public static final ExportAction getInstance() {
        return instance;
    }

    private ExportAction() {
        super("Export...");
    }

    @Override
    public final void perform() {
        final BrowsePanel browse = BrowsePanel.getInstance();
        if (!browse.isConnected()) {
            browse.showNotConnectedError();
            return;
        }
        final JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(FrameHolder.getFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        final JTable table = browse.getBrowseTable();
        try (PrintWriter out = new PrintWriter(chooser.getSelectedFile(), "UTF-8")) {
            // The first line holds the column titles as shown, e.g. "Input Bytes" for EIP. A hidden
            // column (no width) is left out.
            for (int r = -1; r < table.getRowCount(); r++) {
                String separator = "";
                for (int c = 0; c < table.getColumnCount(); c++) {
                    if (table.getColumnModel().getColumn(c).getWidth() > 0) {
                        out.print(separator + csv(r < 0 ? table.getColumnModel().getColumn(c).getHeaderValue()
                                                        : table.getValueAt(r, c)));
                        separator = ",";
                    }
                }
                out.print("\r\n");
            }
        } catch (IOException ex) {
            AppLogger.logError(ex);
            JOptionPane.showMessageDialog(FrameHolder.getFrame(),
                                          "There was an error while exporting.",
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * One CSV field: quoted, with inner quotes doubled, so commas and line breaks stay inside it.
     */
    private static String csv(Object value) {
        return "\"" + (value == null ? "" : value.toString().replace("\"", "\"\"")) + "\"";
    }

}
