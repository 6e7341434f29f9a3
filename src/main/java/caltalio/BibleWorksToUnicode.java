package caltalio;

/**
 * Converts text with BibleWorks' coding into decomposed Unicode.
 */
public class BibleWorksToUnicode{

    /**
     * Returns information about this class
     *
     * @param iSelect Selects the information
     */
    public static String getClassInfo (int iSelect) {
        switch(iSelect){
            case 0:
                return "30-May-2002"; // date
            case 1:
                return "Converts text with BibleWorks' coding into decomposed Unicode.";
            case 2:
                return "Sam Placeholder <sam.placeholder@mail.example>"; // author
            default:
            	return "Principiis obsta, sero medicina paratur.";
        }
    }


	private final static String NOT_SUPPORTED = "?";


	// Table of Unicode translations of the character codes 0 to 255.
	// Entries starting with \u00a7 are diacritics that are written before
	// their base letter; they are appended after the following character.
	private final static String[] tblLookup;
	static
	{
		tblLookup = new String[256];
		for (int i = 0; i < 256; i++)
		{ // fill up with the placeholder for unsupported characters
			tblLookup[i] = NOT_SUPPORTED;
		}

		// CONTROL CHARACTERS
		tblLookup[0x9] = "\t"; // |horizontal tab|
		tblLookup[0xa] = "\n"; // |newline|
		tblLookup[0xb] = "\u000b"; // |vertical tab|
		tblLookup[0xc] = "\f"; // |form feed|
		tblLookup[0xd] = "\r"; // |carriage return|
		tblLookup[0x20] = " "; // SPACE

		// PUNCTUATION AND DIACRITICS
		tblLookup[0x21] = "+";
		tblLookup[0x22] = "\u00a7\u0313\u0300";
		tblLookup[0x23] = "]";
		tblLookup[0x24] = "(";
		tblLookup[0x25] = ")";
		tblLookup[0x26] = "-";
		tblLookup[0x27] = "\u0313\u0300";
		tblLookup[0x28] = ",";
		tblLookup[0x29] = ".";
		tblLookup[0x2a] = "\u037e"; // question mark
		tblLookup[0x2b] = "\u00a7\u0313\u0342";
		tblLookup[0x2c] = "\u0301"; // acute
		tblLookup[0x2d] = "\u0314\u0342";
		tblLookup[0x2e] = "\u0300"; // grave
		tblLookup[0x2f] = "\u0342"; // perispomeni

		tblLookup[0x30] = "0";
		tblLookup[0x31] = "1";
		tblLookup[0x32] = "2";
		tblLookup[0x33] = "3";
		tblLookup[0x34] = "4";
		tblLookup[0x35] = "5";
		tblLookup[0x36] = "6";
		tblLookup[0x37] = "7";
		tblLookup[0x38] = "8";
		tblLookup[0x39] = "9";

		tblLookup[0x3a] = "\u00a7\u0313\u0301";
		tblLookup[0x3b] = "\u0313\u0301";
		tblLookup[0x3c] = "\u0308\u0301";
		tblLookup[0x3d] = "\u0313\u0342";
		tblLookup[0x3e] = "\u0308\u0300";
		tblLookup[0x3f] = "\u0308"; // dialytika
		tblLookup[0x40] = "[";

		// Capital letters
		tblLookup[0x41] = "\u0391"; // Alpha
		tblLookup[0x42] = "\u0392"; // Beta
		tblLookup[0x43] = "\u03a7"; // Chi
		tblLookup[0x44] = "\u0394"; // Delta
		tblLookup[0x45] = "\u0395"; // Epsilon
		tblLookup[0x46] = "\u03a6"; // Phi
		tblLookup[0x47] = "\u0393"; // Gamma
		tblLookup[0x48] = "\u0397"; // Eta
		tblLookup[0x49] = "\u0399"; // Iota
		tblLookup[0x4b] = "\u039a"; // Kappa
		tblLookup[0x4c] = "\u039b"; // Lambda
		tblLookup[0x4d] = "\u039c"; // My
		tblLookup[0x4e] = "\u039d"; // Ny
		tblLookup[0x4f] = "\u039f"; // Omicron
		tblLookup[0x50] = "\u03a0"; // Pi
		tblLookup[0x51] = "\u0398"; // Theta
		tblLookup[0x52] = "\u03a1"; // Rho
		tblLookup[0x53] = "\u03a3"; // Sigma
		tblLookup[0x54] = "\u03a4"; // Tau
		tblLookup[0x55] = "\u03a5"; // Ypsilon
		tblLookup[0x56] = "\u00a7\u0313";
		tblLookup[0x57] = "\u03a9"; // Omega
		tblLookup[0x58] = "\u039e"; // Ksi
		tblLookup[0x59] = "\u03a8"; // Psi
		tblLookup[0x5a] = "\u0396"; // Zeta

		tblLookup[0x5b] = "\u0314\u0301";
		tblLookup[0x5c] = "\u0387"; // ano teleia
		tblLookup[0x5d] = "\u0314\u0300";
		tblLookup[0x5e] = "*";
		tblLookup[0x5f] = "\u00a7\u0314\u0342";
		tblLookup[0x60] = "\u0314";

		// Small letters
		tblLookup[0x61] = "\u03b1";
		tblLookup[0x62] = "\u03b2";
		tblLookup[0x63] = "\u03c7";
		tblLookup[0x64] = "\u03b4";
		tblLookup[0x65] = "\u03b5";
		tblLookup[0x66] = "\u03c6";
		tblLookup[0x67] = "\u03b3";
		tblLookup[0x68] = "\u03b7";
		tblLookup[0x69] = "\u03b9";
		tblLookup[0x6a] = "\u03c2";
		tblLookup[0x6b] = "\u03ba";
		tblLookup[0x6c] = "\u03bb";
		tblLookup[0x6d] = "\u03bc";
		tblLookup[0x6e] = "\u03bd";
		tblLookup[0x6f] = "\u03bf";
		tblLookup[0x70] = "\u03c0";
		tblLookup[0x71] = "\u03b8";
		tblLookup[0x72] = "\u03c1";
		tblLookup[0x73] = "\u03c3";
		tblLookup[0x74] = "\u03c4";
		tblLookup[0x75] = "\u03c5";
		tblLookup[0x76] = "\u0313";
		tblLookup[0x77] = "\u03c9";
		tblLookup[0x78] = "\u03be";
		tblLookup[0x79] = "\u03c8";
		tblLookup[0x7a] = "\u03b6";

		tblLookup[0x7b] = "\u00a7\u0314\u0301";
		tblLookup[0x7c] = "\u0345"; // ypogegrammeni
		tblLookup[0x7d] = "\u00a7\u0314\u0300";
		tblLookup[0x7e] = "\u00a7\u0314";

		// HIGHER CHARACTERS
		tblLookup[0xa0] = "\u00a0";
		tblLookup[0xb6] = "\u00b6";
		tblLookup[0xb7] = "\u00b7";
		tblLookup[0xb8] = "!";
		tblLookup[0xb9] = "\"";
		tblLookup[0xba] = "#";
		tblLookup[0xbb] = "$";
		tblLookup[0xbc] = "%";
		tblLookup[0xbd] = "&";
		tblLookup[0xbe] = "'";
		tblLookup[0xbf] = "(";
		tblLookup[0xc0] = ")";
		tblLookup[0xc1] = "*";
		tblLookup[0xc2] = "+";
		tblLookup[0xc3] = ",";
		tblLookup[0xc4] = "-";
		tblLookup[0xc5] = ".";
		tblLookup[0xc6] = "/";
		tblLookup[0xc7] = ":";
		tblLookup[0xc8] = ";";
		tblLookup[0xc9] = "<";
		tblLookup[0xca] = "=";
		tblLookup[0xcb] = ">";
		tblLookup[0xcc] = "?";
		tblLookup[0xcd] = "@";
		tblLookup[0xce] = "[";
		tblLookup[0xcf] = "\\";
		tblLookup[0xd0] = "]";
		tblLookup[0xd1] = "^";
		tblLookup[0xd2] = "_";
		tblLookup[0xd3] = "`";
		tblLookup[0xd4] = "{";
		tblLookup[0xd5] = "|";
		tblLookup[0xd6] = "}";
		tblLookup[0xd7] = "~";
		tblLookup[0xda] = "\u0323"; // dot below
	}


