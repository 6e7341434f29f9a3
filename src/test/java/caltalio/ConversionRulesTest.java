/*
 * Checks the converters' rules through one CaltaLio instance: Betacode that reads back to the same
 * precomposed text, decomposed input treated like precomposed input, codes that convert back to
 * themselves, and '?' with a queued message for a char without a code.
 */
package caltalio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The rules of the Unicode converters, through the CaltaLio API.
 */
public class ConversionRulesTest {

    private final CaltaLio cl = new CaltaLio();

    /** Converts Unicode into Betacode and checks that Betacode -> Unicode reads it back. */
    private String toBetaAndBack(String unicode) {
        String beta = cl.convertStringUniToBeta(unicode);
        // Unicode from Betacode may come back decomposed, so it is precomposed before it is
        // compared with the input.
        assertEquals(unicode, cl.precomposeUnicode(cl.convertStringBetaToUni(beta)));
        return beta;
    }

    @Test
    public void betacodeOfSmallAndCapitalLettersWithMarks() {
        assertEquals("LO/GOJ KAI\\ *)/ANQRWPOJ", toBetaAndBack("λόγος καὶ Ἄνθρωπος"));
        // Marks are written in the order breathing, accent, dialytika, iota, whatever their input
        // order: ΐ gives "I/+" with the acute first, and the capital ᾯ puts '*' and its three
        // marks before W.
        assertEquals("A)/|DW I/+ *)/|A *+I *(=|W", toBetaAndBack("ᾄδω ΐ ᾌ Ϊ ᾯ"));
    }

    @Test
    public void betacodeOfSigmasAndSymbols() {
        assertEquals("SOFOS3 SOFOJ, *S", toBetaAndBack("σοφοϲ σοφος, Σ"));
        assertEquals("#2 #3 #5 # #22 : ; V *V", cl.convertStringUniToBeta("\u03da \u03de \u03e0 \u0374 \u0375 \u0387 \u037e \u03dd \u03dc"));
    }

    @Test
    public void decomposedInputCountsAsPrecomposed() {
        String precomposed = "ᾄδω ΐ Ἄνθρωπος";
        String decomposed = cl.decomposeUnicode(precomposed);
        assertEquals("α\u0313\u0301\u0345δω ι\u0308\u0301 Α\u0313\u0301νθρωπος", decomposed);
        // The Betacode converter decomposes each char itself and the code converter precomposes
        // the whole string, so either form gives the same result.
        assertEquals(cl.convertStringUniToBeta(precomposed), cl.convertStringUniToBeta(decomposed));
        assertArrayEquals(cl.convertStringUniToGreekKeys(precomposed), cl.convertStringUniToGreekKeys(decomposed));
        // canonically equivalent chars share a code
        assertArrayEquals(new short[] {0xf1, 0xf1, 0}, cl.convertStringUniToGreekKeys("\u03cc\u1f79"));
    }

    @Test
    public void greekKeysRoundTrip() {
        // every code that has a char of its own, and the pairs of a diacritic code and a letter
        short[] codes = {0x21, 0x23, 0x26, 0x2b, 0x3a, 0x3b, 0x3d, 0x40, 0x41, 0x5a, 0x61, 0x7a, 0x7e,
                         0x8b, 0x9f, 0xaa, 0xf1, 0xfd, 0x31, 0x20, 0x80, 0x41, 0x85, 0x4f, 0x84, 0x56, 0};
        String unicode = cl.convertStringGreekKeysToUni(codes);
        assertEquals("\u03f2\u03cb\u1fb3\u037a\u0387\u037e\u1fe5\u1fe3ΑΖαζ\u2020\u1f71\u1f86\u1f87\u1f79\u1fd31 ΆὌὩ", unicode);
        // The codes end in the 0 that the conversion appends, so the array read back can equal the
        // input.
        assertArrayEquals(codes, cl.convertStringUniToGreekKeys(unicode));
    }

    @Test
    public void charWithoutGreekKeysCodeIsReported() {
        cl.setMessageLevel(MessageHandler.MSGLVL_ERRORMSG);
        // x and the Hebrew letter have no code, so each becomes 0x3f, between the 0x61 of α and
        // the closing 0.
        assertArrayEquals(new short[] {0x61, 0x3f, 0x3f, 0}, cl.convertStringUniToGreekKeys("αxש"));
        // Both messages come out joined, each with the unpadded lower-case hex of its char, such
        // as 0x78 for 'x'.
        assertEquals("U+78 cannot be convertedU+5e9 cannot be converted", MessageHandler.dequeueMsg());
    }

    @Test
    public void caltaLioApi() {
        assertEquals("logos", cl.convertStringUniToAscii("λόγος"));
        assertEquals("LOGOJ", cl.convertStringAsciiToBeta("logos"));
        assertEquals("logoj", cl.convertStringBetaToSp("LOGOS"));
        assertEquals("LO/GOJ", cl.convertStringBwToBeta("lo,goj"));
        cl.setHTMLMode(UnicodeToHtml.NO_NAMED_ENT | UnicodeToHtml.HEX_ENT);
        assertEquals("&#x3bb;", cl.convertStringUniToHtml("λ"));
        cl.setHTMLMode(UnicodeToHtml.USE_NAMED_ENT | UnicodeToHtml.DEC_ENT);
        assertEquals("&lambda;&#8020;", cl.convertStringUniToHtml("λὔ"));
        MessageHandler.clearMsgQueue();
        cl.setMessageLevel(MessageHandler.MSGLVL_STATUSMSG);
        assertEquals(MessageHandler.MSGLVL_STATUSMSG, cl.getMessageLevel());
        assertEquals("MessageLevel set to 20", MessageHandler.dequeueMsg());
    }
}
