// Stand-in for Minecraft 1.21.8's PlayerListHud (class_355): the tab list's header and players with their skins.
package net.minecraft;

import java.util.Collection;

public class class_355 {
    private class_2561 field_2153;

    public void method_1925(class_2561 header) {
        field_2153 = header;
    }

    void render(class_332 context, class_327 textRenderer, Collection<class_640> players) {
        if (field_2153 != null) {
            context.method_51439(textRenderer, field_2153, 150, 10, -1, true);
        }
        int y = 20;
        for (class_640 player : players) {
            context.draw("skin " + player.method_2968().texture() + " at 150," + y);
            context.method_51439(textRenderer, class_2561.method_43470(player.profile.getName()), 160, y, -1, true);
            y += 9;
        }
    }
}
