/*
 * Replaces the client title screen with a timed intro and a left-aligned text menu, unless
 * useNormalMenu is true; that flag is loaded from a JSON file in the config directory when the
 * class initialises. On screen init the handler resets per-screen state, hides the existing
 * widgets and adds five TextOnlyButton entries. The pre-render handler then cancels normal drawing
 * and uses the milliseconds since introStartTime to choose intro frames, one-shot sounds and the
 * menu. Escape during the intro moves introStartTime back so the next frame shows the menu. All
 * handlers share the static timing and played-sound flags, and introAlreadyPlayedThisLaunch keeps
 * later title screens from replaying the intro.
 */
package net.mcreator.midnighthorrors.procedures;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Constructor;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registered for the client side only, so none of these static handlers run on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "midnight_horrors", value = Dist.CLIENT)
public class CustomMainMenuProcedure {

    // Variable pública para habilitar/deshabilitar el menú personalizado
    public static boolean useNormalMenu = false; 

    // --- SISTEMA DE GUARDADO ---
    private static final Random RANDOM = new Random();
    /**
     * The saved setting lives in midnight_horrors_menu.json inside the Forge config directory, and
     * the file is read and rewritten whole.
     */
    private static final File CONFIG_FILE = new File(FMLPaths.CONFIGDIR.get().toFile(), "midnight_horrors_menu.json");

