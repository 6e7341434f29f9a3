package caltalio;

/**
 * <P>This class converts an ASCII string into Betacode.</P>
 *
 */
public class AsciiToBetacode
{
  /** <P>getClassInfo() returns information about this implementation. Currently, three
   *  types of information are returned:</P>
   *  <OL>
   *    <LI>date on which last changes were made</LI>
   *    <LI>general descriptio</LI>
   *    <LI>author address</LI>
   *  </OL>
   *  @param pType - informationType (0 ... 2)
   *  @return String with requested information
   */
  public static String getClassInfo(int pType)
  {
    String	    lInfo;

    // Any pType outside 0 to 2, including negative values, gets the fixed fallback sentence.
    switch(pType)
    {
    	case 0:
      	lInfo = "26-Apr-2002";
      	break;
    	case 1:
      	lInfo = "Converts an ASCII string containing Greek text into Betacode";
      	break;
    	case 2:
      	lInfo = "Jane Roe <jane.roe@mail.example>";
      	break;
    	default:
      	lInfo = "Omnes una manet nox.";
      	break;
    }
      
    return(lInfo);
  }


  /**
   * <P>convertString converts an ASCII string containing Greek text into Betacode.</P>
   * <P>Unknown characters above 'z' are marked with the question mark character.</P>
   *
   * @param  pASCIIString  String in ASCII format
   * @return String in Betacode
   */
  public String convertString( String pASCIIString ) 
  {
    /** <P>length is the number of characters contained in pASCIIString.</P> */
    int           lLength = pASCIIString.length();
    /** <P>state holds the previously converted character.</P> */
    char          lState = '\n';
    int           lPos = 0;
    String        lResult = new String();

    // add blank at the end of the element
    String		  lAsciiString = pASCIIString + " ";


    MessageHandler.clearMsgQueue();
    
    // The loop covers only the original length, so the appended blank is read only as the right
    // neighbour of the last character. That lets a string-final "s" become final sigma. Empty
    // input returns an empty string.
    while (lPos < lLength)
    {
      // Each character is judged with its raw left and right neighbours. The left one starts as a
      // newline, so the first character never combines with a preceding letter.
      lResult += convertChar(lState, lAsciiString.charAt(lPos), lAsciiString.charAt(lPos + 1));
      lState = lAsciiString.charAt(lPos);
      lPos++;
      MessageHandler.enqueueMsg(" at pos. "+lPos+"\n");
    }
    return lResult;
  } // convertString


