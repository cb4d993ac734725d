package com.quasalio.dataclass;

/**
 * The events an event trigger can be set on.
 */
public class EventTriggerType {
	/**
	 * The order here gives the indices of getType(int).
	 */
	private static final String[] types = {"PlayerJoin", "PlayerQuit"};

	// The canonical name of the event, matched ignoring case, or "" when unknown.
	public String getType(String name) {
		for (String type : types) {
			if (type.equalsIgnoreCase(name)) return type;
		}
		return "";
	}

	/**
	 * index must be 0 to getSize() - 1, or ArrayIndexOutOfBoundsException is thrown.
	 */
	public String getType(int index) {
		return types[index];
	}

	public int getSize() {
		return types.length;
	}
}
