// Stand-in for Forge's OnlyIn (47): marks code of one physical side (both sides live in one JVM here).
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
