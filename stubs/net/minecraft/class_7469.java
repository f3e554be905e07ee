// Stand-in for Minecraft 1.21.8's MessageSignatureData (class_7469): nothing here is signed.
package net.minecraft;

public final class class_7469 {
}
