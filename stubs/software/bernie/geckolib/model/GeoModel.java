// Stand-in for GeckoLib's GeoModel (4.x): names a model's geo, texture and animation files; owns its bones.
package software.bernie.geckolib.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class GeoModel<T extends GeoAnimatable> {
	// Animation lengths in seconds by animation name, per animation file (read once).
	private static final Map<ResourceLocation, Map<String, Double>> ANIMATION_FILES = new ConcurrentHashMap<>();

	private final AnimationProcessor processor = new AnimationProcessor();

	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	// Called after the controllers each frame; bones may be changed here.
	public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
	}

	public AnimationProcessor getAnimationProcessor() {
		return this.processor;
	}

	// The animations of that file: name to animation_length in seconds (0 when absent).
	public static Map<String, Double> getAnimationLengths(ResourceLocation animationFile) {
		return ANIMATION_FILES.computeIfAbsent(animationFile, k -> {
			JsonObject animations = GeckoLibUtil.readAsset(animationFile).getAsJsonObject("animations");
			Map<String, Double> lengths = new LinkedHashMap<>();
			if (animations != null) {
				for (Map.Entry<String, JsonElement> entry : animations.entrySet()) {
					JsonElement length = entry.getValue().getAsJsonObject().get("animation_length");
					lengths.put(entry.getKey(), length == null ? 0.0 : length.getAsDouble());
				}
			}
			return lengths;
		});
	}
}
