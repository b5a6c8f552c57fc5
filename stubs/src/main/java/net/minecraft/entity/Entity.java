// Stand-in for Minecraft 1.16.5 net.minecraft.entity.Entity: type, world, position and rotation, persistent data (Forge),
// custom name, fire, air and gravity flags; tick() runs the base tick.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class Entity implements ICommandSource {
    public World field_70170_p;
    public float field_70177_z;
    public float field_70125_A;
    public int field_70173_aa;
    public boolean field_70128_L;
    protected final Random field_70146_Z = new Random();
    private final EntityType<?> type;
    private final CompoundNBT persistentData = new CompoundNBT();
    private double posX;
    private double posY;
    private double posZ;
    @Nullable
    private ITextComponent customName;
    private boolean customNameVisible;
    private boolean noGravity;
    private int fire;
    private int air = 300;

    public Entity(EntityType<?> entityTypeIn, World worldIn) {
        this.type = entityTypeIn;
        this.field_70170_p = worldIn;
    }

    public EntityType<?> func_200600_R() {
        return type;
    }

    /** Forge: data kept with the entity across saves. */
    public CompoundNBT getPersistentData() {
        return persistentData;
    }

    public final double func_226277_ct_() {
        return posX;
    }

    public final double func_226278_cu_() {
        return posY;
    }

    public final double func_226281_cx_() {
        return posZ;
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos(posX, posY, posZ);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
    }

    public AxisAlignedBB func_174813_aQ() {
        double half = type.getWidth() / 2.0D;
        return new AxisAlignedBB(posX - half, posY, posZ - half, posX + half, posY + type.getHeight(), posZ + half);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = posX - x;
        double dy = posY - y;
        double dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vector3d func_70040_Z() {
        float pitch = field_70125_A * ((float) Math.PI / 180F);
        float yaw = -field_70177_z * ((float) Math.PI / 180F);
        double horizontal = Math.cos(pitch);
        return new Vector3d(Math.sin(yaw) * horizontal, -Math.sin(pitch), Math.cos(yaw) * horizontal);
    }

    public void func_70071_h_() {
        ++field_70173_aa;
        func_70030_z();
    }

    public void func_70030_z() {
        // Only counts fire down, while Minecraft's base tick also deals fire damage each second.
        if (fire > 0)
            --fire;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public void func_70106_y() {
        field_70128_L = true;
        // Leaves the world at once, while Minecraft only sets the flag and the world drops the
        // entity later.
        field_70170_p.removeEntity(this);
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public boolean func_225503_b_(float distance, float damageMultiplier) {
        return false;
    }

    protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
        // Entities do not move in the stand-in, so there is no fall distance to add up.
    }

    public void func_184201_a(net.minecraft.inventory.EquipmentSlotType slotIn, net.minecraft.item.ItemStack stack) {
    }

    public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
        return ActionResultType.PASS;
    }

    public abstract IPacket<?> func_213297_N();

    public void func_200203_b(@Nullable ITextComponent name) {
        this.customName = name;
    }

    public void func_174805_g(boolean alwaysRenderNameTag) {
        this.customNameVisible = alwaysRenderNameTag;
    }

    public ITextComponent func_145748_c_() {
        // Without a custom name this is the raw translation key, while Minecraft translates it.
        return customName != null ? customName : new StringTextComponent(type.func_210760_d());
    }

    public void func_189654_d(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean func_189652_ae() {
        return noGravity;
    }

    public int func_70086_ai() {
        return air;
    }

    public void func_70050_g(int air) {
        this.air = air;
    }

    public boolean func_70027_ad() {
        return fire > 0;
    }

    public void func_70015_d(int seconds) {
        // Minecraft first cuts this by fire protection on living entities, while here 3 seconds
        // always gives 60 ticks.
        if (fire < seconds * 20)
            fire = seconds * 20;
    }

    public boolean func_203005_aq() {
        // Checks only the block at the position, while Minecraft counts any water over the
        // bounding box.
        return field_70170_p.func_180495_p(func_233580_cy_()).func_177230_c().getRegistryName().equals(new ResourceLocation("water"));
    }

    public boolean func_184222_aU() {
        return true;
    }

    public void func_184178_b(ServerPlayerEntity player) {
    }

    public void func_184203_c(ServerPlayerEntity player) {
    }

    public CommandSource func_195051_bN() {
        // A world other than ServerWorld throws here, while Minecraft passes null.
        return new CommandSource(this, new Vector3d(posX, posY, posZ), (ServerWorld) field_70170_p, 0, func_145748_c_().getString(), field_70170_p.func_73046_m(), this);
    }

    @Override
    public void func_145747_a(ITextComponent component, UUID senderUUID) {
    }
}
