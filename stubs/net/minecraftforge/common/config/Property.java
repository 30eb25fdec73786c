// Stand-in for Forge's config Property: one typed entry (single value or list) with its comment.
package net.minecraftforge.common.config;

public class Property {
    public enum Type {
        STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

        final char id;

        Type(char id) { this.id = id; }

        static Type byId(char id) {
            for (Type t : values()) if (t.id == id) return t;
            return STRING;
        }
    }

    private Type type;
    private String value;
    private String[] values;
    private final boolean isList;
    private boolean changed;
    public String comment;

    public Property(String value, Type type) {
        this.value = value;
        this.type = type;
        this.isList = false;
    }

    public Property(String[] values, Type type) {
        this.values = values.clone();
        this.type = type;
        this.isList = true;
    }

    public Type getType() { return type; }

    void setType(Type type) { this.type = type; }

    boolean isList() { return isList; }

    public String getString() { return isList ? String.join(",", values) : value; }

    public String[] getStringList() { return isList ? values.clone() : new String[] { value }; }

    public int getInt() { return getInt(0); }

    public int getInt(int _default) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return _default;
        }
    }

    public double getDouble() { return getDouble(0.0D); }

    public double getDouble(double _default) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return _default;
        }
    }

    public boolean getBoolean() { return getBoolean(false); }

    public boolean getBoolean(boolean _default) {
        if (value == null) return _default;
        String v = value.trim();
        if (v.equalsIgnoreCase("true")) return true;
        if (v.equalsIgnoreCase("false")) return false;
        return _default;
    }

    public int[] getIntList() {
        java.util.List<Integer> list = new java.util.ArrayList<>();
        for (String s : getStringList()) {
            try {
                list.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        int[] out = new int[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i);
        return out;
    }

    /** The defaults a config screen would offer; there is none here. */
    public void setDefaultValues(String[] defaultValues) {}

    boolean isValid(Type t) {
        if (isList) {
            for (String s : values) if (!valid(t, s)) return false;
            return true;
        }
        return valid(t, value);
    }

    private static boolean valid(Type t, String s) {
        if (s == null) return false;
        try {
            switch (t) {
                case INTEGER: Integer.parseInt(s.trim()); return true;
                case DOUBLE: Double.parseDouble(s.trim()); return true;
                case BOOLEAN: return s.trim().equalsIgnoreCase("true") || s.trim().equalsIgnoreCase("false");
                default: return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void set(String value) {
        // On a list the text is split at commas here, while Forge's set(String) changes only the
        // single value and leaves a list's values as they are.
        if (isList) this.values = value.split(",");
        else this.value = value;
        changed = true;
    }

    public void set(int value) { set(Integer.toString(value)); }

    public void set(boolean value) { set(Boolean.toString(value)); }

    public void set(double value) { set(Double.toString(value)); }

    boolean hasChanged() { return changed; }

    void resetChangedState() { changed = false; }
}