    /**
     * Copies the useNormalMenu boolean from the file's JSON object. A missing file or missing key
     * leaves the current value, and any read or parse error is printed and ignored.
     */
    public static void cargarConfiguracion() {
        try {
            if (CONFIG_FILE.exists()) {
                try (FileReader reader = new FileReader(CONFIG_FILE)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("useNormalMenu")) useNormalMenu = json.get("useNormalMenu").getAsBoolean();
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Writes a new JSON object holding only useNormalMenu, replacing the file's contents; errors
     * are printed and swallowed.
     */
    public static void guardarConfiguracion() {
        try {
            JsonObject json = new JsonObject();
            json.addProperty("useNormalMenu", useNormalMenu);
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                writer.write(json.toString());
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    static {
        // Static initialisers run in text order, so this must stay after CONFIG_FILE; the saved
        // choice is then in place before any handler reads useNormalMenu.
        cargarConfiguracion();
    }

    // --- CONFIGURACIÓN DE RECURSOS Y TEMPORIZADORES ---
    private static final ResourceLocation[] BACKGROUNDS = {
        new ResourceLocation("midnight_horrors", "textures/gui/background.png"),
        new ResourceLocation("midnight_horrors", "textures/gui/background2.png"),
        new ResourceLocation("midnight_horrors", "textures/gui/background3.png")
    };
    /**
     * Starts as the first entry and is re-picked at random each time a new TitleScreen instance is
     * seen.
     */
    private static ResourceLocation selectedBackground = BACKGROUNDS[0];

    private static final ResourceLocation INTRO_1 = new ResourceLocation("midnight_horrors", "textures/gui/intro1.png");
    private static final ResourceLocation INTRO_2 = new ResourceLocation("midnight_horrors", "textures/gui/intro2.png");

    /**
     * Timeline in milliseconds from introStartTime: image one fades in to 1200, holds to 3000 and
     * fades out to 4200; a blank gap runs to 4600; image two fades in to 5800, holds to 7600 and
     * fades out to 8800; then an overlay fades off the menu until 10000. Each end must exceed the
     * one before it, since the render code divides by their differences.
     */
    private static final long FADE_IN_1_END = 1200;
    private static final long HOLD_1_END = 3000;
    private static final long FADE_OUT_1_END = 4200;
    private static final long DELAY_END = 4600;
    private static final long FADE_IN_2_END = 5800;
    private static final long HOLD_2_END = 7600;
    private static final long FADE_OUT_2_END = 8800;
    private static final long MENU_FADE_IN_END = 10000;

    /**
     * -1 means no start yet. It is set on the first init or render of a title screen, and moved
     * back by MENU_FADE_IN_END to skip the intro.
     */
    private static long introStartTime = -1;
    /**
     * Compared by identity: a new TitleScreen instance triggers the reset in onScreenInit, while a
     * re-init of the same instance keeps the running timeline.
     */
    private static TitleScreen currentTitleScreen = null;
    /**
     * Set once the menu is reached or the intro is skipped; later title screens then start at the
     * end of the timeline.
     */
    private static boolean introAlreadyPlayedThisLaunch = false;

    /**
     * One-shot flags, so each sound plays once per timeline even though the render handler runs
     * every frame.
     */
    private static boolean playedClick1 = false;
    private static boolean playedClick2 = false;
    private static boolean playedMenuSound = false;

    /**
     * For a TitleScreen with the custom menu on, resets the timeline for a new instance, clears
     * both flags on every existing widget and adds the five text buttons. The buttons are added
     * with f_93623_ false, and onScreenRenderPre sets it each frame from whether the intro is
     * still playing.
     */
    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        try {
            Screen originalScreen = event.getScreen();
            Minecraft mc = Minecraft.m_91087_();
            // Textos de los botones según el idioma actual del juego
            String[] txt = getLocalizedTexts(mc);

            if (!(originalScreen instanceof TitleScreen titleScreen)) return;

            // Si el menú personalizado está desactivado, se deja el clásico
            if (useNormalMenu) return;

            // Si abres el menú desde otro lado, reseteamos la animación
            if (currentTitleScreen != titleScreen) {
                currentTitleScreen = titleScreen;
                // With three backgrounds, nextInt(3) returns 0 to 2, so each new title screen gets
                // one of the three textures.
                selectedBackground = BACKGROUNDS[RANDOM.nextInt(BACKGROUNDS.length)];
                playedClick1 = false;
                playedClick2 = false;
                playedMenuSound = false;

                if (!introAlreadyPlayedThisLaunch) {
                    introStartTime = System.currentTimeMillis();
                } else {
                    // Backdating the start by MENU_FADE_IN_END makes elapsed at least 10000 on the
                    // first frame, so rendering goes straight to the menu with no overlay, and the
                    // set flags keep the sounds silent.
                    introStartTime = System.currentTimeMillis() - MENU_FADE_IN_END;
                    playedClick1 = true;
                    playedClick2 = true;
                    playedMenuSound = true;
                }
            }

            // Desactivamos los botones originales
            for (Object listener : event.getListenersList()) {
                if (listener instanceof AbstractWidget widget) {
                    widget.f_93624_ = false;
                    widget.f_93623_ = false;
                }
            }

            // Diseño Minimalista: Alineado a la izquierda
            int startX = 45;
            int btnW = 150;
            int btnH = 20;
            // Buttons stack 22 pixels apart, starting 20 above the vertical middle: for a height
            // of 240 they sit at y 100, 122, 144, 166 and 188.
            int startY = titleScreen.f_96544_ / 2 - 20;

            // Each action captures the titleScreen being initialised, so that screen becomes the
            // parent of whatever screen the button opens.
            TextOnlyButton singleplayerButton = new TextOnlyButton(startX, startY, btnW, btnH, Component.m_237113_(txt[0]),
                (btn) -> titleScreen.getMinecraft().m_91152_(new SelectWorldScreen(titleScreen)));
            singleplayerButton.f_93624_ = true;
            singleplayerButton.f_93623_ = false; 
            event.addListener(singleplayerButton);

            TextOnlyButton multiplayerButton = new TextOnlyButton(startX, startY + 22, btnW, btnH, Component.m_237113_(txt[1]),
                (btn) -> titleScreen.getMinecraft().m_91152_(new JoinMultiplayerScreen(titleScreen)));
            multiplayerButton.f_93624_ = true;
            multiplayerButton.f_93623_ = false; 
            event.addListener(multiplayerButton);

            TextOnlyButton modsButton = new TextOnlyButton(startX, startY + 44, btnW, btnH, Component.m_237113_(txt[2]),
                (btn) -> tryOpenModList(titleScreen));
            modsButton.f_93624_ = true;
            modsButton.f_93623_ = false; 
            event.addListener(modsButton);

            TextOnlyButton optionsButton = new TextOnlyButton(startX, startY + 66, btnW, btnH, Component.m_237113_(txt[3]),
                (btn) -> titleScreen.getMinecraft().m_91152_(new OptionsScreen(titleScreen, titleScreen.getMinecraft().f_91066_)));
            optionsButton.f_93624_ = true;
            optionsButton.f_93623_ = false; 
            event.addListener(optionsButton);

            TextOnlyButton quitButton = new TextOnlyButton(startX, startY + 88, btnW, btnH, Component.m_237113_(txt[4]),
                (btn) -> titleScreen.getMinecraft().m_91395_());
            quitButton.f_93624_ = true;
            quitButton.f_93623_ = false; 
            event.addListener(quitButton);

        } catch (Exception e) {
            // Any failure is printed, and the screen keeps whatever state had been reached when it
            // was thrown.
            e.printStackTrace();
        }
    }

    /**
     * Escape (key code 256) on a title screen during the intro skips it: the start moves back so
     * elapsed equals MENU_FADE_IN_END, the menu sound plays if it hasn't yet, and the key event is
     * cancelled. Once the intro is over, Escape passes through untouched.
     */
    @SubscribeEvent
    public static void onKeyPressed(ScreenEvent.KeyPressed.Pre event) {
        if (useNormalMenu) return; // Si está apagado, ignoramos

        Screen screen = event.getScreen();
        if (screen instanceof TitleScreen) {
            if (event.getKeyCode() == 256 && introStartTime != -1) { // Escape
                long now = System.currentTimeMillis();
                long elapsed = now - introStartTime;
                if (elapsed < MENU_FADE_IN_END) {
                    introAlreadyPlayedThisLaunch = true;
                    introStartTime = now - MENU_FADE_IN_END; 
                    playedClick1 = true;
                    playedClick2 = true;
                    if (!playedMenuSound) {
                        playCustomSound("menu");
                        playedMenuSound = true;
                    }
                    event.setCanceled(true); 
                }
            }
        }
    }

    /**
     * Tries each class name in order and opens the first one that loads and has a public
     * constructor taking a Screen, passing the title screen as parent; if none work, the click
     * does nothing.
     */
    private static void tryOpenModList(TitleScreen parent) {
        String[] modListScreenClassNames = {
            "net.minecraftforge.client.gui.screen.ModListScreen",
            "net.minecraftforge.client.gui.ModListScreen",
            "net.minecraftforge.fml.client.gui.screen.ModListScreen",
            "net.minecraftforge.fml.client.gui.ModListScreen"
        };
        for (String className : modListScreenClassNames) {
            try {
                Class<?> clazz = Class.forName(className);
                Constructor<?> constructor = clazz.getConstructor(Screen.class);
                Screen modScreen = (Screen) constructor.newInstance(parent);
                parent.getMinecraft().m_91152_(modScreen);
                return;
            } catch (Exception ignored) {}
        }
    }

    /**
     * When the custom menu is on, the world-select, multiplayer and create-world screens get an
     * opaque black (0xFF000000) rectangle across their full width and height after their
     * background.
     */
    @SubscribeEvent
    public static void onBackgroundRender(ScreenEvent.BackgroundRendered event) {
        if (useNormalMenu) return; // Si está apagado, ignoramos

        Screen screen = event.getScreen();
        if (screen instanceof SelectWorldScreen || screen instanceof JoinMultiplayerScreen || screen instanceof CreateWorldScreen) {
            GuiGraphics guiGraphics = event.getGuiGraphics();
            guiGraphics.m_280509_(0, 0, screen.f_96543_, screen.f_96544_, 0xFF000000);
        }
    }

    /**
     * Cancels normal title-screen rendering and draws in its place. Before 8800 ms only the intro
     * frames over black are drawn; after that come the chosen background, the button labels and an
     * overlay that fades until 10000 ms.
     */
    @SubscribeEvent
    public static void onScreenRenderPre(ScreenEvent.Render.Pre event) {
        if (useNormalMenu) return; // Si está apagado, ignoramos

        Screen screen = event.getScreen();
        if (!(screen instanceof TitleScreen)) return;

        event.setCanceled(true);

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int width = screen.f_96543_;
        int height = screen.f_96544_;
        Minecraft mc = Minecraft.m_91087_();

        // Handles a render arriving before onScreenInit set a start time, using the same rule as
        // there.
        if (introStartTime == -1) {
            if (!introAlreadyPlayedThisLaunch) {
                introStartTime = System.currentTimeMillis();
            } else {
                introStartTime = System.currentTimeMillis() - MENU_FADE_IN_END;
                playedClick1 = true;
                playedClick2 = true;
                playedMenuSound = true;
            }
        }

        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - introStartTime;
        // Example: at elapsed 9500 introPlaying is still true, so the labels are drawn but the
        // buttons are not yet enabled.
        boolean introPlaying = elapsed < MENU_FADE_IN_END;

        // Every frame, a text button with f_93624_ set gets f_93623_ equal to !introPlaying, and
        // every other widget has both flags cleared again.
        screen.m_6702_().forEach(child -> {
            if (child instanceof TextOnlyButton btn) {
                if (btn.f_93624_) btn.f_93623_ = !introPlaying; 
            } else if (child instanceof AbstractWidget btn) {
                btn.f_93624_ = false;
                btn.f_93623_ = false;
            }
        });

        if (introPlaying) {
            // The first click plays on the intro's first frame, and the second at 4600, when image
            // two starts fading in.
            if (elapsed >= 0 && !playedClick1) {
                playCustomSound("click");
                playedClick1 = true;
            }
            if (elapsed >= DELAY_END && !playedClick2) {
                playCustomSound("click");
                playedClick2 = true;
            }
        }
        // The menu sound fires once, as the timeline reaches 8800, which is when the menu first
        // shows.
        if (elapsed >= FADE_OUT_2_END && !playedMenuSound) {
            playCustomSound("menu");
            playedMenuSound = true;
        }

        if (elapsed < FADE_OUT_2_END) {
            guiGraphics.m_280509_(0, 0, width, height, 0xFF000000);
            float alpha = 0.0f;
            ResourceLocation currentIntroImage = null;

            if (elapsed < FADE_IN_1_END) {
                // Example: at elapsed 600, alpha is 600 / 1200 = 0.5.
                alpha = (float) elapsed / FADE_IN_1_END;
                currentIntroImage = INTRO_1;
            } else if (elapsed < HOLD_1_END) {
                alpha = 1.0f;
                currentIntroImage = INTRO_1;
            } else if (elapsed < FADE_OUT_1_END) {
                // Example: at 3600, alpha is 1 - 600 / 1200 = 0.5 as image one fades out.
                alpha = 1.0f - ((float) (elapsed - HOLD_1_END) / (FADE_OUT_1_END - HOLD_1_END));
                currentIntroImage = INTRO_1;
            } else if (elapsed < DELAY_END) {
                alpha = 0.0f;
                currentIntroImage = null;
            } else if (elapsed < FADE_IN_2_END) {
                // Example: at 5200, alpha is (5200 - 4600) / 1200 = 0.5.
                alpha = (float) (elapsed - DELAY_END) / (FADE_IN_2_END - DELAY_END);
                currentIntroImage = INTRO_2;
            } else if (elapsed < HOLD_2_END) {
                alpha = 1.0f;
                currentIntroImage = INTRO_2;
            } else if (elapsed < FADE_OUT_2_END) {
                alpha = 1.0f - ((float) (elapsed - HOLD_2_END) / (FADE_OUT_2_END - HOLD_2_END));
                currentIntroImage = INTRO_2;
            }

            if (currentIntroImage != null) {
                // The four-float call carries the image's alpha and is set back to all 1.0
                // afterwards, so the fade does not carry over to later drawing.
                guiGraphics.m_280246_(1.0f, 1.0f, 1.0f, alpha);
                guiGraphics.m_280163_(currentIntroImage, 0, 0, 0.0F, 0.0F, width, height, width, height);
                guiGraphics.m_280246_(1.0f, 1.0f, 1.0f, 1.0f);
            }

            // Returning here keeps the background and button labels hidden until 8800.
            return; 
        }

        // Reached at 8800 or later, so the intro counts as played even if the screen closes during
        // the overlay fade.
        introAlreadyPlayedThisLaunch = true;

        guiGraphics.m_280163_(selectedBackground, 0, 0, 0.0F, 0.0F, width, height, width, height);

        int mouseX = event.getMouseX();
        int mouseY = event.getMouseY();

        screen.m_6702_().forEach(child -> {
            if (child instanceof TextOnlyButton btn && btn.f_93624_) {
                String text = btn.m_6035_().getString();

                // The box includes the button's left and top edges but excludes its right and
                // bottom edges.
                boolean isHovered = mouseX >= btn.m_252754_() && mouseY >= btn.m_252907_() && 
                                    mouseX < btn.m_252754_() + btn.m_5711_() && mouseY < btn.m_252907_() + btn.m_93694_();

                int color = isHovered ? 0xFFFFFFFF : 0xFF777777;

                // A hovered label is white and wrapped in arrows; the others are grey 0xFF777777.
                if (isHovered) text = "> " + text + " <";

                // For a height of 20, textY is the button's y plus (20 - 8) / 2 = 6.
                int textY = btn.m_252907_() + (btn.m_93694_() - 8) / 2;
                guiGraphics.m_280056_(mc.f_91062_, text, btn.m_252754_(), textY, color, false);
            }
        });

        // The overlay fades from opaque to clear between 8800 and 10000. At 9400, progress is 0.5
        // and overlayAlpha is 0.5; (int)127.5 = 127 shifted into the top byte gives 0x7F000000, a
        // half-transparent black.
        if (elapsed >= FADE_OUT_2_END && elapsed < MENU_FADE_IN_END) {
            float progress = (float) (elapsed - FADE_OUT_2_END) / (MENU_FADE_IN_END - FADE_OUT_2_END);
            float overlayAlpha = 1.0f - progress;
            int opacityHex = (int)(overlayAlpha * 255) << 24;
            guiGraphics.m_280509_(0, 0, width, height, opacityHex);
        }
    }

    /**
     * Looks the name up in the midnight_horrors namespace; an unregistered name is skipped
     * silently and other errors are printed.
     */
    private static void playCustomSound(String soundName) {
        try {
            SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("midnight_horrors", soundName));
            if (soundEvent != null) Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(soundEvent, 1.0F));
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * After the title, world-select, multiplayer, options and create-world screens render, draws
     * 40 random thin grey bars as static; on the title screen this waits until the intro images
     * end at 8800.
     */
    @SubscribeEvent
    public static void onScreenRenderPost(ScreenEvent.Render.Post event) {
        if (useNormalMenu) return; // Detiene la estática si el menú está apagado

        Screen screen = event.getScreen();

        if (screen instanceof TitleScreen || screen instanceof SelectWorldScreen || screen instanceof JoinMultiplayerScreen || screen instanceof OptionsScreen || screen instanceof CreateWorldScreen) {

            if (screen instanceof TitleScreen && introStartTime != -1) {
                long elapsed = System.currentTimeMillis() - introStartTime;
                if (elapsed < FADE_OUT_2_END) return; 
            }

            GuiGraphics guiGraphics = event.getGuiGraphics();
            int width = screen.f_96543_;
            int height = screen.f_96544_;
            for (int i = 0; i < 40; i++) {
                // Math.max keeps nextInt from receiving a zero height, which would throw.
                int staticY = RANDOM.nextInt(Math.max(height, 1));
                int staticH = RANDOM.nextInt(2) + 1;
                // Each bar is 1 or 2 pixels high with alpha 8 to 27, ORed with grey 0x666666 to
                // form an ARGB colour.
                int alpha = (RANDOM.nextInt(20) + 8) << 24;
                int color = alpha | 0x666666;
                guiGraphics.m_280509_(0, staticY, width, staticY + staticH, color);
            }
        }
    }

    // --- TRADUCCIÓN DE LOS BOTONES (SEGÚN EL IDIOMA DEL JUEGO) ---
    private static String[] getLocalizedTexts(Minecraft mc) {
        // The code stays en_us if the language is null or empty, or if reading it throws.
        String langCode = "en_us";
        try {
            if (mc != null && mc.f_91066_ != null && mc.f_91066_.f_92075_ != null && !mc.f_91066_.f_92075_.isEmpty()) {
                langCode = mc.f_91066_.f_92075_.toLowerCase();
            }
        } catch (Exception e) {}
        
        // Example: es_es gives es, and a code with no underscore is used as is.
        String baseLang = langCode.contains("_") ? langCode.substring(0, langCode.indexOf('_')) : langCode;
        
        // Array order must match the indices used in onScreenInit: 0 singleplayer, 1 multiplayer,
        // 2 mods, 3 options, 4 quit. Unknown languages fall back to English.
        switch (baseLang) {
            case "es": return new String[]{"Un jugador", "Multijugador", "Mods", "Opciones", "Salir del juego"};
            case "pt": return new String[]{"Um jogador", "Multijogador", "Mods", "Opções", "Sair do jogo"};
            case "fr": return new String[]{"Solo", "Multijoueur", "Mods", "Options", "Quitter le jeu"};
            case "de": return new String[]{"Einzelspieler", "Mehrspieler", "Mods", "Optionen", "Spiel beenden"};
            case "it": return new String[]{"Singolo", "Multiplayer", "Mod", "Opzioni", "Esci dal gioco"};
            default:   return new String[]{"Singleplayer", "Multiplayer", "Mods", "Options", "Quit Game"};
        }
    }

    /**
     * Button subclass with an empty m_87963_ override, so it keeps the Button behaviour while its
     * label is drawn by onScreenRenderPre.
     */
    private static class TextOnlyButton extends Button {
        public TextOnlyButton(int x, int y, int width, int height, Component text, OnPress onPress) {
            super(x, y, width, height, text, onPress, f_252438_);
        }
        @Override
        public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {}
    }
}
