package net.prinevia.fallout

/**
 * How a copied block or player position is formatted; the copy-mode key steps through them in this order.
 */
enum class CopyMode {
    X, Y, Z, XYZ, X_Y_Z, X_Y_Z_COMMA, XYZ_TOML, ID, NAMESPACED_ID
}
