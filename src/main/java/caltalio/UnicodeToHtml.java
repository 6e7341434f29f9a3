package caltalio;

/*
 * Unicode to HTML entity conversion
 *
 */

public class UnicodeToHtml {
// modes
  public static final int USE_NAMED_ENT=0;
  /**
   * Modes are bit flags: bit 0 turns named entities off and bit 1 picks hex over decimal. The zero
   * values are the defaults, so the flags can be combined with |.
   */
  public static final int NO_NAMED_ENT =1;
  
  public static final int DEC_ENT=0;
  /**
   * HEX_ENT sits on bit 1 so it can be or'ed with NO_NAMED_ENT; mode 3 means hex numeric entities
   * only.
   */
  public static final int HEX_ENT=2;

// global mode variables
  public static int namedMode=USE_NAMED_ENT;
  /**
   * Both modes are shared by every caller in the process; the start values 0 mean named entities
   * with a decimal fallback.
   */
  public static int numberMode=DEC_ENT;

// lookup table for glyphs that have a named entity
  private static final String[][] tblLookup  = new String[256][]; // gives a table to be used
  /**
   * Each row covers one high byte of a char and is indexed by its low byte; tblLookup picks the
   * row.
   */
  private static final String[]   tblLatin1  = new String[256];
  private static final String[]   tblDiacritGreek = new String[256];
  private static final String[]   tblPunct = new String[256];
  /**
   * Row for every high byte without named entities; it stays all empty, so such chars always take
   * the numeric path.
   */
  private static final String[]   tblNotSupported = new String[256];

