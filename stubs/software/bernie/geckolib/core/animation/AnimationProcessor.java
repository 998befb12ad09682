// Stand-in for GeckoLib's AnimationProcessor (4.x): the bones of a model, read once per geo file.
package software.bernie.geckolib.core.animation;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AnimationProcessor {
	private final Map<ResourceLocation, Map<String, GeoBone>> bonesByModel = new HashMap<>();
	private Map<String, GeoBone> bones = Collections.emptyMap();

	public CoreGeoBone getBone(String boneName) {
		return this.bones.get(boneName);
	}

	// The bones of the current model by name, in file order.
	public Map<String, GeoBone> getBones() {
		return this.bones;
	}

	// Makes the bones of that geo file current, reading the file the first time.
	public void useModel(ResourceLocation geoFile) {
		this.bones = this.bonesByModel.computeIfAbsent(geoFile, AnimationProcessor::readBones);
	}

	private static Map<String, GeoBone> readBones(ResourceLocation geoFile) {
		Map<String, GeoBone> bones = new LinkedHashMap<>();
		JsonObject root = GeckoLibUtil.readAsset(geoFile);
		JsonArray geometry = root.getAsJsonArray("minecraft:geometry");
		if (geometry == null || geometry.isEmpty()) throw new IllegalStateException("No minecraft:geometry in " + geoFile);
		JsonArray list = geometry.get(0).getAsJsonObject().getAsJsonArray("bones");
		if (list != null) {
			for (JsonElement element : list) {
				String name = element.getAsJsonObject().get("name").getAsString();
				bones.put(name, new GeoBone(name));
			}
		}
		return bones;
	}
}
