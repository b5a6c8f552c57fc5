package net.bratavik.dsmp.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ShieldItem;
import net.bratavik.dsmp.PmcModElements;

/**
 * The shield that ShieldUsersProcedure swaps in while a mob is invulnerable; a plain ShieldItem.
 */
@PmcModElements.ModElement.Tag
public class FakeShieldItem extends PmcModElements.ModElement {
	/**
	 * Created once when the class loads, registered as "fake_shield", and handed to the item list
	 * through a supplier.
	 */
	public static final Item block = new ShieldItem(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("fake_shield");

	public FakeShieldItem(PmcModElements instance) {
		super(instance, 14);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> block);
	}
}
