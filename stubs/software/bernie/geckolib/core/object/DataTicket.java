// Stand-in for GeckoLib's DataTicket (4.x): a typed key for the data handed to animation states.
package software.bernie.geckolib.core.object;

public class DataTicket<D> {
	private final String id;
	private final Class<? extends D> type;

	public DataTicket(String id, Class<? extends D> type) {
		this.id = id;
		this.type = type;
	}

	public String id() { return this.id; }

	public Class<? extends D> objectType() { return this.type; }

	@Override
	public String toString() {
		return "DataTicket[" + this.id + "]";
	}
}
