/*
 * Builds a Swing window for picking a source file, destination file, character encodings and a
 * Greek text conversion, then runs that conversion through a GreekFileConverter. The main method
 * creates the object and calls launchFrame, which creates every component and registers this
 * object as the listener for buttons, list and window. Every handler uses the fields set there, so
 * launchFrame must run before any event arrives. When the selected conversion changes,
 * valueChanged asks GreekConvCaps what kind of text it reads and writes, then rebuilds the
 * encoding lists and shows or hides the HTML entity options. The Convert button checks the inputs,
 * turns the list index into a conversion constant, passes the choices to convertFile and shows the
 * result in a dialog.
 */
package caltalio;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * <b>This is a Swing all-in-one window to allow some GUI-access to the classes
 * GreekFileConverter (conversion back-end) and GreekConvCaps (capability detection). It is also the
 * main class of the CaltaLio package, running everything.</b>
 *
 * @see GreekFileConverter
 * @see GreekConvCaps
 */
public class Nereus implements ActionListener, WindowListener, ListSelectionListener
{
    // Whether we want a list for input or output encoding.
    private static final int INPUT_ENCODING  = 0;
    private static final int OUTPUT_ENCODING = 1;

    // Whether we want the full list or just the Unicode encodings.
    private static final int FULL_LIST         = 0;
    private static final int UNICODE_ONLY_LIST = 1;

    // These are used for the layout.
    private GridBagLayout gridBag;
    private GridBagConstraints gridCons;

    /**
     * Every component field below is assigned only in launchFrame and is null before it runs.
     */
    private JFrame mainFrame;
    private JPanel mainPane;

    private JLabel srcLabel;
    private JTextField srcTf;
    private JButton srcBrowse;

    private JLabel inpEncLabel;
    private JComboBox inpEncChoice;

    private JLabel destLabel;
    private JTextField destTf;
    private JButton destBrowse;

    private JLabel outpEncLabel;
    private JComboBox outpEncChoice;

    private JLabel convLabel;
    /**
     * The index order of this list must match the switch in getConversionNumber, which turns a
     * selected index into a conversion constant.
     */
    private JList convList;
    private JScrollPane scrollPane;

    private JButton startConv;
    private JButton exitProg;

    /**
     * One chooser serves both Browse buttons, so the folder reached in one dialog is where the
     * next one opens.
     */
    private JFileChooser fileDlg;
    private JOptionPane msgDlg;

    private JLabel namedEntLabel;
    private JComboBox namedEntChoice;
    private JLabel numberEntLabel;
    private JComboBox numberEntChoice;

    /**
     * Created once in launchFrame and used for every conversion, so an option set on it by an
     * earlier HTML conversion is still set for later calls.
     */
    private GreekFileConverter gfc;

    // This is just for printing out version information.
    /**
     * <b>Returns various information about this class. The returned information depends on the value
     * of aField:</b>
     * <table border="1">
     * <tr>
     * <th align="left">Value of aField</th>
     * <th align="left">Data returned via String</th>
     * </tr>
     * <tr>
     * <td valign="top"><i>0</i></td>
     * <td>build date<br />
     * Format: <i>day-month-year</i></td>
     * </tr>
     * <tr>
     * <td><i>1</i></td>
     * <td>description of class</td>
     * </tr>
     * <tr>
     * <td><i>2</i></td>
     * <td>author of class</td>
     * </tr>
     * </table>
     * <br />
     * All other values for aField will result in a statement in Latin.
     *
     * @param aField field whose info will be returned
     */
    public static String getClassInfo( int aField ) {
        String ret;

        // Field 0 is also read by launchFrame for the console startup line and the window title.
        switch ( aField ) {
            case 1 :
                ret = "Swing-GUI for class GreekFileConverter";
                break;
            case 2 :
                ret = "Alex Sample <alex.sample@mail.example>";
                break;
            case 0 :
                ret = "06-Mar-2005";
                break;
            default :
                ret = "Felix qui potuit rerum cognoscere causas.";
        }
        return ret;
    }

