// Stand-in for Cloth Config's Requirement: whether an entry may be changed.
package me.shedaniel.clothconfig2.api;

public interface Requirement {
    boolean check();

    static Requirement isFalse(AbstractConfigListEntry<Boolean> entry) {
        return () -> !entry.getValue();
    }
}