  static {
    // Every slot gets an empty string before the entries below are set: convertChar treats empty
    // as no named entity, and a null slot would make its equals call throw.
    for (int i=0; i<256; i++) { tblLookup[i]=tblNotSupported;
                           tblNotSupported[i]="";
                           tblLatin1[i]="";
                           tblDiacritGreek[i]="";
                           tblPunct[i]="";
                         }
    // Only U+0000..U+00FF, U+0300..U+03FF and U+2000..U+20FF have names; every other high byte
    // keeps tblNotSupported.
    tblLookup[0x00]=tblLatin1;
    tblLookup[0x03]=tblDiacritGreek;
    tblLookup[0x20]=tblPunct;

    // characters reserved by HTML markup
    tblLatin1['"']="&quot;";
    tblLatin1['&']="&amp;";
    tblLatin1['<']="&lt;";
    tblLatin1['>']="&gt;";
    // Latin 1 characters
    tblLatin1[0xA0]="&nbsp;";
    tblLatin1[0xA1]="&iexcl;";
    tblLatin1[0xA2]="&cent;";
    tblLatin1[0xA3]="&pound;";
    tblLatin1[0xA4]="&curren;";
    tblLatin1[0xA5]="&yen;";
    tblLatin1[0xA6]="&brvbar;";
    tblLatin1[0xA7]="&sect;";
    tblLatin1[0xA8]="&uml;";
    tblLatin1[0xA9]="&copy;";
    tblLatin1[0xAA]="&ordf;";
    tblLatin1[0xAB]="&laquo;";
    tblLatin1[0xAC]="&not;";
    tblLatin1[0xAD]="&shy;";
    tblLatin1[0xAE]="&reg;";
    tblLatin1[0xAF]="&macr;";
    tblLatin1[0xB0]="&deg;";
    tblLatin1[0xB1]="&plusmn;";
    tblLatin1[0xB2]="&sup2;";
    tblLatin1[0xB3]="&sup3;";
    tblLatin1[0xB4]="&acute;";
    tblLatin1[0xB5]="&micro;";
    tblLatin1[0xB6]="&para;";
    tblLatin1[0xB7]="&middot;";
    tblLatin1[0xB8]="&cedil;";
    tblLatin1[0xB9]="&sup1;";
    tblLatin1[0xBA]="&ordm;";
    tblLatin1[0xBB]="&raquo;";
    tblLatin1[0xBC]="&frac14;";
    tblLatin1[0xBD]="&frac12;";
    tblLatin1[0xBE]="&frac34;";
    tblLatin1[0xBF]="&iquest;";
    tblLatin1[0xC0]="&Agrave;";
    tblLatin1[0xC1]="&Aacute;";
    tblLatin1[0xC2]="&Acirc;";
    tblLatin1[0xC3]="&Atilde;";
    tblLatin1[0xC4]="&Auml;";
    tblLatin1[0xC5]="&Aring;";
    tblLatin1[0xC6]="&AElig;";
    tblLatin1[0xC7]="&Ccedil;";
    tblLatin1[0xC8]="&Egrave;";
    tblLatin1[0xC9]="&Eacute;";
    tblLatin1[0xCA]="&Ecirc;";
    tblLatin1[0xCB]="&Euml;";
    tblLatin1[0xCC]="&Igrave;";
    tblLatin1[0xCD]="&Iacute;";
    tblLatin1[0xCE]="&Icirc;";
    tblLatin1[0xCF]="&Iuml;";
    tblLatin1[0xD0]="&ETH;";
    tblLatin1[0xD1]="&Ntilde;";
    tblLatin1[0xD2]="&Ograve;";
    tblLatin1[0xD3]="&Oacute;";
    tblLatin1[0xD4]="&Ocirc;";
    tblLatin1[0xD5]="&Otilde;";
    tblLatin1[0xD6]="&Ouml;";
    tblLatin1[0xD7]="&times;";
    tblLatin1[0xD8]="&Oslash;";
    tblLatin1[0xD9]="&Ugrave;";
    tblLatin1[0xDA]="&Uacute;";
    tblLatin1[0xDB]="&Ucirc;";
    tblLatin1[0xDC]="&Uuml;";
    tblLatin1[0xDD]="&Yacute;";
    tblLatin1[0xDE]="&THORN;";
    tblLatin1[0xDF]="&szlig;";
    tblLatin1[0xE0]="&agrave;";
    tblLatin1[0xE1]="&aacute;";
    tblLatin1[0xE2]="&acirc;";
    tblLatin1[0xE3]="&atilde;";
    tblLatin1[0xE4]="&auml;";
    tblLatin1[0xE5]="&aring;";
    tblLatin1[0xE6]="&aelig;";
    tblLatin1[0xE7]="&ccedil;";
    tblLatin1[0xE8]="&egrave;";
    tblLatin1[0xE9]="&eacute;";
    tblLatin1[0xEA]="&ecirc;";
    tblLatin1[0xEB]="&euml;";
    tblLatin1[0xEC]="&igrave;";
    tblLatin1[0xED]="&iacute;";
    tblLatin1[0xEE]="&icirc;";
    tblLatin1[0xEF]="&iuml;";
    tblLatin1[0xF0]="&eth;";
    tblLatin1[0xF1]="&ntilde;";
    tblLatin1[0xF2]="&ograve;";
    tblLatin1[0xF3]="&oacute;";
    tblLatin1[0xF4]="&ocirc;";
    tblLatin1[0xF5]="&otilde;";
    tblLatin1[0xF6]="&ouml;";
    tblLatin1[0xF7]="&divide;";
    tblLatin1[0xF8]="&oslash;";
    tblLatin1[0xF9]="&ugrave;";
    tblLatin1[0xFA]="&uacute;";
    tblLatin1[0xFB]="&ucirc;";
    tblLatin1[0xFC]="&uuml;";
    tblLatin1[0xFD]="&yacute;";
    tblLatin1[0xFE]="&thorn;";
    tblLatin1[0xFF]="&yuml;";

    // Greek
    tblDiacritGreek[0x91]="&Alpha;";
    tblDiacritGreek[0x92]="&Beta;";
    tblDiacritGreek[0x93]="&Gamma;";
    tblDiacritGreek[0x94]="&Delta;";
    tblDiacritGreek[0x95]="&Epsilon;";
    tblDiacritGreek[0x96]="&Zeta;";
    tblDiacritGreek[0x97]="&Eta;";
    tblDiacritGreek[0x98]="&Theta;";
    tblDiacritGreek[0x99]="&Iota;";
    tblDiacritGreek[0x9A]="&Kappa;";
    tblDiacritGreek[0x9B]="&Lambda;";
    tblDiacritGreek[0x9C]="&Mu;";
    tblDiacritGreek[0x9D]="&Nu;";
    tblDiacritGreek[0x9E]="&Xi;";
    tblDiacritGreek[0x9F]="&Omicron;";
    tblDiacritGreek[0xA0]="&Pi;";
    tblDiacritGreek[0xA1]="&Rho;";
    // Slot 0xA2 stays empty, so U+03A2 always gets a numeric entity.
    tblDiacritGreek[0xA3]="&Sigma;";
    tblDiacritGreek[0xA4]="&Tau;";
    tblDiacritGreek[0xA5]="&Upsilon;";
    tblDiacritGreek[0xA6]="&Phi;";
    tblDiacritGreek[0xA7]="&Chi;";
    tblDiacritGreek[0xA8]="&Psi;";
    tblDiacritGreek[0xA9]="&Omega;";
    tblDiacritGreek[0xB1]="&alpha;";
    tblDiacritGreek[0xB2]="&beta;";
    tblDiacritGreek[0xB3]="&gamma;";
    tblDiacritGreek[0xB4]="&delta;";
    tblDiacritGreek[0xB5]="&epsilon;";
    tblDiacritGreek[0xB6]="&zeta;";
    tblDiacritGreek[0xB7]="&eta;";
    tblDiacritGreek[0xB8]="&theta;";
    tblDiacritGreek[0xB9]="&iota;";
    tblDiacritGreek[0xBA]="&kappa;";
    tblDiacritGreek[0xBB]="&lambda;";
    tblDiacritGreek[0xBC]="&mu;";
    tblDiacritGreek[0xBD]="&nu;";
    tblDiacritGreek[0xBE]="&xi;";
    tblDiacritGreek[0xBF]="&omicron;";
    tblDiacritGreek[0xC0]="&pi;";
    tblDiacritGreek[0xC1]="&rho;";
    tblDiacritGreek[0xC2]="&sigmaf;";
    tblDiacritGreek[0xC3]="&sigma;";
    tblDiacritGreek[0xC4]="&tau;";
    tblDiacritGreek[0xC5]="&upsilon;";
    tblDiacritGreek[0xC6]="&phi;";
    tblDiacritGreek[0xC7]="&chi;";
    tblDiacritGreek[0xC8]="&psi;";
    tblDiacritGreek[0xC9]="&omega;";
    tblDiacritGreek[0xD1]="&thetasym;";
    tblDiacritGreek[0xD2]="&upsih;";
    tblDiacritGreek[0xD6]="&piv;";

    // Punctuation

    
    tblPunct[0x02]="&ensp;";
    tblPunct[0x03]="&emsp;";
    tblPunct[0x09]="&thinsp;";
    tblPunct[0x0C]="&zwnj;";
    tblPunct[0x0D]="&zwj;";
    tblPunct[0x0E]="&lrm;";
    tblPunct[0x0F]="&rlm;";
    tblPunct[0x13]="&ndash;";
    tblPunct[0x14]="&mdash;";
    tblPunct[0x18]="&lsquo;";
    tblPunct[0x19]="&rsquo;";
    tblPunct[0x1A]="&sbquo;";
    tblPunct[0x1C]="&ldquo;";
    tblPunct[0x1D]="&rdquo;";
    tblPunct[0x1E]="&bdquo;";
    tblPunct[0x20]="&dagger;";
    tblPunct[0x21]="&Dagger;";
    tblPunct[0x22]="&bull;";
    tblPunct[0x26]="&hellip;";
    tblPunct[0x30]="&permil;";
    tblPunct[0x32]="&prime;";
    tblPunct[0x39]="&lsaquo;";
    tblPunct[0x3A]="&rsaquo;";
    tblPunct[0x3E]="&oline;";
    tblPunct[0x44]="&frasl;";

  }

/* versionsmanagement */
    /** get version info on this class
    *    call: <BR>
    *        Java : UnicodeToHtml.getClassInfo(index)
    *
    * @param      int index : index of the info entry
    * @return     String ClassInfo entry
    */
 public static String getClassInfo(int index) {
    String info="";
    // VersionInfo parses index 0 as a two-digit day, a three-letter month at offset 3 and a year
    // from offset 7, so that layout must be kept. Any index outside 0..2 returns the default text.
    switch (index) {
      case 0: {
                info="21-Apr-2002";
                break;
              }
      case 1: {
                info="Converts Unicode (precomposed or decomposed) into HTML entities";
                break;
              }
      case 2:  {
                info="John Example <john.example@mail.example>";
                break;
              }
      default: {
                info="Sapere aude!";
                break;
              }
    } // switch
    return info;
 } // getClassInfo(int)
 
