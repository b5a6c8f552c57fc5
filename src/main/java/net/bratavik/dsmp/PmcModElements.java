/*
 * Discovers and holds the mod's elements. The constructor first fills the static sound map, then
 * walks the annotations Forge recorded for the mod file. For each class tagged with ModElement.Tag
 * whose direct superclass is ModElement, it calls that class's constructor with this instance. The
 * built elements are sorted by sortid and each gets initElements, where it can add suppliers to
 * the entity or item lists. PmcMod reads those lists and the sound map when the registry events
 * arrive.
 */
package net.bratavik.dsmp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * Finds every element class of the mod through Forge's scan of the mod file, builds each with
 * this instance and collects what they hand over for registration.
 */
public class PmcModElements {
	/**
	 * Holds the built elements, sorted ascending by sortid once construction ends; PmcMod walks
	 * this order for common setup.
	 */
	public final List<ModElement> elements = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	/**
	 * Keyed by sound name; registerSounds uses each key as the registry name, so a key and its
	 * SoundEvent's name must be the same location, as in every entry below.
	 */
	public static Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();

	public PmcModElements() {
		// Every pmc: sound that a procedure or an entity plays, so that the sound registry finds it by name.
		sounds.put(new ResourceLocation("pmc", "entity.badboyhalo.special.bald"), new SoundEvent(new ResourceLocation("pmc", "entity.badboyhalo.special.bald")));
		sounds.put(new ResourceLocation("pmc", "entity.badboyhalo.battle.hurt"), new SoundEvent(new ResourceLocation("pmc", "entity.badboyhalo.battle.hurt")));
		sounds.put(new ResourceLocation("pmc", "entity.badboyhalo.special.thanks"), new SoundEvent(new ResourceLocation("pmc", "entity.badboyhalo.special.thanks")));
		sounds.put(new ResourceLocation("pmc", "entity.ranboo.battle.hurt"), new SoundEvent(new ResourceLocation("pmc", "entity.ranboo.battle.hurt")));
		sounds.put(new ResourceLocation("pmc", "entity.georgenotfound.battle.death"), new SoundEvent(new ResourceLocation("pmc", "entity.georgenotfound.battle.death")));
		sounds.put(new ResourceLocation("pmc", "entity.wilbursoot.battle.death"), new SoundEvent(new ResourceLocation("pmc", "entity.wilbursoot.battle.death")));
		sounds.put(new ResourceLocation("pmc", "entity.antfrost.battle.hurt"), new SoundEvent(new ResourceLocation("pmc", "entity.antfrost.battle.hurt")));
		sounds.put(new ResourceLocation("pmc", "entity.georgenotfound.battle.hurt"), new SoundEvent(new ResourceLocation("pmc", "entity.georgenotfound.battle.hurt")));
		sounds.put(new ResourceLocation("pmc", "entity.wilbursoot.battle.hurt"), new SoundEvent(new ResourceLocation("pmc", "entity.wilbursoot.battle.hurt")));
		sounds.put(new ResourceLocation("pmc", "entity.jschlatt.battle.hurt"), new SoundEvent(new ResourceLocation("pmc", "entity.jschlatt.battle.hurt")));
		sounds.put(new ResourceLocation("pmc", "entity.jschlatt.battle.death"), new SoundEvent(new ResourceLocation("pmc", "entity.jschlatt.battle.death")));
		try {
			ModFileScanData modFileInfo = ModList.get().getModFileById("pmc").getFile().getScanResult();
			Set<ModFileScanData.AnnotationData> annotations = modFileInfo.getAnnotations();
			for (ModFileScanData.AnnotationData annotationData : annotations) {
				// Compared as class-name strings because the scan data describes classes without
				// loading them; annotations of any other type are skipped.
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only direct subclasses of ModElement are built, so a class extending another
					// element is skipped. The class needs a public constructor taking exactly
					// PmcModElements, or getConstructor throws.
					if (clazz.getSuperclass() == PmcModElements.ModElement.class)
						elements.add((PmcModElements.ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			// Any failure, such as a class that will not load or lacks the constructor, ends the
			// scan. Elements added before it are kept and are still sorted and initialised below.
			e.printStackTrace();
		}
		// Elements are set up (initElements, later init) in sortid order, lowest first.
		Collections.sort(elements);
		// Runs during construction, before Forge posts the registry events, so the entity and item
		// lists are filled by the time PmcMod registers them.
		elements.forEach(PmcModElements.ModElement::initElements);
	}

	/**
	 * Registers every map entry under its key; an empty map registers nothing.
	 */
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		for (Map.Entry<ResourceLocation, SoundEvent> sound : sounds.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}

	public abstract static class ModElement implements Comparable<ModElement> {
		/**
		 * Marks a class for the constructor's annotation scan; it has no members.
		 */
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final PmcModElements elements;
		/**
		 * Used only for ordering, through compareTo.
		 */
		protected final int sortid;

		public ModElement(PmcModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		/**
		 * Called once, right after sorting; elements hand their registry suppliers over here.
		 */
		public void initElements() {
		}

		/**
		 * Called from PmcMod during common setup, in sortid order.
		 */
		public void init(FMLCommonSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Ascending by sortid. For example, ids 1 and 2 give 1 - 2 = -1, so 1 comes first;
			// equal ids give 0 and keep the order of the scan.
			return this.sortid - other.sortid;
		}
	}
}
