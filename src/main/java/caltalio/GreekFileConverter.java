package caltalio;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 *
 * Converts whole files from one Greek encoding into another one using class CaltaLio.
 *  To invoke this class from Java, use the method convertFile.
 */

public class GreekFileConverter {

    public static String getClassInfo(int info) {
        String    ret_str;

        switch (info) {
        case 1:
            ret_str =  "Converts whole files from one Greek encoding into another one using class CaltaLio";
            break;
        case 2:
            ret_str =  "Jane Doe <jane.doe@mail.example>";
            break;
        case 0:
            ret_str =   "06-Mar-2005";
            break;
        default:
            ret_str =  "Dimidium qui coepit habet.";
            break;
        }

        return ret_str;
    }

    public static final int SUCCESS = 0;
    public static final int ERR_GENERAL = -1;

    // for checkFileParams
    private static final int ERR_FILE_PARAMS = -2;
    // for checkEncParams
    private static final int ERR_UNKNOWN_CONV = -3;
    // for checkEncParams
    private static final int ERR_NO_UTF = -4;
    // for openInput, openOutput
    private static final int ERR_FILE_OPEN = -5;
    // for convertFile
    private static final int ERR_IO = -6;
    // used by GreekFileConverter with command line
    private static final int ERR_PARAMS = -7;

    /**
     * A run uses either the byte streams (GreekKeys side) or the character reader/writer. The
     * close methods pick whichever is non-null.
     */
    private  BufferedReader cIn;
    private  BufferedWriter cOut;
    private  BufferedInputStream bIn;
    private  BufferedOutputStream bOut;
    private  String errMsg;
    private String encString;
    private CaltaLio gc;
    private int convFrom;
    private int convInto;
    private InputStreamReader isr;
    private OutputStreamWriter osw;

    public GreekFileConverter() {
        encString = null;
        cIn = null;
        cOut = null;
        bIn = null;
        bOut = null;
        gc = new CaltaLio();
    }

    /**
     * Only HTML_ENTITY_MODE is handled; any other option name is ignored without error.
     */
    public void setOption(int optName, int optVal) {
        switch (optName) {
        case GreekConvCaps.HTML_ENTITY_MODE:
            // defined in CaltaLio#setHTMLMode
            gc.setHTMLMode(optVal);
            break;
        default:
            break;
        }
    }

    /**
     * Opens the input BufferedReader (cIn) or BufferedInputStream for reading text lines
     * @param fileName   file name
     * @param  enc  encoding of the file, or null for platform encoding
     * @param convMode  conversion mode
     * @return SUCCESS or ERR_FILE_OPEN
     * @see BufferedReader
     */
    public int openInput(String fileName, String enc, int convMode) {
        try {
            // convMode here is a single encoding id such as convFrom, not a combined conversion
            // mode. GreekKeys files are read as raw bytes.
            if (convMode == GreekConvCaps.GREEKKEYS) {
                bIn = new BufferedInputStream(new DataInputStream(new FileInputStream(fileName)));
            } else {
                // Default UTF-8 only for input from Unicode
                if((enc == null) && (convMode == GreekConvCaps.UNICODE)) {
                    enc = "UTF-8";
                }
                if(enc == null) {
                    isr = new FileReader(fileName);
                } else {
                    isr = new InputStreamReader(new FileInputStream(fileName),
                                                enc);
                }
                cIn = new BufferedReader(isr);
            }
        } catch (IOException ioe) {
            handleException(ioe, "Error opening "+fileName+" for input");
            return ERR_FILE_OPEN;
        } // opening

        return SUCCESS;
    }

