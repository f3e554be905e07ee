// Stand-in for Minecraft 1.21.8's InGameHud (class_329): the tick counter, the chat, the tab list and the teams.
package net.minecraft;

public class class_329 {
    int ticks;
    final class_338 chatHud = new class_338();
    final class_355 playerListHud = new class_355();

    public int method_1738() {
        return ticks;
    }

    public class_338 method_1743() {
        return chatHud;
    }

    void render(class_332 context, class_310 client) {
        chatHud.render(context, client.textRenderer);
        playerListHud.render(context, client.textRenderer, client.networkHandler.players.values());
        client.field_1687.scoreboard.teams.values().forEach(team -> context.draw("team " + team.name + ": " + String.join(", ", team.holders)));
    }
}
