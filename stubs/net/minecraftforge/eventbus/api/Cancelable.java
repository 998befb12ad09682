// Stand-in for Forge's Cancelable (47): marks an event class that listeners may cancel.
package net.minecraftforge.eventbus.api;

public @interface Cancelable {
}