    /**
     * Opens the output BufferedWriter (cOut) or BufferedOutputStream
     * @param fileName   file name
     * @param enc  encoding of the file, or null for platform encoding
     * @param convMode  conversion mode
     * @return SUCCESS or ERR_FILE_OPEN
     * @see BufferedWriter
     */
    public int openOutput(String fileName, String enc, int convMode) {
        try {
            if (convMode == GreekConvCaps.GREEKKEYS) {
                bOut = new BufferedOutputStream
                       (new DataOutputStream
                        (new FileOutputStream(fileName)));
                // isr comes from openInput, so for GreekKeys output the input must already be open
                // as a text reader. encString then names the input charset.
                encString = isr.getEncoding();
            } else {
                // Default UTF-8 only for output into Unicode
                if((enc == null) && (convMode == GreekConvCaps.UNICODE)) {
                    enc = "UTF-8";
                }
                if(enc == null) {
                    // No encoding given, use the platform's encoding:
                    osw = new FileWriter(fileName);
                } else {
                    // Write it with the given encoding:
                    osw = new OutputStreamWriter(new FileOutputStream(fileName),
                                                 enc);
                }
                cOut = new BufferedWriter(osw);
                // set encString to the newly declared encoding
                encString = osw.getEncoding();
            } // GreekKeys
        } catch (IOException ioe) {
            handleException(ioe, "Error opening "+fileName+" for output");
            return ERR_FILE_OPEN;
        } // opening

        return SUCCESS;
    }

    /**
     * Closes the input
     * @see BufferedReader
     */
    public void closeInput() {
        try {
            // The byte stream takes precedence when set; only one of the two inputs is opened per
            // run. It is dropped after closing, so that a later run of a text conversion closes its
            // reader.
            if (bIn != null) {
                bIn.close();
                bIn = null;
            } else if(cIn != null) {
                cIn.close();
            }
        } catch (IOException ioe) {
            handleException(ioe, "Error closing input file");
        }
    }

    /**
     * Closes the output
     * @see BufferedWriter
     */
    public void closeOutput() {
        try {
            if (bOut != null) {
                bOut.close();
                bOut = null;
            } else if (cOut != null) {
                cOut.close();
            }
        } catch(IOException ioe) {
            handleException(ioe, "Error closing output file");
        }
    }

    /**
     * Handles an exception.
     * @param ioe Exception passed
     * @param defaultMsg if the Object has no text
     */
    private void handleException(Exception ioe, String defaultMsg) {
        // An exception without text falls back to defaultMsg. The result is kept for getErrMsg.
        errMsg = ioe.getLocalizedMessage();
        if(errMsg == null) {
            errMsg = defaultMsg;
        }
        System.err.println(errMsg);
        ioe.printStackTrace();
    }

    /**
     * Checks the file names passed to convertFile
     * @param  sourceName name of input text file
     * @param  destName name for output text file
     * @return SUCCESS or ERR_FILE_PARAMS
     * @see #convertFile
     */
    int checkFileParams(String sourceName, String destName) {
        int result = SUCCESS;
        // Check params
        if ((sourceName == null) || (sourceName.equals(""))) {
            errMsg = "You have not provided the name of the source file.";
            result = ERR_FILE_PARAMS;
        } else if ((destName == null) || (destName.equals(""))) {
            errMsg = "You have not provided the name for the destination file.";
            result = ERR_FILE_PARAMS;
        } else if (new File(sourceName).compareTo(new File(destName)) == 0) {
            errMsg = "Source and destination cannot be the same.";
            result = ERR_FILE_PARAMS;
        }
        if (result != SUCCESS) {
            System.err.println("ERROR! "+errMsg);
        }
        return result;
    }


