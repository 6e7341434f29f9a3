/*
 * Transliterates Greek text into Latin letters, one Java char at a time. convertString walks the
 * input with a one-char lag. Each step converts the previous char through convertChar, choosing a
 * breathing mode (0 plain, 1 rough, 2 second vowel of a diphthong) from the current char and from
 * two flags carried between steps, isDiphthong and isRho. The predicates isDiphthongFirstVowel,
 * isDiphthongSecondVowel, getSecondVowelBreathing and isRho make those decisions, while
 * convertChar holds the mapping table. Each convertChar call also posts a debug or error line to
 * MessageHandler, whose queue convertString clears at the start of each run.
 */
package caltalio;

/**
 * Converts Greek Unicode into ASCII
 */

public class UnicodeToAscii
{
    /**
     * returns the arg-th class info line
     */
    public static String getClassInfo(int arg)
    {
        // Fallback value: any arg other than 0, 1 or 2, whether negative or large, returns ".".
        String s = ".";

        switch (arg)
        {
            case 0: s = "23-Mar-2002"; break;
            case 1: s = "Converts Greek Unicode into ASCII"; break;
            case 2: s = "Alex Sample <alex.sample@mail.example>"; break;
        }

        return s;
    }

    /**
     * converts String of Unicode Greek into ASCII
     */
    String convertString(String input)
    {
        // i is declared outside the loop because the tail step after the loop reuses its final
        // value, which equals inputLength, in the last position message.
        int inputLength, i;
        String result;
        char prevChar;
        boolean isRho, isDiphthong;

        // Starting prevChar at a blank makes the first loop pass convert a char that passes
        // through unchanged, since a blank is at most 0x79; the substring(1) at the end then
        // removes exactly that one char. Empty input skips the loop, converts only this blank and
        // returns "".
        prevChar = ' ';
        isRho = isDiphthong = false;
        inputLength = input.length();

        // Each append adds the text for exactly one source char, which may be several letters
        // long, such as "th" or "ps".
        result = new String();

        // The queue is cleared before the first message of this run. It then receives the input
        // echo, one mapping line per convertChar call and one position line per char read.
        MessageHandler.clearMsgQueue();
        MessageHandler.enqueueMsg("Input >" + input + "< has " + inputLength + " characters\n", MessageHandler.MSGLVL_DEBUGMSG);

        // each char is converted one step late, so the following char can decide on breathing
        for (i = 0; i < inputLength; )
        {
            char acChar;
            String newChar;

            // i is advanced here, so the position logged at the end of the pass is the count of
            // chars read so far, one past the index of acChar.
            acChar = input.charAt(i++);

            // Branch order matters: the second-vowel test runs first, so a following iota or
            // upsilon form decides the previous char's mode before the double-rho test or the
            // pending flags are looked at.
            if (isDiphthongSecondVowel(acChar))
            {
                // A diphthong forms only when a first vowel comes directly before; otherwise the
                // else branch below converts the previous char plainly.
                if (isDiphthongFirstVowel(prevChar))
                {
                    // A rough breathing on the second vowel is moved onto the first vowel, which
                    // gets mode 1 and so an "h" prefix. Example: 0x03B1 followed by 0x1F31 gives
                    // "ha" for the first char.
                    if (getSecondVowelBreathing(acChar))
                        newChar = convertChar(prevChar, 1);
                    else
                        newChar = convertChar(prevChar, 0);

                    // The flag makes the next pass, or the tail step, convert this second vowel
                    // with mode 2, which drops its own "h" (0x1F31 becomes "i", not "hi") and
                    // turns an upsilon into "u". Traced: 0x03B1, 0x1F31 gives " " + "ha" + "i",
                    // returned as "hai".
                    isDiphthong = true;
                }
                else
                    newChar = convertChar(prevChar, 0);
            }
            else if (isRho(acChar) && isRho(prevChar))
            {
                // For two rho chars in a row, the first is written plainly and isRho marks the
                // second for mode 1 on the next pass. Example: 0x03C1, 0x03C1, 0x03B1 yields "r",
                // then "rh", then "a", so "rrha".
                newChar = convertChar(prevChar, 0);
                isRho = true;
            }
            else if (isDiphthong)
            {
                // The char held back here is the second vowel flagged one pass earlier. Mode 2
                // suppresses its breathing prefix, and resetting the flag limits the effect to
                // that one char.
                newChar = convertChar(prevChar, 2);
                isDiphthong = false;
            }
            else if (isRho)
            {
                // Here prevChar is the second rho of a pair. Mode 1 turns 0x03C1 into "rh" and
                // 0x03A1 into "RH", while the other rho forms map the same in every mode.
                newChar = convertChar(prevChar, 1);
                isRho = false;
            }
            else
                newChar = convertChar(prevChar, 0);

            // Only the previous char's text is appended; the current char waits in prevChar and is
            // converted on the next pass or by the tail step.
            result = result + newChar;
            prevChar = acChar;

            MessageHandler.enqueueMsg(" at pos. " + i + "\n");
        }

        // The loop always leaves the final char pending in prevChar, so this tail step is what
        // writes it; without it the last input char would be lost.
        String newChar;

        // If the input ends in a diphthong, the flag set on the last pass still applies here, so a
        // final 0x1F31 after a first vowel is written "i".
        if (isDiphthong)
            newChar = convertChar(prevChar, 2);
        else
            newChar = convertChar(prevChar, 0);

        result = result + newChar;
        // After the loop i equals inputLength, so the last position logged is the input length.
        MessageHandler.enqueueMsg(" at pos. " + i);

        // drop the leading blank produced by the initial prevChar
        return result.substring(1);
    }

