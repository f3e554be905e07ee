// Stand-in for Minecraft 1.21.8's Identifier (class_2960).
package net.minecraft;

public record class_2960(String namespace, String path) {
    /**
     * Unlike the game's Identifier, invalid characters are not rejected.
     */
    static class_2960 of(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    public String method_12832() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
