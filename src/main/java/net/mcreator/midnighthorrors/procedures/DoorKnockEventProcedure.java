/*
 * Defines an execute method with an empty body, so calling it does nothing.
 */
package net.mcreator.midnighthorrors.procedures;

public class DoorKnockEventProcedure {
	public static void execute() {
	}
}