    /**
     * converts a Unicode Greek char into ASCII;
     * breathing 1 = rough breathing, 2 = second vowel of a diphthong
     */
    private String convertChar(char inputChar, int breathing)
    {
        String result;

        result = new String();

        // Mapping is by exact code point, and each case group yields a fixed string; the breathing
        // argument matters only in groups that test it. Most precomposed forms with rough
        // breathing (the groups starting at 0x1F01) already carry their "h" or "H" and ignore the
        // argument.
        switch (inputChar)
        {
            case '?':
                result = "?";
                break;
            // This capital Alpha group maps to "A" without looking at breathing; only the group
            // below can receive "Ha" through mode 1.
            case 0x1F08:    // capital Alpha
            case 0x1F0A:
            case 0x1F0C:
            case 0x1F0E:
            case 0x1F88:
            case 0x1F8A:
            case 0x1F8C:
            case 0x1F8E:
            case 0x1FBB:    // vowel A & tonos
            case 0x1FBC:
            case 0x1FBA:
            case 0x0386:
                result = "A";
                break;
            // This group and the other plain-capital vowel groups that test breathing == 1 hold
            // only code points from isDiphthongFirstVowel's set. A following second vowel with
            // rough breathing can therefore prefix them with "H".
            case 0x1FB8:    // capital Alpha & breve
            case 0x1FB9:    // capital Alpha & macron
            case 0x0391:
                if (breathing == 1)
                    result = "Ha";
                else
                    result = "A";
                break;
            case 0x0387:
                result = ":";
                break;
            case 0x1F18:    // capital Epsilon
            case 0x1F1A:
            case 0x1F1C:
            case 0x1FC8:    // vowel E & tonos
            case 0x1FC9:
            case 0x0388:
                result = "E";
                break;
            case 0x0395:
                if (breathing == 1)
                    result = "He";
                else
                    result = "E";
                break;
            case 0x1F28:    // capital Eta
            case 0x1F2A:
            case 0x1F2C:
            case 0x1F2E:
            case 0x1F98:
            case 0x1F9A:
            case 0x1F9C:
            case 0x1F9E:
            case 0x1FCA:    // vowel E & tonos
            case 0x1FCB:
            case 0x1FCC:
            case 0x0389:
                result = "\u00ca";
                break;
            case 0x0397:
                if (breathing == 1)
                    result = "Hê";
                else
                    result = "\u00ca";
                break;

            case 0x1F38:    // capital Iota
            case 0x1F3A:
            case 0x1F3C:
            case 0x1F3E:
            case 0x1FDA:    // vowel I & tonos
            case 0x1FDB:
            case 0x038A:
                result = "I";
                break;
            // These Iota forms return "I" in every mode. None is a first or second diphthong vowel
            // or a rho, so only mode 0 ever reaches them.
            case 0x1FD8:    // capital Iota & breve
            case 0x1FD9:    // capital Iota & macron
            case 0x0399:
                result = "I";
                break;

            case 0x1F48:    // capital Omikron
            case 0x1F4A:
            case 0x1F4C:
            case 0x1FF9:    // vowel O & tonos
            case 0x1FF8:
            case 0x038C:
                result = "O";
                break;
            case 0x039F:
                if (breathing == 1)
                    result = "Ho";
                else
                    result = "O";
                break;

            case 0x1F68:    // capital Omega
            case 0x1F6A:
            case 0x1F6C:
            case 0x1F6E:
            case 0x1FA8:
            case 0x1FAA:
            case 0x1FAC:
            case 0x1FAE:
            case 0x1FFA:    // vowel O & tonos
            case 0x1FFB:
            case 0x1FFC:
            case 0x038F:
                result = "\u00D4";
                break;
            case 0x03A9:
                if (breathing == 1)
                    result = "Hô";
                else
                    result = "\u00D4";
                break;

            case 0x1FE9:    // v & macron
            case 0x1FEA:    // v & tonos
            case 0x1FEB:    // v & tonos
            case 0x038E:    // v & tonos
                result = "Y";
                break;
            case 0x1FE8:    // v & breve
            case 0x03A5:
                if (breathing == 1)
                    result = "Hy";
                else
                    result = "Y";
                break;

            // Dialytika forms of small iota map to one letter in every mode. They are not in the
            // second-vowel set, so they never close a diphthong.
            case 0x1FD2:    // small iota with dialytika, grave
            case 0x1FD3:    // small iota with dialytika & oxia
            case 0x1FD7:    // small iota with dialytika & 2 x above
            case 0x0390:    // small iota, dialytika and oxia
            case 0x03CA:    // small iota with dialytika
                result = "\u00EF";
                break;

            case 0x0392:
                result = "B";
                break;
            case 0x0393:
                result = "G";
                break;
            case 0x0394:
                result = "D";
                break;
            case 0x0396:
                result = "Z";
                break;
            case 0x0398:
                result = "Th";
                break;
            case 0x039A:
                result = "K";
                break;
            case 0x039B:
                result = "L";
                break;
            case 0x039C:
                result = "M";
                break;
            case 0x039D:
                result = "N";
                break;
            case 0x039E:
                result = "X";
                break;
            case 0x03A0:
                result = "P";
                break;
            // Capital rho: mode 1, which is passed only to the second of two rho chars, yields
            // "RH".
            case 0x03A1:
                if (breathing == 1)
                    result = "RH";
                else
                    result = "R";
                break;
            case 0x03A3:
                result = "S";
                break;
            case 0x03A4:
                result = "T";
                break;
            case 0x03A6:
                result = "Ph";
                break;
            case 0x03A7:
                result = "Ch";
                break;
            case 0x03A8:
                result = "Ps";
                break;
            case 0x03AA:
                result = "\u00CF";
                break;
            case 0x03AB:
                result = "\u009F";
                break;

            // These plain small alpha forms are first vowels, so mode 1 from a following second
            // vowel with rough breathing turns them into "ha".
            case 0x03B1:
            case 0x1FB0:
            case 0x1FB1:
                if (breathing == 1)
                    result = "ha";
                else
                    result = "a";
                break;
            // These alpha forms map to "a" in every mode. They lie outside isDiphthongFirstVowel's
            // set, so the diphthong branch converts them with mode 0.
            case 0x03AC:
            case 0x1F00:
            case 0x1F02:
            case 0x1F04:
            case 0x1F06:
            case 0x1F70:
            case 0x1F71:
            case 0x1F80:
            case 0x1F82:
            case 0x1F84:
            case 0x1F86:
            case 0x1FB2:
            case 0x1FB3:
            case 0x1FB4:
            case 0x1FB6:
            case 0x1FB7:
                result = "a";
                break;
            case 0x03B5:
                if (breathing == 1)
                    result = "he";
                else
                    result = "e";
                break;
            case 0x03AD:
            case 0x1F10:
            case 0x1F12:
            case 0x1F14:
            case 0x1F72:
            case 0x1F73:
                result = "e";
                break;
            case 0x03B7:
                if (breathing == 1)
                    result = "h\u00EA";
                else
                    result = "\u00EA";
                break;
            case 0x03AE:
            case 0x1F20:
            case 0x1F22:
            case 0x1F24:
            case 0x1F26:
            case 0x1F74:
            case 0x1F75:
            case 0x1F90:
            case 0x1F92:
            case 0x1F94:
            case 0x1F96:
            case 0x1FC2:
            case 0x1FC3:
            case 0x1FC4:
            case 0x1FC6:
            case 0x1FC7:
                result = "\u00EA";
                break;
            case 0x03AF:
            case 0x03B9:
            case 0x1F30:
            case 0x1F32:
            case 0x1F34:
            case 0x1F36:
            case 0x1F76:
            case 0x1F77:
            case 0x1FD0:
            case 0x1FD1:
            case 0x1FD6:
                result = "i";
                break;

            case 0x1FE2:    // small upsilon with dialytika, grave
            case 0x1FE3:    // small upsilon with dialytika & oxia
            case 0x1FE7:    // small upsilon with dialytika & 2 x above
            case 0x03B0:    // upsilon, dialytika and oxia
            case 0x03CB:
            case 0x03D4:
                result = "\u00FF";
                break;

            case 0x03B2:
            case 0x03D0:
                result = "b";
                break;
            case 0x03B3:
                result = "g";
                break;
            case 0x03B4:
                result = "d";
                break;
            case 0x03B6:
                result = "z";
                break;
            case 0x03B8:
            case 0x03D1:
                result = "th";
                break;
            case 0x03BA:
                result = "k";
                break;
            case 0x03BB:
                result = "l";
                break;
            case 0x03BC:
                result = "m";
                break;
            case 0x03BD:
                result = "n";
                break;
            case 0x03BE:
                result = "x";
                break;
            case 0x03BF:
                if (breathing == 1)
                    result = "ho";
                else
                    result = "o";
                break;
            case 0x03CC:
            case 0x1F40:
            case 0x1F42:
            case 0x1F44:
            case 0x1F78:
            case 0x1F79:
                result = "o";
                break;
            case 0x03C0:
            case 0x03D6:
                result = "p";
                break;
            case 0x03C1:
                if (breathing == 1)
                    result = "rh";
                else
                    result = "r";
                break;
            case 0x03F1:
            case 0x1FE4:
                result = "r";
                break;
            case 0x03C2:
                result = "s";
                break;
            case 0x03C3:
                result = "s";
                break;
            case 0x03C4:
                result = "t";
                break;
            // These upsilon forms are both first and second vowels, so all three modes occur: "hy"
            // when a rough breathing is moved onto them, "u" as the second part of a diphthong,
            // and "y" otherwise.
            case 0x03C5:
            case 0x03D2:
            case 0x1FE0:
                if (breathing == 1)
                    result = "hy";
                else if (breathing == 2)
                    result = "u";
                else
                    result = "y";
                break;
            // These upsilon forms are second vowels only. Mode 2 gives "u", and any other mode
            // gives "y".
            case 0x03CD:
            case 0x03D3:
            case 0x1F50:
            case 0x1F52:
            case 0x1F54:
            case 0x1F56:
            case 0x1F7A:
            case 0x1F7B:
            case 0x1FE6:
                if (breathing == 2)
                    result = "u";
                else
                    result = "y";
                break;
            case 0x03C6:
            case 0x03D5:
                result = "ph";
                break;
            case 0x03C7:
                result = "ch";
                break;
            case 0x03C8:
                result = "ps";
                break;
            case 0x03C9:
                if (breathing == 1)
                    result = "h\u00F4";
                else
                    result = "\u00F4";
                break;
            case 0x03CE:
            case 0x1F60:
            case 0x1F62:
            case 0x1F64:
            case 0x1F66:
            case 0x1F7C:
            case 0x1F7D:
            case 0x1FA0:
            case 0x1FA2:
            case 0x1FA4:
            case 0x1FA6:
            case 0x1FF2:
            case 0x1FF3:
            case 0x1FF4:
            case 0x1FF6:
            case 0x1FF7:
                result = "\u00F4";
                break;

            case 0x03DC:
                result = "v";
                break;
            case 0x03DE:
                result = "q";
                break;

            case 0x03E2:
            case 0x03EC:
                result = "\u008A";
                break;

            case 0x03E3:
            case 0x03ED:
                result = "\u009A";
                break;

            case 0x03E4:
                result = "F";
                break;
            case 0x03E5:
                result = "f";
                break;
            case 0x03E6:
                result = "Ch";
                break;
            case 0x03E7:
                result = "ch";
                break;
            case 0x03E8:
                result = "H";
                break;
            case 0x03E9:
                result = "h";
                break;
            case 0x03EA:
                result = "D\u009A";
                break;
            case 0x03EB:
                result = "d\u009A";
                break;

            case 0x03EE:
                result = "T";
                break;
            case 0x03EF:
                result = "ti";
                break;

            case 0x03F0:
                result = "k";
                break;
            case 0x03F2:
                result = "s";
                break;
            case 0x03F3:
                result = "j";
                break;

            // From here on, most groups are precomposed rough-breathing forms that map the same in
            // every mode.
            case 0x1F01:
            case 0x1F03:
            case 0x1F05:
            case 0x1F07:
            case 0x1F81:
            case 0x1F83:
            case 0x1F85:
            case 0x1F87:
                result = "ha";
                break;
            case 0x1F09:
            case 0x1F0B:
            case 0x1F0D:
            case 0x1F0F:
            case 0x1F89:
            case 0x1F8B:
            case 0x1F8D:
            case 0x1F8F:
                result = "Ha";
                break;
            case 0x1F11:
            case 0x1F13:
            case 0x1F15:
                result = "he";
                break;
            case 0x1F19:
            case 0x1F1B:
            case 0x1F1D:
                result = "He";
                break;
            case 0x1F21:
            case 0x1F23:
            case 0x1F25:
            case 0x1F27:
            case 0x1F91:
            case 0x1F93:
            case 0x1F95:
            case 0x1F97:
                result = "h\u00EA";
                break;
            case 0x1F29:
            case 0x1F2B:
            case 0x1F2D:
            case 0x1F2F:
            case 0x1F99:
            case 0x1F9B:
            case 0x1F9D:
            case 0x1F9F:
                result = "H\u00EA";
                break;
            case 0x1F31:
            case 0x1F33:
            case 0x1F35:
            case 0x1F37:
                // These rough-breathing iota forms are also second vowels. When they close a
                // diphthong, the "h" has already gone onto the first vowel, so mode 2 yields a
                // plain "i". Example: 0x03B5 then 0x1F31 gives "he" then "i".
                if (breathing == 2)
                    result = "i";
                else
                    result = "hi";
                break;
            case 0x1F39:
            case 0x1F3B:
            case 0x1F3D:
            case 0x1F3F:
                result = "Hi";
                break;
            case 0x1F41:
            case 0x1F43:
            case 0x1F45:
                result = "ho";
                break;
            case 0x1F49:
            case 0x1F4B:
            case 0x1F4D:
                result = "Ho";
                break;
            // The same rule applies to rough-breathing upsilon: "hy" alone, but "u" after a first
            // vowel, which has taken the "h". Example: 0x03BF then 0x1F51 gives "hou".
            case 0x1F51:
            case 0x1F53:
            case 0x1F55:
            case 0x1F57:
                if (breathing == 2)
                    result = "u";
                else
                    result = "hy";
                break;
            case 0x1F59:
            case 0x1F5B:
            case 0x1F5D:
            case 0x1F5F:
                result = "Hy";
                break;
            case 0x1F61:
            case 0x1F63:
            case 0x1F65:
            case 0x1F67:
            case 0x1FA1:
            case 0x1FA3:
            case 0x1FA5:
            case 0x1FA7:
                result = "h\u00F4";
                break;
            case 0x1F69:
            case 0x1F6B:
            case 0x1F6D:
            case 0x1F6F:
            case 0x1FA9:
            case 0x1FAB:
            case 0x1FAD:
            case 0x1FAF:
                result = "H\u00F4";
                break;
            case 0x1FBD:
                result = "'";
                break;
            case 0x1FBE:
                result = "i";
                break;
            case 0x1FE1:
                result = "y";
                break;
            case 0x1FE5:
                result = "rh";
                break;
            case 0x1FEC:
                result = "Rh";
                break;

            default:
                // A char up to 0x79 that reached no case passes through unchanged, such as a blank
                // or a digit; anything above that becomes "{?}". Example: 0x20 gives " ", while
                // 0x0500 gives "{?}".
                if (inputChar <= 0x79)
                    result = String.valueOf(inputChar);
                else
                {
                    // The error line records the code in hex, for example "U+500 cannot be
                    // converted" for 0x0500, and the output still gets one piece for this char.
                    result = "{?}";
                    MessageHandler.enqueueMsg("U+" + Integer.toHexString(inputChar) +
                        " cannot be converted", MessageHandler.MSGLVL_ERRORMSG);
                }
        }

        // Every path, including the default, ends here, so each call enqueues one debug line. It
        // holds the char's name from UnicodeToName, the result and, for modes 1 and 2, the mode in
        // parentheses, such as "-> ha (1)".
        MessageHandler.enqueueMsg(UnicodeToName.convertChar(inputChar) + " -> " +
                             result +
                             (breathing > 0 ? " (" + breathing + ")" : ""), MessageHandler.MSGLVL_DEBUGMSG);

        return result;
    }

