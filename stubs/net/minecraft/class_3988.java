// Stand-in for Minecraft 1.21.8's MerchantEntity (class_3988): reads its `Offers`.
package net.minecraft;

public class class_3988 extends class_1309 {
    protected class_1916 field_17721;

    public class_3988(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5651(class_11368 view) {
        super.method_5651(view);
        field_17721 = class_1916.fromNbt(view.compound().getCompound("Offers"));
    }
}