    /**
     * Checks for the correct parameters to be passed to convertFile
     * @param  convMode conversion mode
     * @param  inputEnc encoding of the input file
     * @param  outputEnc encoding of the output file
     * @return SUCCESS or error code
     * @see #convertFile
     */
    private int checkEncParams(int convMode, String inputEnc, String outputEnc) {
        // Besides validating, this sets convFrom and convInto for the checks of the encodings.
        int result = SUCCESS;
        switch (convMode) {
        case GreekConvCaps.UNICODE_BETACODE:
        case GreekConvCaps.UNICODE_ASCII:
        case GreekConvCaps.UNICODE_HTML:
        case GreekConvCaps.UNICODE_GREEKKEYS:  // from Unicode
        case GreekConvCaps.UNICODE_NAMES:
        case GreekConvCaps.BETACODE_UNICODE:
        case GreekConvCaps.BETACODE_SPIONIC:
        case GreekConvCaps.ASCII_BETACODE:
        case GreekConvCaps.BIBLEWORKS_UNICODE:
        case GreekConvCaps.BIBLEWORKS_BETACODE:
        case GreekConvCaps.GREEKKEYS_UNICODE:
        case GreekConvCaps.UNICODE_DECOMPOSE:   // normalizing Unicode
        case GreekConvCaps.UNICODE_PRECOMPOSE:
            break;
        default:
            errMsg = "Not recognized or not supported conversion.";
            result = ERR_UNKNOWN_CONV;
            break;
        }

        // check UTF encoding:
        if(result == SUCCESS) {
            convFrom = GreekConvCaps.getConvInput(convMode);
            convInto = GreekConvCaps.getConvOutput(convMode);
            // Only names starting with upper-case "UTF", such as "UTF-8" or "UTF-16", pass. A null
            // encoding is rejected here even though openInput would default Unicode input to
            // UTF-8.
            if((convFrom == GreekConvCaps.UNICODE)
                    && ((inputEnc == null) 
                    || (! inputEnc.substring(0, 3).equals("UTF")))) {
                errMsg = "Conversion from Greek Unicode needs UTF input file encoding.";
                result = ERR_NO_UTF;
            }
        }
        if(result == SUCCESS) {
            // Normalizing modes count as well: 1011 and 1021 give input and output 1, so both
            // files need a UTF encoding.
            if((convInto == GreekConvCaps.UNICODE)
                    && ((outputEnc == null) 
                    || (! outputEnc.substring(0, 3).equals("UTF")))) {
                errMsg = "Conversion into Unicode needs UTF output file encoding.";
                result = ERR_NO_UTF;
            }
        }
        
        if (result != SUCCESS) {
            System.err.println("ERROR! "+errMsg);
        }
        return result;
    }

    /**
     * Converts file with source encoding using class CaltaLio.
     *
     * @param  sourceName name of input text file
     * @param  destName name for output text file
     * @param  convMode conversion mode. GREEKKEYS files need
     * special treatment because they are read and written as bytes
     * @return 0 or other error constants
     * @see CaltaLio
     */
    public int convertFile(String sourceName, String destName, int convMode) {
        return convertFile(sourceName, destName, convMode, null, null);
    }
    
