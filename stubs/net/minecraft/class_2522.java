// Stand-in for Minecraft 1.21.8's StringNbtReader (class_2522): reads SNBT text into a compound.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2522 {
    private final String text;
    private int pos;

    private class_2522(String text) {
        this.text = text;
    }

    public static class_2487 method_67315(String snbt) {
        class_2522 reader = new class_2522(snbt);
        Object value = reader.value();
        reader.skipSpace();
        if (!(value instanceof class_2487 compound) || reader.pos < snbt.length()) {
            throw reader.error("expected one compound");
        }
        return compound;
    }

    /**
     * Every parse error is an IllegalArgumentException here; the game's reader throws Brigadier's
     * CommandSyntaxException.
     */
    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " at " + pos + ": " + text);
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private boolean accept(char c) {
        skipSpace();
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!accept(c)) {
            throw error("expected '" + c + "'");
        }
    }

    private Object value() {
        if (accept('{')) {
            class_2487 compound = new class_2487();
            if (!accept('}')) {
                do {
                    String key = string();
                    expect(':');
                    compound.put(key, value());
                } while (accept(','));
                expect('}');
            }
            return compound;
        }
        if (accept('[')) {
            // A typed array ([B;...], [I;...], [L;...]) is read as a plain list of its numbers.
            if (text.startsWith(";", pos + 1) && "BIL".indexOf(text.charAt(pos)) >= 0) {
                pos += 2;
            }
            List<Object> list = new ArrayList<>();
            if (!accept(']')) {
                do {
                    list.add(value());
                } while (accept(','));
                expect(']');
            }
            return list;
        }
        skipSpace();
        boolean quoted = pos < text.length() && (text.charAt(pos) == '"' || text.charAt(pos) == '\'');
        String word = string();
        return quoted ? word : number(word);
    }

    private String string() {
        skipSpace();
        int start = pos;
        if (pos < text.length() && (text.charAt(pos) == '"' || text.charAt(pos) == '\'')) {
            char quote = text.charAt(pos++);
            StringBuilder value = new StringBuilder();
            while (pos < text.length() && text.charAt(pos) != quote) {
                // The character after a backslash is taken as is, so \n gives n; the game's reader
                // decodes escapes such as \n into their characters.
                value.append(text.charAt(pos) == '\\' ? text.charAt(++pos) : text.charAt(pos));
                pos++;
            }
            expect(quote);
            return value.toString();
        }
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "_-.+".indexOf(text.charAt(pos)) >= 0)) {
            pos++;
        }
        if (pos == start) {
            throw error("expected a value");
        }
        return text.substring(start, pos);
    }

    private static Object number(String word) {
        if (word.equals("true") || word.equals("false")) {
            return (byte) (word.equals("true") ? 1 : 0);
        }
        if (!word.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?[bBsSlLfFdD]?")) {
            return word;
        }
        String digits = word.replaceAll("[bBsSlLfFdD]$", "");
        return switch (Character.toLowerCase(word.charAt(word.length() - 1))) {
            case 'b' -> Byte.parseByte(digits);
            case 's' -> Short.parseShort(digits);
            case 'l' -> Long.parseLong(digits);
            case 'f' -> Float.parseFloat(digits);
            case 'd' -> Double.parseDouble(digits);
            default -> digits.matches("[-+]?\\d+") ? (Object) Integer.parseInt(digits) : (Object) Double.parseDouble(digits);
        };
    }
}
