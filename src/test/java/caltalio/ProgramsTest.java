/*
 * Captures what VersionInfo.main and the CodeCharts print methods write to stdout, and checks the
 * listing and chart lines.
 */
package caltalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The console programs VersionInfo and CodeCharts.
 */
public class ProgramsTest {

    /** Runs the code and returns what it printed to stdout. */
    private static String printed(Runnable code) {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // The capture stream and the decoding both use UTF-8, so non-ASCII output comes back
        // intact; finally restores stdout even if the code throws.
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            code.run();
        } finally {
            System.setOut(out);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void versionInfoListsEveryClass() {
        String listing = printed(() -> VersionInfo.main(new String[0]));
        String[] classes = {"AsciiToBetacode", "BetacodeToSPIonic", "BetacodeToUnicode", "BibleWorksToBetacode",
            "BibleWorksToUnicode", "GreekKeysToUnicode", "UnicodeDecompose", "UnicodePrecompose", "UnicodeToAscii",
            "UnicodeToBetacode", "UnicodeToGreekKeys", "UnicodeToHtml", "UnicodeToName", "CaltaLio",
            "GreekFileConverter", "Nereus", "CodeCharts", "DynShortArray", "GreekConvCaps", "MessageHandler", "UC",
            "VersionInfo"};
        for (String name : classes) {
            // The pattern, whose (?s) lets .* span lines, needs each class on a line of its own:
            // its name, spaces, a colon and a date of two digits, three letters and four digits.
            assertTrue(name, listing.matches("(?s).*\n" + name + " +: \\d\\d-\\w\\w\\w-\\d{4}\n.*"));
        }
        assertTrue(listing.contains("Latest version date      : " + UC.getClassInfo(0)));
    }

    @Test
    public void codeChartsPrintTheNameOfEveryCodePoint() {
        String chart = printed(CodeCharts::printUniDesc);
        assertTrue(chart.contains("\nU+0370 GREEK CAPITAL LETTER HETA\n"));
        // A code point without a name is printed as its number alone.
        assertTrue(chart.contains("\nU+0378\n"));
        assertTrue(chart.contains("\nU+03B1 GREEK SMALL LETTER ALPHA\n"));
        assertTrue(chart.contains("\nU+1FFE GREEK DASIA\nU+1FFF\n--\n"));
        // Counts the lines that start with "U+": 0x90 + 0x100, that is 144 + 256 = 400, one per
        // code point.
        assertEquals(0x90 + 0x100, chart.split("\nU\\+").length - 1);
        assertTrue(printed(CodeCharts::printGreekKeysDesc).contains("S M K   G r e e k K e y s"));
        assertTrue(printed(CodeCharts::printBetaDesc).contains("final sigma J"));
    }
}
