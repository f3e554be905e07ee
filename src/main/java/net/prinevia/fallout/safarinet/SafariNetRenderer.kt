/*
 * Draws information about an entity stored in the given stack. The constructor rebuilds that
 * entity from NBT saved on the stack, and draw() then shows a tooltip of special details, an
 * equipment grid, a trade list and a spinning model, each placed relative to x, y. The newer raw
 * compound field is read first, and the older Base64 string field only as a fallback. The
 * companion object holds state shared by every instance, so the pinned renderer and the rotation
 * counter carry across frames and across stacks.
 */
package net.prinevia.fallout.safarinet

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.MapCodec
import java.nio.charset.StandardCharsets
import java.util.Base64
import net.minecraft.class_1299
import net.minecraft.class_1304
import net.minecraft.class_1309
import net.minecraft.class_1641
import net.minecraft.class_1646
import net.minecraft.class_1799
import net.minecraft.class_1916
import net.minecraft.class_2487
import net.minecraft.class_2509
import net.minecraft.class_2522
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_327
import net.minecraft.class_332
import net.minecraft.class_3730
import net.minecraft.class_4050
import net.minecraft.class_4139
import net.minecraft.class_437
import net.minecraft.class_490
import net.minecraft.class_746
import net.minecraft.class_7833
import net.minecraft.class_8002
import net.minecraft.class_8942
import net.minecraft.class_9279
import net.minecraft.class_9334
import net.prinevia.fallout.player.PlayerData
import net.prinevia.fallouttweak.mixin.IMixinMerchantEntity
import net.prinevia.fallouttweak.mixin.IMixinZombieVillagerEntity
import net.minecraft.class_11352
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger
import org.joml.Quaternionf
import org.joml.Vector3f

/**
 * x and y are the anchor every panel is offset from: the model and equipment go left and up from
 * it, the trade list right and down.
 */
