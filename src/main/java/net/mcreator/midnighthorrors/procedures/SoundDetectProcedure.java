/*
 * Measures how much noise each player makes and lets nearby AnomalyEntity instances hear it. On
 * the client, soundLevel is raised by movement, block clicks, a microphone read on a daemon thread
 * and block breaks reported by the server. The client's own player tick lowers it, then sends it
 * to the server through CHANNEL. The server, on each player tick, takes the larger of that
 * player's movement sound and the last level their client sent; at 0.40 or more it alerts
 * anomalies within a range that grows with the noise. A HUD bar shows the level, and
 * MicConfigScreen, opened once per world, sets the multiplier applied to microphone readings.
 */
package net.mcreator.midnighthorrors.procedures;

import java.util.List;
import java.util.function.Supplier;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.TargetDataLine;

import net.mcreator.midnighthorrors.entity.AnomalyEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class SoundDetectProcedure {

   /* ===========================================================
    *  VARIABLES GLOBALES
    * =========================================================== */

    /**
     * The client's level. The microphone thread and the client thread both change it, each change
     * made whole under the class lock.
     */
    public static volatile float soundLevel = 0f;
    /**
     * Multiplies the microphone's normalized RMS before it is clamped to 1.0; the config screen
     * sets it to 1, 2 or 4.
     */
    public static float micSensitivity = 2.0f;
    /**
     * Set before the line is opened, so a failed or unsupported microphone is not retried every
     * tick; logout clears it.
     */
    public static boolean micStarted = false;
    /**
     * Keeps the config screen to one opening per world; logout resets it.
     */
    private static boolean configOpenedOnJoin = false;

    /**
     * Each player's movement state lives in that player's own persistent data, so players, and
     * the client and server copies of one player, keep their own.
     */
    private static final String TAG_IN_AIR = "midnight_horrors_was_in_air";
    /**
     * Holds the largest downward speed seen in the current airborne stretch, stored as a positive
     * number and reset to 0 on landing.
     */
    private static final String TAG_MAX_FALL = "midnight_horrors_max_fall_velocity";
    /**
     * Holds the previous tick's plate state, so the 0.60 sound fires only on the tick the player
     * steps onto a plate, not while they stand on it.
     */
    private static final String TAG_ON_PLATE = "midnight_horrors_was_on_pressure_plate";
    /**
     * On the server, the level that the player's own client sent last.
     */
    private static final String TAG_CLIENT_LEVEL = "midnight_horrors_client_sound_level";

    /**
     * Both acceptance predicates compare against this string, so both sides must carry the same
     * value to use the channel.
     */
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Carries noise levels between each client and the server, which hears every player by their
     * own client's level.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("midnight_horrors", "sound_level"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void registerPackets() {
        // Index 0 is the only message; both directions use the same class, and handle tells them
        // apart by whether a sender exists.
        CHANNEL.registerMessage(0, SoundLevelPacket.class, SoundLevelPacket::encode, SoundLevelPacket::decode, SoundLevelPacket::handle);
    }

    /**
     * Only ever raises the level: at 0.5, a microphone reading of 0.3 leaves 0.5. Lowering happens
     * only in the decay step of the client tick.
     */
    private static synchronized void raiseSoundLevel(float level) {
        soundLevel = Math.max(soundLevel, level);
    }

    /**
     * A noise made on the client: its level rises and the server is told at once.
     */
    private static void clientNoise(float level) {
        raiseSoundLevel(level);
        // Sends the level after raising it, not the argument: if the level was already 0.7 when a
        // 0.45 click arrives, the server receives 0.7.
        CHANNEL.sendToServer(new SoundLevelPacket(soundLevel));
    }

    @Mod.EventBusSubscriber
    public static class CommonEvents {
        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // The event fires for each player on both logical sides; handling only the END phase
            // keeps this work to once per tick.
            if (event.phase != TickEvent.Phase.END) return;
            Player player = event.player;
            if (player == null) return;

            float gameSound = 0f;
            boolean inAir = !player.m_20096_();
            double deltaY = player.m_20184_().f_82480_;

            CompoundTag state = player.getPersistentData();

            // --- 1. LÓGICA DE PLACA DE PRESIÓN ---
            BlockState currentBlockState = player.m_9236_().m_8055_(player.m_20183_());
            boolean isOnPressurePlate = currentBlockState.m_60734_() instanceof PressurePlateBlock;
            if (isOnPressurePlate && !state.m_128471_(TAG_ON_PLATE)) {
                gameSound = Math.max(gameSound, 0.60f); // Pisar placa es un evento sonoro definido
            }
            // Written after the check so that the next tick compares against this tick's state.
            state.m_128379_(TAG_ON_PLATE, isOnPressurePlate);

            // --- 2. LÓGICA DE SONIDOS FÍSICOS (CAÍDA Y AIRE) ---

            if (inAir) {
                // Si estás en el aire, haces un susurro de viento muy bajo
                gameSound = Math.max(gameSound, 0.02f);
                state.m_128379_(TAG_IN_AIR, true);
                // Only downward motion is tracked: a deltaY of -0.5 stores 0.5 if that exceeds the
                // stored maximum.
                if (deltaY < 0) {
                    state.m_128347_(TAG_MAX_FALL, Math.max(state.m_128459_(TAG_MAX_FALL), -deltaY));
                }
            } else if (state.m_128471_(TAG_IN_AIR)) {
                // Al tocar el suelo
                float impactFactor = Math.min((float) state.m_128459_(TAG_MAX_FALL) * 1.4f, 1.0f);

                // Example: a stored maximum of 0.5 gives impactFactor min(0.7, 1) = 0.7, so the
                // first branch yields 0.40 + 0.42 = 0.82 and the second 0.15 + 0.35 = 0.50. A
                // maximum of 0.72 or more saturates the factor at 1.0.
                if (player.m_20142_()) {
                    // Aterrizar corriendo hace más ruido
                    gameSound = Math.max(gameSound, Math.min(0.40f + (impactFactor * 0.60f), 1.0f));
                } else {
                    // Impacto normal. 0.85 es para caídas muy de verdad.
                    gameSound = Math.max(gameSound, Math.min(0.15f + (impactFactor * 0.50f), 0.85f));
                }
                // Cleared so that the landing sound plays once and the next airborne stretch
                // measures its own fall.
                state.m_128379_(TAG_IN_AIR, false);
                state.m_128347_(TAG_MAX_FALL, 0);
            } else {
                // Movimiento en suelo
                if (player.m_20142_()) {
                    // Correr es ruidoso
                    gameSound = Math.max(gameSound, 0.70f);
                }
                else if (player.m_20184_().m_165925_() > 0.0001) {
                    // Caminar
                    gameSound = Math.max(gameSound, player.m_6047_() ? 0.08f : 0.35f);
                }
            }

            // --- 3. PROCESAMIENTO DE RUIDO ---
            if (!player.m_9236_().m_5776_()) {
                // Whichever is louder wins, the movement sound from this tick or the level this
                // player's client sent; the two are not added.
                float totalNoise = Math.max(gameSound, (float) state.m_128459_(TAG_CLIENT_LEVEL));

                // EL FILTRO: umbral de 0.40f. Caminar normal (0.35) no atrae a nadie.
                if (totalNoise >= 0.40f) {
                    // The threshold is checked every tick, but the entity search runs only on
                    // ticks whose count is a multiple of 5.
                    if (player.f_19797_ % 5 == 0) {
                        // Radio de escucha: hasta 40 bloques con el ruido al máximo.
                        double baseHearingRange = 40.0;
                        // The range scales linearly with the noise: 0.40, the threshold, gives 16
                        // blocks; a 0.85 block break gives 34; full noise gives 40.
                        double actualRange = baseHearingRange * totalNoise;

                        List<AnomalyEntity> anomalies = player.m_9236_().m_45976_(
                                AnomalyEntity.class,
                                player.m_20191_().m_82400_(actualRange)
                        );

                        for (AnomalyEntity anomaly : anomalies) {
                            // Every anomaly found receives the same player and totalNoise.
                            anomaly.listenToNoise(player, player.m_20182_(), totalNoise);
                        }
                    }
                }
            } else if (player.m_7578_()) {
                // Lógica de cliente y render, for this client's own player alone
                synchronized (SoundDetectProcedure.class) {
                    // Falls by 0.025 per tick, so a full level drains in 40 ticks, then this
                    // tick's movement sound acts as a floor. Example: at 0.5 while walking at
                    // 0.35, the level becomes 0.475 and keeps falling until it holds at 0.35.
                    soundLevel = Math.max(0f, soundLevel - 0.025f);
                    soundLevel = Math.max(soundLevel, gameSound);
                }
                // The server hears the player by the level their client sends.
                CHANNEL.sendToServer(new SoundLevelPacket(soundLevel));

                // Starts the microphone on the first own-player client tick of each world, since
                // logout clears micStarted.
                if (!micStarted) initMicrophone();
                // The screen is client-only code, so it stays in ClientEvents.
                ClientEvents.openConfigScreenOnJoin();
            }
        }

        @SubscribeEvent
        public static void onBlockBreak(BlockEvent.BreakEvent event) {
            // Fired on the server alone: the breaking player's client takes the noise into its
            // level, which it sends back.
            if (!event.getLevel().m_5776_() && event.getPlayer() instanceof ServerPlayer player) {
                // The client raises its level by 0.85 through clientNoise and echoes it back, so
                // the server hears the break one round trip later, through TAG_CLIENT_LEVEL.
                CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SoundLevelPacket(0.85f));
            }
        }
    }

    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
            // Handled only on the client and only for the main hand, so the event's off-hand
            // firing for the same click adds nothing.
            if (event.getLevel().m_5776_() && event.getHand() == InteractionHand.MAIN_HAND) {
                // Makes no noise when another handler has cancelled the event or denied block use.
                if (event.isCanceled() || event.getUseBlock() == Event.Result.DENY) return;

                BlockState state = event.getLevel().m_8055_(event.getPos());
                Block block = state.m_60734_();
                Player player = event.getEntity();
                ItemStack heldItem = player.m_21120_(event.getHand());

                // Si está agachado y tiene algo en las manos, no hace sonido
                if (player.m_6047_() && !heldItem.m_41619_()) return;

                boolean hasEntity = event.getLevel().m_7702_(event.getPos()) != null;
                boolean isMechanicBlock = block instanceof DoorBlock || block instanceof TrapDoorBlock ||
                        block instanceof ButtonBlock || block instanceof LeverBlock;
                boolean isUsableItem = !heldItem.m_41619_() && !(heldItem.m_41720_() instanceof BlockItem);

                // Any one of the three tests gives 0.65. A held BlockItem passes only through the
                // first two, and an empty hand on a block that fails both makes no noise.
                if (hasEntity || isMechanicBlock || isUsableItem) {
                    // Usar un bloque o un objeto cuenta como un golpe deliberado
                    clientNoise(0.65f);
                }
            }
        }

        @SubscribeEvent
        public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
            if (event.getLevel().m_5776_()) {
                // Every client left-click event raises the level to at least 0.45. Because the
                // level only rises, repeated events do not stack past 0.45; they only hold off the
                // decay.
                clientNoise(0.45f);
            }
        }

        static void openConfigScreenOnJoin() {
            // Opens only on a tick where Minecraft.m_91087_().f_91080_ is null, so it waits for
            // such a tick.
            if (!configOpenedOnJoin && Minecraft.m_91087_().f_91080_ == null) {
                // Set before the screen opens, so the next tick cannot open a second one.
                configOpenedOnJoin = true;
                Minecraft.m_91087_().m_91152_(new MicConfigScreen());
            }
        }

        @SubscribeEvent
        public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
            configOpenedOnJoin = false;
            // The microphone stops with the world; the next world's first tick starts it again.
            if (micLine != null) micLine.close();
            // Closing the old line ends its reader thread's loop, and clearing the flag lets
            // initMicrophone open a new line.
            micStarted = false;
        }

        @SubscribeEvent
        public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
            // Draws the meter once per frame, after the hotbar overlay, instead of after every
            // overlay.
            if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null) return;
            GuiGraphics graphics = event.getGuiGraphics();
            int screenHeight = event.getWindow().m_85446_();

            // The bar sits 20 px from the left edge with its bottom 40 px above the screen bottom,
            // which leaves room for the speaker icon drawn at y + height + 7.
            int width = 12; int height = 135; int x = 20; int y = screenHeight - height - 40;

            // Fondo con sombra
            drawRoundedCapsule(graphics, x - 1, y - 1, width + 2, height + 2, 0x44000000);
            drawRoundedCapsule(graphics, x, y, width, height, 0xDD2A2A2A);

            // Example: a soundLevel of 0.5 gives (int) 67.5 = 67, so the capsule starts at y + 68
            // with height 65 and ends 2 px above the bar's bottom.
            int fillHeight = (int)(height * soundLevel);
            if (fillHeight > 6) {
                drawRoundedCapsule(graphics, x + 2, y + height - fillHeight, width - 4, fillHeight - 2, 0xFFFFFFFF);
            } else if (fillHeight > 0) {
                graphics.m_280509_(x + 2, y + height - fillHeight, x + width - 2, y + height - 2, 0xFFFFFFFF);
            }
            drawDetailedSpeakerVector(graphics, x + (width - 12) / 2, y + height + 7, soundLevel);
        }

        private static void drawRoundedCapsule(GuiGraphics graphics, int x, int y, int w, int h, int color) {
            // Three overlapping rectangles form the rounded shape: full width inset 3 px top and
            // bottom, 1 px narrower inset 1 px, and 2 px narrower at full height.
            graphics.m_280509_(x + 2, y, x + w - 2, y + h, color); graphics.m_280509_(x + 1, y + 1, x + w - 1, y + h - 1, color); graphics.m_280509_(x, y + 3, x + w, y + h - 3, color);
        }

        private static void drawDetailedSpeakerVector(GuiGraphics g, int x, int y, float volume) {
            // The speaker body is always drawn; one more wave appears above each of 0.03, 0.25 and
            // 0.6, so a level of 0.3 shows two.
            g.m_280509_(x + 1, y + 2, x + 12, y + 10, 0x33000000); g.m_280509_(x, y + 3, x + 2, y + 7, 0xFFD0D0D0); g.m_280509_(x + 1, y + 4, x + 2, y + 6, 0xFFA0A0A0); g.m_280509_(x + 2, y + 2, x + 5, y + 8, 0xFFFFFFFF); g.m_280509_(x + 4, y + 1, x + 5, y + 9, 0xFFE0E0E0); if (volume > 0.03f) { g.m_280509_(x + 7, y + 3, x + 8, y + 7, 0xFFFFFFFF); g.m_280509_(x + 7, y + 4, x + 8, y + 6, 0xFFE0E0E0); } if (volume > 0.25f) { g.m_280509_(x + 9, y + 1, x + 10, y + 9, 0xFFFFFFFF); g.m_280509_(x + 9, y + 2, x + 10, y + 8, 0xFFE0E0E0); } if (volume > 0.6f) { g.m_280509_(x + 11, y - 1, x + 12, y + 11, 0xFFFFFFFF); g.m_280509_(x + 11, y, x + 12, y + 10, 0xFFE0E0E0); }
        }
    }

    /* ===========================================================
     *  MICRÓFONO
     * =========================================================== */

    private static TargetDataLine micLine;
    /**
     * 1024 bytes hold 512 16-bit samples, 64 ms of audio at 8000 Hz; only the reader thread uses
     * it.
     */
    private static byte[] buffer = new byte[1024];

    public static void initMicrophone() {
        if (micStarted) return;
        // Set before the attempt, so an exception or an unsupported line leaves the flag set and
        // nothing retries until logout.
        micStarted = true;
        try {
            // 8000 Hz, 16-bit, mono, signed, little-endian; the sample decoding below relies on
            // exactly this layout.
            AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
            DataLine.Info info = new DataLine.Info(TargetDataLine.class, format);
            if (AudioSystem.isLineSupported(info)) {
                micLine = (TargetDataLine) AudioSystem.getLine(info);
                micLine.open(format);
                micLine.start();
                // The thread captures this local, so it keeps reading its own line even after a
                // later world replaces micLine.
                TargetDataLine line = micLine;
                Thread micThread = new Thread(() -> {
                    // The loop runs until its line is closed, which is the only way this thread
                    // stops.
                    while (line.isOpen()) {
                        // The read blocks until the buffer is filled or the line stops, which
                        // paces the loop at about one update per buffer.
                        int bytesRead = line.read(buffer, 0, buffer.length);
                        if (bytesRead > 0) {
                            long sum = 0;
                            // Bytes are paired little-endian, with the low byte masked so that it
                            // does not sign-extend. Stopping at bytesRead - 1 skips an odd
                            // trailing byte.
                            for (int i = 0; i < bytesRead - 1; i += 2) {
                                short sample = (short)((buffer[i+1] << 8) | (buffer[i] & 0xFF));
                                // Each square is at most 2^30, so a long sum over 512 samples
                                // cannot overflow.
                                sum += sample * sample;
                            }
                            // Example: an RMS of 3277 gives 3277 / 32768 ≈ 0.1, and at sensitivity
                            // 2.0 a reading of 0.2.
                            double rms = Math.sqrt((double)sum / (bytesRead / 2));
                            float rawMic = (float)(rms / 32768.0) * micSensitivity;
                            raiseSoundLevel(Math.min(rawMic, 1.0f));
                        }
                    }
                });
                // A daemon thread does not keep the JVM running on exit.
                micThread.setDaemon(true);
                micThread.start();
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * A noise level. From a client, the level it keeps, which the server hears that player by;
     * from the server, a noise that only the server sees (a block broken), which the client's
     * level takes.
     */
    public static class SoundLevelPacket {
        private final float level;

        public SoundLevelPacket(float level) {
            this.level = level;
        }

        public static void encode(SoundLevelPacket msg, FriendlyByteBuf buf) {
            buf.writeFloat(msg.level);
        }

        public static SoundLevelPacket decode(FriendlyByteBuf buf) {
            return new SoundLevelPacket(buf.readFloat());
        }

        public static void handle(SoundLevelPacket msg, Supplier<NetworkEvent.Context> ctx) {
            // enqueueWork moves the work off the network thread, so persistent data and
            // clientNoise are touched on the game's main thread.
            ctx.get().enqueueWork(() -> {
                ServerPlayer sender = ctx.get().getSender();
                // Only packets received by the server have a sender. A null sender means this runs
                // on the client, which raises its level and echoes it back.
                if (sender != null) {
                    // Each packet overwrites the stored value, so the server holds the latest
                    // level, even one lower than the last; the client sends one every tick of its
                    // player.
                    sender.getPersistentData().m_128347_(TAG_CLIENT_LEVEL, msg.level);
                } else {
                    clientNoise(msg.level);
                }
            });
            ctx.get().setPacketHandled(true);
        }
    }

    /* ===========================================================
     *  PANTALLA DE CONFIGURACIÓN
     * =========================================================== */

    @OnlyIn(Dist.CLIENT)
    public static class MicConfigScreen extends Screen {
        public MicConfigScreen() { super(Component.m_237113_("Configuración del Micrófono")); }

        /**
         * Stacks four 220 px buttons at 25 px steps around the center. The first three only set
         * micSensitivity, which the microphone loop applies to later readings; the last calls
         * m_7379_.
         */
        @Override
        protected void m_7856_() {
            int centerX = this.f_96543_ / 2;
            int centerY = this.f_96544_ / 2;

            this.m_142416_(Button.m_253074_(Component.m_237113_("Sensibilidad: Baja (1.0x)"), (button) -> {
                micSensitivity = 1.0f;
            }).m_252987_(centerX - 110, centerY - 25, 220, 20).m_253136_());

            this.m_142416_(Button.m_253074_(Component.m_237113_("Sensibilidad: Normal (2.0x)"), (button) -> {
                micSensitivity = 2.0f;
            }).m_252987_(centerX - 110, centerY, 220, 20).m_253136_());

            this.m_142416_(Button.m_253074_(Component.m_237113_("Sensibilidad: Alta (4.0x)"), (button) -> {
                micSensitivity = 4.0f;
            }).m_252987_(centerX - 110, centerY + 25, 220, 20).m_253136_());

            this.m_142416_(Button.m_253074_(Component.m_237113_("Guardar y Listo"), (button) -> {
                this.m_7379_();
            }).m_252987_(centerX - 110, centerY + 70, 220, 20).m_253136_());
        }

        /**
         * Redraws each frame with the live soundLevel, so the test bar responds while the user
         * speaks.
         */
        @Override
        public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
            this.m_280273_(guiGraphics);
            guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xC0050505);
            int centerX = this.f_96543_ / 2;
            int centerY = this.f_96544_ / 2;
            int panelW = 250;
            int panelH = 195;
            int panelX = centerX - panelW / 2;
            int panelY = centerY - 100;
            guiGraphics.m_280509_(panelX - 1, panelY - 1, panelX + panelW + 1, panelY + panelH + 1, 0xFF353535);
            guiGraphics.m_280509_(panelX, panelY, panelX + panelW, panelY + panelH, 0xEE121212);
            guiGraphics.m_280137_(this.f_96547_, "CALIBRACIÓN DE MICRÓFONO", centerX, panelY + 12, 0xFFFF3333);
            guiGraphics.m_280137_(this.f_96547_, "Ajusta la sensibilidad de entrada de tu voz", centerX, panelY + 26, 0xFF888888);
            int testBarW = 220;
            int testBarH = 8;
            int testBarX = centerX - testBarW / 2;
            int testBarY = centerY + 52;
            guiGraphics.m_280509_(testBarX - 1, testBarY - 1, testBarX + testBarW + 1, testBarY + testBarH + 1, 0xFF444444);
            guiGraphics.m_280509_(testBarX, testBarY, testBarX + testBarW, testBarY + testBarH, 0xFF1A1A1A);
            int currentFill = (int)(testBarW * soundLevel);
            // Above 0.65 the bar is red, above 0.35 orange, otherwise green; a level of 0.5 gives
            // an orange fill of 110 px.
            int barColor = soundLevel > 0.65f ? 0xFFFF3333 : (soundLevel > 0.35f ? 0xFFFFAA00 : 0xFF55FF55);
            if (currentFill > 0) {
                // The min keeps the fill inside the bar's 220 px width.
                guiGraphics.m_280509_(testBarX, testBarY, testBarX + Math.min(currentFill, testBarW), testBarY + testBarH, barColor);
            }
            guiGraphics.m_280137_(this.f_96547_, "Sensibilidad Actual: " + micSensitivity + "x", centerX, centerY - 40, 0xFFE0E0E0);
            super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        }
        @Override public boolean m_7043_() { return false; }
    }
}
