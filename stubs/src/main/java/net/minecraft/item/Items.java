// Stand-in for Minecraft 1.16.5 net.minecraft.item.Items: the vanilla items the mod names, of the classes it tests for.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * Air is a plain Item here, where the game uses AirItem, and no item below gets the creative
     * tab the game gives it.
     */
    public static final Item field_190931_a = register("air", new Item(new Item.Properties()));
    /**
     * The armour below is plain Item, not the game's ArmorItem, so instanceof checks for ArmorItem
     * match none of them.
     */
    public static final Item field_151024_Q = register("leather_helmet", new Item(new Item.Properties()));
    public static final Item field_151020_U = register("chainmail_helmet", new Item(new Item.Properties()));
    public static final Item field_151028_Y = register("iron_helmet", new Item(new Item.Properties()));
    public static final Item field_151030_Z = register("iron_chestplate", new Item(new Item.Properties()));
    public static final Item field_151165_aa = register("iron_leggings", new Item(new Item.Properties()));
    public static final Item field_151167_ab = register("iron_boots", new Item(new Item.Properties()));
    public static final Item field_151161_ac = register("diamond_helmet", new Item(new Item.Properties()));
    public static final Item field_151163_ad = register("diamond_chestplate", new Item(new Item.Properties()));
    public static final Item field_151173_ae = register("diamond_leggings", new Item(new Item.Properties()));
    public static final Item field_151175_af = register("diamond_boots", new Item(new Item.Properties()));
    public static final Item field_151169_ag = register("golden_helmet", new Item(new Item.Properties()));
    public static final Item field_203179_ao = register("turtle_helmet", new Item(new Item.Properties()));
    public static final Item field_234763_ls_ = register("netherite_helmet", new Item(new Item.Properties()));
    public static final Item field_234764_lt_ = register("netherite_chestplate", new Item(new Item.Properties()));
    public static final Item field_234765_lu_ = register("netherite_leggings", new Item(new Item.Properties()));
    public static final Item field_234766_lv_ = register("netherite_boots", new Item(new Item.Properties()));
    public static final Item field_151052_q = register("stone_sword", new SwordItem(new Item.Properties()));
    public static final Item field_151040_l = register("iron_sword", new SwordItem(new Item.Properties()));
    public static final Item field_151048_u = register("diamond_sword", new SwordItem(new Item.Properties()));
    public static final Item field_151049_t = register("stone_axe", new AxeItem(new Item.Properties()));
    public static final Item field_151036_c = register("iron_axe", new AxeItem(new Item.Properties()));
    public static final Item field_151056_x = register("diamond_axe", new AxeItem(new Item.Properties()));
    public static final Item field_234757_kL_ = register("netherite_axe", new AxeItem(new Item.Properties()));
    /**
     * Bow, crossbow, trident and shears are plain Items here; the game makes them BowItem,
     * CrossbowItem, TridentItem and ShearsItem.
     */
    public static final Item field_151031_f = register("bow", new Item(new Item.Properties()));
    public static final Item field_222114_py = register("crossbow", new Item(new Item.Properties()));
    public static final Item field_203184_eO = register("trident", new Item(new Item.Properties()));
    public static final Item field_185159_cQ = register("shield", new ShieldItem(new Item.Properties()));
    public static final Item field_151097_aZ = register("shears", new Item(new Item.Properties()));

    static {
        Item.field_179220_a.put(Blocks.field_150350_a, field_190931_a);
    }

    private static Item register(String key, Item item) {
        item.setRegistryName("minecraft:" + key);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