    private void launchFrame() {
        System.out.println( "Starting " + getClass().getName() );
        System.out.println( "Version " + getClassInfo( 0 ) );

        // The converter exists before any component, so no event can reach a handler while gfc is
        // still null.
        gfc = new GreekFileConverter();

        srcLabel = new JLabel( "Source file name:" );
        srcTf = new JTextField( "", 30 );
        srcBrowse = new JButton( "Browse..." );
        srcBrowse.addActionListener( this );

        inpEncLabel = new JLabel( "Input file encoding:" );
        inpEncChoice = new JComboBox();
        // The encoding combo box must exist before createEncodingList runs, because that method
        // fills whichever box the first argument selects.
        createEncodingList( INPUT_ENCODING, FULL_LIST );

        destLabel = new JLabel( "Destination file name:" );
        destTf = new JTextField( "", 30 );
        destBrowse = new JButton( "Browse..." );
        destBrowse.addActionListener( this );

        outpEncLabel = new JLabel( "Output file encoding:" );
        outpEncChoice = new JComboBox();
        createEncodingList( OUTPUT_ENCODING, FULL_LIST );

        convLabel = new JLabel( "Conversion:" );
        String[] conversions = { "Unicode -> Betacode", "Unicode -> ASCII", "Unicode -> HTML", "Unicode -> GreekKeys",
                "Unicode -> Names", "Betacode -> Unicode", "Betacode -> SPIonic", "ASCII -> Betacode",
                "BibleWorks -> Unicode", "BibleWorks -> Betacode*", "GreekKeys -> Unicode", "Unicode -> Decomposed",
                "Unicode -> Precomposed" };
        convList = new JList( conversions );

        convList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );

