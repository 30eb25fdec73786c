// Stand-in for Forge's Configuration: reads and writes a .cfg file of nested categories and typed entries.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Configuration {
    private final File file;
    /** Every category by qualified name ("parent.child"). */
    private final Map<String, ConfigCategory> categories = new TreeMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        // A malformed or unreadable file makes this constructor throw. Forge's constructor catches
        // the failure instead: it renames the bad file aside and loads again, which leaves an
        // empty configuration.
        load();
    }

    // ---- reading -------------------------------------------------------------------------

    public void load() {
        categories.clear();
        changed = false;
        // A missing file is left missing here, and load returns with no categories. Forge's load
        // creates the parent folders and an empty file first.
        if (file == null || !file.exists()) return;
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("Error while loading config " + file, e);
        }
        ConfigCategory current = null;
        String listName = null;
        Property.Type listType = null;
        List<String> listValues = null;
        int lineNo = 0;
        for (String raw : lines) {
            lineNo++;
            String line = raw.trim();
            if (listValues != null) {
                if (line.equals(">")) {
                    current.put(listName, new Property(listValues.toArray(new String[0]), listType));
                    listValues = null;
                } else if (!line.isEmpty()) {
                    listValues.add(line);
                }
                continue;
            }
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.equals("}")) {
                if (current == null) throw new RuntimeException("Unmatched '}' in " + file + ":" + lineNo);
                current = current.parent;
                continue;
            }
            boolean entry = line.length() > 2 && line.charAt(1) == ':' && Character.isLetter(line.charAt(0));
            if (!entry && line.endsWith("{")) {
                String name = unquote(line.substring(0, line.length() - 1).trim());
                String qualified = current == null ? name : current.getQualifiedName() + "." + name;
                ConfigCategory cat = categories.get(qualified);
                if (cat == null) {
                    cat = new ConfigCategory(name, current);
                    categories.put(qualified, cat);
                }
                current = cat;
                continue;
            }
            if (current == null || !entry)
                throw new RuntimeException("Malformed line in " + file + ":" + lineNo + ": " + raw);
            Property.Type type = Property.Type.byId(line.charAt(0));
            String rest = raw.substring(raw.indexOf(':') + 1);
            int nameEnd;
            String name;
            if (rest.startsWith("\"")) {
                nameEnd = rest.indexOf('"', 1) + 1;
                if (nameEnd == 0) throw new RuntimeException("Unclosed quote in " + file + ":" + lineNo);
                name = rest.substring(1, nameEnd - 1);
            } else {
                nameEnd = 0;
                while (nameEnd < rest.length() && rest.charAt(nameEnd) != '=' && rest.charAt(nameEnd) != '<') nameEnd++;
                name = rest.substring(0, nameEnd).trim();
            }
            String after = rest.substring(nameEnd).trim();
            if (after.startsWith("=")) {
                String value = rest.substring(rest.indexOf('=', nameEnd) + 1);
                current.put(name, new Property(value, type));
            } else if (after.startsWith("<")) {
                listName = name;
                listType = type;
                listValues = new ArrayList<>();
            } else {
                throw new RuntimeException("Malformed line in " + file + ":" + lineNo + ": " + raw);
            }
        }
        if (current != null || listValues != null) throw new RuntimeException("Unexpected end of " + file);
        for (ConfigCategory cat : categories.values()) cat.resetChangedState();
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    // ---- categories ----------------------------------------------------------------------

    public ConfigCategory getCategory(String category) {
        ConfigCategory cat = categories.get(category);
        if (cat != null) return cat;
        int dot = category.lastIndexOf('.');
        ConfigCategory parent = dot < 0 ? null : getCategory(category.substring(0, dot));
        cat = new ConfigCategory(dot < 0 ? category : category.substring(dot + 1), parent);
        categories.put(category, cat);
        changed = true;
        return cat;
    }

    public void removeCategory(ConfigCategory category) {
        for (ConfigCategory child : category.getChildren()) removeCategory(child);
        if (categories.remove(category.getQualifiedName()) != null) changed = true;
        if (category.parent != null) category.parent.children.remove(category);
    }

    public boolean hasCategory(String category) { return categories.containsKey(category); }

    public Set<String> getCategoryNames() { return new java.util.LinkedHashSet<>(categories.keySet()); }

    public boolean hasKey(String category, String key) {
        ConfigCategory cat = categories.get(category);
        return cat != null && cat.containsKey(key);
    }

    public void addCustomCategoryComment(String category, String comment) {
        getCategory(category).setComment(comment);
    }

    // ---- properties ----------------------------------------------------------------------

    /** The entry under the key, or the default put in its place when it is missing, of the other shape or unreadable as the type. */
    private Property get(String category, String key, Property defaultProp, String comment) {
        ConfigCategory cat = getCategory(category);
        Property prop = cat.get(key);
        Property.Type type = defaultProp.getType();
        if (prop == null || prop.isList() != defaultProp.isList() || !prop.isValid(type)) {
            prop = defaultProp;
            cat.put(key, prop);
        } else if (prop.getType() != type) {
            prop.setType(type);
            changed = true;
        }
        prop.comment = comment;
        return prop;
    }

    public Property get(String category, String key, int defaultValue) { return get(category, key, defaultValue, null); }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category, key, new Property(Integer.toString(defaultValue), Property.Type.INTEGER), comment);
    }

    public Property get(String category, String key, boolean defaultValue) { return get(category, key, defaultValue, null); }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        return get(category, key, new Property(Boolean.toString(defaultValue), Property.Type.BOOLEAN), comment);
    }

    public Property get(String category, String key, double defaultValue) { return get(category, key, defaultValue, null); }

    public Property get(String category, String key, double defaultValue, String comment) {
        return get(category, key, new Property(Double.toString(defaultValue), Property.Type.DOUBLE), comment);
    }

    public Property get(String category, String key, String defaultValue) { return get(category, key, defaultValue, null); }

    public Property get(String category, String key, String defaultValue, String comment) {
        return get(category, key, new Property(defaultValue, Property.Type.STRING), comment);
    }

    public Property get(String category, String key, String[] defaultValues, String comment) {
        return get(category, key, new Property(defaultValues, Property.Type.STRING), comment);
    }

    public Property get(String category, String key, int[] defaultValues, String comment) {
        String[] values = new String[defaultValues.length];
        for (int i = 0; i < values.length; i++) values[i] = Integer.toString(defaultValues[i]);
        return get(category, key, new Property(values, Property.Type.INTEGER), comment);
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Property prop = get(category, name, defaultValue, comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        return Math.max(minValue, Math.min(maxValue, prop.getInt(defaultValue)));
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        Property prop = get(category, name, (double) defaultValue, comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        return Math.max(minValue, Math.min(maxValue, (float) prop.getDouble(defaultValue)));
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return get(category, name, defaultValue, comment + " [default: " + defaultValue + "]").getBoolean(defaultValue);
    }

    public String getString(String name, String category, String defaultValue, String comment, String[] validValues) {
        // The validValues argument is ignored. Forge only records it on the property for its
        // config screen, and it returns the stored string whether or not that string is among
        // those values, so the result is the same.
        return get(category, name, defaultValue, comment + " [default: " + defaultValue + "]").getString();
    }

    // ---- writing -------------------------------------------------------------------------

    public boolean hasChanged() {
        if (changed) return true;
        for (ConfigCategory cat : categories.values()) if (cat.hasChanged()) return true;
        return false;
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n");
        for (ConfigCategory cat : categories.values())
            if (cat.parent == null) writeCategory(out, cat, "");
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) parent.mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Error while saving config " + file, e);
        }
        changed = false;
        for (ConfigCategory cat : categories.values()) cat.resetChangedState();
    }

    private void writeCategory(StringBuilder out, ConfigCategory cat, String indent) {
        out.append('\n');
        writeComment(out, cat.getComment(), indent);
        out.append(indent).append(quote(cat.getName())).append(" {\n");
        String inner = indent + "    ";
        for (String key : cat.orderedKeys()) {
            Property prop = cat.get(key);
            writeComment(out, prop.comment, inner);
            out.append(inner).append(prop.getType().id).append(':').append(quote(key));
            if (prop.isList()) {
                out.append(" <\n");
                for (String v : prop.getStringList()) out.append(inner).append("    ").append(v).append('\n');
                out.append(inner).append(" >\n");
            } else {
                out.append('=').append(prop.getString()).append('\n');
            }
        }
        for (ConfigCategory child : cat.children)
            if (categories.get(child.getQualifiedName()) == child) writeCategory(out, child, inner);
        out.append(indent).append("}\n");
    }

    private static void writeComment(StringBuilder out, String comment, String indent) {
        if (comment == null || comment.isEmpty()) return;
        for (String line : comment.split("\r?\n")) out.append(indent).append("# ").append(line).append('\n');
    }

    private static String quote(String name) {
        return name.matches("[A-Za-z0-9._-]+") ? name : "\"" + name + "\"";
    }
}
