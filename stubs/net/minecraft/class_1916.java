// Stand-in for Minecraft 1.21.8's TradeOfferList (class_1916), read from the `Recipes` of `Offers`.
package net.minecraft;

import java.util.ArrayList;

public class class_1916 extends ArrayList<class_1914> {
    static class_1916 fromNbt(class_2487 offers) {
        class_1916 list = new class_1916();
        for (Object recipe : offers.getList("Recipes")) {
            if (recipe instanceof class_2487 nbt) {
                list.add(new class_1914(nbt));
            }
        }
        return list;
    }
}
