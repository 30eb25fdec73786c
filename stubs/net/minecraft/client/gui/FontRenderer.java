// Stand-in for Minecraft's FontRenderer: measures and wraps text (6 pixels a character, formatting codes take none) and draws nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public int field_78288_b = 9;

    public int func_78256_a(String text) {
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) i++;
            else width += 6;
        }
        return width;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return x + func_78256_a(text);
    }

    public int func_78261_a(String text, int x, int y, int color) {
        return x + func_78256_a(text) + 1;
    }

    /** Splits text into lines no wider than the width, breaking at spaces where it can and at newlines. */
    public List func_78271_c(String text, int width) {
        // Formatting codes are not carried onto the next line here, unlike the real renderer.
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ", -1)) {
                String candidate = line.isEmpty() ? word : line + " " + word;
                if (!line.isEmpty() && func_78256_a(candidate) > width) {
                    lines.add(line);
                    line = word;
                } else {
                    line = candidate;
                }
                while (func_78256_a(line) > width && line.length() > 1) {
                    int cut = 1;
                    while (cut < line.length() && func_78256_a(line.substring(0, cut + 1)) <= width) cut++;
                    lines.add(line.substring(0, cut));
                    line = line.substring(cut);
                }
            }
            lines.add(line);
        }
        return lines;
    }
}
