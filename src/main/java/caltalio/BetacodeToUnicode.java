package caltalio;

import java.util.Stack;

/**
 * <P>This class converts a Betacode string into Unicode format.</P>
 *
 */
public class BetacodeToUnicode
{	
	private static final char 	UNDEFINED_SYMBOL = '\000';

	// Upper and lowercase Greek characters
	private static final byte 	CASE_LOWER = 0;
	private static final byte 	CASE_UPPER = 1;

	// marks whether a symbol stands at the end of a word
	private static final byte 	WORDEND_NO = 0;
	private static final byte 	WORDEND_YES = 1;

	// states of the conversion:
	// normal characters, a symbol character that may be followed by a number,
	// and an asterisk that marks the next character as uppercase
	private static final int    STATE_NORMAL = 0;
	private static final int    STATE_SYMBOL = 1;
	private static final int    STATE_UPPERCASE = 2;

	// two dimensional array
	// indizes: 1st dimension: integer value of the Beta character
	//		2nd dimension: the character itself or the number following a symbol
	private static final char[][] tblLookup = new char[256][];

	//	greek characters: alpha... omega
	private static final char[] 	tblChars = new char[256];
	
	// special symbols
	private static final char[] 	tblPunct = new char[164];

	// symbols following a '#'
	private static final char[] 	tblTSyms = new char[23];

	// sigma variants
	private static final char[] 	tblSigma = new char[5];

	// brackets
	private static final char[]   tblLBrack = new char[33], tblRBrack = new char[33];