  /**
   * <P>This method makes it possible to add capital letters as well.
   * If the passed character is an uppercase letter, then an "*" will be added to the Ascii String.
   * @param pSourceChar - the source character; its case decides whether the "*" is added
   * @param pUpperChar - only this character is used for assembling the Ascii String
   */
	private String getAsciiConvChar( char pSourceChar, char pUpperChar )
	{
		String lAsciiConvChar = new String();
		// The star follows the case of the source character, while the emitted pUpperChar may be a
		// different letter, as for X and Y.
		if( Character.isUpperCase( pSourceChar ) )
			lAsciiConvChar = "*" + pUpperChar;
		else
			lAsciiConvChar = "" + pUpperChar;

		return lAsciiConvChar;
	}

	
  /**
   * <P>convertChar converts ASCII string to Betacode. A three character combination is
   *    examined at once. With this combination the necessary decision is made.</P>
   * @param  pLeftCh  Character to the left of this character
   * @param  pCenterCh Character to convert to Betacode
   * @param  pRightCh Character to the right of this character
   * @return String with Betacode
   */
  private String convertChar(char pLeftCh, char pCenterCh, char pRightCh) 
  { 
	// Matching uses uppercase copies, but the raw characters still decide the star and the
	// final-sigma test.
	char	lCenterCh = Character.toUpperCase(pCenterCh);
	char    lRightCh = Character.toUpperCase(pRightCh);
    String	lReturnString = new String();

    // Only code points above 'z' reach this table, and any of them not listed yields "?".
    if (pCenterCh > 'z')
    {
      // accented Latin letters standing for eta, omega and vowels with diaeresis
      switch (pCenterCh)
      {
        case '\u009f':
          lReturnString = "*+U";
          break;
        case '\u00ca':
          lReturnString = "*H";
          break;
        case '\u00cf':
          lReturnString = "*+I";
          break;
        case '\u00d4':
          lReturnString = "*W";
          break;
        case '\u00ea':
          lReturnString = "H";
          break;
        case '\u00ef':
          lReturnString = "I+";
          break;
        case '\u00f4':
          lReturnString = "W";
          break;
        case '\u00ff':
          lReturnString = "U+";
          break;
        default:
          lReturnString = "?";
          break;
      }
    }
    else
    {
    switch (lCenterCh)
    {
	// Simple conversion
	case 'A': 
	case 'B': 
	case 'D': 
	case 'E': 
	case 'G': 
	case 'I': 
	case 'L': 
	case 'M': 
	case 'N': 
	case 'O': 
	case 'R': 
	case 'U':
	case 'Z':
	case ' ':
	case ',':
	case '.':
	case ';':
	case ':':
	case '?':
	case '\'':
	case '\n':   // new line
	case '\r':   // carriage return
	case '\t':   // horizontal tab
	case 0x0B:   // vertical tab
	case 0x0C:   // form feed
	case '(':
	case ')':
	case '"':
          // Case comes only from the source character, so punctuation and whitespace pass through
          // without a star.
          lReturnString = getAsciiConvChar( pCenterCh, lCenterCh ); 
          break;
        // Before H or S this emits nothing, and the following letter emits the digraph: "ps" gives
        // "" and then "Y".
        case 'P':
          if (lRightCh != 'H' && lRightCh != 'S' )
			lReturnString = getAsciiConvChar( pCenterCh, lCenterCh );
          break;
        case 'C':
        case 'K':
        case 'T':
          // Before H these emit nothing, so the H can emit the aspirate: "th" gives "Q" and "Th"
          // gives "*Q".
          if (lRightCh != 'H')
			lReturnString = getAsciiConvChar( pCenterCh, lCenterCh );
          break;
        // X is written as Beta code C and Y as U, and both keep the star rule.
        case 'X':
			lReturnString = getAsciiConvChar( pCenterCh, 'C' );
          	break;
		case 'Y':
			lReturnString = getAsciiConvChar( pCenterCh, 'U' );
			break;
		// The digraph's case follows its first letter. An H after any other character emits
		// nothing.
		case 'H':
          switch (pLeftCh)
          {
		  case 'P':
            lReturnString = "*F";
            break;
		  case 'p':
            lReturnString = "F";
            break;
		  case 'C':
		  case 'K':
            lReturnString = "*X";
            break;
		  case 'c':
		  case 'k':
            lReturnString = "X";
            break;
          case 'T':
            lReturnString = "*Q";
            break;
          case 't':
            lReturnString = "Q";
            break;
          } // switch (lLeftCh)
          break;
        case 'S':
          if (pLeftCh == 'P')          // "PS" becomes psi
		  	lReturnString = "*Y";
		  else if (pLeftCh == 'p')
		  	lReturnString = "Y";
          else
          {
            // Only a lowercase s can become final sigma "J"; an uppercase S always gives "*S".
            // Example: "logos" gives "LOGOJ".
            if (pCenterCh == 's')   // final sigma before a word end
            {
              switch (pRightCh)
              {
              case ' ':
              case ',':
              case ':':
              case ';':
              case '.':
              case '-':
              case '?':
              case '[':
              case ']':
              case '{':
              case '}':
              case '(':
              case ')':
              case '/':
              case '\n':   // new line
              case '\r':   // carriage return
              case '\t':   // horizontal tab
              case 0x0B:   // vertical tab
              case 0x0C:   // form feed
          	    lReturnString = "J";
        		break;
              default:
	            lReturnString = "S";
              } // switch (pRightCh)
            }
            else                        // S
            {
            	lReturnString = "*S";
            }
          }
          break;
        // Unlisted characters, such as digits or F, produce nothing.
        default:
          break;
    }  
    }

    return lReturnString;
  } // convertChar
} // class
