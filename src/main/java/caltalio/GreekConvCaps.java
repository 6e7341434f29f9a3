/*
 * Gives numeric ids to the Greek encodings and the normalization options, and packs an input id,
 * an option and an output id into one conversion-mode int. getConvInput, getConvOpts and
 * getConvOutput unpack that int again. GreekFileConverter checks and dispatches on these mode
 * values.
 */
package caltalio;

/**
 * Class containing various constants, arrays and methods for use by
 *  the file conversion methods.

 */
public class GreekConvCaps {

    /**
     * Encoding ids. Each must stay below MODMLT so that it fits in the last digit of a mode when
     * it is used as an output.
     */
    public final static int UNICODE = 1;
    public final static int BETACODE = 2;
    public final static int HTML = 3;
    public final static int GREEKKEYS = 4;
    public final static int BIBLEWORKS = 5;
    public final static int ASCII = 6;
    public final static int NAMES = 7;
    public final static int SPIONIC = 8;

    /**
     * Option ids, kept in the tens digit of a mode. They share values with UNICODE and BETACODE
     * but are read from a different digit.
     */
    public final static int DECOMPOSE = 1;
    public final static int PRECOMPOSE = 2;

// conversion modes:

    public final static int MLT = 1000; // for calculating the mode constants
    public final static int MODMLT = 10; // calculation as well
    // input encoding mode = conversion mode / MLT
    public final static int UNICODE_BETACODE = MLT * UNICODE + BETACODE;
    public final static int UNICODE_ASCII = MLT * UNICODE + ASCII;
    public final static int UNICODE_HTML = MLT * UNICODE + HTML;
    public final static int UNICODE_GREEKKEYS = MLT * UNICODE + GREEKKEYS;
    public final static int UNICODE_NAMES = MLT * UNICODE + NAMES;
    public final static int BETACODE_UNICODE = MLT * BETACODE + UNICODE;
    public final static int BETACODE_SPIONIC = MLT * BETACODE + SPIONIC;
    public final static int ASCII_BETACODE = MLT * ASCII + BETACODE;
    public final static int BIBLEWORKS_UNICODE = MLT * BIBLEWORKS + UNICODE;
    public final static int BIBLEWORKS_BETACODE = MLT * BIBLEWORKS + BETACODE;
    public final static int GREEKKEYS_UNICODE = MLT * GREEKKEYS + UNICODE;

    /**
     * conversion modes to normalize Greek Unicode strings:
     * the thousands digit is the input (Unicode), the tens digit holds the
     * option (DECOMPOSE or PRECOMPOSE) and the last digit the output (Unicode).
      */
    public final static int UNICODE_DECOMPOSE = 101*MODMLT + DECOMPOSE;    // .. = 1011
    /**
     * 1021 unpacks to input 1, option 2 (PRECOMPOSE) and output 1. Its last digit comes from
     * UNICODE, which has the same value as DECOMPOSE on the line above.
     */
    public final static int UNICODE_PRECOMPOSE = 102*MODMLT + UNICODE;  // .. = 1021

// HTML Entity mode for passing mode parameter to UnicodeToHtml.setMode()

    public final static int HTML_ENTITY_MODE = 1;

    public GreekConvCaps() {
    }

    /**
     * Returns one of three fixed strings for info 0, 1 or 2, and a default string for any other
     * value.
     */
    public static String getClassInfo(int info) {
        String    ret_str;

        switch (info) {
        case 1:
            ret_str =  "Contains constants and functions describing the available conversions";
            break;
        case 2:
            ret_str =  "Jane Doe <info.doe@mail.example>";
            break;
        case 0:
            ret_str =   "06-Mar-2005";
            break;
        default:
            ret_str =  "Ut desint vires, tamen est laudanda voluntas.";
            break;
        }

        return ret_str;
    }

    public static final int getConvInput(int convMode) {
        // Integer division drops the lower three digits: 1021 / 1000 = 1.
        return (convMode / MLT);
    }

    public static final int getConvOutput(int convMode) {
        // Keeps only the last digit: 1021 % 1000 = 21, then 21 % 10 = 1.
        return convMode % MLT % MODMLT;
    }

    public static final int getConvOpts(int convMode) {
        // Takes the tens digit: 1021 % 1000 = 21, then 21 / 10 = 2 (PRECOMPOSE). A plain
        // conversion such as 2008 gives 8 / 10 = 0.
        return convMode % MLT / MODMLT;
    }

    public static final String getConvModes() {
        // Lists each mode with its numeric value, one per line with no newline after the last, for
        // the command-line help of GreekFileConverter.
        StringBuffer sb = new StringBuffer(256);
        sb.append("Unicode -> Betacode:    " + UNICODE_BETACODE    + '\n');
        sb.append("Unicode -> ASCII:       " + UNICODE_ASCII       + '\n');
        sb.append("Unicode -> HTML:        " + UNICODE_HTML        + '\n');
        sb.append("Unicode -> GreekKeys:   " + UNICODE_GREEKKEYS   + '\n');
        sb.append("Unicode -> Names:       " + UNICODE_NAMES   	   + '\n');
        sb.append("Betacode -> Unicode:    " + BETACODE_UNICODE    + '\n');
        sb.append("Betacode -> SPIonic:    " + BETACODE_SPIONIC    + '\n');
        sb.append("ASCII -> Betacode:      " + ASCII_BETACODE      + '\n');
        sb.append("Bibleworks -> Unicode:  " + BIBLEWORKS_UNICODE  + '\n');
        sb.append("Bibleworks -> Betacode: " + BIBLEWORKS_BETACODE + '\n');
        sb.append("GreekKeys -> Unicode:   " + GREEKKEYS_UNICODE   + '\n');
        sb.append("Unicode -> Decomposed:  " + UNICODE_DECOMPOSE   + '\n');
        sb.append("Unicode -> Precomposed: " + UNICODE_PRECOMPOSE);

        return sb.toString();
    }
}