 /**
  * Sets the entity representation modes.
  * 
  * @param mode concatenated or'ed integer of modes for HTML entity usage
  * - NO_NAMED_ENT do not use named entities
  * - HEX_ENT use hex numeric entities
  * - USE_NAMED_ENT use named entities
  * - DEC_ENT use decimal numeric entities
  *
  */
 static final void setMode(int mode) {
    // Masking keeps each mode on its own bit: setMode(NO_NAMED_ENT | HEX_ENT), i.e. 3, gives
    // namedMode 1 and numberMode 2. This changes the global state for all later conversions.
    namedMode=mode & NO_NAMED_ENT;
    numberMode=mode & HEX_ENT;
 } // setMode(int)


 /**
  * Converts entire string in unicode format to HTML entities. 
  * 
  * The string may be in either precomposed or decomposed
  * unicode format; NFC or NFD format.
  *
  * @param  s String The unicode source string
  * @return String The string representation in HTML entities
  */
 static final String convertString(String s) {
   StringBuffer result = new StringBuffer();
   char c;
   // A null s throws here; an empty s yields an empty string once the queue is cleared.
   int i=s.length();
   // Cleared first so the queue holds only the messages from this call.
   MessageHandler.clearMsgQueue();
    
   // Steps over UTF-16 units, so a character outside the BMP comes out as two numeric entities,
   // one per surrogate.
   for (int k = 0; k<i; k++) {
     c=s.charAt(k);
     result.append(convertChar(c));
     // Queues a position note for every char, counting from 1.
     MessageHandler.enqueueMsg(" at pos. "+(k+1)+"\n");
   }
   return result.toString();
 } // convertString(String)
 

