package caltalio;

/**
 * Converts Greek Unicode, precomposed or decomposed, into Betacode. The result reads back through
 * BetacodeToUnicode (and a precomposition) to the same text.
 */
public class UnicodeToBetacode {

    public static String getClassInfo(int info) {
        String    ret_str;

        switch (info) {
        case 1:
            ret_str =  "Converts Greek Unicode into Betacode";
            break;
        case 2:
            ret_str =  VersionInfo.DEVELOPER_MN;
            break;
        case 0:
            ret_str =   "17-Dec-2026";
            break;
        default:
            ret_str =  "Littera scripta manet.";
            break;
        }

        return ret_str;
    }

    /**
     * Beta letters of U+03B1 (alpha) to U+03C9 (omega), one per code point; final sigma is J.
     * The capitals U+0391 to U+03A9 use the same letters.
     */
    private static final String LETTERS = "ABGDEZHQIKLMNCOPRJSTUFXYW";

    /**
     * Combining diacritics, their Beta signs and their places among the marks of a letter, which
     * are written in the order breathing (0), accent (1), dialytika (2), iota (3).
     */
    private static final String MARKS = "\u0313\u0314\u0301\u0300\u0342\u0308\u0345";
    private static final String MARK_BETA = ")(/\\=+|";
    private static final int[] MARK_PLACE = {0, 0, 1, 1, 1, 2, 3};

    /**
     * Converts a string of Unicode into Betacode.
     * @param unicodeStr    string of Unicode
     * @return     string of Betacode
     */
    static String convertString(String unicodeStr) {
        StringBuffer result = new StringBuffer(unicodeStr.length() * 2);
        // the pending letter and its marks, written when a char that is no mark follows
        char letter = 0;
        boolean capital = false;
        char[] marks = new char[4];

        for (int i = 0; i < unicodeStr.length(); i++) {
            char c = unicodeStr.charAt(i);
            // a precomposed letter is taken as its base letter and its combining diacritics
            String chars = (convertSymbol(c) != null) ? String.valueOf(c)
                           : UnicodeDecompose.normalizeString(String.valueOf(c));

            for (int k = 0; k < chars.length(); k++) {
                char d = chars.charAt(k);
                int mark = MARKS.indexOf(d);
                if (letter != 0 && mark >= 0) {
                    marks[MARK_PLACE[mark]] = MARK_BETA.charAt(mark);
                    continue;
                }
                if (letter != 0) {
                    result.append(writeLetter(letter, capital, marks));
                    letter = 0;
                }
                if (d >= '\u03B1' && d <= '\u03C9') {
                    letter = LETTERS.charAt(d - '\u03B1');
                    capital = false;
                } else if (d >= '\u0391' && d <= '\u03A9' && d != '\u03A2') {
                    letter = LETTERS.charAt(d - '\u0391');
                    capital = true;
                } else if (d == '\u03DD' || d == '\u03DC') {   // digamma
                    letter = 'V';
                    capital = (d == '\u03DC');
                } else {
                    String symbol = convertSymbol(d);
                    result.append(symbol != null ? symbol : String.valueOf(d));
                }
            }
        }
        if (letter != 0) {
            result.append(writeLetter(letter, capital, marks));
        }
        return result.toString();
    }

    /**
     * A small letter is followed by its marks; a capital is written as '*', its marks, the letter.
     * The marks are cleared for the next letter.
     */
    private static String writeLetter(char letter, boolean capital, char[] marks) {
        StringBuffer sb = new StringBuffer(6);
        for (int i = 0; i < marks.length; i++) {
            if (marks[i] != 0) {
                sb.append(marks[i]);
                marks[i] = 0;
            }
        }
        return capital ? "*" + sb + letter : letter + sb.toString();
    }

    /**
     * Returns the Betacode of the Greek chars that are no letters with marks, or null.
     */
    private static String convertSymbol(char c) {
        switch (c) {
        case '\u03F2':  // lunate sigma
            return "S3";
        case '\u03DA':  // stigma
            return "#2";
        case '\u03DE':  // koppa
            return "#3";
        case '\u03E0':  // sampi
            return "#5";
        case '\u0374':  // numeral sign
            return "#";
        case '\u0375':  // lower numeral sign
            return "#22";
        case '\u0387':  // ano teleia
            return ":";
        case '\u037E':  // question mark
            return ";";
        default:
            return null;
        }
    }
}
