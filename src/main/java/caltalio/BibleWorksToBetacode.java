/*
 * Turns a string in BibleWorks' Greek character coding into Beta code, one character at a time.
 * convertString walks the input, passes each character together with the one before it to
 * convertChar, joins the pieces, and queues a position message through MessageHandler for each
 * character. convertChar is a fixed lookup: punctuation and diacritic codes map to Beta code
 * signs, and letters are upper-cased with chi and ksi swapped. The previous character decides
 * whether a capital or a 'V' gets the leading '*'. getClassInfo only returns fixed descriptive
 * strings.
 */
package caltalio;

/**
 * Converts text with BibleWorks' coding into betacode
 */
public class BibleWorksToBetacode {

    /**
     * Returns information about this class
     *
     * @param iSelect Selects the information
     */
    public static String getClassInfo(int iSelect) {
        // Selectors 0, 1 and 2 return fixed metadata strings; every other value, negative ones
        // included, falls through to the default Latin sentence.
        switch (iSelect) {
            case 0:
                return "23-Mar-2002"; // date
            case 1:
                return "Converts text with BibleWorks' coding into Beta coding - no longer being maintained";
            case 2:
                // author
                return "Sam Placeholder <sam.placeholder@mail.example>";
            default:
                return "Est modus in rebus, sunt certi denique fines.";
        }
    }


    /**
     * Builds the result by appending convertChar's output for each input character, one to three
     * characters per input character. An empty input returns an empty string and queues no
     * position messages; a null input throws NullPointerException at a.length().
     */
    String convertString(String a)
    {
        String ret = new String();
        int i, iLength = a.length();
        // Starting with a space makes the first character count as the start of a word, so a
        // leading 'A' becomes "*A".
        char cOld = ' ';

        // Get rid of old messages
        MessageHandler.clearMsgQueue();

        for (i = 0; i < iLength; i++)
        {
            char c = a.charAt(i);
            ret += convertChar(cOld, c);
            // cOld is updated only after the call, because convertChar needs the character before
            // c, not c itself.
            cOld = c;
            // Queued after each character with a 1-based index, so a three-character input queues
            // " at pos. 1", " at pos. 2" and " at pos. 3" in that order, each ending in a newline.
            MessageHandler.enqueueMsg(" at pos. " + (i+1) + "\n");
        }
        return ret;
    }