	// checks, whether current character is the end of the current word
	private static final byte[] tblWordEnd = new byte[256];
	
	
	// next instructions fill the character tables
	static 
	{
		int 	lBetaCounter;

	    // Initialize array with the address of the canonical character table
	    for (lBetaCounter = 0; lBetaCounter < 256; lBetaCounter++)
	      tblLookup[lBetaCounter] = tblChars;

	    // characters that select their own table:
	    //   tblTSyms: number sign #
	    //   tblPunct: percent sign %
	    //   tblLBrack: left square bracket [
		//	 tblRBrack: right square bracket ]
	    //   tblSigma: S and s
	    tblLookup['#'] = tblTSyms;  
	    // Table choice is later tested by reference, so each entry must be the very array object
	    // held in the table field.
	    tblLookup['%'] = tblPunct;  
	    tblLookup['S'] = tblSigma;
	    tblLookup['['] = tblLBrack; 
	    tblLookup[']'] = tblRBrack;
	    tblLookup['s'] = tblSigma;

	  	// all other characters map to themselves
		for (lBetaCounter = 0; lBetaCounter < 256; lBetaCounter++)
			tblChars[lBetaCounter] = (char)lBetaCounter;
		
	    tblChars['!'] = '\u2024';  // one dot leader
	    // '?' is handled as its own base character, so its combining dot is emitted after the
	    // previous letter and that letter's marks.
	    tblChars['?'] = '\u0323';	// underdot  
	    // convertChar lowercases unstarred letters before lookup, so capital entries are reached
	    // only after a star.
	    tblChars['A'] = '\u0391';   
	    tblChars['B'] = '\u0392';
	    tblChars['C'] = '\u039e';   // XI
	    tblChars['D'] = '\u0394';
	    tblChars['E'] = '\u0395';
	    tblChars['F'] = '\u03a6';
	    tblChars['G'] = '\u0393';
	    tblChars['H'] = '\u0397';
	    tblChars['I'] = '\u0399';
		tblChars['J'] = UNDEFINED_SYMBOL;
	    tblChars['K'] = '\u039a';
	    tblChars['L'] = '\u039b';
	    tblChars['M'] = '\u039c';
	    tblChars['N'] = '\u039d';
	    tblChars['O'] = '\u039f';
	    tblChars['P'] = '\u03a0';
	    tblChars['Q'] = '\u0398';
	    tblChars['R'] = '\u03a1';
	    tblChars['S'] = '\u03a3';     
	    tblChars['T'] = '\u03a4';
	    tblChars['U'] = '\u03a5';
	    tblChars['V'] = '\u03dc';   // DIGAMMA
	    tblChars['W'] = '\u03a9';
	    tblChars['X'] = '\u03a7';
	    tblChars['Y'] = '\u03a8';
	    tblChars['Z'] = '\u0396';

	    tblChars['a'] = '\u03b1';
	    tblChars['b'] = '\u03b2';
	    tblChars['c'] = '\u03be';  
	    tblChars['d'] = '\u03b4';
	    tblChars['e'] = '\u03b5';
	    tblChars['f'] = '\u03c6';
	    tblChars['g'] = '\u03b3';
	    tblChars['h'] = '\u03b7';
	    tblChars['i'] = '\u03b9';
	    tblChars['j'] = '\u03c2'; //lowercase final sigma
	    tblChars['k'] = '\u03ba';
	    tblChars['l'] = '\u03bb';
	    tblChars['m'] = '\u03bc';
	    tblChars['n'] = '\u03bd';
	    tblChars['o'] = '\u03bf';
	    tblChars['p'] = '\u03c0';
	    tblChars['q'] = '\u03b8';
	    tblChars['r'] = '\u03c1';
	    tblChars['s'] = '\u03c3'; //lowercase sigma 	  
	    tblChars['t'] = '\u03c4';
	    tblChars['u'] = '\u03c5';
	    tblChars['v'] = '\u03dd'; //Small letter digamma
	    tblChars['w'] = '\u03c9';  
	    tblChars['x'] = '\u03c7';
	    tblChars['y'] = '\u03c8';
	    tblChars['z'] = '\u03b6';

	    // Symbolic characters following a '%'
	    for (lBetaCounter = 0; lBetaCounter < 164; lBetaCounter++)
	      tblPunct[lBetaCounter] = UNDEFINED_SYMBOL;

	    // Indexed by the number after '%', counted from 0, and a bare '%' reads as 0. A number of
	    // 164 or more falls into the catch in convertChar and is written back as '%' and its
	    // digits.
	    tblPunct[0] = '\u2020'; 
	    tblPunct[1] = '?'; 
	    tblPunct[2] = '*'; 
	    tblPunct[3] = '/'; 
	    tblPunct[4] = '!'; 
	    tblPunct[5] = '|'; 
	    tblPunct[6] = '='; 
	    tblPunct[7] = '+'; 
	    tblPunct[8] = '%'; 
	    tblPunct[9] = '&'; 
	    tblPunct[10] = ':'; 
	    tblPunct[11] = '.'; 
	    tblPunct[12] = '\u22c7';		 // division times
	    tblPunct[13] = '\u2021';		 // double dagger
	    tblPunct[14] = '\u00a7';
	    tblPunct[15] = '\u2032';		 // prime	  
	    tblPunct[16] = '\u00a6';		 // Broken Bar/Broken Vertical Bar
	    tblPunct[17] = '\u2016';		 // DOUBLE VERTICAL LINE 
	    tblPunct[18] = '<';
	    tblPunct[19] = '\u2010';		// hyphen
	    tblPunct[20] = '\u0301';		 //acute  
	    tblPunct[21] = '\u0300';		//grave
	    tblPunct[22] = '\u0302';		//circumflex
	    tblPunct[23] = '\u0308';		// diaeresis  
	    tblPunct[24] = '\u0303';	   // tilde
	    tblPunct[25] = '\u0327';		// cedilla
	    tblPunct[26] = '\u0304'; 		// macron
	    tblPunct[27] = '\u0306';		// breve
	    tblPunct[28] = '\u0308';	    // diaeresis
	    tblPunct[29] = '\u0323';	    // dot below
	    tblPunct[30] = '\u1fbf';		// greek psili
	    tblPunct[31] = '\u1ffe';		// greek dasia  
	    tblPunct[32] = '\u1ffd';	   // greek oxia 
	    tblPunct[33] = '\u1fef';		// greek varia 
	    tblPunct[34] = '\u1fc0';	     // greek perispomeni	  
	    tblPunct[35] = '\u1fce';		// greek psili and oxia
	    tblPunct[36] = '\u1fde';		// greek dasia and oxia  
	    tblPunct[37] = '\u1fdd';	   // greek dasia and varia 
	    tblPunct[38] = '\u1fdf';		// greek dasia and perispomeni
	    tblPunct[39] = '\u00a8';		//diaeresis latin
	    tblPunct[40] = '\u02d8';		// breve 		
	    tblPunct[41] = '\u00af';	   //macron  
	    tblPunct[43] = 'x';
	    tblPunct[47] = '=';		
	    tblPunct[94] = '\u0307';		// dot above
	    tblPunct[98] = '\u3003';		//ditto   
	    tblPunct[100] = ';';
	    tblPunct[101] = '#';
	    tblPunct[102] = '\''; 
	    tblPunct[103] = '\\'; 
	    tblPunct[104] = '\u2038';		// caret
	    tblPunct[107] = '~';
	    tblPunct[108] = '\u00b1';	   // plus minus	  
	    tblPunct[109] = '\u00b7';	   //interpunct	   
	    tblPunct[127] = '\u032f';		// inverted breve below
	    tblPunct[128] = '\u0302'; 	    // circumflex	   
	    tblPunct[129] = '\u2020';  	// dagger  
	    tblPunct[132] = '\u1fee';		// greek dialytika and oxia
	    tblPunct[133] = '\u1fcd';	     // greek psili and varia	  
	    tblPunct[134] = '\u1fcf';		// greek psili and perispomeni
	    tblPunct[147] = '\u030a';		// ring above   
	    tblPunct[148] = '\u030c';	// caron   
	    tblPunct[149] = '\u0328';		// ogonek
	    tblPunct[150] = '|';
	    tblPunct[151] = '\u2010';		// hyphen 
	    tblPunct[152] = '.';					// dot  
	    tblPunct[153] = '\u2010';		// hyphen	
	    tblPunct[154] = '\u2234';  	// therefore  
	    tblPunct[158] = '\u2042';		// asterism  
	    tblPunct[159] = '\u00d7';			// multiplication   
	    tblPunct[160] = '-';
	    tblPunct[161] = '\u00f7';		// division 
	    tblPunct[162] = '\u0338';	   // long solidus overlay  
	    tblPunct[163] = '\u00b6';		// pilcrow

	    // Symbolic characters following a '#'
	    for (lBetaCounter = 0; lBetaCounter < 23; lBetaCounter++)
	      tblTSyms[lBetaCounter] = UNDEFINED_SYMBOL;

	    // Indexed by the number after '#'. Unset entries and numbers above 22 are written back as
	    // '#' and the number.
	    tblTSyms[0] = '\u0374';		// greek numeral sign    
	    tblTSyms[1] = '\u03de';	  	// koppa
	    tblTSyms[2] = '\u03da';		//stigma
	    tblTSyms[3] = '\u03de';		// koppa
	    tblTSyms[4] = '\u03de';		// koppa
	    tblTSyms[5] = '\u03e0';		// sampi 
		tblTSyms[6] = '\u2010';
		tblTSyms[7] = '.';
	    tblTSyms[9] = '\u0301'; 		  // acute     
	    tblTSyms[17] = '/';
	    tblTSyms[19] = '\u0300';					// grave
	    tblTSyms[22] = '\u0375';		// greek lower numeral sign   
	     

	  	// sigma variants: 0 and 1 sigma, 2 final sigma, 3 lunate sigma, 4 capital sigma
	    tblSigma[0] = '\u03c3';
	    // A bare s, or s0, at a word end becomes index 2; an explicit 1 keeps the medial form.
	    tblSigma[1] = '\u03c3';
	    tblSigma[2] = '\u03c2';      
	    tblSigma[3] = '\u03f2'; // lunate sigma 
	    tblSigma[4] = '\u03a3'; // preceded by an asterisk => greek capital letter sigma 
	    		

	    // brackets selected by the number following '[' or ']'
	    for (lBetaCounter = 0; lBetaCounter < 33; lBetaCounter++)
	    {
	      	tblLBrack[lBetaCounter] = UNDEFINED_SYMBOL;
	      	tblRBrack[lBetaCounter] = UNDEFINED_SYMBOL;
	    }

		// Indexed by the number after '[' or ']', so "[1" gives '(' and a bare '[' gives '['.
		tblLBrack[0] = '[';
		tblRBrack[0] = ']';
		tblLBrack[1] = '(';
		tblRBrack[1] = ')';
		tblLBrack[2] = '\u3008';
		tblRBrack[2] = '\u3009';
		tblLBrack[3] = '{';
		tblRBrack[3] = '}';
		tblLBrack[4] = '\u301a';
		tblRBrack[4] = '\u301b';
		tblLBrack[5] = '\u231e';
		tblRBrack[5] = '\u231f';
		tblLBrack[6] = '\u231c';
		tblRBrack[6] = '\u231d';
		tblLBrack[7] = '\u231c';
		tblRBrack[7] = '\u231f';
		tblLBrack[8] = '\u231e';
		tblRBrack[8] = '\u231d';
		tblLBrack[11] = '\u208d';
		tblRBrack[11] = '\u208e';
		tblLBrack[13] = '[';
		tblRBrack[13] = ']';
		tblLBrack[16] = '\u3016';
		tblRBrack[16] = '\u3017';
		tblLBrack[18] = '\u300a';
		tblRBrack[18] = '\u300b';
		// pieces of tall curly brackets
		tblLBrack[20] = '\u23a7';
		tblRBrack[20] = '\u23ab';
		tblLBrack[21] = '\u23aa';
		tblRBrack[21] = '\u23aa';
		tblLBrack[22] = '\u23a8';
		tblRBrack[22] = '\u23ac';
		tblLBrack[23] = '\u23a9';
		tblRBrack[23] = '\u23ad';
		// pieces of tall parentheses
		tblLBrack[30] = '\u239b';
		tblRBrack[30] = '\u239e';
		tblLBrack[31] = '\u239c';
		tblRBrack[31] = '\u239f';
		tblLBrack[32] = '\u239d';
		tblRBrack[32] = '\u23a0';

    	//Bits set according to the occurance as worldend
	    for (lBetaCounter = 0; lBetaCounter < 256; lBetaCounter++)
    	  tblWordEnd[lBetaCounter] = WORDEND_NO;

	    // mark following characters as possible word ends
	    tblWordEnd[' '] = WORDEND_YES;   
	    // Read only through setWordEnd in convertString, and only the sigma branch of convertChar
	    // uses the flag.
	    tblWordEnd['.'] = WORDEND_YES; 
	    tblWordEnd[':'] = WORDEND_YES; 
	    tblWordEnd[';'] = WORDEND_YES;
	    tblWordEnd[','] = WORDEND_YES;
	    tblWordEnd['#'] = WORDEND_YES;
	    tblWordEnd['%'] = WORDEND_YES;
	    tblWordEnd['['] = WORDEND_YES;
	    tblWordEnd[']'] = WORDEND_YES;
	    tblWordEnd['"'] = WORDEND_YES;
	    tblWordEnd['$'] = WORDEND_YES;
		tblWordEnd['<'] = WORDEND_YES;
		tblWordEnd['>'] = WORDEND_YES;  
		tblWordEnd['@'] = WORDEND_YES; 
  	} // static