    public int convertFile(String sourceName, String destName, int convMode,
                           String inputEnc, String outputEnc) {
        int lineNo = 0;
        int rc;
        String line;
        String outStr = null;

        System.out.println("Invoking method convertFile of class "+getClass().getName());
        System.out.println("Version " + getClassInfo(0));

        // The files are opened by the encoding ids of convMode.
        convFrom = GreekConvCaps.getConvInput(convMode);
        convInto = GreekConvCaps.getConvOutput(convMode);
        rc = openInput(sourceName, inputEnc, convFrom);
        if(rc != SUCCESS) {
            return rc; // early return
        }

        rc = openOutput(destName, outputEnc, convInto);
        if(rc != SUCCESS) {
            closeInput();
            return rc; // early return
        }

        // Sets level 2 on the shared MessageHandler for the whole run and queues a notice of the
        // change.
        gc.setMessageLevel(2);

        try {
            // from external file format to internal String
            if (convFrom == GreekConvCaps.GREEKKEYS) {
                // line breaks
                boolean crlf_passed = false;

                int inChar;
                // Lines up to 512 bytes fit without copying; longer ones grow the buffer 255
                // elements at a time.
                int dataSize = 512;
                int chunkSize = 255;

                DynShortArray d = new DynShortArray(dataSize, chunkSize);

                while((inChar = bIn.read()) != -1) {
                    switch (inChar) {
                    case '\n':
                    case '\r':
                        // A break ends a line unless it is the LF of a CR LF pair.
                        if (crlf_passed == false || inChar == '\r') {

                            ++lineNo;
                            // lineNo is already counted, so dots appear at lines 1, 21, 41 and so
                            // on.
                            if ((lineNo-1) % 20 == 0) System.out.print(".");

                            // The converter reads up to the first 0, and the buffer can be longer
                            // than the line, so this terminator marks the end. A 0 byte in the
                            // input would end the line the same way.
                            d.pushElem((short) 0x0000);

                            // convert to string (line)
                            outStr = gc.convertStringGreekKeysToUni(d.getArray());
                            cOut.write(outStr, 0, outStr.length());
                            cOut.newLine();

                            // and reset array
                            d.reset();

                            crlf_passed = (inChar == '\r');
                        } else {
                            crlf_passed = false;
                        }
                        break;
                    default:
                        // read() returns 0 to 255 here, so the short stays non-negative.
                        d.pushElem((short) inChar);
                        crlf_passed = false;
                        break;
                    } // switch
                } // while not -1

                // if last call to outChar came in before newline (line wasn't empty)
                //  meaning (d is at least size 1)
                if (d.getPos() > -1) {
                    d.pushElem((short) 0x0000);
                    // convert to string (line)
                    outStr = gc.convertStringGreekKeysToUni(d.getArray());
                    cOut.write(outStr, 0, outStr.length());
                    cOut.newLine();
                }

            } else {
                while((line = cIn.readLine()) != null) {
                    // display each 20 lines
                    if ( (lineNo++) % 20 == 0) System.out.print(".");

                    if(convInto == GreekConvCaps.GREEKKEYS) {
                        short[] codeString = gc.convertStringUniToGreekKeys(line);
                        gc.printMessageQueue("line "+lineNo , null);
                        // treat string terminator char, would block stream output
                        for (int i = 0; codeString[i] != 0x0000; ++i) {
                            bOut.write(codeString[i]);
                        }
                        // GreekKeys lines always end with CR LF. Text output uses the platform
                        // line separator via newLine().
                        bOut.write('\r');
                        bOut.write('\n');
                    } else {
                        // GREEKKEYS_UNICODE never reaches this switch; it is handled in the byte
                        // branch above.
                        switch (convMode) {
                        case GreekConvCaps.UNICODE_BETACODE:
                            outStr = gc.convertStringUniToBeta(line);
                            break;
                        case GreekConvCaps.UNICODE_ASCII:
                            outStr = gc.convertStringUniToAscii(line);
                            break;

                        case GreekConvCaps.UNICODE_HTML:
                            outStr = gc.convertStringUniToHtml(line);
                            break;
                        case GreekConvCaps.UNICODE_NAMES:
                            outStr = gc.convertStringUniToName(line);
                            break;

                        // String normalization (only for Unicode):
                        case GreekConvCaps.UNICODE_DECOMPOSE:   // normalizing Unicode
                            outStr = gc.decomposeUnicode(line);
                            break;
                        case GreekConvCaps.UNICODE_PRECOMPOSE:
                            outStr = gc.precomposeUnicode(line);
                            break;

                        case GreekConvCaps.BETACODE_UNICODE:
                            outStr = gc.convertStringBetaToUni(line);
                            break;
                        case GreekConvCaps.BETACODE_SPIONIC:
                            outStr = gc.convertStringBetaToSp(line);
                            break;
                        case GreekConvCaps.ASCII_BETACODE:
                            outStr = gc.convertStringAsciiToBeta(line);
                            break;
                        case GreekConvCaps.BIBLEWORKS_UNICODE:
                            outStr = gc.convertStringBwToUni(line);
                            break;
                        case GreekConvCaps.BIBLEWORKS_BETACODE:
                            outStr = gc.convertStringBwToBeta(line);
                            break;

                        default:
                            // Any mode without a case writes an empty line for each input line.
                            outStr = "";
                        } // switch

                        gc.printMessageQueue("line "+lineNo , null);
                        cOut.write(outStr, 0, outStr.length());
                        cOut.newLine();
                    } // GreekKeys

                } // next line
            }
            // A failed flush, e.g. on a full disk, goes to the catch; closeOutput would only log it.
            if (bOut != null) bOut.flush(); else cOut.flush();
            closeInput();
            closeOutput();
            return SUCCESS;
        } catch(IOException ioe) {
            // Closed first, so that an error on closing doesn't replace the message of this one.
            closeInput();
            closeOutput();
            errMsg = ioe.getLocalizedMessage();
            if (errMsg == null) {
                errMsg = "IOError - look at the console window.";
                if (convFrom == GreekConvCaps.UNICODE) {
                    errMsg = errMsg + " (Maybe invalid Unicode input.)";
                }
            }
            // The line number is added only once at least one line was read.
            if (lineNo != 0) errMsg = errMsg + " - line " + lineNo;
            System.err.println("ERROR! "+errMsg);
            ioe.printStackTrace();
            return ERR_IO;
        }
    }


// public methods of GreekFileConverter ->

