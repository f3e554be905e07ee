// Stand-in for Minecraft 1.21.8's Text (class_2561): plain strings and translation keys.
package net.minecraft;

public interface class_2561 {
    String getString();

    class_5250 method_27661();

    static class_5250 method_43470(String literal) {
        return new class_5250(literal, null);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key);
    }

    static class_5250 method_43473() {
        return new class_5250("", null);
    }
}
