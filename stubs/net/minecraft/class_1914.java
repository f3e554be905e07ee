// Stand-in for Minecraft 1.21.8's TradeOffer (class_1914): `buy`, `buyB` and `sell`.
package net.minecraft;

public class class_1914 {
    private final class_1799 firstBuy;
    private final class_1799 secondBuy;
    private final class_1799 sell;

    /**
     * Unlike the game, uses and price data are not read.
     */
    class_1914(class_2487 nbt) {
        firstBuy = class_1799.fromNbt(nbt.getCompound("buy"));
        secondBuy = class_1799.fromNbt(nbt.getCompound("buyB"));
        sell = class_1799.fromNbt(nbt.getCompound("sell"));
    }

    public class_1799 method_19272() {
        return firstBuy;
    }

    public class_1799 method_8247() {
        return secondBuy;
    }

    public class_1799 method_8250() {
        return sell;
    }
}