	// state of the current conversion
    int  state = STATE_NORMAL;
	
    Stack bracketStack = new Stack();

 
  /**
   * <P>Inner class used for breaking the betacode string up into pieces.</P>
   *
   */
	private class BetaSymbol
	{
		// following instructions serve for accessing the unicode string
		/** <P>character holds the base character, which starts this symbol.
		 *     It is also used as index into the tableLookup-table </P>*/
        char 		  character;  
		/** <P>breathing holds the unicode representation of breathing </P>*/
        String 		  breathing;
		/** <P>accent holds the unicode representation of accent </P>*/
        String 		  accent;
		/** <P>iota holds the unicode representation of "iota subscriptum" </P>*/
        String 		  iota;
		/** <P>diaeresis holds the unicode representation of a diaeresis sign </P>*/
        String 		  diaeresis;
		/** <P>charCase holds a value indicating whether the current symbol is an uppercase
		 *     or lowercase character </P>*/
        byte   		  charCase;
		/** <P>wordEnd indicates whether the current unicode string was terminated by an 
		 *     identifiable word end </P>*/
        byte 		  wordEnd;
		/** <P>numStr holds the digits following a symbol character </P>*/
        String 		  numStr;
        
		/** <P>reset() resets the current BetaSymbol to "empty" values </P>*/
		public void reset()
		{
			// numStr starts as "0", so getNum never parses an empty string. Digits are appended to
			// it: "%12" gives "012", read as 12.
			this.character = ' ';
			this.breathing = "";
			this.accent = "";
			this.iota = "";
			this.diaeresis = "";
			this.charCase = CASE_LOWER;
			this.wordEnd = WORDEND_NO;
			this.numStr = "0";
		}
		