        // Five of the thirteen entries show at a time, so the scroll pane adds a vertical bar as
        // needed.
        convList.setVisibleRowCount( 5 );
        convList.addListSelectionListener( this );
        scrollPane = new JScrollPane( convList );
        scrollPane.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );

        startConv = new JButton( "Convert" );
        startConv.addActionListener( this );

        exitProg = new JButton( "Exit" );
        exitProg.addActionListener( this );

        namedEntLabel = new JLabel( "Use named entities:" );
        namedEntChoice = new JComboBox();
        namedEntChoice.addItem( "where available" );
        namedEntChoice.addItem( "never" );
        numberEntLabel = new JLabel( "Numbers for entities are:" );
        numberEntChoice = new JComboBox();
        numberEntChoice.addItem( "decimal" );
        numberEntChoice.addItem( "hexadecimal" );

        gridBag = new GridBagLayout();
        gridCons = new GridBagConstraints();

        mainFrame = new JFrame( getClass().getName() + " v." + getClassInfo( 0 ) );

        mainPane = (JPanel) mainFrame.getContentPane();
        mainPane.setLayout( gridBag );

        // gridCons is one object reused for every component. setConstraints stores a copy, so each
        // value set here carries over to every later component until it is changed again, and the
        // order of the assignments below decides the layout.
        gridCons.insets = new Insets( 5, 5, 5, 5 );

        gridCons.gridwidth = 1;
        gridCons.fill = GridBagConstraints.NONE;
        gridCons.anchor = GridBagConstraints.EAST;
        gridBag.setConstraints( srcLabel, gridCons );
        mainPane.add( srcLabel );

        gridCons.fill = GridBagConstraints.VERTICAL;
        gridBag.setConstraints( srcTf, gridCons );
        mainPane.add( srcTf );

        // REMAINDER ends the row, so each label, text field and Browse button group makes one row.
        gridCons.gridwidth = GridBagConstraints.REMAINDER;
        gridCons.fill = GridBagConstraints.NONE;
        gridCons.anchor = GridBagConstraints.CENTER;
        gridBag.setConstraints( srcBrowse, gridCons );
        mainPane.add( srcBrowse );

        gridCons.gridwidth = 1;
        gridCons.anchor = GridBagConstraints.EAST;
        gridBag.setConstraints( inpEncLabel, gridCons );
        mainPane.add( inpEncLabel );

        gridCons.gridx = GridBagConstraints.RELATIVE;
        gridCons.gridwidth = GridBagConstraints.REMAINDER;
        gridCons.anchor = GridBagConstraints.WEST;
        gridBag.setConstraints( inpEncChoice, gridCons );
        mainPane.add( inpEncChoice );

        gridCons.gridwidth = 1;
        gridCons.anchor = GridBagConstraints.EAST;
        gridBag.setConstraints( destLabel, gridCons );
        mainPane.add( destLabel );

        gridCons.fill = GridBagConstraints.VERTICAL;
        gridBag.setConstraints( destTf, gridCons );
        mainPane.add( destTf );

        gridCons.gridwidth = GridBagConstraints.REMAINDER;
        gridCons.fill = GridBagConstraints.NONE;
        gridCons.anchor = GridBagConstraints.CENTER;
        gridBag.setConstraints( destBrowse, gridCons );
        mainPane.add( destBrowse );

        gridCons.gridwidth = 1;
        gridCons.anchor = GridBagConstraints.EAST;
        gridBag.setConstraints( outpEncLabel, gridCons );
        mainPane.add( outpEncLabel );

        gridCons.gridx = GridBagConstraints.RELATIVE;
        gridCons.gridwidth = GridBagConstraints.REMAINDER;
        gridCons.anchor = GridBagConstraints.WEST;
        gridBag.setConstraints( outpEncChoice, gridCons );
        mainPane.add( outpEncChoice );

        gridCons.gridwidth = 1;
        gridCons.anchor = GridBagConstraints.EAST;
        gridBag.setConstraints( convLabel, gridCons );
        mainPane.add( convLabel );

        // The list is set to span two rows. gridheight goes back to 1 right after, otherwise every
        // later component would also span two rows.
        gridCons.gridheight = 2;
        gridCons.fill = GridBagConstraints.HORIZONTAL;
        gridCons.anchor = GridBagConstraints.WEST;
        gridBag.setConstraints( scrollPane, gridCons );
        mainPane.add( scrollPane );

        gridCons.gridheight = 1;
        gridCons.gridwidth = GridBagConstraints.REMAINDER;
        gridCons.fill = GridBagConstraints.NONE;
        gridCons.anchor = GridBagConstraints.CENTER;
        gridBag.setConstraints( startConv, gridCons );
        mainPane.add( startConv );
        gridBag.setConstraints( exitProg, gridCons );
        mainPane.add( exitProg );
        gridCons.gridwidth = 1;

        gridCons.anchor = GridBagConstraints.EAST;
        gridBag.setConstraints( namedEntLabel, gridCons );
        mainPane.add( namedEntLabel );

        gridCons.gridx = GridBagConstraints.RELATIVE;
        gridCons.gridwidth = GridBagConstraints.REMAINDER;
        gridCons.anchor = GridBagConstraints.WEST;
        gridBag.setConstraints( namedEntChoice, gridCons );
        mainPane.add( namedEntChoice );

        gridCons.gridwidth = 1;
        gridCons.anchor = GridBagConstraints.EAST;
        gridBag.setConstraints( numberEntLabel, gridCons );
        mainPane.add( numberEntLabel );

        gridCons.gridx = GridBagConstraints.RELATIVE;
        gridCons.anchor = GridBagConstraints.WEST;
        gridBag.setConstraints( numberEntChoice, gridCons );
        mainPane.add( numberEntChoice );

        // Until an HTML conversion is selected, they are not visible.
        namedEntLabel.setVisible( false );
        namedEntChoice.setVisible( false );
        numberEntLabel.setVisible( false );
        numberEntChoice.setVisible( false );

        fileDlg = new JFileChooser();
        msgDlg = new JOptionPane();

        // pack runs before setVisible so the frame opens at the preferred size of its laid-out
        // components.
        mainFrame.pack();
        mainFrame.addWindowListener( this );
        mainFrame.setVisible( true );
    }

    /**
     * The dialog title follows from the message type, for example ERROR_MESSAGE gives "Error". Any
     * type not listed gets the title "Read me".
     */
    private void errMsg( String aString, int aTyp ) {
        JOptionPane.showMessageDialog( mainFrame, aString, ( aTyp == JOptionPane.PLAIN_MESSAGE ? "Message"
                : ( aTyp == JOptionPane.INFORMATION_MESSAGE ? "Information" : ( aTyp == JOptionPane.ERROR_MESSAGE ? "Error" : ( aTyp == JOptionPane.WARNING_MESSAGE ? "Warning" : "Read me" ) ) ) ), aTyp );
    }

    private void errMsg( String aString ) {
        errMsg( aString, JOptionPane.ERROR_MESSAGE );
    }

    /**
     * Any inpOutp other than INPUT_ENCODING fills the output box. A listType that matches neither
     * case leaves that box empty.
     */
    private void createEncodingList( int inpOutp, int listType ) {
        JComboBox encChoice;

        if ( inpOutp == INPUT_ENCODING )
            encChoice = inpEncChoice;
        else
            encChoice = outpEncChoice;

        // valueChanged calls this on every selection change, so the old entries must be cleared
        // first or the list would grow each time. After the rebuild the box selects its first
        // entry: "Local charset" for the full list, "UTF-8" for the Unicode-only list.
        encChoice.removeAllItems();

        switch ( listType ) {
            case FULL_LIST :
                encChoice.addItem( "Local charset" );
                encChoice.addItem( "US-ASCII" );
                encChoice.addItem( "ISO-8859-1" );
                // the full list also contains the Unicode encodings

            case UNICODE_ONLY_LIST :
                encChoice.addItem( "UTF-8" );
                encChoice.addItem( "UTF-16" );
                encChoice.addItem( "UTF-16BE" );
                encChoice.addItem( "UTF-16LE" );
        }
    }

    // Return the conversion number matching the list index, or 0 in case
    // there is none.

    private int getConversionNumber( int conversion ) {
        // For example, index 2 ("Unicode -> HTML") gives UNICODE_HTML. Index -1, meaning no
        // selection, falls to the default and gives 0.
        int retValue = 0;

        switch ( conversion ) {
            case 0 :
                retValue = GreekConvCaps.UNICODE_BETACODE;
                break;
            case 1 :
                retValue = GreekConvCaps.UNICODE_ASCII;
                break;
            case 2 :
                retValue = GreekConvCaps.UNICODE_HTML;
                break;
            case 3 :
                retValue = GreekConvCaps.UNICODE_GREEKKEYS;
                break;
            case 4 :
                retValue = GreekConvCaps.UNICODE_NAMES;
                break;
            case 5 :
                retValue = GreekConvCaps.BETACODE_UNICODE;
                break;
            case 6 :
                retValue = GreekConvCaps.BETACODE_SPIONIC;
                break;
            case 7 :
                retValue = GreekConvCaps.ASCII_BETACODE;
                break;
            case 8 :
                retValue = GreekConvCaps.BIBLEWORKS_UNICODE;
                break;
            case 9 :
                retValue = GreekConvCaps.BIBLEWORKS_BETACODE;
                break;
            case 10 :
                retValue = GreekConvCaps.GREEKKEYS_UNICODE;
                break;
            case 11 :
                retValue = GreekConvCaps.UNICODE_DECOMPOSE;
                break;
            case 12 :
                retValue = GreekConvCaps.UNICODE_PRECOMPOSE;
                break;
            default :
                // Just for nonexisting conversion.
                retValue = 0;
        }
        return retValue;
    }

    /**
     * Callback for button presses.
     */
    public void actionPerformed( ActionEvent aEvent ) {
        // Handles all four buttons by checking the event source. Only the Convert branch validates
        // input and calls the converter.
        String srcName, destName;
        int selected;
        int conversion, errCode = 0;
        String inpEnc, outpEnc;
        Object ev = aEvent.getSource();

        if ( ev == startConv ) {
            srcName = srcTf.getText();
            destName = destTf.getText();

            // getSelectedIndex returns -1 when nothing is selected.
            selected = convList.getSelectedIndex();

            if ( selected == -1 ) {
                errMsg( "You have to select a conversion from the list." );
                errCode = GreekFileConverter.ERR_GENERAL;
            }

            // Each later step runs only while errCode is still SUCCESS. Any other result from
            // checkFileParams skips the conversion.
            if ( errCode == GreekFileConverter.SUCCESS )
                errCode = gfc.checkFileParams( srcName, destName );

            if ( errCode == GreekFileConverter.SUCCESS ) {
                conversion = getConversionNumber( selected );

                System.out.println( "Converting " + srcName + " using conversion " + convList.getSelectedValue()
                        + " into " + destName );

                // HTML output: pass the entity options
                if ( conversion == GreekConvCaps.UNICODE_HTML ) {
                    int ne, nbase;

                    // Each box has two entries, so both indexes are 0 or 1. The mode packs them as
                    // named + 2 × base, giving 0 to 3; for example "never" (1) with "hexadecimal"
                    // (1) gives 1 + 2 = 3.
                    ne = namedEntChoice.getSelectedIndex();
                    nbase = numberEntChoice.getSelectedIndex();
                    gfc.setOption( GreekConvCaps.HTML_ENTITY_MODE, ne + nbase * 2 );
                }
                // A disabled box, as valueChanged leaves it for GreekKeys, still holds its first
                // entry, "Local charset". That entry is passed to convertFile as null in place of
                // an encoding name.
                inpEnc = (String) inpEncChoice.getSelectedItem();

                if ( inpEnc.equals( "Local charset" ) )
                    inpEnc = null;

                outpEnc = (String) outpEncChoice.getSelectedItem();

                if ( outpEnc.equals( "Local charset" ) )
                    outpEnc = null;

                // The wait cursor covers the convertFile call, which runs on the thread handling
                // this event. The default cursor comes back once that call returns.
                mainPane.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
                errCode = gfc.convertFile( srcName, destName, conversion, inpEnc, outpEnc );
                mainPane.setCursor( Cursor.getDefaultCursor() );
            }
            if ( errCode == GreekFileConverter.SUCCESS ) {
                System.out.println( "\nDone" );
                errMsg( "Done", JOptionPane.PLAIN_MESSAGE );
            }
            // A missing selection has had its own message above.
            else if ( selected != -1 )
                errMsg( gfc.getErrMsg() );
        }
        else
        if ( ev == srcBrowse ) {
            fileDlg.setDialogTitle( "Choose source file" );

            // errCode is reused here for the chooser result. The text field changes only when the
            // user approves a file.
            errCode = fileDlg.showOpenDialog( mainFrame );

            if ( errCode == JFileChooser.APPROVE_OPTION )
                srcTf.setText( fileDlg.getSelectedFile().getPath() );
        }
        else
        if ( ev == destBrowse ) {
            fileDlg.setDialogTitle( "Choose destination file" );

            errCode = fileDlg.showSaveDialog( mainFrame );

            if ( errCode == JFileChooser.APPROVE_OPTION )
                destTf.setText( fileDlg.getSelectedFile().getPath() );
        }
        else
        if ( ev == exitProg ) {
            // The exit button and closing the window end the program the same way.
            System.out.println( "Good bye." );
            System.exit( 0 );
        }
    }

    /**
     * The WindowListener methods that do nothing are here only because the interface declares
     * them. Only windowClosing acts.
     */
    public void windowActivated( WindowEvent aEvent ) {
    }

    public void windowClosed( WindowEvent aEvent ) {
    }

    public void windowDeactivated( WindowEvent aEvent ) {
    }

    public void windowDeiconified( WindowEvent aEvent ) {
    }

    public void windowIconified( WindowEvent aEvent ) {
    }

    public void windowOpened( WindowEvent aEvent ) {
    }

    public void windowClosing( WindowEvent aEvent ) {
        System.out.println( "Good bye." );
        System.exit( 0 );
    }

    public void valueChanged( ListSelectionEvent aEvent ) {
        int convInp, convOutp;
        int convType;

        // Called on each selection change. With no selection the index is -1, which gives
        // conversion 0 here.
        convType = getConversionNumber( convList.getSelectedIndex() );
        convInp = GreekConvCaps.getConvInput( convType );
        convOutp = GreekConvCaps.getConvOutput( convType );

        // Unicode input offers only the UTF encodings. GreekKeys input disables the encoding
        // choice, and any other input offers the full list. Each case rebuilds the list, which
        // resets the chosen encoding to the first entry.
        switch ( convInp ) {
            case GreekConvCaps.UNICODE :
                createEncodingList( INPUT_ENCODING, UNICODE_ONLY_LIST );
                inpEncLabel.setEnabled( true );
                inpEncChoice.setEnabled( true );
                break;
            case GreekConvCaps.GREEKKEYS :
                createEncodingList( INPUT_ENCODING, FULL_LIST );
                inpEncLabel.setEnabled( false );
                inpEncChoice.setEnabled( false );
                break;
            default :
                createEncodingList( INPUT_ENCODING, FULL_LIST );
                inpEncLabel.setEnabled( true );
                inpEncChoice.setEnabled( true );
                break;
        }

        // Output follows the same three cases as input, applied to the output encoding box.
        switch ( convOutp ) {
            case GreekConvCaps.UNICODE :
                createEncodingList( OUTPUT_ENCODING, UNICODE_ONLY_LIST );
                outpEncLabel.setEnabled( true );
                outpEncChoice.setEnabled( true );
                break;
            case GreekConvCaps.GREEKKEYS :
                createEncodingList( OUTPUT_ENCODING, FULL_LIST );
                outpEncLabel.setEnabled( false );
                outpEncChoice.setEnabled( false );
                break;
            default :
                createEncodingList( OUTPUT_ENCODING, FULL_LIST );
                outpEncLabel.setEnabled( true );
                outpEncChoice.setEnabled( true );
                break;
        }

        // Only HTML output shows the entity options. pack() runs in both branches so the window
        // grows or shrinks by those two rows.
        if ( convOutp == GreekConvCaps.HTML ) {
            namedEntLabel.setVisible( true );
            namedEntChoice.setVisible( true );
            numberEntLabel.setVisible( true );
            numberEntChoice.setVisible( true );
            mainFrame.pack();
        }
        else {
            namedEntLabel.setVisible( false );
            namedEntChoice.setVisible( false );
            numberEntLabel.setVisible( false );
            numberEntChoice.setVisible( false );
            mainFrame.pack();
        }
    }

    public static void main( String[] args ) {
        // launchFrame builds and shows the window. After main returns, the program keeps running
        // on Swing's event thread until System.exit is called.
        Nereus nereus = new Nereus();
        nereus.launchFrame();
    }
}
