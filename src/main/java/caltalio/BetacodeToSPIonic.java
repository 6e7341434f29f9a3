package caltalio;

/**
 * <P>This class converts a Betacode string into simplified (SPIonic / Sgreek) Betacode format.</P>
 *
 */
public class BetacodeToSPIonic
{	
	private static final char 	UNDEFINED_SYMBOL = '\000';

	// characters after an "s" that mark the word end, e.g. "is " or "s."
	private static final byte 	WORDEND_NO = 0;
	private static final byte 	WORDEND_YES = 1;

	private static final byte[] tblWordEnd = new byte[256];


	static
	{
		int	 lBetaCounter;

		for (lBetaCounter = 0; lBetaCounter < 256; lBetaCounter++)
			tblWordEnd[lBetaCounter] = WORDEND_NO;
		// mark following characters as possible word ends
		tblWordEnd[' '] = WORDEND_YES;   
		tblWordEnd['.'] = WORDEND_YES; 
		tblWordEnd[':'] = WORDEND_YES; 
		tblWordEnd[';'] = WORDEND_YES;   
		tblWordEnd[','] = WORDEND_YES;   
		tblWordEnd['\n'] = WORDEND_YES;   // new line
		tblWordEnd['\r'] = WORDEND_YES;   // carriage return
		tblWordEnd['\t'] = WORDEND_YES;   // horizontal tab
		tblWordEnd['"'] = WORDEND_YES;    // double quotation mark
		tblWordEnd['\''] = WORDEND_YES;    // single quotation mark
	}

	
	/** this variable marks all following characters as uppercase characters */
	private static boolean	UPPERCASE = false;
	

  /** <P>getClassInfo() returns information about this implementation. Currently, three
   *  types of information are returned:</P>
   *  <OL>
   *    <LI>date on which last changes were made</LI>
   *    <LI>general description</LI>
   *    <LI>author address</LI>
   *  </OL>
   *  @param pType - informationType (0 ... 2)
   *  @return String with requested information
   */
  public static String getClassInfo(int pType)
  {
    String	    lInfo;

    switch(pType)
    {
    	case 0:
      		lInfo = "20-Jun-2004";
      		break;
    	case 1:
      		lInfo = "Converts a Beta coded string into simplified (SPIonic/Sgreek) Beta code.";
      		break;
    	case 2:
      		lInfo = "Jane Roe <homepage.roe@mail.example>";
      		break;
    	default:
      		lInfo = "Sic itur ad astra.";
      		break;
    }
      
    return(lInfo);
  }

	
  /** <P>convertString() converts a string in Betacode into simplified Betacode.</P>
   *
   *  @param  pBetaString Betacode string
   *  @return converted string in simplified (SPIonic / Sgreek) Betacode
   */
  public static String convertString( String pBetaString ) 
  {
    // we add a blank for easier handling
	pBetaString += ' ';
    /** <P>length is the number of characters contained in pBetaString.</P> */
    int    		lLength = pBetaString.length();
    int	   		lPos = 0;
    StringBuffer	lResult = new StringBuffer (lLength);
    char	 	lCurrentChar = UNDEFINED_SYMBOL;
    char	 	lOldChar = UNDEFINED_SYMBOL;

    MessageHandler.clearMsgQueue();    
    MessageHandler.enqueueMsg("Input >"+pBetaString+"< has "+lLength+" characters", MessageHandler.MSGLVL_STATUSMSG);
    
    // Output lags one character behind the read position, because lOldChar is emitted only when
    // the next character arrives. The appended blank flushes the last real character and is itself
    // never emitted. The blank start value lets the first character pass the switch too; it is
    // emitted first and dropped at the end. Empty input returns an empty string.
    lOldChar = ' ';
    // a star left pending by an earlier call doesn't reach this one
    UPPERCASE = false;
    
   
    while (lPos < lLength)
    {
    	lCurrentChar = pBetaString.charAt(lPos++);
    	switch (lCurrentChar) 
    	{
			case '*':
				// The star is not emitted and does not advance lOldChar. UPPERCASE is static, so
				// it is shared by all callers; each call starts with it cleared.
				UPPERCASE = true;
				break;
			default:
				// a trailing s is a j  
				if (tblWordEnd[lCurrentChar] == WORDEND_YES &&
					(lOldChar == 'S' || lOldChar == 's') && 
					!UPPERCASE) 
				{
					// The s is replaced by j, and the word-end character becomes pending. Example:
					// "logos" gives "logoj". A pending star blocks this.
					lResult.append('j');
					lOldChar = lCurrentChar;
				}
				else 
				{
					if (UPPERCASE) 
					{
						// The star applies to the next emitted character above '@'. Blanks, digits
						// and punctuation pass through and leave it pending.
						if (lOldChar > '@') 
						{
							lResult.append(Character.toUpperCase(lOldChar));
							UPPERCASE = false;
						}
						else 
						{   // put result into StringBuffer
							lResult.append(lOldChar);
						}
					}
					else 
					{  // no uppercase => convert to lowercase
				   	 	// Anything not preceded by a star is forced to lowercase, so a bare "A"
				   	 	// gives "a".
				   	 	lResult.append(Character.toLowerCase(lOldChar));
				   	}
					// we proceed one character
					lOldChar = lCurrentChar;
				}
				break;
		}
        MessageHandler.enqueueMsg(" at pos. "+lPos+"\n");
    }
    return lResult.substring(1);
  } // convertString

} // class