		public BetaSymbol()
		{
			reset();
		}
		
		public void setCharacter(char pCharacter)
		{
			this.character = pCharacter;
		}
		
		public char getCharacter()
		{
			return this.character;
		}
		
		public void setBreathing( char pBreathing )
		{
			this.breathing = String.valueOf(pBreathing);
		}
		
		public String getBreathing()
		{
			return this.breathing;
		}
		
		public void setAccent( char pAccent )
		{
			this.accent = String.valueOf(pAccent);
		}
		
		public String getAccent()
		{
			return this.accent;
		}
		
		public void setIota(char pIota)
		{
			this.iota = String.valueOf(pIota);
		}
		
		public String getIota()
		{
			return this.iota;
		}
			
		public void setDiaeresis(char pDiaeresis)
		{
			this.diaeresis = String.valueOf(pDiaeresis);
		}
		
		public String getDiaeresis()
		{
			return this.diaeresis;
		}
		
		public void setCase(byte pCase)
		{
			this.charCase = pCase;
		}
		
		public byte getCase()
		{
			return this.charCase;
		}
		
		public void setWordEnd(byte pWordEnd)
		{
			this.wordEnd = pWordEnd;
		}
		
		public byte getWordEnd()
		{
			return this.wordEnd;
		}
		
		// sets the numStr
		public void setNumStr(String pNumStr)
		{
			this.numStr = pNumStr;
		}
		
