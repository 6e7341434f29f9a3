package caltalio;

/**
 * Converts Unicode into a list of Unicode character names, one line per char.
 */
public class UnicodeToName {

    public static String getClassInfo(int info) {
        String    ret_str;

        switch (info) {
        case 1:
            ret_str =  "Converts Unicode into Unicode character names";
            break;
        case 2:
            ret_str =  VersionInfo.DEVELOPER_MN;
            break;
        case 0:
            ret_str =   "17-Dec-2026";
            break;
        default:
            ret_str =  "Nomen est omen.";
            break;
        }

        return ret_str;
    }

    /**
     * Describes one char by its code point and its Unicode name.
     * @param c    Unicode char
     * @return     e.g. "U+03B1 GREEK SMALL LETTER ALPHA"; a char without a name gets only its number
     */
    static String convertChar(char c) {
        String name = Character.getName(c);
        String number = String.format("U+%04X", (int) c);
        return (name == null) ? number : number + " " + name;
    }

    /**
     * Describes every char of a string, one line per char.
     * @param unicodeStr    string of Unicode
     * @return     the convertChar lines of all chars, in order
     */
    static String convertString(String unicodeStr) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < unicodeStr.length(); i++) {
            if (i > 0) {
                sb.append('\n');
            }
            sb.append(convertChar(unicodeStr.charAt(i)));
        }
        return sb.toString();
    }
}
