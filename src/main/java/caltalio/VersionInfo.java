/*
 * Prints a banner and, for each class listed in main, the version date its getClassInfo returns
 * for index 0, grouped under converter, wrapper and helper headings, then the latest of those
 * dates. main stores each date string in the shared static currVersionDateString and then calls
 * checkDate. checkDate prints the padded class name with that string, converts it to a yyyymmdd
 * integer with getNumericDate, and keeps the largest value and its string in maxVersionDate and
 * maxVersionDateString for the final line.
 */
package caltalio;

public class VersionInfo {
   public static final String DEVELOPER_MN = "John Example <homepage.example@mail.example>";
   /**
    * Indexes accepted by each class's getClassInfo; they match the case labels of the switch
    * below.
    */
   public static final int CLASSINFO_VERSION_DATE=0;
   public static final int CLASSINFO_PROG_DESCR=1;
   public static final int CLASSINFO_DEVELOPER=2;
   
   private static int currVersionDate;
   /**
    * Starts at 0 so that the first parsed date, which is positive for any positive year, becomes
    * the maximum; maxVersionDateString stays null until then.
    */
   private static int maxVersionDate=0;
   private static String currVersionDateString;
   private static String maxVersionDateString;
   /**
    * A month's index plus one is its month number, which getNumericDate uses.
    */
   private static String[] months={"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};

    /**
     * Index 0 gives the version date, 1 a description, 2 the developer, and any other index a
     * fixed motto.
     */
    public static String getClassInfo(int index) {
    String info="";
    switch (index) {
      case 0: {
                info="21-Jun-2004";
                break;
              }
      case 1: {
                info="Prints out version info";
                break;
              }
      case 2:  {
                info="John Example <homepage.example@mail.example>";
                break;
              }
      default: {
                info="Medio tutissimus ibis.";
                break;
              }
    } // switch
    return info;
 } // getClassInfo(int)


   /**
    * Rewrite version date to yyyymmdd format; allows comparison for latest.
    * 
    * @param dateString
    * @return numeric representation of date
    *
    */
   private static int getNumericDate(String dateString) {
        // Expects "dd-Mon-yyyy": the day in chars 0-1, the month abbreviation in chars 3-5 and the
        // year from char 7 on; parseInt throws NumberFormatException on non-digits.
        int year = Integer.parseInt(dateString.substring(7));
        String month = dateString.substring(3, 6);
        int day = Integer.parseInt(dateString.substring(0, 2));
        
        int m=0;
        while ((m < 12 ) && (!months[m].equalsIgnoreCase(month))) m++;
        // Day 5 in the third month of year Y gives Y*10000 + 3*100 + 5 = Y*10000 + 305, so
        // comparing the integers orders the dates.
        return day + (m + 1)*100 + year*10000;
        } // getNumericDate(String)
        
  /**
   * Pad a String to the right with blanks
   * 
   * @param str
   * @param length
   * @return padded string
   */
  private static String pad (String str, int length) {
        // Returns str unchanged when it already has the target length; if str is longer than
        // length, or length exceeds the length of blanks, substring throws
        // StringIndexOutOfBoundsException.
        return str + blanks.substring(0,length-str.length());
        } // pad(String,int)
        
  /**
   * Its length is the upper bound on the width pad can reach.
   */
  private static final String blanks = "                                                                                ";

  /**
  * Version control.
  *
  * @return void
  *
  */
  private static void checkDate(String name) {
        System.out.println(pad(name,25) + ": " + currVersionDateString);
        currVersionDate = getNumericDate(currVersionDateString);
        // The strict comparison keeps the first class seen when two classes share the latest date.
        if (currVersionDate > maxVersionDate) {
           maxVersionDate = currVersionDate;
           maxVersionDateString = currVersionDateString;
        }
   } // checkDate(String)

   public static void main (String[] args) {
       System.out.println ("\n- = g r e e k c o n v e r t e r = -");
       System.out.println ("Package for conversion between various representations of accented Greek");
       System.out.println ("Written and currently maintained by " + VersionInfo.DEVELOPER_MN);
       System.out.println ("\nConversion classes:\n===================");
        
       //*** Converter classes
       currVersionDateString = AsciiToBetacode.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       // checkDate reads currVersionDateString, so each class's date must be assigned just before
       // its call; reversing the two steps would print and compare the previous class's date.
       VersionInfo.checkDate( "AsciiToBetacode");
       
       currVersionDateString = BetacodeToSPIonic.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "BetacodeToSPIonic");
       
       currVersionDateString = BetacodeToUnicode.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "BetacodeToUnicode");
       
       currVersionDateString = BibleWorksToBetacode.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "BibleWorksToBetacode");
       
       currVersionDateString = BibleWorksToUnicode.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "BibleWorksToUnicode");
       
       currVersionDateString = GreekKeysToUnicode.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "GreekKeysToUnicode");
       
       currVersionDateString = UnicodeDecompose.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "UnicodeDecompose");
       
       currVersionDateString = UnicodePrecompose.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "UnicodePrecompose");
       
       currVersionDateString = UnicodeToAscii.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "UnicodeToAscii");
       
       currVersionDateString = UnicodeToBetacode.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "UnicodeToBetacode");
       
       currVersionDateString = UnicodeToGreekKeys.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "UnicodeToGreekKeys");
       
       currVersionDateString = UnicodeToHtml.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "UnicodeToHtml");
       
       currVersionDateString = UnicodeToName.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "UnicodeToName");

       System.out.println ("\nWrapper classes:\n================");

       currVersionDateString = CaltaLio.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "CaltaLio");
       
       currVersionDateString = GreekFileConverter.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "GreekFileConverter");
       currVersionDateString = Nereus.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "Nereus");

       System.out.println ("\nHelper classes:\n===============");

       currVersionDateString = CodeCharts.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "CodeCharts");

       currVersionDateString = DynShortArray.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "DynShortArray");

       currVersionDateString = GreekConvCaps.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "GreekConvCaps");

       currVersionDateString = MessageHandler.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate( "MessageHandler");

       currVersionDateString = UC.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate("UC");

       currVersionDateString = VersionInfo.getClassInfo(VersionInfo.CLASSINFO_VERSION_DATE);
       VersionInfo.checkDate("VersionInfo");

       System.out.println ("\n---");
       // Prints null if no class had been checked.
       System.out.println (pad("Latest version date",25) + ": " + maxVersionDateString);
       System.out.println ("---");
   } // main(String[])
}
