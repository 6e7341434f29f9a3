package caltalio;

import java.text.Normalizer;

/**
 * Decomposes Unicode: each char of the result is either one base char or one combining diacrit.
 */
public class UnicodeDecompose {

    public static String getClassInfo(int info) {
        String    ret_str;

        switch (info) {
        case 1:
            ret_str =  "Decomposes precomposed Unicode into base chars and combining diacritics";
            break;
        case 2:
            ret_str =  VersionInfo.DEVELOPER_MN;
            break;
        case 0:
            ret_str =   "17-Dec-2026";
            break;
        default:
            ret_str =  "Divide et impera.";
            break;
        }

        return ret_str;
    }

    /**
     * @param unicodeStr    string of precomposed and already decomposed Unicode
     * @return     completely decomposed Unicode (NFD)
     */
    static String normalizeString(String unicodeStr) {
        return Normalizer.normalize(unicodeStr, Normalizer.Form.NFD);
    }
}