 /**
  * Converts the character in unicode format to its corresponding HTML entity.

  * @param  c char The unicode source character
  * @return String The character in HTML entity format
  */
 
 
 private static final String convertChar(char c) {
   String result = new String();
   
   // First, handle simple std ascii chars
   if (c <=  '~' && c != '<' && c != '>' && c != '&' && c != '"') {    // '~' is 0x7E in hex representation
       // Chars up to 0x7E are copied unchanged, except the four that HTML markup reserves; every
       // other char gets an entity.
       result=String.valueOf(c);
       return result; 
   }
   
   // Then do the lookups.
   if (namedMode == UnicodeToHtml.USE_NAMED_ENT) {
     // The high byte picks the row and the low byte the slot: U+03B1 gives row 0x03, slot 0xB1,
     // "&alpha;".
     result = UnicodeToHtml.tblLookup[c>>8][(c & 0xFF)];
   } 
   // Reached with an empty result when named entities are off or the slot has no name.
   if (result.equals("")) {
     // no named entity: fall back to a numeric one
     if (numberMode == UnicodeToHtml.DEC_ENT) {
       // The char widens to int, so U+1F00 gives "&#7936;".
       result="&#"+Integer.toString(c)+";";
     } else {
       // toHexString writes lowercase digits without padding: U+1F00 gives "&#x1f00;".
       result="&#x"+Integer.toHexString(c)+";";
     }
   }
   return result;
   
 } // convertChar()

}