class SafariNetRenderer(
    val stack: class_1799,
    val context: class_332,
    val textRenderer: class_327,
    val x: Int,
    val y: Int
) {
    /**
     * Read once at construction, and the !! throws if there is no value then. Its method_56673
     * result is used when reading the entity data.
     */
    val player: class_746 = class_310.method_1551().field_1724!!
    /**
     * Stays null when no data is found, when creation fails or when the result is not a
     * class_1309. In that case draw() does nothing.
     */
    var entity: class_1309? = null

    private var mouseX = 0
    private var mouseY = 0

    var isEntityEgg: Boolean = false

    init {
        // When the stack has no component, the empty default is used, so both codec reads below
        // fail.
        val nbtComponent = stack.method_57353().method_58694(class_9334.field_49628) ?: class_9279.field_49302
        val data = nbtComponent.method_59980(class_2509.field_11560, RAW_CODEC)
        // The raw compound field wins, and the Base64 field is tried only when the raw read yields
        // no result.
        var tag = loadData(data)
        if (tag == null) {
            val oldData = nbtComponent.method_59980(class_2509.field_11560, OLD_CODEC)
            tag = loadData(oldData)
        }

        tag?.let { nbt ->
            val view =
                class_11352.method_71417(class_8942.field_60348, player.method_56673(), nbt)
            val entity = class_1299.method_5892(
                view,
                class_310.method_1551().field_1687,
                class_3730.field_52444
            )
            // method_5892 returns an Optional. The created entity gets method_5651 with the same
            // view and is kept only if it is a class_1309.
            if (!entity.isEmpty) {
                val e = entity.get()
                e.method_5651(view)
                if (e is class_1309) {
                    this.entity = e
                }
            }
        }
    }

    /**
     * Alt edge detection uses the shared lastAltState. On the frame the key goes down, this
     * instance becomes pinned, and on the frame it is released the pin clears. While a pin is
     * held, any other renderer draws the pinned one instead, so its details stay on screen.
     */
    fun draw() {
        if (entity == null) return
        val currentAltState = class_437.method_25443()
        if (currentAltState && !lastAltState) {
            isPinned = true
            pinnedRenderer = this
        } else if (!currentAltState && lastAltState) {
            isPinned = false
            pinnedRenderer = null
        }
        lastAltState = currentAltState

        if (isPinned && pinnedRenderer != this) {
            drawLastStateIfExist(mouseX, mouseY)
            return
        }

        // The panels are built only while method_25442 is true, and drawing marks that span.
        if (class_437.method_25442()) {
            drawing = true
            displayEntityInfo(x, y, entity!!)
            drawing = false
        } else {
            drawing = false
        }
    }

    /**
     * Picks the model height in pixels from method_17682. For example, 1.95 falls in the third
     * band and yields 44, while exactly 0.9 still yields 60.
     */
    private fun getScale(e: class_1309): Float {
        val h = e.method_17682()
        return when {
            h <= 0.9f -> 60f // small
            h <= 1.8f -> 56f // medium
            h <= 3f -> 44f // big
            h <= 4f -> 38f // huge
            else -> 32f // giant
        }
    }

    private fun drawEntity() {
        if (entity == null) return
        isEntityEgg = true
        val entity = entity!!

        val targetHeightPx = getScale(entity)
        entity.method_5880(true)

        // tick is shared, so each drawEntity call on any instance advances the spin by one degree.
        // yaw runs from -180 up to 179 and then wraps.
        val tick = tick++
        val yaw = ((tick % 360) - 180).toFloat()
        val pitch = 0f

        // Pose dimensions are clamped to at least 1.2 high and 0.8 wide before the frame and scale
        // are derived.
        val entH = maxOf(1.2f, entity.method_18377(class_4050.field_18076).comp_2186())
        val entW = maxOf(0.8f, entity.method_18377(class_4050.field_18076).comp_2185())

        // Example: a target of 44 with width 0.8 over height 1.95 gives a ratio of 0.41, raised to
        // 0.5. That yields a frame 27 wide and 50 tall, placed 30 pixels left of x and 46 above y.
        val frameW = (maxOf(entW / entH, 0.5f) * targetHeightPx).toInt() + 5
        val frameH = targetHeightPx.toInt() + 6

        val fX = x - frameW - 3
        val fY = (y - targetHeightPx - 2).toInt()

        class_8002.method_47946(context, fX, fY, frameW, frameH, null)

        val pad = 3
        val rx1 = fX + pad
        val ry1 = fY + pad
        val rx2 = fX + frameW - pad
        var ry2 = fY + frameH - pad

        val availW = (rx2 - rx1).toFloat()
        val availH = (ry2 - ry1).toFloat()

        // Continuing the example, the inside is 21 by 44, so the fits are 22.6 and 26.3. The
        // smaller fit times 0.9 gives about 20.3.
        val fitByH = availH / entH
        val fitByW = availW / entW
        val scale = minOf(fitByH, fitByW) * 0.9f

        // Only the bottom bound is moved, by the inner height, after scale is fixed. The rectangle
        // handed to method_48472 is therefore twice as tall as the frame's inside.
        ry2 += availH.toInt()

        val base = class_7833.field_40718.rotationDegrees(180f)
        val yawQ = class_7833.field_40716.rotationDegrees(yaw)
        val pitchQ = class_7833.field_40714.rotationDegrees(pitch)
        // The 180-degree base turn is applied first, then yaw, then pitch, which stays at zero.
        val rot = Quaternionf(base).mul(yawQ).mul(pitchQ)

        class_490.method_48472(context, rx1, ry1, rx2, ry2, scale, Vector3f(), rot, null, this.entity)
    }

    /**
     * Draw order sets layering: the tooltip comes first, then the equipment grid, the trade list
     * and the model after it.
     */
    private fun displayEntityInfo(x: Int, y: Int, entity: class_1309) {
        val tooltip = arrayListOf<class_2561>()

        handleSpecialEntityInfo(entity, tooltip)
        context.method_51434(textRenderer, tooltip, x + 5, y - 25)

        renderEquipmentSlots(x, y, entity)
        displayTradeInfo(x, y, entity)
        drawEntity()
    }

    /**
     * Only the two merchant types add lines, and any other entity leaves the list empty.
     */
    private fun handleSpecialEntityInfo(entity: class_1309, tooltip: ArrayList<class_2561>) {
        when (entity) {
            is class_1641 -> {
                // The name comes from the UUID held by the mixin accessor, with the placeholder
                // name used when no profile is found.
                if (entity.method_7198()) {
                    tooltip.add(class_2561.method_43470("§a此殭屍村民正在轉化"))
                    val converter = (entity as IMixinZombieVillagerEntity).converter
                    val playerName = PlayerData.getPlayerProfile(converter)?.name ?: "未知"
                    tooltip.add(class_2561.method_43470("§a轉化中的治療者: $playerName"))
                }
            }

            is class_1646 -> {
                // Follows the profession entry down to its display text, and any null step gives
                // the fallback text.
                val profession =
                    entity.method_7231().comp_3521()?.comp_349()?.comp_818() ?: class_2561.method_43470(
                        "無"
                    )
                tooltip.add(class_2561.method_43470("職業: ").method_54663(0x55FF55).method_10852(profession))
                tooltip.add(
                    class_2561.method_43470("等級: ").method_54663(0x55FF55)
                        .method_10852(class_2561.method_43471("merchant.level.${entity.method_7231().comp_3522()}").method_54663(0x55FF55))
                )

                // Walks every player's gossip entries and adds one line for each entry of type
                // field_18427. The value is not checked.
                entity.method_21651().method_35120().forEach { (playerUUID, gossip) ->
                    gossip.forEach { (type, value) ->
                        if (type == class_4139.field_18427) {
                            val name = PlayerData.getPlayerProfile(playerUUID)?.name ?: "未知"
                            tooltip.add(class_2561.method_43470("§a給予 $name 折扣"))
                        }
                    }
                }
            }
        }
    }

    private fun renderEquipmentSlots(x: Int, y: Int, entity: class_1309) {
        val equipment = entity.field_56535
        val helmet = equipment.method_66659(class_1304.field_6169)
        val chestplate = equipment.method_66659(class_1304.field_6174)
        val leggings = equipment.method_66659(class_1304.field_6172)
        val boots = equipment.method_66659(class_1304.field_6166)
        val mainHand = equipment.method_66659(class_1304.field_6173)
        val offHand = equipment.method_66659(class_1304.field_6171)

        val armorItems = listOf(helmet, chestplate, leggings, boots)
        val handItems = listOf(mainHand, offHand)

        // Skips the whole panel when all six slots are empty.
        if (!(armorItems.any { !it.method_7960() } || handItems.any { !it.method_7960() })) return

        context.method_51448().pushMatrix()

        val slotSize = 18
        val padding = 2
        // The grid is three columns by four rows, 58 by 90 pixels, and its background box reaches
        // 2 pixels beyond it on each side.
        val totalWidth = slotSize * 3 + padding * 2
        val totalHeight = slotSize * 4 + padding * 3
        val startX = x - totalWidth - 15
        val startY = y - 20

        class_8002.method_47946(
            context,
            startX - padding,
            startY - padding,
            totalWidth + padding * 2,
            totalHeight + padding * 2,
            null
        )

        // Armor runs top to bottom in the middle column at startX + 20, one slot every 20 pixels.
        armorItems.forEachIndexed { i, item ->
            val slotX = startX + slotSize + padding
            val slotY = startY + i * (slotSize + padding)
            drawSlotBackground(slotX, slotY)
            if (!item.method_7960()) {
                context.method_51427(item, slotX + 1, slotY + 1)
                context.method_51431(textRenderer, item, slotX + 1, slotY + 1)
            }
        }

        // Hands sit 38 below startY, beside the third armor slot. The main hand is at startX and
        // the off hand at startX + 40.
        handItems.forEachIndexed { index, item ->
            val slotX = if (index == 0) startX else startX + slotSize * 2 + padding * 2
            val slotY = startY + slotSize * 2 + padding
            drawSlotBackground(slotX, slotY)
            if (!item.method_7960()) {
                context.method_51427(item, slotX + 1, slotY + 1)
                context.method_51431(textRenderer, item, slotX + 1, slotY + 1)
            }
        }

        context.method_51448().popMatrix()
    }

    private fun drawSlotBackground(x: Int, y: Int) {
        val slotSize = 18
        // Literals above Int.MAX_VALUE are Long in Kotlin, and toInt keeps the low 32 bits as the
        // ARGB Int. The top and left edges are dark, the right and bottom white, and the 16 by 16
        // inside gray.
        context.method_25294(x, y, x + slotSize, y + 1, 0xFF373737.toInt())
        context.method_25294(x, y, x + 1, y + slotSize, 0xFF373737.toInt())
        context.method_25294(x + slotSize - 1, y, x + slotSize, y + slotSize, 0xFFFFFFFF.toInt())
        context.method_25294(x, y + slotSize - 1, x + slotSize, y + slotSize, 0xFFFFFFFF.toInt())
        context.method_25294(x + 1, y + 1, x + slotSize - 1, y + slotSize - 1, 0xFF8B8B8B.toInt())
    }

    private fun displayTradeInfo(x: Int, y: Int, entity: class_1309) {
        var offers: class_1916? = null

        // Each merchant type's offers come through its own mixin accessor. Other entities, and
        // null or empty lists, draw nothing.
        if (entity is class_1641) {
            offers = (entity as IMixinZombieVillagerEntity).offerData
        } else if (entity is class_1646) {
            offers = (entity as IMixinMerchantEntity).offers
        }

        if (offers == null || offers.isEmpty()) return

        context.method_51448().pushMatrix()
        // The box height is 16 per offer plus 5, for example 53 for three offers.
        class_8002.method_47946(context, x + 10, y + 5, 56, offers.size * 16 + 5, null)

        // Each row is 16 pixels tall, with columns at x + 10, x + 28 and x + 48. method_8250's
        // item goes in the rightmost column.
        for (i in 0 until offers.size) {
            val offer = offers[i]

            offer.method_8250()?.let {
                val s = it.method_7972()
                s.method_7933(1)
                context.method_51427(s, x + 48, y + 5 + i * 16)
                context.method_51431(textRenderer, s, x + 48, y + 5 + i * 16)
            }

            offer.method_19272()?.let {
                val s = it.method_7972()
                s.method_7933(1)
                context.method_51427(s, x + 10, y + 5 + i * 16)
                context.method_51431(textRenderer, s, x + 10, y + 5 + i * 16)
            }

            offer.method_8247()?.let {
                val s = it.method_7972()
                s.method_7933(1)
                context.method_51427(s, x + 28, y + 5 + i * 16)
                context.method_51431(textRenderer, s, x + 28, y + 5 + i * 16)
            }
        }

        context.method_51448().popMatrix()
    }


    companion object {
        val logger: Logger = LogManager.getLogger("SafariNetRenderer")

        /**
         * Shared by all instances: which renderer is pinned, the previous frame's key state for
         * edge detection, and the spin counter.
         */
        private var isPinned = false
        private var pinnedRenderer: SafariNetRenderer? = null
        private var lastAltState = false
        private var drawing = false
        private var tick = 0

        val RAW_CODEC: MapCodec<class_2487> = class_2487.field_25128.fieldOf("SafariNetRawData")
        /**
         * The older format is a Base64 string of UTF-8 text parsed by method_67315. A decode or
         * parse failure is logged and becomes an empty compound, so the read still succeeds.
         * Encoding writes the tag's toString text as Base64.
         */
        val OLD_CODEC: MapCodec<class_2487> = Codec.STRING.fieldOf("SafariNetData").xmap(
            { str: String ->
                try {
                    class_2522.method_67315(
                        String(
                            Base64.getDecoder().decode(str),
                            StandardCharsets.UTF_8
                        )
                    )
                } catch (e: Exception) {
                    logger.warn("Failed to parse NBT tag from string: {}", str)
                    logger.warn(e)
                    class_2487()
                }
            },
            { tag: class_2487? ->
                try {
                    String(
                        Base64.getEncoder().encode(tag.toString().toByteArray(StandardCharsets.UTF_8)),
                        StandardCharsets.UTF_8
                    )
                } catch (e: Exception) {
                    logger.warn("Failed to serialize NBT tag to string: {}", tag.toString())
                    logger.warn(e)
                    ""
                }
            }
        )

        /**
         * Returns the decoded value, or null when the result carries an error instead.
         */
        private fun loadData(data: DataResult<class_2487>): class_2487? {
            if (data.result().isPresent) {
                return data.result().get()
            }
            return null
        }

        /**
         * Redirects drawing to the pinned renderer, storing the given coordinates on it first.
         * Nothing happens when no renderer is pinned.
         */
        fun drawLastStateIfExist(mouseX: Int, mouseY: Int) {
            if (isPinned && pinnedRenderer != null) {
                pinnedRenderer!!.mouseX = mouseX
                pinnedRenderer!!.mouseY = mouseY
                pinnedRenderer!!.draw()
            }
        }
    }
}
