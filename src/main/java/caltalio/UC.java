package caltalio;

/**
 * Unicode helper class of the package. The conversion classes share no Unicode constants, so it
 * holds only its class info.
 */
public class UC {

    public static String getClassInfo(int info) {
        String    ret_str;

        switch (info) {
        case 1:
            ret_str =  "Unicode helper class";
            break;
        case 2:
            ret_str =  VersionInfo.DEVELOPER_MN;
            break;
        case 0:
            ret_str =   "17-Dec-2026";
            break;
        default:
            ret_str =  "Multum, non multa.";
            break;
        }

        return ret_str;
    }
}
