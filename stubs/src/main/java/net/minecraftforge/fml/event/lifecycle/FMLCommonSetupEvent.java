// Stand-in for Forge net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: the common setup step of loading.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
