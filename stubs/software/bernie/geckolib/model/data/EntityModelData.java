// Stand-in for GeckoLib's EntityModelData (4.x): the entity's head angles for a frame, in degrees.
package software.bernie.geckolib.model.data;

public record EntityModelData(float headPitch, float netHeadYaw) {
}
