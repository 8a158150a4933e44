package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextWrapperTest {

    @BeforeClass
    public static void fixedWidthFonts() {
        FixedWidthFonts.install();
    }

    @Test
    public void wrapsAtSpacesSplitsLongWordsAndKeepsLineBreaks() {
        // 60 px hold 10 characters
        assertArrayEquals(new String[] { "the quick", "brown fox", "jumps" },
                TextWrapper.wrapLines("the quick brown fox jumps", 60, Strings.FONT_NORMAL));
        assertArrayEquals(new String[] { "abcde", "fghij", "kl" },
                TextWrapper.wrapLines("abcdefghijkl", 30, Strings.FONT_NORMAL));
        assertArrayEquals(new String[] { "one", "", "two" },
                TextWrapper.wrapLines("one\n\ntwo", 60, Strings.FONT_NORMAL));
    }

    @Test
    public void clipsTheVisiblePartOfAnInputFromItsFirstShownCharacter() {
        assertEquals("world", TextWrapper.clipText("hello world!", 31, 6, Strings.FONT_NORMAL));
        assertEquals(30, TextWrapper.getSubstringWidth("hello world", 6, 5, Strings.FONT_NORMAL));
    }
}