	static final String convertString(final String a)
	{
		int i;
		int iLength = a.length();

		StringBuffer ret = new StringBuffer(iLength * 2); // some characters are represented by two table values

		char cOld = ' ';

		// Get rid of old messages
		MessageHandler.clearMsgQueue();

		for (i = 0; i < iLength; i++)
		{
			char c = a.charAt(i);
			ret.append(convertChar(cOld, c));
			cOld = c;
			MessageHandler.enqueueMsg(" at pos. " + (i+1) + "\n");
		}
		return ret.toString();
	}


	/** Converts the specified <code>char</code> to a
	 * <code>String</code> of decomposed Unicode characters.
	 *
	 * @param chPrev The preceding <code>char</code>
	 * @param chNext The <code>char</code> that should be converted
	 *
	 * @return The <code>String</code> that represents the Unicode characters
	 */
	private static final String convertChar(final char chPrev, final char chNext)
	{
		String strPrev = chPrev < tblLookup.length ? tblLookup[chPrev] : NOT_SUPPORTED;
		String strNext = chNext < tblLookup.length ? tblLookup[chNext] : NOT_SUPPORTED;
		String ret = null;

		if (strPrev.charAt(0) == '\u00a7') // pending diacritics of the previous character follow the base letter
		{
			ret = strNext + strPrev.substring(1);
		}
		else if (strNext.charAt(0) == '\u00a7') // diacritics are written with the next character
		{
			if (chNext == 'V')
			{
				if (chPrev == ' ')
				{
					ret = "";
				}
				else
				{
					ret = "'";
				}
			}
			else
			{
				ret="";
			}
		}
		else
		{
			ret = strNext;
		}

		return ret;
	}
}
