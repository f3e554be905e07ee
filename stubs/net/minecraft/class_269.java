// Stand-in for Minecraft 1.21.8's Scoreboard (class_269): teams; removing a holder from a team it is not on
// throws.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_269 {
    private static final Logger field_36309 = LoggerFactory.getLogger("Scoreboard");
    final Map<String, class_268> teams = new LinkedHashMap<>();
    private final Map<String, class_268> teamsByHolder = new HashMap<>();

    class_268 team(String name) {
        return teams.computeIfAbsent(name, class_268::new);
    }

    /**
     * Returns nothing here, where the game's method returns whether the holder was added.
     */
    void addScoreHolderToTeam(String holder, class_268 team) {
        if (method_1164(holder) != null) {
            method_1157(holder, method_1164(holder));
        }
        teamsByHolder.put(holder, team);
        team.holders.add(holder);
    }

    public class_268 method_1164(String holder) {
        return teamsByHolder.get(holder);
    }

    public void method_1157(String holder, class_268 team) {
        if (method_1164(holder) != team) {
            throw new IllegalStateException(holder + " is not on team " + team.name);
        }
        teamsByHolder.remove(holder);
        team.holders.remove(holder);
    }
}
