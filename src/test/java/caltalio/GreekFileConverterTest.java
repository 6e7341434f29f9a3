/*
 * Runs each conversion mode through GreekFileConverter.main on a temporary file and compares the
 * destination with the expected bytes or text. Text results are read as UTF-8, and their platform
 * line separators are turned into "\n" so that the expected strings hold on any platform. Further
 * tests reuse one converter object for two conversions, capture the help text, and check that
 * refused parameters print an error and leave no destination file.
 */
package caltalio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The conversion modes, each through GreekFileConverter.main on a file, and its checks.
 */
public class GreekFileConverterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes the bytes to a file, runs GreekFileConverter.main on it and returns the destination's bytes. */
    private byte[] convert(byte[] input, int mode, String... options) throws Exception {
        // The destination lies in the same folder under the source name plus ".out", so it exists
        // only if main writes it, and it never equals the source path, which main refuses.
        File src = tmp.newFile();
        File dest = new File(tmp.getRoot(), src.getName() + ".out");
        Files.write(src.toPath(), input);
        String[] args = new String[3 + options.length];
        args[0] = src.getPath();
        args[1] = dest.getPath();
        args[2] = String.valueOf(mode);
        System.arraycopy(options, 0, args, 3, options.length);
        GreekFileConverter.main(args);
        return Files.readAllBytes(dest.toPath());
    }

    private String convert(String input, int mode, String... options) throws Exception {
        String out = new String(convert(input.getBytes(StandardCharsets.UTF_8), mode, options), StandardCharsets.UTF_8);
        return out.replace(System.lineSeparator(), "\n");
    }

    /**
     * Sets both file encodings for the modes that read and write Unicode; a mode with only one
     * Unicode side gets only that option.
     */
    private static final String[] UTF8 = {"-inputenc", "UTF-8", "-outputenc", "UTF-8"};

    @Test
    public void unicodeToBetacode() throws Exception {
        assertEquals("LO/GOJ KAI\\ *)/ANQRWPOJ\n", convert("λόγος καὶ Ἄνθρωπος\n", 1002, UTF8));
    }

    @Test
    public void unicodeToAscii() throws Exception {
        assertEquals("logos kai anthr\u00f4pos\n", convert("λόγος καὶ ἄνθρωπος\n", 1006, UTF8));
    }

    @Test
    public void unicodeToHtml() throws Exception {
        // With only the encodings given, named entities are used; ό gets the decimal entity 972,
        // that is 0x3CC, and <, >, & and " are escaped while Latin letters and '~' stay as they
        // are.
        assertEquals("&lambda;&#972;&gamma;&omicron;&sigmaf;\n", convert("λόγος\n", 1003, UTF8));
        assertEquals("&lt;b&gt;&alpha;z~&lt;/b&gt; &amp; &quot;\n", convert("<b>αz~</b> & \"\n", 1003, UTF8));
    }

    @Test
    public void unicodeToGreekKeys() throws Exception {
        // Byte output is compared byte by byte: the line ends in CR LF whatever the platform, and
        // no closing 0 is written.
        byte[] out = convert("λόγος Ἀ Ὦ\n".getBytes(StandardCharsets.UTF_8), 1004, "-inputenc", "UTF-8");
        assertArrayEquals(new byte[] {0x6c, (byte) 0xf1, 0x67, 0x6f, 0x77, 0x20, (byte) 0x83, 0x41, 0x20, (byte) 0x89, 0x56,
                                      '\r', '\n'}, out);
    }

    @Test
    public void unicodeToNames() throws Exception {
        // Each line is named char by char, and the input line break stays a break instead of
        // getting a line of its own.
        assertEquals("U+03B1 GREEK SMALL LETTER ALPHA\nU+0020 SPACE\nU+1F00 GREEK SMALL LETTER ALPHA WITH PSILI\n",
                     convert("α ἀ\n", 1007, UTF8));
    }

    @Test
    public void betacodeToUnicode() throws Exception {
        String out = convert("lo/gos kai\\ *)/anqrwpos\n", 2001, "-outputenc", "UTF-8");
        // The mode writes decomposed Unicode, as the next test shows, so the output is precomposed
        // before the comparison.
        assertEquals("λόγος καὶ Ἄνθρωπος\n", UnicodePrecompose.precomposeStringFirstPass(out));
    }

    @Test
    public void betacodeSigmaBeforeSymbolIsFinal() throws Exception {
        // A sigma before ']' or '#' counts as final, and '#' becomes the numeral sign U+0374.
        assertEquals("λο\u0301γος] λογος\u0374\n", convert("lo/gos] logos#\n", 2001, "-outputenc", "UTF-8"));
    }

    @Test
    public void betacodeToSPIonic() throws Exception {
        assertEquals(")Ihsou=j lo/goj\n", convert("*)ihsou=s lo/gos\n", 2008));
    }

    @Test
    public void asciiToBetacode() throws Exception {
        assertEquals("LOGOJ *QEOJ ZEUJ\n", convert("logos Theos zeus\n", 6002));
    }

    @Test
    public void bibleWorksToUnicode() throws Exception {
        // In this input ',' stands for the acute, '.' for the grave, and V for the smooth
        // breathing before the capital.
        String out = convert("lo,goj kai. VAnqrwpoj\n", 5001, "-outputenc", "UTF-8");
        assertEquals("λόγος καὶ Ἀνθρωπος\n", UnicodePrecompose.precomposeStringFirstPass(out));
    }

    @Test
    public void bibleWorksToBetacode() throws Exception {
        assertEquals("LO/GOJ KAI\\ *)ANQRWPOJ\n", convert("lo,goj kai. VAnqrwpoj\n", 5002));
    }

    @Test
    public void greekKeysToUnicode() throws Exception {
        byte[] greekKeys = {0x6c, (byte) 0xf1, 0x67, 0x6f, 0x77, 0x20, (byte) 0x83, 0x41, 0x20, (byte) 0x89, 0x56, '\r', '\n',
                            0x6c, 0x6f, 0x67, 0x6f, 0x77};
        String out = new String(convert(greekKeys, 4001, "-outputenc", "UTF-8"), StandardCharsets.UTF_8);
        // The CR LF of the input becomes the platform separator, and the last line, which has
        // none, gets one too.
        assertEquals("λ\u1f79γος Ἀ Ὦ\nλογος\n", out.replace(System.lineSeparator(), "\n"));
        // a last line without a break that fills the buffer exactly
        byte[] line = new byte[512];
        Arrays.fill(line, (byte) 0x61);
        // All 512 bytes must come out as 512 alphas with a single separator, so no char at the end
        // of the buffer is lost or repeated.
        out = new String(convert(line, 4001, "-outputenc", "UTF-8"), StandardCharsets.UTF_8);
        assertEquals("α".repeat(512) + System.lineSeparator(), out);
    }

    @Test
    public void unicodeToDecomposed() throws Exception {
        assertEquals("λο\u0301γος\n", convert("λόγος\n", 1011, UTF8));
    }

    @Test
    public void unicodeToPrecomposed() throws Exception {
        assertEquals("ᾄδω\n", convert("α\u0313\u0301\u0345δω\n", 1021, UTF8));
    }

    @Test
    public void convertFileFromJava() throws Exception {
        File src = tmp.newFile(), greekKeys = tmp.newFile(), beta = tmp.newFile(), uni = tmp.newFile();
        Files.write(src.toPath(), "λόγος\n".getBytes(StandardCharsets.UTF_8));
        Files.write(beta.toPath(), "lo/gos\n".getBytes(StandardCharsets.UTF_8));
        GreekFileConverter gfc = new GreekFileConverter();
        // convertFile returns its status, SUCCESS here, and writes the same bytes as mode 1004
        // does through main.
        assertEquals(GreekFileConverter.SUCCESS, gfc.convertFile(src.getPath(), greekKeys.getPath(), 1004));
        assertArrayEquals(new byte[] {0x6c, (byte) 0xf1, 0x67, 0x6f, 0x77, '\r', '\n'}, Files.readAllBytes(greekKeys.toPath()));
        // the same converter goes on with a text conversion
        assertEquals(GreekFileConverter.SUCCESS, gfc.convertFile(beta.getPath(), uni.getPath(), 2001));
        // Betacode comes out decomposed, with U+0301 after the omicron, and the line ends with the
        // platform separator.
        assertEquals("λο\u0301γος" + System.lineSeparator(), new String(Files.readAllBytes(uni.toPath()), StandardCharsets.UTF_8));
    }

    /** Runs main and returns what it printed to stdout and stderr. */
    private String runMain(String... args) {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // stdout and stderr both go into one autoflushing stream, so help and error messages are
        // read from the same buffer.
        PrintStream capture = new PrintStream(buf, true);
        System.setOut(capture);
        System.setErr(capture);
        try {
            GreekFileConverter.main(args);
        } finally {
            // The streams are restored in finally, so a failing main still leaves the real console
            // to the other tests.
            System.setOut(out);
            System.setErr(err);
        }
        return buf.toString();
    }

    @Test
    public void helpListsTheModes() {
        String help = runMain("-?");
        assertTrue(help.contains("GreekFileConverter srcfile destfile convmode"));
        assertTrue(help.contains("Unicode -> Betacode:    1002"));
        assertTrue(help.contains("Unicode -> Precomposed: 1021"));
    }

    @Test
    public void refusedParameters() throws Exception {
        File src = tmp.newFile();
        Files.write(src.toPath(), "λόγος\n".getBytes(StandardCharsets.UTF_8));
        File dest = new File(tmp.getRoot(), "dest.txt");

        // Each refused call prints its error: the first gives the source as its own destination,
        // and 1005 is a refused mode; none of the calls creates the destination.
        assertTrue(runMain(src.getPath(), src.getPath(), "1002", "-inputenc", "UTF-8")
                   .contains("ERROR! Source and destination cannot be the same."));
        assertTrue(runMain(src.getPath(), dest.getPath(), "1002", "-inputenc", "ISO-8859-1")
                   .contains("ERROR! Conversion from Greek Unicode needs UTF input file encoding."));
        assertTrue(runMain(src.getPath(), dest.getPath(), "2001", "-outputenc", "ISO-8859-1")
                   .contains("ERROR! Conversion into Unicode needs UTF output file encoding."));
        assertTrue(runMain(src.getPath(), dest.getPath(), "1005", "-inputenc", "UTF-8")
                   .contains("ERROR! Not recognized or not supported conversion."));
        assertFalse(dest.exists());
    }
}