    /**
     * checks if Unicode char inputChar belongs to the set of first diphtong vowels
     */
    private boolean isDiphthongFirstVowel(char inputChar)
    {
        // Every listed code point falls in a convertChar group that tests breathing == 1, so
        // moving a rough breathing onto this char always changes its output. A true result alone
        // does not set isDiphthong; the following char must also pass isDiphthongSecondVowel.
        switch (inputChar)
        {
            case 0x1FB0:    // small alpha & breve
            case 0x1FB1:    // small alpha & macron
            case 0x0391:
            case 0x03B1:
            case 0x03B5:
            case 0x0395:
            case 0x03B7:
            case 0x0397:
            case 0x03BF:
            case 0x039F:
            case 0x03C5:
            case 0x03D2:
            case 0x03A5:
            case 0x1FE0:
            case 0x1FE8:
            case 0x03A9:
            case 0x03C9:
            case 0x1FB8:
            case 0x1FB9:
                return true;
            default:
                return false;
        }
    }

    /**
     * checks if Unicode char inputChar belongs to the set of second diphtong vowels
     */
    private boolean isDiphthongSecondVowel(char inputChar)
    {
        // Every code point here has its own case in convertChar. The upsilon groups and the
        // rough-breathing iota and upsilon groups test mode 2, so their output changes when they
        // close a diphthong, while the other iota forms give "i" in any mode.
        switch(inputChar)
        {
            case 0x03B9:
            case 0x1F36:
            case 0x1F34:
            case 0x1F32:
            case 0x1F30:
            case 0x1F37:
            case 0x1F35:
            case 0x1F33:
            case 0x1F31:
            case 0x03AF:
            case 0x1FD6:
            case 0x1FD0:
            case 0x1F77:
            case 0x1F76:
            case 0x1F57:
            case 0x1F55:
            case 0x1F53:
            case 0x1F51:
            case 0x1F56:
            case 0x1F54:
            case 0x1F52:
            case 0x1F50:
            case 0x03D3:
            case 0x03CD:
            case 0x03C5:
            case 0x1FE6:
            case 0x1FE0:
            case 0x03D2:
            case 0x1F7B:
            case 0x1F7A:
                return true;

            default:
                return false;
        }
    }

