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
        final BrowsePanel browse = (BrowsePanel) BrowsePanel.getInstance();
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
            // The header line holds the column titles as shown, e.g. "Input Bytes" for EIP.
            for (int c = 0; c < table.getColumnCount(); c++) {
                out.print((c > 0 ? "," : "") + csv(table.getColumnModel().getColumn(c).getHeaderValue()));
            }
            out.print("\r\n");
            for (int r = 0; r < table.getRowCount(); r++) {
                for (int c = 0; c < table.getColumnCount(); c++) {
                    out.print((c > 0 ? "," : "") + csv(table.getValueAt(r, c)));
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
