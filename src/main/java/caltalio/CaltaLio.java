package caltalio;

/**
 * A wrapper class for the Java Greek conversion classes.
 */
public class CaltaLio {

    public static String getClassInfo(int info) {
        String    ret_str;

        switch (info) {
        case 1:
            ret_str =  "Wrapper class for the conversion classes";
            break;
        case 2:
            ret_str =  "Jane Doe <jane.doe@mail.example>";
            break;
        case 0:
            ret_str =   "23-Jun-2004";
            break;
        default:
            ret_str =  "Ut desint vires, tamen est laudanda voluntas.";
            break;
        }

        return ret_str;
    }

    /**
     * Only these four converters are held as instances, created once per CaltaLio and reused
     * for every call. The other conversions are called on their classes.
     */
    private AsciiToBetacode ascii2Beta;
    private BetacodeToUnicode beta2Uni;
    private BibleWorksToBetacode bw2Beta;
    private UnicodeToAscii uni2Ascii;
    private String lastErrMsg;

    public CaltaLio(){
        ascii2Beta = new AsciiToBetacode();
        beta2Uni = new BetacodeToUnicode();
        bw2Beta  = new BibleWorksToBetacode();
        uni2Ascii = new UnicodeToAscii();
    }

    /**
     * Print the message queue
     * @param msg   user message
     * @param method_name function name or any other identifier
     */
    public void printMessageQueue(String msg, String method_name) {
        // MessageHandler is used through static calls, so the message level and queue are not held
        // per CaltaLio.
        MessageHandler.printMsgQueue(msg, method_name);
    }

    /**
     * setMessageLevel - set the msg level of the MessageHandler
     *  and enqueue a message about the change.
     * @param msgLevel new message level
     */
    public void setMessageLevel(int msgLevel) {
        MessageHandler.setMsgLevel(msgLevel);
        // The change is announced through the queue after the new level is already set.
        MessageHandler.enqueueMsg("MessageLevel set to "+msgLevel, MessageHandler.MSGLVL_STATUSMSG);
    }

    public int getMessageLevel() {
        return MessageHandler.getMsgLevel();
    }

    /**
     * decomposeUnicode - splits an existing Unicode string into one where all chars
     * contain either one base char or one combining diacrit.
     * @param unicodeStr    string of precomposed and already decomposed Unicode
     * @return     string of completely decomposed Unicode built from input
     */
    public String decomposeUnicode(String unicodeStr) {
        return UnicodeDecompose.normalizeString(unicodeStr);
    }

    /**
     * precomposeUnicode - joins an existing Unicode string into one where possible
     * base chars contain their combining chars.
     * For details, see
     * class UnicodePrecompose.
     *
     * @param unicodeStr    string of mixed Unicode (normal Unicode may have
     *                            problems with specially sorted diacritics)
     * @return     precomposed Unicode string
     */
    public String precomposeUnicode(String unicodeStr) {
        // Runs only the first precomposition pass of UnicodePrecompose.
        return UnicodePrecompose.precomposeStringFirstPass(unicodeStr);
    }


    /**
     * Convert Unicode to Betacode
     * @param unicodeStr    string of Unicode
     * @return     string of Betacode
     */
    public String convertStringUniToBeta(String unicodeStr) {
        return UnicodeToBetacode.convertString(unicodeStr);
    }

    /**
     * Convert Unicode to ASCII
     * @param unicodeStr    string of Unicode
     * @return     string of ASCII
     */
    public String convertStringUniToAscii(String unicodeStr) {
        return uni2Ascii.convertString(unicodeStr);
    }

    /**
     * Convert Unicode to HTML
     * @param unicodeStr    string of Unicode
     * @return     string of HTML
     */
    public String convertStringUniToHtml(String unicodeStr) {
        return UnicodeToHtml.convertString(unicodeStr);
    }

    /**
     * Set the modes in class UnicodeToHtml for handling HTML Entities.
     */
    public void setHTMLMode(int modus) {
        // Called on the UnicodeToHtml class rather than on an instance held here, so the mode is
        // not tied to this CaltaLio.
        UnicodeToHtml.setMode(modus);
    }

    /**
     * Convert Unicode to GreekKeys
     * @param unicodeStr    string of Unicode
     * @return     array of GreekKeys codes
     */
    public short[] convertStringUniToGreekKeys(String unicodeStr) {
        // GreekFileConverter writes the returned codes up to the first 0 element, so the result
        // must contain a 0 terminator.
        return UnicodeToGreekKeys.convertString(unicodeStr);
    }

    /**
     * Convert GreekKeys to Unicode
     * @param greekKeysAry	array of GreekKey codes, ended by 0
     * @return			the Unicode string
     */
    public String convertStringGreekKeysToUni(short[] greekKeysAry) {
        // The array may be longer than its content, as with DynShortArray.getArray. The 0 marks
        // where the data ends.
        return GreekKeysToUnicode.convertString(greekKeysAry);
    }

    /**
     * Convert BibleWorks to Betacode
     * @param bwStr BibleWorks string
     * @return     string of Betacode
     */
    public String convertStringBwToBeta(String bwStr) {
        return bw2Beta.convertString(bwStr);
    }

    /**
     * Convert BibleWorks to Unicode
     * @param bwStr BibleWorks string
     * @return Unicode String
     */
    public String convertStringBwToUni(String bwStr) {
        return BibleWorksToUnicode.convertString(bwStr);
    }

    /**
     * Convert Betacode to Unicode
     * @param betaStr    string of Betacode
     * @return the Unicode String
     */
    public String convertStringBetaToUni(String betaStr) {
        return beta2Uni.convertString(betaStr);
    }

    /**
     * Convert Betacode to SPIonic
     * @param betaStr    string of Betacode
     * @return the SPIonic String
     */
    public String convertStringBetaToSp(String betaStr) {
        return BetacodeToSPIonic.convertString(betaStr);
    }

    /**
     * Convert ASCII string into Betacode
     * @param asciiStr    string of ASCII
     * @return the Betacode String
     */
    public String convertStringAsciiToBeta(String asciiStr) {
        return ascii2Beta.convertString(asciiStr);
    }

    /**
     * Convert Unicode into a Name string
     * @param unicodeStr    string of Unicode
     * @return the Name string
     */
    public String convertStringUniToName(String unicodeStr) {
        return UnicodeToName.convertString(unicodeStr);
    }

}
