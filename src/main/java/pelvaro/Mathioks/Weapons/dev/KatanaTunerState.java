package pelvaro.Mathioks.Weapons.dev;

import java.io.File;
import java.io.FileWriter;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

/**
 * Live-tunable mob katana render correction, edited through the Katana Tuner
 * GUI. Call {@link #exportToChat()} to dump the matching glScalef/
 * glTranslatef/glRotatef chain.
 */
public final class KatanaTunerState {
    /**
     * Static-only holder; all tuned values are global and shared by the GUI and the renderer.
     */
    private KatanaTunerState() {}

    /**
     * Mob-projectile correction switch, toggled by the "Enabled" row in the panel.
     */
    public static boolean enabled = false;

    public static float scale = 0.5f;
    public static float tx    = -0.15f, ty = -0.5f, tz = 0.0f;

    /** RENDER ORDER (emitted code exactly matches):
     *    glRotatef(r1Angle, r1X, r1Y, r1Z)
     *    glRotatef(r2Angle, r2X, r2Y, r2Z)
     */
    public static float r1Angle = -45f; public static float r1X = 0f, r1Y = 1f, r1Z = 0f;
    /**
     * Defaults here must match reset(), which repeats them by hand.
     */
    public static float r2Angle = -90f; public static float r2X = 1f, r2Y = 0f, r2Z = -1f;

    /** Apply the tuned correction to the current GL matrix. */
    public static void applyMobCorrection() {
        // GL applies these in reverse to vertices: rotations first, then translation, then scale,
        // so tx/ty/tz are in scaled units.
        GL11.glScalef(scale, scale, scale);
        GL11.glTranslatef(tx, ty, tz);
        GL11.glRotatef(r1Angle, r1X, r1Y, r1Z);
        GL11.glRotatef(r2Angle, r2X, r2Y, r2Z);
    }

    /**
     * Restores the transform defaults but leaves 'enabled' untouched.
     */
    public static void reset() {
        scale = 0.5f;
        tx = -0.15f; ty = -0.5f; tz = 0.0f;
        r1Angle = -45f; r1X = 0f; r1Y = 1f; r1Z = 0f;
        r2Angle = -90f; r2X = 1f; r2Y = 0f; r2Z = -1f;
    }

    /**
     * Dump the current tuner state as copy-paste GL transform code. Writes
     * to chat, System.out, AND a file at katana_tuner_export.txt in the
     * working directory.
     */
    public static void exportToChat() {
        // Each line mirrors a call in applyMobCorrection() in the same order, so pasted code
        // reproduces the live transform.
        String[] lines = new String[] {
                String.format("GL11.glScalef(%sF, %sF, %sF);", f(scale), f(scale), f(scale)),
                String.format("GL11.glTranslatef(%sF, %sF, %sF);", f(tx), f(ty), f(tz)),
                String.format("GL11.glRotatef(%sF, %sF, %sF, %sF);", f(r1Angle), f(r1X), f(r1Y), f(r1Z)),
                String.format("GL11.glRotatef(%sF, %sF, %sF, %sF);", f(r2Angle), f(r2X), f(r2Y), f(r2Z)),
        };

        StringBuilder all = new StringBuilder();
        all.append("=== KatanaTuner export ===\n");
        for (String line : lines) all.append(line).append("\n");

        /** Mirror to stdout. */
        System.out.println(all.toString());

        /** File output to katana_tuner_export.txt in the working directory. */
        try {
            File f = new File("katana_tuner_export.txt");
            // Overwrites the file on each export (append=false); a write failure is only logged
            // and chat output still happens.
            FileWriter fw = new FileWriter(f, false);
            fw.write(all.toString());
            fw.close();
            System.out.println("[KatanaTuner] Wrote " + f.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        /** Also echo to player chat for convenience. */
        Minecraft mc = Minecraft.func_71410_x();
        // With no local player, output goes only to stdout and the file.
        if (mc.field_71439_g != null) {
            mc.field_71439_g.func_145747_a(
                    new ChatComponentText(
                            EnumChatFormatting.GREEN + "[KatanaTuner] Exported (chat + console + katana_tuner_export.txt):"
                    ));
            for (String line : lines) {
                mc.field_71439_g.func_145747_a(
                        new ChatComponentText(
                                EnumChatFormatting.GRAY + line
                        ));
            }
        }
    }

    /**
     * Rounds to 3 decimals first, so 0.123456 exports as "0.123" and small float drift like
     * 0.45000002 becomes "0.45".
     */
    private static String f(float v) {
        /** Trim trailing zeros but keep one decimal: 0.5 -> "0.5", 1 -> "1.0", -90 -> "-90.0". */
        String s = String.format(Locale.ROOT, "%.3f", v);
        if (s.contains(".")) {
            // Only called after the '.' check, so integer-looking text such as "100" is never
            // stripped to "1".
            s = s.replaceAll("0+$", "");
            if (s.endsWith(".")) s = s + "0";
        }
        return s;
    }
}
