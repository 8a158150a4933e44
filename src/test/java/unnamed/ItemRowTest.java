package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

public class ItemRowTest {

    @BeforeClass
    public static void fixedWidthFonts() {
        FixedWidthFonts.install();
    }

    @Test
    public void downAndUpKeysMoveTheSelectionAlongTheRows() {
        EventHandler screen = new EventHandler() {
            public boolean onEvent(ChainedHandler component, byte eventType, Object eventData) {
                return false;
            }
        };
        Behavior[] languages = { new ValueItem(screen, "English", "en"), new ValueItem(screen, "Francais", "fr"),
                new ValueItem(screen, "Deutsch", "de") };
        ItemRow list = WidgetFactory.createItemRow(screen);
        list.setItems(languages);
        list.computeLayout(240, 320);
        list.setPosition(0, 0);
        list.selectItem(0);
        assertSame(languages[0], list.getSelectedItem());

        list.handlePress(0, 10003);
        assertSame(languages[1], list.getSelectedItem());
        list.handlePress(0, 10003);
        assertSame(languages[2], list.getSelectedItem());
        list.handlePress(0, 10002);
        assertSame(languages[1], list.getSelectedItem());
    }
}
