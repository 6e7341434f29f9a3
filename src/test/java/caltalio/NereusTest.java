/*
 * Starts the Nereus window, fills its two path fields and its conversion list as a user would,
 * presses Convert and reads the dialog that follows. Swing state is changed on the event thread,
 * and dialogs are found by polling all open windows. One test converts a file of byte codes to
 * Unicode; the other presses Convert with nothing selected and expects one message and no output
 * file.
 */
package caltalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The window, as a user works it; needs a display (xvfb-run).
 */
public class NereusTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private JFrame frame;
    private File src, dest;

    @Before
    public void startWindow() throws Exception {
        Nereus.main(new String[0]);
        // The frame is looked up by title among the showing frames, so the disposed frames of
        // earlier tests are skipped.
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && f.getTitle().startsWith("caltalio.Nereus")) {
                frame = (JFrame) f;
            }
        }
        assertNotNull(frame);
        src = tmp.newFile("greek.gk");
        dest = new File(tmp.getRoot(), "greek.txt");
        // The source holds the byte codes that the first test expects to read as "λόγος Ὦ", with
        // no line break; the destination does not exist yet.
        Files.write(src.toPath(), new byte[] {0x6c, (byte) 0xf1, 0x67, 0x6f, 0x77, 0x20, (byte) 0x89, 0x56});
    }

    @After
    public void closeWindow() throws Exception {
        // invokeAndWait makes sure the window is gone before the next test opens its own.
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    /**
     * Searches depth first in component order; convert relies on the source field coming before
     * the destination field in this order.
     */
    private static <T> List<T> find(Container c, Class<T> type, List<T> found) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                find((Container) child, type, found);
            }
        }
        return found;
    }

    /** Fills the fields, selects the conversion (null for none) and presses Convert. */
    private void convert(String conversion) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            List<JTextField> fields = find(frame, JTextField.class, new ArrayList<JTextField>());
            fields.get(0).setText(src.getPath());
            fields.get(1).setText(dest.getPath());
            JList<?> list = find(frame, JList.class, new ArrayList<JList>()).get(0);
            if (conversion == null) {
                list.clearSelection();
            } else {
                list.setSelectedValue(conversion, true);
            }
        });
        for (JButton b : find(frame, JButton.class, new ArrayList<JButton>())) {
            if (b.getText().equals("Convert")) {
                // invokeLater returns at once, so the test thread goes on to wait for the dialog
                // while the click runs on the event thread.
                SwingUtilities.invokeLater(b::doClick);
            }
        }
    }

    /** Returns the message of the dialog that shows within the time, and closes it; null if none shows. */
    private static String takeDialog(long millis) throws Exception {
        // Polls every 50 ms until the deadline; the sleep sits in the loop's update part, so it
        // follows each scan.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // The message is taken from the option pane before the dialog is disposed.
                    JOptionPane pane = find((JDialog) w, JOptionPane.class, new ArrayList<JOptionPane>()).get(0);
                    SwingUtilities.invokeAndWait(w::dispose);
                    return String.valueOf(pane.getMessage());
                }
            }
        }
        return null;
    }

    @Test
    public void convertsGreekKeysToUnicode() throws Exception {
        convert("GreekKeys -> Unicode");
        // Up to 20 seconds are allowed for the conversion; the output ends with a line separator
        // although the input has none.
        assertEquals("Done", takeDialog(20000));
        assertEquals("λ\u1f79γος Ὦ" + System.lineSeparator(), new String(Files.readAllBytes(dest.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void convertWithoutConversionShowsOneMessage() throws Exception {
        convert(null);
        assertEquals("You have to select a conversion from the list.", takeDialog(20000));
        // A second wait of 1.5 seconds checks that no further dialog follows the first.
        assertNull(takeDialog(1500));
        assertFalse(dest.exists());
    }
}
