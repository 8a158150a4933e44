/*
 * Stand-in for the phone's audio device (MMAPI's javax.microedition.media.Manager). MicroEmulator
 * 2.0.4's own Manager answers createPlayer(String) with null, and its MMAPI part is not served,
 * so MediaController would never get a Player. This class replaces the emulator's (it is first on
 * the class path at compile time, at run time and in tests; MicroEmulator loads javax.* classes
 * from that class path, not from the MIDlet jar). Only the member the program calls. The device is
 * not rebuilt: the Player reads the file it is given and keeps time, but makes no sound.
 */
package javax.microedition.media;

import java.io.IOException;

public final class Manager {

	private Manager() {
	}

	/** A player of the file at locator (a file:/// URL of the memory card). */
	public static Player createPlayer(String locator) throws IOException, MediaException {
		if (locator == null) {
			throw new IllegalArgumentException("no locator");
		}
		if (!locator.startsWith("file:")) {
			throw new MediaException("no player for " + locator);
		}
		return new FilePlayer(locator);
	}
}