    public String getErrMsg() {
        return errMsg;
    }

// <- public methods of GreekFileConverter

    public static void main(String[] args) {
        String cmdUsage = "GreekFileConverter srcfile destfile convmode "
            + "[-inputenc value] [-outputenc value]";

        // parameters
        String srcName = null;
        String destName = null;
        String convModeStr = null;
        int convMode;
        String inputEnc = null;
        String outputEnc = null;

        // calling
        String errMsg = null;
        String curParam = null;

        // "-?" is recognized only as the sole argument.
        if(args.length == 1 && (args[0].equals("-?"))) {
            System.out.println(cmdUsage);
            System.out.println(" srcfile     file name (and path) of the source text file");
            System.out.println(" destfile    file name (and path) of the output destination file");
            System.out.println(" convmode    Greek conversion mode");
            System.out.println(" -inputenc   encoding of srcfile, e.g. US-ASCII, ISO-8859-1, UTF-8");
            System.out.println("             default is the local charset");
            System.out.println(" -outputenc  encoding of destfile, like -inputenc");
            System.out.println(" Valid conversion modes are:");
            System.out.println(GreekConvCaps.getConvModes());
            return;
        }
        if(args.length < 3) {
            System.err.println("ERROR! Wrong number of parameters. Usage:\n"+cmdUsage+
                               "\nInvoke with \"-?\" to get help on parameters.");
            // Exit codes are negative. On Unix-like systems the shell sees them modulo 256, e.g.
            // -1 as 255 and -7 as 249.
            System.exit(ERR_GENERAL);
        }

        // set parameter values
        for(int i = 0; i < args.length; i++) {
            // Every argument starting with '-' takes the next argument as its value, which the
            // extra i++ skips. A missing value raises ArrayIndexOutOfBoundsException on args[i].
            if(args[i].charAt(0) == '-') {
                try {
                    curParam = args[i].substring(1);
                    i++;
                    if(curParam.equals("inputenc")) {
                        inputEnc = args[i];
                    } else if(curParam.equals("outputenc")) {
                        outputEnc = args[i];
                    } else {
                        errMsg = "Unrecognized option -" + curParam;
                    }
                } catch(ArrayIndexOutOfBoundsException ae) {
                    System.err.println("ERROR! Missing value for option -" + curParam);
                    System.exit(ERR_PARAMS);
                }
            } else {
                // Positional arguments fill source, destination and mode in that order, with
                // options allowed between them.
                if(srcName == null) {
                    srcName = args[i];
                } else if(destName == null) {
                    destName = args[i];
                } else if(convModeStr == null) {
                    convModeStr = args[i];
                } else {
                    errMsg = "Extra parameter " + args[i];
                }
            }
            // Stops at the first bad argument.
            if(errMsg != null) {
                System.err.println("ERROR! "+errMsg);
                System.exit(ERR_PARAMS);
            }
        } // next arg

        GreekFileConverter gfc = new GreekFileConverter();
        int rc = SUCCESS;

        rc = gfc.checkFileParams(srcName, destName);
        if(rc == SUCCESS) {
            int convModeInt = Integer.valueOf(convModeStr).intValue();
            rc = gfc.checkEncParams(convModeInt, inputEnc, outputEnc);
        }
        if(rc == SUCCESS) {
            // read the conversion mode from the String parameter
            convMode = Integer.valueOf(convModeStr).intValue();
            rc = gfc.convertFile(srcName, destName, convMode, inputEnc, outputEnc);
            if(rc != SUCCESS) {
                System.exit(rc);
            }
        }
    }
}
