package caltalio;

import java.text.Normalizer;

/**
 * Precomposes Unicode: base chars are joined with their combining diacritics wherever Unicode has a
 * precomposed char.
 */
public class UnicodePrecompose {

    public static String getClassInfo(int info) {
        String    ret_str;

        switch (info) {
        case 1:
            ret_str =  "Joins base chars and combining diacritics into precomposed Unicode";
            break;
        case 2:
            ret_str =  VersionInfo.DEVELOPER_MN;
            break;
        case 0:
            ret_str =   "17-Dec-2026";
            break;
        default:
            ret_str =  "Concordia parvae res crescunt.";
            break;
        }

        return ret_str;
    }

    /**
     * @param unicodeStr    string of mixed Unicode; the diacritics may follow in any order that
     *                      is canonically equivalent
     * @return     precomposed Unicode (NFC)
     */
    static String precomposeStringFirstPass(String unicodeStr) {
        return Normalizer.normalize(unicodeStr, Normalizer.Form.NFC);
    }
}
