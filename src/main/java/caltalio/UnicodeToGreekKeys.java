package caltalio;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Converts Unicode into GreekKeys codes, by reading the tables of GreekKeysToUnicode backwards.
 */
public class UnicodeToGreekKeys {

    public static String getClassInfo(int info) {
        String    ret_str;

        switch (info) {
        case 1:
            ret_str =  "Converts Unicode into a short array with GreekKeys codes";
            break;
        case 2:
            ret_str =  VersionInfo.DEVELOPER_MN;
            break;
        case 0:
            ret_str =   "17-Dec-2026";
            break;
        default:
            ret_str =  "Via trita, via tuta.";
            break;
        }

        return ret_str;
    }

    private static final short NOT_CONVERTIBLE = 0x3F; // ?

    /**
     * The GreekKeys codes of each precomposed char: one code of its own, or a diacritic code
     * 0x80-0x8A followed by the code of its letter.
     */
    private static final HashMap<Character, short[]> tblCodes = new HashMap<Character, short[]>();
    static {
        // Codes of their own come first. Of several codes for one char, the code that stands for
        // itself wins, else the lowest one.
        for (short code = 255; code > 0; code--) {
            String key = UnicodePrecompose.precomposeStringFirstPass(
                             String.valueOf(GreekKeysToUnicode.tblLookup[code]));
            short[] known = tblCodes.get(key.charAt(0));
            if (!isDiacritic(code) && (known == null || known[0] != key.charAt(0))) {
                tblCodes.put(key.charAt(0), new short[] {code});
            }
        }
        // then the pairs that GreekKeysToUnicode joins into one precomposed char
        for (short diacritic = 0; diacritic < GreekKeysToUnicode.tblDiacrit.length; diacritic++) {
            for (short code = 1; code < 256; code++) {
                String key = UnicodePrecompose.precomposeStringFirstPass(
                                 GreekKeysToUnicode.tblLookup[code] + GreekKeysToUnicode.tblDiacrit[diacritic]);
                if (!isDiacritic(code) && key.length() == 1 && !tblCodes.containsKey(key.charAt(0))) {
                    tblCodes.put(key.charAt(0), new short[] {(short) (0x80 + diacritic), code});
                }
            }
        }
    }

    private static boolean isDiacritic(short code) {
        return code >= 0x80 && code <= 0x8A;
    }

    /**
     * Converts a string of Unicode into GreekKeys codes. A char without a code becomes '?'.
     * @param unicodeStr    string of precomposed or decomposed Unicode
     * @return     the GreekKeys codes, followed by one 0
     */
    static short[] convertString(String unicodeStr) {
        String precomposed = UnicodePrecompose.precomposeStringFirstPass(unicodeStr);
        DynShortArray result = new DynShortArray(2 * precomposed.length() + 1, 16);

        MessageHandler.clearMsgQueue();
        for (int i = 0; i < precomposed.length(); i++) {
            char c = precomposed.charAt(i);
            short[] codes = tblCodes.get(c);
            if (codes == null) {
                codes = new short[] {NOT_CONVERTIBLE};
                MessageHandler.enqueueMsg("U+" + Integer.toHexString(c) + " cannot be converted", MessageHandler.MSGLVL_ERRORMSG);
            }
            for (int k = 0; k < codes.length; k++) {
                result.pushElem(codes[k]);
            }
        }
        result.pushElem((short) 0);
        return Arrays.copyOf(result.getArray(), result.getPos() + 1);
    }
}