		public void appNumStr( String pNumStr )
		{
			this.numStr = this.numStr + pNumStr;
		}
		
		public void setNum(int pNum)
		{
			this.numStr = String.valueOf(pNum);
		}
		
		public int getNum()
		{
			return( Integer.parseInt(this.numStr) );
		}

	}

   	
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
      		lInfo = "12-Feb-2004";
      		break;
    	case 1:
      		lInfo = "Converts a Beta coded string into *decomposed* Unicode.";
      		break;
    	case 2:
      		lInfo = "Jane Roe <jane.roe@mail.example>";
      		break;
    	default:
      		lInfo = "Quid sit futurum cras, fuge quaerere.";
      		break;
    }
      
    return(lInfo);
  }


	/** <P>The convertString() method converts a String in Betacode format into UTF-8 Unicode</P>
	 * @param  pBetaString  String in Betacode format
	 * @return String with in decomposed UTF-8 Unicode
	 */
	public String convertString( String pBetaString ) 
	{
		/** <P>length is the number of characters to convert.</P> */
		int    			lLength = pBetaString.length();
		int	   			lPos = 0;
		StringBuffer	lResult = new StringBuffer (lLength);
		int				lCurrentChar = ' ';

		// One pending symbol: a base character collects the marks and digits that follow it. It is
		// flushed into the result when the next base character, star or symbol character arrives.
		BetaSymbol		lBetaSymbol = new BetaSymbol();

		MessageHandler.clearMsgQueue();
		MessageHandler.enqueueMsg("Input >"+pBetaString+"< has "+lLength+" characters", MessageHandler.MSGLVL_STATUSMSG);

	   while (lPos < lLength)
	   {
	   		lCurrentChar = pBetaString.charAt(lPos++);
	   		
	   		switch ( lCurrentChar )
	   		{
		        case '#':       // special character
		        case '%':
		        case '[':
		        case ']':           // set off display as technical symbols and brackets respectively
					// Flush before setting the new character and state, because convertChar resets
					// state to STATE_NORMAL and clears the symbol. These chars are word ends too.
					lBetaSymbol.setWordEnd(tblWordEnd[lCurrentChar]);
					lResult.append(convertChar(lBetaSymbol));
					lBetaSymbol.setCharacter((char)lCurrentChar);
					state = STATE_SYMBOL;
					break;
		        case '/':           // acute accent
					// Marks attach to the pending symbol, i.e. the base character read before
					// them. A second mark of the same kind replaces the first.
					lBetaSymbol.setAccent((char)0x301);
					break;
		        case '\\':           // grave accent
					lBetaSymbol.setAccent((char)0x300);
					break;
		        case '=':           // perispomenion
					lBetaSymbol.setAccent((char)0x342);
					break;
		        case '(':           // spiritus asper - dasia
					lBetaSymbol.setBreathing((char)0x314);
					break;
		        case ')':           // spiritus lene - psili
					lBetaSymbol.setBreathing((char)0x313);
					break;
		        case '|':           // iota subscript
					lBetaSymbol.setIota((char)0x345);
					break;
		        case '+':           // diaeresis
					lBetaSymbol.setDiaeresis((char)0x308);
					break;
		        case '*':           // tag preceeding characters that are uppercase
					// The star flushes first, then marks the fresh symbol uppercase. Marks between
					// the star and the letter, as in "*)A", are kept because the mark cases leave
					// the state alone.
					lResult.append(convertChar(lBetaSymbol));
					lBetaSymbol.setCase(CASE_UPPER);
					state = STATE_UPPERCASE;
					break;
				case 'S':
				case 's':
					// After a star, S becomes the pending base without a second flush and leaves
					// the symbol state. A following digit is then an ordinary character, and
					// convertChar uses capital sigma anyway.
					if (state == STATE_UPPERCASE) 
					{
						lBetaSymbol.setCharacter((char)lCurrentChar);
						state = STATE_NORMAL;
						break;
					}
					// An unstarred S or s enters STATE_SYMBOL, so digits may select a sigma
					// variant: "s3" gives lunate sigma.
					lResult.append(convertChar(lBetaSymbol));
					lBetaSymbol.setCharacter((char)lCurrentChar);
					state = STATE_SYMBOL;
					break;
		        case '0':
		        case '1':
		        case '2':
		        case '3':
		        case '4':
		        case '5':
		        case '6':
		        case '7':
		        case '8':
		        case '9':
					if (state == STATE_SYMBOL)
					{
						lBetaSymbol.appNumStr(String.valueOf((char)lCurrentChar));		// number selecting the symbol
         				break;
         			}
					// otherwise a digit is an ordinary character
		        default:
					// After a star the letter is only stored, because the star already flushed the
					// previous symbol.
					if (state == STATE_UPPERCASE)
					{
						lBetaSymbol.setCharacter((char)lCurrentChar);
						state = STATE_NORMAL;
					}
					else 
					{
						// The character that ends the pending symbol decides its word-end flag, so
						// this must precede the flush. Character codes must stay below 256 to
						// index tblWordEnd.
						lBetaSymbol.setWordEnd(tblWordEnd[lCurrentChar]);
						lResult.append(convertChar(lBetaSymbol));
						lBetaSymbol.setCharacter((char)lCurrentChar);
					}
					break;
			}
	   		
			MessageHandler.enqueueMsg(" at pos. "+lPos+"\n");
	   }

	   // The end of input counts as a word end, so a string-final s becomes final sigma.
	   lBetaSymbol.setWordEnd(WORDEND_YES);
	   
	   // This last flush also resets state, so the instance starts the next call in STATE_NORMAL.
	   lResult.append(convertChar(lBetaSymbol));
	   MessageHandler.enqueueMsg(" at pos. "+lPos+"\n");
	   
	   // drop the leading blank produced by the initial BetaSymbol
	   return(lResult.substring(1));
	}


	/** <P>The convertChar() method converts a Betacode symbol into UTF-8 unicode string</P>
	 * @param  pBetaSymbol  symbol in betacode format
	 * @return String with in decomposed UTF-8 unicode
	 */
	private String convertChar( BetaSymbol	pBetaSymbol ) 
	{
		
		int 	c;
		StringBuffer	outString = new StringBuffer(5);
		char	character = pBetaSymbol.getCharacter();
		byte	charCase = pBetaSymbol.getCase();

		// For symbol tables the number is the index. For regular characters it is replaced below
		// by the character code.
		c = pBetaSymbol.getNum();

	    try 
		{
			// Table identity decides the kind. For sigma, a star forces index 4, and only the
			// number 0 at a word end becomes 2; any other number stays as given.
			if (tblLookup[pBetaSymbol.getCharacter()] == tblChars) 
			{
				// this is a regular character
				if (charCase == CASE_UPPER) 
					c = Character.toUpperCase(pBetaSymbol.getCharacter());
				else
					c = Character.toLowerCase(pBetaSymbol.getCharacter());
			}
			else if (tblLookup[pBetaSymbol.getCharacter()] == tblSigma) 
			{
			    // this is a sigma
				if (charCase == CASE_UPPER)  
					// upper case sigma
					c = 4;   
				else if (c==0 && pBetaSymbol.getWordEnd()==WORDEND_YES) 
					// we are at the end of a word
					c = 2;         
			}

			// the betacode has been decoded, it now has to
			// be converted to Unicode

			// The unicode uses the character as base character
			char	unicodeText = tblLookup[pBetaSymbol.getCharacter()][c];

			// now check whether unicodeText is a valid charcater or not
			// a valid unicodeText has all accents etc added to the base character
			if (unicodeText == UNDEFINED_SYMBOL) 
			{   
			  	// undefined: output the Beta code character and number instead
			  	outString.append(character);
	   	  		// c is appended as a decimal number, so an unset entry such as "%42" comes out as
	   	  		// "%42" and its marks are dropped.
	   	  		outString.append(c);
			} 
			else 
			{
	    	  	// Combining marks follow in a fixed order (breathing, diaeresis, accent, iota
	    	  	// subscript), whatever order the input gave.
	    	  	outString.append(unicodeText);
			  	// Add additional combine symbols (diacritical marks)
				  outString.append(pBetaSymbol.getBreathing());		// p.e. (asper-breathing
				  outString.append(pBetaSymbol.getDiaeresis());		// p.e. (dialytica)
				  outString.append(pBetaSymbol.getAccent());		// p.e. (circumflex)
				  outString.append(pBetaSymbol.getIota());			// following iota
			}
		}
		catch (Exception e)
		{
			// An index past the end of a table, as in "%200" or "s5", is written back the same way
			// as an undefined entry.
			outString.append(character);
   	  		outString.append(c);
		}
    		
    	// reset all print data
		state = STATE_NORMAL;
		// Every flush leaves the state normal and the symbol empty. Callers set any new state only
		// after flushing.
		pBetaSymbol.reset();


		String convertedString = outString.toString();
		MessageHandler.enqueueMsg( UnicodeToName.convertString(convertedString), MessageHandler.MSGLVL_STATUSMSG);
		return convertedString;
	} // convertChar
} // class