    /**
     * only called when isDiphthongSecondVowel() = true
     */
    private boolean getSecondVowelBreathing(char inputChar)
    {
        // The eight listed code points are the ones convertChar writes as "hi" or "hy" when they
        // do not close a diphthong; a true result makes convertString give the preceding first
        // vowel mode 1.
        switch(inputChar)
        {
            case 0x1f37:
            case 0x1f35:
            case 0x1f33:
            case 0x1f31:
            case 0x1f57:
            case 0x1f55:
            case 0x1f53:
            case 0x1f51:
                return true;
        }

        // Any other char gives false, including one outside the second-vowel set, and the first
        // vowel is then converted with mode 0.
        return false;
    }

    /**
     * checks if char belongs to the set of rho chars;
     * used to check if rhoc is needed
     */
    private boolean isRho(char inputChar)
    {
        // Six code points count as rho for the double-rho test. convertChar adds an "h" in mode 1
        // only for 0x03C1 and 0x03A1; 0x03F1 and 0x1FE4 always give "r", while 0x1FE5 and 0x1FEC
        // always include the "h".
        switch(inputChar)
        {
            case 0x03A1:
            case 0x03F1:
            case 0x03C1:
            case 0x1FE4:
            case 0x1FEC:
            case 0x1FE5:
                return true;
        }
        return false;
    }

}
