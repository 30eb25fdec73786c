package pelvaro.Mathioks.Capes;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Cape-export screen.
 *
 * For every cape resource folder under assets/tm/textures/capes/ that has a
 * frame 0, writes:
 *   ndcapes-exports/&lt;name&gt;/frame0_front.png
 *   ndcapes-exports/&lt;name&gt;/frame0_angled.png   (body 35° yaw / -15° pitch)
 *   ndcapes-exports/&lt;name&gt;/animation.gif       (looping animation of all frames, 20 FPS)
 * Existing files are overwritten.
 */
public class GuiCapeExport extends GuiScreen {

    /** GIF frame delay in 1/100 s. 5 = 20 FPS. */
    private static final int GIF_FRAME_DELAY_CS = 5;
    /** Screen scale used for capture. */
    private static final int RENDER_SCALE = 160;

    /** Resource folder where cape .png texture frames live. Used to discover
     *  cape names at runtime by listing directory or jar entries. */
    private static final String CAPES_RESOURCE_PREFIX = "assets/tm/textures/capes/";
    /** Known cape names, always considered in addition to the scanned ones.
     *  Each is kept only if its frame 0 actually exists. */
    private static final String[] FALLBACK_CAPES = {
        "akatsuki",
        "catflip",
        "chickencoop",
        "fourth_hokage",
        "gaara",
        "japanwaves",
        "matatabi",
        "narutomaki",
        "platypus",
        "ramen",
        "rank_bronze",
        "rank_diamond",
        "rank_emerald",
        "rank_gold",
        "rank_silver",
        "sleepingkatt",
        "static",
        "testcape"
    };

    /** View-pass descriptor: file suffix plus body yaw and pitch. */
    private static final class View {
        final String suffix;
        final float yaw;
        final float pitch;
        View(String suffix, float yaw, float pitch) {
            this.suffix = suffix; this.yaw = yaw; this.pitch = pitch;
        }
    }
    private static final View FRONT = new View("front", 0f, 0f);
    /** 3/4 view: 35° yaw and -15° pitch. */
    private static final View ANGLED = new View("angled", 35f, -15f);
    private final File outDir;
    /** "all" to process every cape, or a specific name to process just that
     *  one. */
    private final String filter;

    private final ModelBiped cloak = new ModelBiped();

    // Work list state ---------------------------------------------------
    private final List<String> capes;
    /** Index of the cape whose work we're currently processing. */
    private int capeIdx = 0;
    /** Next thing to do within the current cape. 0 = front PNG, 1 = angled
     *  PNG, 2 = GIF frames (one per render), 3 = write GIF file. */
    private int phase = 0;
    private int gifFrameIdx = 0;
    private List<int[]> currentFrameOrder;
    private List<BufferedImage> currentGifFrames;

    // Progress counters -------------------------------------------------
    private int totalSaved = 0;
    private int totalSkipped = 0;
    private boolean done = false;
    private String lastError;

    private GuiButton btnClose;

    public GuiCapeExport(String filter) {
        // The output folder sits under the game directory; mkdirs failing is not checked, so later
        // writes surface as per-cape errors instead.
        this.outDir = new File(Minecraft.func_71410_x().field_71412_D, "ndcapes-exports");
        if (!outDir.exists()) outDir.mkdirs();
        this.filter = filter == null ? "all" : filter;
        // Discovery probes resources at construction time, so the work list is fixed for the life
        // of this screen.
        this.capes = discoverCapes(this.filter);
    }

    /** Builds the sorted work list from scanned and fallback cape names,
     *  keeping only those that match the filter and have a frame 0 texture. */
    private static List<String> discoverCapes(String filter) {
        // A LinkedHashSet drops names found both by scanning and in the fallback list, so no cape
        // is exported twice.
        Set<String> candidates = new LinkedHashSet<String>();
        candidates.addAll(scanResourceRoot());
        // Always consider the built-in fallback list.
        candidates.addAll(Arrays.asList(FALLBACK_CAPES));
        List<String> sorted = new ArrayList<String>(candidates);
        Collections.sort(sorted);

        List<String> ok = new ArrayList<String>();
        for (String name : sorted) {
            // If a specific cape was requested, skip anything else.
            if (!filter.equalsIgnoreCase("all") && !name.equalsIgnoreCase(filter)) continue;
            if (capeFrameExists(name, 0)) ok.add(name);
        }
        return ok;
    }

