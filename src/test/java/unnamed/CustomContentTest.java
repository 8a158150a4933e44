package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import app.main.AppMain;

import server.GatewayServer;

/**
 * An operator's customisation (stubs/custo.json), given by the replacement gateway at login: the
 * welcome once per version, the special playlist behind its banner, the banner's link behind a
 * disclaimer that can be turned off, and the settings' operator rows with their text page.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CustomContentTest {
    private static GatewayServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = ProgramOnline.start("stubs/custo.json");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void aTheWelcomeOpensOncePerVersionAndTheTextsCome() throws Exception {
        // after the login, the operator's texts come from the gateway
        assertTrue(Emulator.waitFor(() -> "Harbour picks".equals(Localizer.getString("custo.special.label"))
                && ProgramOnline.top() == AppMain.preloadedObjects[AppMain.SCREEN_WELCOME], 10000));
        WelcomeScreen welcome = (WelcomeScreen) ProgramOnline.top();
        assertEquals(AppMain.getVersionString(), FeatureFlags.get("welcome.custo9001harbour"));
        int screens = ((java.util.Vector) ProgramOnline.field(ScreenManager.getInstance(), "screenStack")).size();
        CustoHelper.checkWelcome();
        assertSame(welcome, ProgramOnline.top());
        assertEquals(screens, ((java.util.Vector) ProgramOnline.field(ScreenManager.getInstance(), "screenStack")).size());
        // the custo's two slides follow the language's own: Next, Next, Previous, then Skip goes home
        assertEquals(3, ProgramOnline.field(welcome, "slideCount"));
        TextComponent next = (TextComponent) ProgramOnline.field(welcome, "nextButton");
        welcome.onEvent(next, (byte) 1, null);
        welcome.onEvent(next, (byte) 1, null);
        assertEquals(2, ProgramOnline.field(welcome, "slide"));
        welcome.onEvent((TextComponent) ProgramOnline.field(welcome, "previousButton"), (byte) 1, null);
        assertEquals(1, ProgramOnline.field(welcome, "slide"));
        welcome.onEvent((TextComponent) ProgramOnline.field(welcome, "skipButton"), (byte) 1, null);
        assertTrue(Emulator.waitFor(() -> ProgramOnline.top() instanceof HomeScreen, 10000));
    }

    @Test
    public void bTheSpecialContentIsTheOperatorsPlaylistBehindItsBanner() throws Exception {
        final PlaylistScreen special = (PlaylistScreen) ProgramOnline.open(AppMain.SCREEN_PLAYLIST, null, null);
        assertEquals("Harbour picks", special.getMessage());
        final ItemRow list = (ItemRow) ProgramOnline.field(special, "listView");
        assertTrue(Emulator.waitFor(() -> list.getItemCount() == 4, 10000));
        assertTrue(list.getItem(0) instanceof PlaylistItem);
        assertEquals("Harbour Walls", ((Track) list.getItem(1).getValue()).title);
        assertEquals("Autumn Key", ((Track) list.getItem(3).getValue()).title);
        // the banner's picture came: a tap on it runs the operator's link
        assertTrue(Emulator.waitFor(() -> Boolean.TRUE.equals(ProgramOnline.field(PlaylistScreen.class, "loaded")), 10000));
        assertTrue(Emulator.waitFor(() -> list.children.size() > 0, 5000));
        ThemedPanel banner = (ThemedPanel) list.children.elementAt(0);
        assertTrue(banner instanceof IconPanel);
        assertTrue(special.onEvent(banner, (byte) 16, null));
        NeverShowAgainPopup disclaimer = (NeverShowAgainPopup) waitPopup(NeverShowAgainPopup.class);
        assertEquals("This opens the offer page in your browser.", ProgramOnline.field(disclaimer, "text"));
        // "don't ask me again", then cancel: the next tap asks no more
        disclaimer.handleCommand((ChainedHandler) ProgramOnline.field(disclaimer, "checkText"), (byte) 1, null);
        assertEquals("true", FeatureFlags.get("custo.offer.disclaimer.hide"));
        disclaimer.notifyManager((byte) 3);
        assertTrue(Emulator.waitFor(() -> ProgramOnline.popup(NeverShowAgainPopup.class) == null, 5000));
        special.onEvent(banner, (byte) 16, null);
        Thread.sleep(500);
        assertNull(ProgramOnline.popup(NeverShowAgainPopup.class));
        ScreenManager.getInstance().goBack();
    }

    @Test
    public void cTheSettingsCarryTheOperatorsRowsAndTheirTextPage() throws Exception {
        SettingsScreen settings = (SettingsScreen) ProgramOnline.open(AppMain.SCREEN_SETTINGS, null, null);
        assertEquals("Harbour Radio", Localizer.getString(CustoHelper.getCustoName()));
        ItemRow list = (ItemRow) ProgramOnline.field(settings, "list");
        Behavior button = null;
        for (int i = 0; i < list.getItemCount(); i++) {
            if (list.getItem(i) instanceof ActionWidget
                    && "custo.settings.button".equals(ProgramOnline.field(list.getItem(i), "actionName"))) {
                button = list.getItem(i);
            }
        }
        assertNotNull(button);
        for (int i = 0; i < list.children.size(); i++) {
            ThemedPanel panel = (ThemedPanel) list.children.elementAt(i);
            if (panel.getHost() == button) {
                panel.dispatchEnter(button);
            }
        }
        assertTrue(Emulator.waitFor(() -> ProgramOnline.top() instanceof TextScreen, 5000));
        TextScreen page = (TextScreen) ProgramOnline.top();
        assertEquals("About", page.getMessage());
        assertEquals("Harbour Radio brings you the songs of the harbour town.",
                ProgramOnline.field(ProgramOnline.field(page, "contentView"), "text"));
    }

    private static PopupDialog waitPopup(final Class type) {
        assertTrue(type.getName(), Emulator.waitFor(() -> ProgramOnline.popup(type) != null, 5000));
        return ProgramOnline.popup(type);
    }
}
