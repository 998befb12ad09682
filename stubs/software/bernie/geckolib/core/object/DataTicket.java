// Stand-in for GeckoLib's DataTicket (4.x): a typed key for the data handed to animation states.
package software.bernie.geckolib.core.object;

public record DataTicket<D>(String id, Class<? extends D> objectType) {
}