    /** Lists the cape folder names found next to the code location: in a
     *  classes directory (or its sibling resources directories) or inside
     *  the mod jar. Errors yield whatever was collected so far. */
    private static Set<String> scanResourceRoot() {
        Set<String> out = new LinkedHashSet<String>();
        try {
            // The code source may be a classes directory in a development layout or the mod jar;
            // any other form yields no scanned names.
            URL src = GuiCapeExport.class.getProtectionDomain().getCodeSource().getLocation();
            if (src == null) return out;
            File f = new File(src.toURI());
            if (f.isDirectory()) {
                // Covers layouts where resources sit beside the classes folder one or two levels
                // up; a missing root is just skipped.
                File[] roots = new File[] {
                    new File(f, "assets/tm/textures/capes/"),
                    new File(f.getParentFile(), "resources/main/assets/tm/textures/capes/"),
                    new File(f.getParentFile().getParentFile(), "resources/main/assets/tm/textures/capes/"),
                };
                for (File root : roots) {
                    if (root.isDirectory()) {
                        File[] children = root.listFiles();
                        if (children == null) continue;
                        for (File c : children) {
                            if (c.isDirectory()) out.add(c.getName());
                        }
                    }
                }
            } else if (f.isFile()) {
                // Jar: walk entries and collect top-level directories that
                // live directly under CAPES_RESOURCE_PREFIX.
                JarFile jar = null;
                try {
                    jar = new JarFile(f);
                    Enumeration<JarEntry> en = jar.entries();
                    while (en.hasMoreElements()) {
                        String name = en.nextElement().getName();
                        if (!name.startsWith(CAPES_RESOURCE_PREFIX)) continue;
                        String rest = name.substring(CAPES_RESOURCE_PREFIX.length());
                        int slash = rest.indexOf('/');
                        // A slash at index 0 or no slash means a file directly under capes/ or the
                        // capes/ entry itself, not a cape folder.
                        if (slash <= 0) continue; // file directly under capes/, skip
                        String capeName = rest.substring(0, slash);
                        if (!capeName.isEmpty()) out.add(capeName);
                    }
                } finally {
                    if (jar != null) jar.close();
                }
            }
        } catch (Throwable ignored) {}
        return out;
    }