    /**
     * Returns the Beta code for c; cOld is consulted only to tell whether c starts a word, and
     * only a plain space counts as a word boundary.
     */
    private String convertChar(char cOld, char c) {
        String ret;

        char cUpper = Character.toUpperCase(c);
        // The switch tests the original c, so lower-case 'v' and upper-case 'V' reach different
        // cases, while the default branch maps letters through cUpper.
        switch (c)
        {
            // CONTROL CHARACTERS
            case 0x09:  // |horizontal tab|
            case 0x0a:  // |newline|
            case 0x0b:  // |vertical tab|
            case 0x0c:  // |form feed|
            case 0x0d:  // |carriage return|
            case 0x20:  // space
                // Whitespace passes through unchanged; because only cOld == ' ' marks a word
                // start, a capital after a tab or newline gets no '*', so "\nA" becomes "\nA".
                ret = String.valueOf(c);
                break;
                // SIGNS
            case '!':
                ret = "\u0086";
                break;
            case '"':
                ret = "*)\\";
                break;
            case '#':
                ret = "]";
                break;
            case '$':
                ret = "[";
                break;
            case '%':
                ret = "]";
                break;
            case '&':
                ret = "-";
                break;
            case '\'':
                ret = ")\\";
                break;
            case '(':
                ret = ",";
                break;
            case ')':
                ret = ".";
                break;
            case '*':
                ret = ";";
                break;
            case '+':
                ret = "*)=";
                break;
            case ',':
                ret = "/";
                break;
            case '-':
                ret = "(=";
                break;
            case '.':
                ret = "\\";
                break;
            case '/':
                ret = "=";
                break;
            case ':':
                ret = "*)/";
                break;
            case ';':
                ret = ")/";
                break;
            case '<':
                ret = "/+";
                break;
            case '=':
                ret = ")=";
                break;
            case '>':
                ret = "\\+";
                break;
            case '?':
                ret = "+";
                break;
            case '@':
                ret = "[";
                break;
            case 'V':
                // at the start of a word V marks a capital with smooth breathing
                if (cOld == ' ')
                {
                    ret = "*)";
                    break;
                }
                // Elsewhere, as in "aV" or after a newline, 'V' becomes an apostrophe.
                ret = "'";
                break;
            case '[':
                ret = "(/";
                break;
            case '\\':
                ret = ":";
                break;
            case ']':
                ret = "(\\";
                break;
            case '^':
                ret = "\u0095";
                break;
            case '_':
                ret = "*(=";
                break;
            case '`':
                ret = "(";
                break;
            case 'v':
                ret = ")";
                break;
            case '{':
                ret = "*(/";
                break;
            case '|':
                ret = "|";
                break;
            case '}':
                ret = "*(\\";
                break;
            case '~':
                ret = "*(";
                break;
                // HIGHER CHARACTERS
            case 0xb9:
                ret = "\"";
                break;
            case 0xba:
                ret = "#";
                break;
            case 0xbb:
                ret = "$";
                break;
            case 0xbf:
                ret = "[";
                break;
            case 0xc0:
                ret = "[";
                break;
            case 0xc1:
                ret = "\u0095";
                break;
            case 0xc2:
                ret = "\u0086";
                break;
            case 0xc3:
                ret = ",";
                break;
            case 0xc4:
                ret = "-";
                break;
            case 0xc5:
                ret = ".";
                break;
            case 0xc7:
                ret = ":";
                break;
            case 0xc8:
                ret = ";";
                break;
            case 0xc9:
                ret = "<";
                break;
            case 0xcb:
                ret = ">";
                break;
            case 0xcc:
                ret = "?";
                break;
            case 0xcd:
                ret = "@";
                break;
            case 0xce:
                ret = "[";
                break;
            case 0xd0:
                ret = "]";
                break;
            case 0xd1:
                ret = "^";
                break;
            case 0xd2:
                ret = "_";
                break;
            case 0xd3:
                ret = "`";
                break;
            case 0xd4:
                ret = "{";
                break;
            case 0xd6:
                ret = "}";
                break;
            case 0xd7:
                ret = "~";
                break;
            // These code points lie above 0xff but still get explicit mappings instead of the "?"
            // that other non-ASCII characters get.
            case 0x152:
                ret = "%";
                break;
            case 0x153:
                ret = "&";
                break;
            case 0x178:
                ret = "'";
                break;
            case 0x17e:
                ret = "!";
                break;
            default:
                if (c > 0x7f)
                {
                    ret = "?";
                }
                else
                {
                    // numeral
                    if (c >= 0x30 && c <= 0x39) {ret = String.valueOf(c);}
                    else
                    {
                        // Remaining ASCII characters are emitted in upper case, so 'a' and 'A'
                        // both give "A"; unlisted non-letters such as 0x7f pass through as they
                        // are.
                        switch (cUpper)
                        {
                            // chi and ksi are swapped
                            case 'X':
                                // BibleWorksToUnicode's table gives BibleWorks 'C' as chi and 'X'
                                // as ksi, while the Beta chart in CodeCharts lists ksi as C and
                                // chi as X; so 'x' or 'X' becomes "C", and 'c' or 'C' becomes "X".
                                ret = "C";
                                break;
                            case 'C':
                                ret = "X";
                                break;
                            default:
                                ret = String.valueOf(cUpper); break;
                        }
                        // upper case letter at the start of a word
                        if (Character.isUpperCase(c) && (cOld == ' '))
                        {
                            ret = "*" + ret;
                        }
                    }
                }
                break;
        }

        return ret;
    }

}