    /** Probes whether the given texture frame exists; a missing resource
     *  shows up as an IOException. */
    private static boolean capeFrameExists(String name, int frame) {
        try {
            // Only an IOException counts as missing; any other exception from the resource manager
            // propagates to the caller.
            Minecraft.func_71410_x().func_110442_L().func_110536_a(
                new ResourceLocation("tm:textures/capes/" + name + "/" + frame + ".png"));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Scans frames 0..63 and returns the frame numbers that exist as
     *  resources. */
    private static List<Integer> listFrameNumbers(String name) {
        List<Integer> nums = new ArrayList<Integer>();
        // Frame numbers are not required to be contiguous; gaps are skipped, and frames 64 and up
        // are never exported.
        for (int i = 0; i < 64; i++) {
            if (capeFrameExists(name, i)) nums.add(i);
        }
        return nums;
    }

    // ---- GUI init / render ---------------------------------------------

    @Override
    public void func_73866_w_() {
        btnClose = new GuiButton(0, field_146294_l / 2 - 60, this.field_146295_m - 32, 120, 20, "Cancel");
        this.field_146292_n.add(btnClose);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Very simple progress UI. One phase step per frame so the user sees
        // which cape and which view is currently being captured.
        if (done) {
            func_73734_a(0, 0, field_146294_l, field_146295_m, 0xFF12161B);
            this.func_73732_a(field_146289_q, "\u00a7a\u00a7lCape export complete",
                field_146294_l / 2, field_146295_m / 2 - 36, 0xFFFFFFFF);
            this.func_73732_a(field_146289_q, "\u00a7fSaved \u00a7a" + totalSaved +
                "\u00a7f files (" + totalSkipped + " skipped)",
                field_146294_l / 2, field_146295_m / 2 - 18, 0xFFFFFFFF);
            this.func_73732_a(field_146289_q, "\u00a77" + outDir.getAbsolutePath(),
                field_146294_l / 2, field_146295_m / 2, 0xFFFFFFFF);
            if (lastError != null)
                this.func_73732_a(field_146289_q, "\u00a7clast error: " + lastError,
                    field_146294_l / 2, field_146295_m / 2 + 16, 0xFFFFFFFF);
            super.func_73863_a(mouseX, mouseY, partialTicks);
            return;
        }

        // Each render call does one unit of work, so the export advances one step per drawn frame.
        if (capes.isEmpty()) {
            // No capes found: treat as done so the GUI shows the summary.
            done = true;
            return;
        }

        // Clear to transparent so the capture has alpha only where the
        // cape was drawn.
        GL11.glClearColor(0f, 0f, 0f, 0f);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);

        String cape = capes.get(capeIdx);
        File capeDir = new File(outDir, cape);
        if (!capeDir.exists()) capeDir.mkdirs();

        try {
            if (phase == 0) {
                renderAndSavePng(cape, 0, FRONT, capeDir);
                phase = 1;
            } else if (phase == 1) {
                renderAndSavePng(cape, 0, ANGLED, capeDir);
                phase = 2;
                gifFrameIdx = 0;
                // The frame list is built once per cape here, before phase 2 relies on it being
                // non-null.
                currentFrameOrder = packFrames(listFrameNumbers(cape));
                currentGifFrames = new ArrayList<BufferedImage>(currentFrameOrder.size());
            } else if (phase == 2) {
                // With no frames this moves straight to phase 3, which still writes a GIF from an
                // empty list.
                if (gifFrameIdx >= currentFrameOrder.size()) {
                    phase = 3;
                } else {
                    int frameNo = currentFrameOrder.get(gifFrameIdx)[0];
                    BufferedImage img = renderFrame(cape, frameNo, FRONT);
                    // Crop each frame to a square around its content.
                    BufferedImage cropped = cropToSquare(img, 12);
                    currentGifFrames.add(toBinaryAlphaFrame(cropped));
                    gifFrameIdx++;
                }
            } else if (phase == 3) {
                writeGif(capeDir, currentGifFrames);
                advanceCape();
            }
        } catch (Throwable t) {
            lastError = t.toString();
            totalSkipped++;
            t.printStackTrace();
            advanceCape();
        }

        // Minimal overlay so the user sees progress.
        int totalCapes = capes.size();
        func_73734_a(0, 0, field_146294_l, 26, 0xCC101418);
        // Clamped because capeIdx reaches capes.size() once the last cape finishes.
        int dispIdx = Math.min(capeIdx, totalCapes - 1);
        String dispName = done ? "(done)" : capes.get(dispIdx);
        String label = "\u00a7fExporting cape \u00a7a" + (dispIdx + 1) + "\u00a77/\u00a7f" + totalCapes +
            "  \u00a77current: \u00a7a" + dispName +
            " \u00a77phase: " + phaseLabel();
        field_146289_q.func_78276_b(label, 8, 9, 0xFFFFFFFF);

        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /** "front PNG", "angled PNG", "GIF frame N/M", or "writing GIF". */
    private String phaseLabel() {
        switch (phase) {
            case 0: return "front PNG";
            case 1: return "angled PNG";
            case 2: return "GIF frame " + gifFrameIdx + "/" + (currentFrameOrder == null ? "?" : currentFrameOrder.size());
            case 3: return "writing GIF";
            default: return "?";
        }
    }

    /**
     * Clears per-cape state so phaseLabel and the next cape start from phase 0; the last advance
     * relabels the button to Close.
     */
    private void advanceCape() {
        currentGifFrames = null;
        currentFrameOrder = null;
        phase = 0;
        capeIdx++;
        if (capeIdx >= capes.size()) {
            done = true;
            btnClose.field_146126_j = "Close";
        }
    }

    /** Wraps each frame number in a one-element array. */
    private static List<int[]> packFrames(List<Integer> nums) {
        List<int[]> out = new ArrayList<int[]>(nums.size());
        // Example: frames [0, 1, 3] become [[0], [1], [3]]; only element 0 of each array is ever
        // read.
        for (Integer n : nums) out.add(new int[]{ n });
        return out;
    }

    // ---- Rendering capture ---------------------------------------------

    private void renderAndSavePng(String cape, int frame, View view, File capeDir) throws IOException {
        BufferedImage img = renderFrame(cape, frame, view);
        // Pad 12 means up to 12 transparent pixels around the content, fewer where it touches the
        // canvas edge.
        BufferedImage cropped = autoCrop(img, 12);
        File out = new File(capeDir, "frame" + frame + "_" + view.suffix + ".png");
        ImageIO.write(cropped, "PNG", out);
        totalSaved++;
    }

    /** Draws the cape straight into the back buffer and reads it back with
     *  glReadPixels. */
    private BufferedImage renderFrame(String cape, int frame, View view) {
        ResourceLocation tex = new ResourceLocation(
            "tm:textures/capes/" + cape + "/" + frame + ".png");
        int cx = field_146294_l / 2;
        int cy = field_146295_m / 2;
        // Centred on the GUI-scaled screen; RENDER_SCALE 160 times the model scale 0.0625 makes
        // one model pixel 10 GUI units.
        drawCape(tex, cx, cy, RENDER_SCALE, view.yaw, view.pitch);
        return captureScreen();
    }

    /** Draws the cloak model in screen space with the given texture and
     *  body pose, restoring the touched GL state afterwards. */
    private void drawCape(ResourceLocation tex, int cx, int cy, float scale, float bodyYaw, float bodyPitch) {
        boolean lightingWas = GL11.glIsEnabled(GL11.GL_LIGHTING);
        boolean blendWas = GL11.glIsEnabled(GL11.GL_BLEND);
        boolean depthWas = GL11.glIsEnabled(GL11.GL_DEPTH_TEST);
        boolean cullWas = GL11.glIsEnabled(GL11.GL_CULL_FACE);

        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);
        // Depth test is on so the cloak's own faces sort correctly; culling is off so the inside
        // of the cape shows when angled.
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1f, 1f, 1f, 1f);

        GL11.glPushMatrix();
        // Z 100 lifts the model in front of the GUI layer; the -0.5 translate shifts it up by half
        // of the scaled unit.
        GL11.glTranslatef(cx, cy, 100f);
        GL11.glScalef(scale, scale, scale);
        GL11.glTranslatef(0f, -0.5f, 0f);
        GL11.glRotatef(bodyPitch, 1f, 0f, 0f);
        GL11.glRotatef(bodyYaw, 0f, 1f, 0f);
        GL11.glTranslatef(0.0f, 0.0f, 2.0f / 16.0f);
        // Order matters: body pitch then yaw rotate the pose, then the fixed offset, tilt and 180°
        // turn face the cloak's front toward the viewer.
        GL11.glRotatef(6f, 1f, 0f, 0f);
        GL11.glRotatef(180f, 0f, 1f, 0f);

        Minecraft.func_71410_x().func_110434_K().func_110577_a(tex);
        cloak.func_78111_c(0.0625f);
        GL11.glPopMatrix();

        // Restore GL state the rest of the GUI expects.
        if (lightingWas) GL11.glEnable(GL11.GL_LIGHTING); else GL11.glDisable(GL11.GL_LIGHTING);
        if (cullWas) GL11.glEnable(GL11.GL_CULL_FACE); else GL11.glDisable(GL11.GL_CULL_FACE);
        // Depth and blend are only switched off again, never back on, since this method only ever
        // enables them.
        if (!depthWas) GL11.glDisable(GL11.GL_DEPTH_TEST);
        if (!blendWas) GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1f, 1f, 1f, 1f);
    }

    /** Grabs the current back buffer as a BufferedImage, flipped right-way-up
     *  to match AWT's top-left origin. */
    private BufferedImage captureScreen() {
        // Uses the framebuffer size in real pixels, not the GUI-scaled width and height, so the
        // whole buffer is read.
        final int w = field_146297_k.field_71443_c;
        final int h = field_146297_k.field_71440_d;
        ByteBuffer buf = BufferUtils.createByteBuffer(w * h * 4);
        GL11.glGetError(); // drain any stale GL error before the read
        // Alignment 1 keeps rows tightly packed so the offset math below holds for any width.
        GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
        GL11.glReadPixels(0, 0, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buf);
        // GL reads from the bottom-left; AWT indexes from the top-left.
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            // Example: with h = 480, output row 0 reads GL row 479, the top of the screen.
            int srcRow = ((h - 1 - y) * w) * 4;
            for (int x = 0; x < w; x++) {
                int o = srcRow + x * 4;
                int r = buf.get(o) & 0xFF;
                int g = buf.get(o + 1) & 0xFF;
                int b = buf.get(o + 2) & 0xFF;
                int a = buf.get(o + 3) & 0xFF;
                row[x] = (a << 24) | (r << 16) | (g << 8) | b;
            }
            img.setRGB(0, y, w, 1, row, 0, w);
        }
        return img;
    }

    /** Bounding-box crops everything with alpha &gt; 8 and pads by a fixed
     *  number of transparent pixels on every edge, clipped to the canvas. */
    private static BufferedImage autoCrop(BufferedImage src, int pad) {
        int w = src.getWidth();
        int h = src.getHeight();
        int x0 = w, y0 = h, x1 = -1, y1 = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = (src.getRGB(x, y) >>> 24) & 0xFF;
                // An alpha threshold of 8 ignores near-invisible fringe pixels when finding the
                // bounds.
                if (a > 8) {
                    if (x < x0) x0 = x;
                    if (x > x1) x1 = x;
                    if (y < y0) y0 = y;
                    if (y > y1) y1 = y;
                }
            }
        }
        if (x1 < 0 || y1 < 0) {
            // Fully transparent frame; return a 1x1 transparent image.
            return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        }
        x0 = Math.max(0, x0 - pad);
        y0 = Math.max(0, y0 - pad);
        x1 = Math.min(w - 1, x1 + pad);
        y1 = Math.min(h - 1, y1 + pad);
        // Copied so the result does not share the full-screen buffer with the subimage.
        return deepCopy(src.getSubimage(x0, y0, x1 - x0 + 1, y1 - y0 + 1));
    }

    /** Crops to a padded square centred on the alpha-content bounding box,
     *  clipped to the canvas. */
    private BufferedImage cropToSquare(BufferedImage src, int pad) {
        int w = src.getWidth();
        int h = src.getHeight();
        int x0 = w, y0 = h, x1 = -1, y1 = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = (src.getRGB(x, y) >>> 24) & 0xFF;
                if (a > 8) {
                    if (x < x0) x0 = x;
                    if (x > x1) x1 = x;
                    if (y < y0) y0 = y;
                    if (y > y1) y1 = y;
                }
            }
        }
        if (x1 < 0 || y1 < 0)
            return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        int cx = (x0 + x1) / 2;
        int cy = (y0 + y1) / 2;
        // Example: content 100 wide and 60 tall with pad 12 gives half = 62, a square of about 125
        // pixels.
        int half = (Math.max(x1 - x0, y1 - y0) / 2) + pad;
        x0 = Math.max(0, cx - half);
        y0 = Math.max(0, cy - half);
        x1 = Math.min(w - 1, cx + half);
        y1 = Math.min(h - 1, cy + half);
        // Keep it square after clipping to the edge of the canvas.
        int side = Math.min(x1 - x0 + 1, y1 - y0 + 1);
        return deepCopy(src.getSubimage(x0, y0, side, side));
    }

    private static BufferedImage deepCopy(BufferedImage sub) {
        BufferedImage copy = new BufferedImage(sub.getWidth(), sub.getHeight(), BufferedImage.TYPE_INT_ARGB);
        copy.getGraphics().drawImage(sub, 0, 0, null);
        return copy;
    }

    /** Converts a true-color ARGB frame into a binary-alpha frame: any
     *  pixel with alpha &lt; 128 becomes fully transparent (all zero),
     *  everything else becomes fully opaque, since GIF only has on/off
     *  transparency. */
    private static BufferedImage toBinaryAlphaFrame(BufferedImage src) {
        int w = src.getWidth();
        int h = src.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = src.getRGB(x, y);
                int a = (p >>> 24) & 0xFF;
                // The cutoff at 128 turns semi-transparent cape edges into either solid colour or
                // a hole.
                out.setRGB(x, y, a < 128 ? 0x00000000 : (0xFF000000 | (p & 0x00FFFFFF)));
            }
        }
        return out;
    }

    private void writeGif(File capeDir, List<BufferedImage> frames) throws IOException {
        // Pad every frame, centred, to one square size so the GIF canvas
        // fits the largest frame.
        int maxSide = 1;
        for (BufferedImage f : frames) {
            maxSide = Math.max(maxSide, Math.max(f.getWidth(), f.getHeight()));
        }
        List<BufferedImage> normalised = new ArrayList<BufferedImage>(frames.size());
        for (BufferedImage f : frames) normalised.add(padTo(f, maxSide, maxSide));
        File out = new File(capeDir, "animation.gif");
        AnimatedGifWriter.write(out, normalised, GIF_FRAME_DELAY_CS, true);
        totalSaved++;
    }

    /** Centres the image on a transparent canvas of the given size. */
    private static BufferedImage padTo(BufferedImage src, int w, int h) {
        if (src.getWidth() == w && src.getHeight() == h) return src;
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        // Integer division puts any odd leftover pixel on the right or bottom edge.
        int ox = (w - src.getWidth()) / 2;
        int oy = (h - src.getHeight()) / 2;
        out.getGraphics().drawImage(src, ox, oy, null);
        return out;
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button == btnClose) {
            // Closing stops the export wherever it is; files already written stay on disk.
            field_146297_k.func_147108_a(null);
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // ESC always closes the screen, even mid-export.
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    // The game keeps running while this screen is open.
    @Override
    public boolean func_73868_f() { return false; }
}
