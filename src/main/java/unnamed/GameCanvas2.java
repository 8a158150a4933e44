/*
 * Full-screen canvas that runs the app's whole UI through two pieces of static state.
 * currentScreen selects a mode: main, loading image, suspended or exiting.
 * currentState/requestedState selects which of ScreenManager, the soft key item list or
 * ScreenManager2 paints and gets input. tryTransition records a new requested state on the
 * caller's thread once the previous request has been applied. paint(null), reached through
 * paintSafely, draws the frame, applies the request under stateLock and wakes the waiter. Each key
 * or pointer event first goes to processPending, then to the soft key screen, then to the manager
 * of state 1 or 4, and finally to the superclass.
 */
package unnamed;

import app.main.AppMain;
import app.main.MainScreen;
import deezer.j2me.DZMidlet;

import javax.microedition.lcdui.Graphics;

public final class GameCanvas2 extends KeyMappedCanvas {
	private static boolean flag = false;
	private static GameCanvas2 instance = null;
	private static ScreenManager mainScreen = null;
	private static SoftKeyScreen softKeyScreen = null;
	private static FeatureGate featureGate = null;

	private String pendingText = null;

	private int screenWidth;
	private int screenHeight;

	private ClippedCanvas canvasBuffer;

	private static boolean repaintBackground = false;
	private static boolean repaintScreen = false;

	/**
	 * currentState is the state last applied by paint(null); requestedState is the one asked for
	 * by tryTransition. They differ only between a request and the next paint(null), which copies
	 * requested into current under stateLock and notifies.
	 */
	private static byte currentState = 0;
	private static byte requestedState = 0;
	private static final Object stateLock = new Object();

	/**
	 * Stays -1 until startGame calls changeScreen(0). Screen 2 paints only a loading image,
	 * suspend sets 100, and 102 exits the midlet.
	 */
	private static int currentScreen = -1;

	/**
	 * A pointer press sets this to 1. A non-soft-key press leaves it at 0 only when the press is
	 * consumed before reaching the superclass, because an unconsumed press restores the previous
	 * value.
	 */
	private byte lastInput = 0;
	/**
	 * Repeat, release and drag events are dropped unless a matching press set these flags.
	 * processPending swallowing an event clears them and ends the gesture.
	 */
	private boolean keyHeld = false;
	private boolean pointerHeld = false;

	private GameCanvas2() {
	}

	public static void startGame(String cookie) {
		instance = new GameCanvas2();
		instance.pendingText = null;
		// The canvas is made current and full-screen before its size is read, so Dimens receives
		// the full display area.
		DZMidlet.instance.theDisplay.setCurrent(instance);
		instance.setFullScreenMode(true);

		Dimens.setSize(instance.getWidth(), instance.getHeight());
		instance.screenWidth = Dimens.screenWidth;
		instance.screenHeight = Dimens.screenHeight;
		// canvasBuffer wraps the canvas graphics; paint(null) hands it fresh graphics on every
		// frame.
		instance.canvasBuffer = new ClippedCanvas(instance.getGraphics(), 0, 0,
				instance.screenWidth, instance.screenHeight);
		BaseScreen.setSize(instance.screenWidth, instance.screenHeight);

		// Touch support is switched on when the device reports pointer events and is never
		// switched off here. Touch devices also run Strings.initialize.
		if (!KeyConfig.touchScreen && instance.hasPointerEvents())
			KeyConfig.touchScreen = true;
		if (KeyConfig.touchScreen) {
			Strings.initialize();
		}
		AppMain.initClasses();

		if (instance.pendingText != null) {
			instance.pendingText = null;
		}
		mainScreen = new MainScreen();

		RefreshLoop.start3();

		processPending();
		// changeScreen(0) fetches the soft key and feature gate singletons and shows the main
		// screen, then requests state 1. Both states are still 0 here, so tryTransition does not
		// block. Until this runs, softKeyScreen and featureGate are null.
		changeScreen(0);
	}

	public static void stepFrame() {
		RefreshLoop.stop();
	}

	public static void suspend(boolean b) {
		if (currentScreen != 100)
			changeScreen(100);
	}

	public static void startTransition() {
		// Screen 0, the unstarted -1 and the exit screens are left alone. From any other screen
		// changeScreen(1) is called, which does its full repaint only when coming from 2 or 100,
		// and the DelayedInitThread is started in every such case.
		if (currentScreen != 0 && currentScreen != -1
				&& currentScreen != 102
				&& currentScreen != 103) {
			changeScreen(1);
			(new DelayedInitThread()).start();
		}
	}

	public static void requestExit() {
		if (currentScreen != 102 && currentScreen != 103)
			changeScreen(102);
	}

	public static void postCommand(ProgressListener2 l) {
		RefreshLoop.addListener(l);
	}

	public static void postCommandLater(ProgressListener2 l) {
		// Removes l from the refresh loop's listeners; nothing is queued.
		RefreshLoop.removeListener(l);
	}

	private static boolean processPending() {
		// When IdleTimer.touchAndStart returns true, every input handler returns without acting on
		// the event. Any input, or showNotify, also moves the loading screen 2 on to screen 1.
		boolean consumed = IdleTimer.touchAndStart();
		if (currentScreen == 2) {
			changeScreen(1);
		}
		return consumed;
	}

	protected static void updateUi() {
		RefreshLoop.requestWake();
	}

	// Waits for the pending state change to be painted, then requests the next one if allowed
	private static boolean tryTransition(byte target) {
		synchronized (stateLock) {
			// Blocks the caller until paint(null) has applied the previous request. Interrupts are
			// ignored and the loop rechecks after each wake, so this never returns early. It must
			// not run on the thread executing paint(null), which would then wait forever.
			while (currentState != requestedState) {
				try {
					stateLock.wait();
				} catch (InterruptedException e) {
				}
			}
		}

		if (currentState == target)
			return false;

		// Allowed moves are 0 to 1; 1 to 2, 3 or 4; 2 to 1, 3 or 4; 3 to 1 or 4; and 4 to 1.
		// Leaving 2 or 3 for 4 also clears the soft key items. Any other target, or the current
		// state, returns false and leaves requestedState unchanged; for example, in state 4
		// tryStartLoad's target 2 is refused.
		switch (currentState) {
		case 0:
			if (target == 1) {
				requestedState = target;
				RefreshLoop.requestWake();
				return true;
			}
			break;
		case 1:
			if (target == 2) {
				requestedState = target;
				RefreshLoop.requestWake();
				return true;
			}
			if (target == 4) {
				requestedState = target;
				RefreshLoop.requestWake();
				return true;
			}
			if (target == 3) {
				requestedState = target;
				RefreshLoop.requestWake();
				return true;
			}
			break;
		case 2:
		case 3:
			if (target == 1) {
				requestedState = target;
				RefreshLoop.requestWake();
				return true;
			}
			if (target == 4) {
				softKeyScreen.clearItems();
				requestedState = target;
				RefreshLoop.requestWake();
				return true;
			}
			if (target == 3) {
				requestedState = target;
				RefreshLoop.requestWake();
				return true;
			}
			break;
		case 4:
			if (target == 1) {
				requestedState = target;
				RefreshLoop.requestWake();
				return true;
			}
			if (target == 2) {
				return false;
			}
			break;
		}
		return false;
	}

	protected static boolean tryStartLoad() {
		// A null softKeyScreen means changeScreen(0) has not run yet. On success, BaseScreen2's
		// menu items are shown as a list.
		if (softKeyScreen == null || !tryTransition((byte) 2))
			return false;
		BaseScreen2 scr = BaseScreen2.getInstance();
		Cell[] items = scr.getMenuItems();
		softKeyScreen.showItemsAsList(items);
		return true;
	}

	protected static boolean tryEnqueue(Object selection) {
		if (softKeyScreen == null || !tryTransition((byte) 3))
			return false;
		Cell[] items = BaseScreen.getInstance().getMenuItemsFor(selection);
		// State 3 has already been requested by this point, so a null or empty item list returns
		// false after the state change was asked for.
		if (items == null || items.length == 0)
			return false;
		softKeyScreen.showItemsAsGrid(items);
		RefreshLoop.requestWake();
		return true;
	}

	protected static boolean tryPause() {
		// Entering state 1 removes the soft key items so the main manager is visible again.
		if (softKeyScreen == null || !tryTransition((byte) 1))
			return false;
		softKeyScreen.clearItems();
		RefreshLoop.requestWake();
		return true;
	}

	protected static void setPlayerFlags(boolean paused, boolean buffering) {
		softKeyScreen.updateSoftKeys(paused, buffering);
	}

	protected static void tryPlay(PopupManager bar) {
		// A null bar is refused without touching state. Otherwise the back soft key is enabled
		// only when bar allows it.
		if (bar == null || !tryTransition((byte) 4))
			return;
		softKeyScreen.restoreSoftKeys(true, bar.isBackAllowed());
	}

	protected static void tryStop() {
		if (!tryTransition((byte) 1))
			return;
		softKeyScreen.restoreSoftKeys(false, false);
	}

	private static void changeScreen(int screenId) {
		if (currentScreen == screenId)
			return;

		switch (screenId) {
		case 0:
			Strings.load();
			softKeyScreen = SoftKeyScreen.getInstance();
			featureGate = FeatureGate.getInstance();

			mainScreen.startScreen();
			mainScreen.show();

			tryTransition((byte) 1);

			break;

		// Coming from 2 or 100, this forces a full screen and background repaint, flushes the
		// manager of the current state and restarts the refresh loop. From any other screen the
		// break leads to the common tail, which only records screen 1 and wakes the loop.
		case 1:
			if (currentScreen != 2
					&& currentScreen != 100)
				break;
			repaintScreen = true;
			repaintBackground = true;

			ScreenManager.getInstance().flush();

			// State 4 belongs to ScreenManager2, while states 2 and 3 show the soft key item list,
			// which is marked busy instead.
			if (currentState == 4) {
				ScreenManager2.instance.flush();
			} else if (currentState == 2
					|| currentState == 3) {
				softKeyScreen.markBusy();
			}

			currentScreen = screenId;
			RefreshLoop.requestWake();
			RefreshLoop.start3();
			return;
		case 102:
			// currentScreen is still recorded as 102 after performExit returns.
			DZMidlet.instance.performExit();
			break;
		default:
			break;
		}

		currentScreen = screenId;
		RefreshLoop.requestWake();
	}

	/**
	 * A system-supplied Graphics only gets the off-screen buffer (the repaint after each frame comes through
	 * here); only paintSafely's null call draws, using the canvas's own graphics.
	 */
	public final void paint(Graphics g) {
		if(g != null) {
			super.paint(g);
		} else {
			g = this.getGraphics();
			this.canvasBuffer.setGraphics(g);
			// Screen 2 fills the whole buffer with one colour and centres the loading image. State
			// drawing is skipped, but a pending state request below is still applied.
			if(currentScreen == 2) {
				this.canvasBuffer.setColor(-16777216);
				this.canvasBuffer.fillRect(0, 0, this.canvasBuffer.width, this.canvasBuffer.height);
				// ClippedCanvas anchors: 16 centres vertically and 32 horizontally.
				this.canvasBuffer.drawImage(Strings.loadingImage, this.canvasBuffer.width >> 1, this.canvasBuffer.height >> 1, 0 | 16 | 32);
			} else {
				// Set when returning to screen 1, this repaints the active manager and soft keys
				// once. In state 1 the switch below already does that, so it is skipped here.
				if(repaintScreen) {
					if(currentState != 1) {
						ScreenManager.getInstance().runPendingTasks(this.canvasBuffer);
						softKeyScreen.paint(this.canvasBuffer, true);
					}

					repaintScreen = false;
				}

				if(repaintBackground) {
					// Tile the background image over the area above the soft key bar
					int tileWidth = Strings.getImageWidth(Strings.tileImage);
					int tileHeight = Strings.getImageHeight(Strings.tileImage);
					// Counts round up so partial tiles cover the edges. For example, a width of
					// 240 with 64-pixel tiles gives 3 columns, 3*64=192 < 240, so 4. The area
					// height is screen height minus SoftKeyScreen.contentWidth.
					int columns = Dimens.screenWidth / tileWidth;
					if(columns * tileWidth < Dimens.screenWidth) {
						++columns;
					}

					int areaHeight = Dimens.screenHeight - SoftKeyScreen.contentWidth;
					int rows = areaHeight / tileHeight;
					if(rows * tileHeight < areaHeight) {
						++rows;
					}

					// Clipping to the area above the bar keeps the rounded-up last row from
					// drawing over it.
					this.canvasBuffer.pushClip();
					this.canvasBuffer.setClipRect(0, 0, Dimens.screenWidth, areaHeight);

					for(int column = 0; column < columns; ++column) {
						for(int row = 0; row < rows; ++row) {
							this.canvasBuffer.drawImage(Strings.tileImage, column * tileWidth, row * tileHeight, 0 | 1 | 2);
						}
					}

					this.canvasBuffer.popClip();
					repaintBackground = false;
				}

				// In state 1 the main manager's tasks are drawn before the soft keys. States 2 and
				// 3 draw only the item list and cancel any background repaint. State 4 draws the
				// soft keys first and ScreenManager2 on top.
				switch(currentState) {
				case 1:
					ScreenManager.getInstance().runPendingTasks(this.canvasBuffer);
					softKeyScreen.paint(this.canvasBuffer, true);
					break;
				case 2:
				case 3:
					softKeyScreen.paint(this.canvasBuffer, false);
					repaintBackground = false;
					break;
				case 4:
					softKeyScreen.paint(this.canvasBuffer, true);
					ScreenManager2.instance.runPendingTasks(this.canvasBuffer);
					break;
				default:
					break;
				}
			}

			// To apply a request, the target state's manager is flushed or a background repaint is
			// scheduled for the next frame. currentState is then updated under stateLock and a
			// thread waiting in tryTransition is woken.
			if(currentState != requestedState) {
				switch(requestedState) {
				case 1:
					ScreenManager.getInstance().flush();
					break;
				case 2:
				case 3:
					repaintBackground = true;
					break;
				case 4:
					repaintBackground = true;
					ScreenManager2.instance.flush();
					break;
				default:
					break;
				}

				synchronized(stateLock) {
					currentState = requestedState;

					try {
						stateLock.notify();
					} catch (IllegalMonitorStateException e) {
					}
				}

				RefreshLoop.requestWake();
			}

			// The host shows the buffer through repaint: its flushGraphics also waits for the event
			// thread, which may itself be waiting in tryTransition for this paint.
			this.repaint();
		}
	}

	protected final void hideNotify() {
	}

	/**
	 * Coming back onto the display counts as input for processPending, and the main manager is
	 * flushed when one exists.
	 */
	protected final void showNotify() {
		processPending();
		if (ScreenManager.getInstance() != null) {
			ScreenManager.getInstance().flush();
		}
	}

	/**
	 * Only full-screen mode is re-asserted; the new width and height are not passed to Dimens.
	 */
	protected final void sizeChanged(int width, int height) {
		this.setFullScreenMode(true);
	}

	public static byte getLastInput() {
		return instance.lastInput;
	}

	protected final void keyPressed(int keyCode) {
		// Keys that mapKeyCode maps to -10000 are dropped before processPending, so they neither
		// touch the idle timer nor set keyHeld.
		int mappedKey = mapKeyCode(keyCode);
		if (mappedKey == -10000)
			return;
		if (processPending())
			return;
		keyHeld = true;

		byte prevInput = lastInput;
		if (keyCode != KeyConfig.softKeyRight
				&& keyCode != KeyConfig.softKeyLeft)
			lastInput = 0;

		boolean consumed = false;

		// The right soft key goes to the active manager first, but only while the soft key screen
		// has no items. With items shown, or outside states 1 and 4, the soft key screen gets it
		// first.
		if (keyCode == KeyConfig.softKeyRight) {
			if (!softKeyScreen.hasItems()) {
				switch (currentState) {
				case 1:
					consumed = ScreenManager.getInstance().isAtLeft(keyCode,
							mappedKey);
					break;
				case 4:
					consumed = ScreenManager2.instance.isAtLeft(
							keyCode, mappedKey);
					break;
				default:
					break;
				}
			}
		}

		if (consumed)
			return;
		if (softKeyScreen.onPointerPressed(keyCode, mappedKey))
			return;

		// The manager of state 1 or 4 then gets the key. A right soft key that both the manager
		// and the soft key screen declined is therefore offered to the same manager a second time.
		switch (currentState) {
		case 1:
			consumed = ScreenManager.getInstance().isAtLeft(keyCode, mappedKey);
			break;
		case 4:
			consumed = ScreenManager2.instance.isAtLeft(keyCode,
					mappedKey);
			break;
		default:
			break;
		}

		// Unconsumed keys restore the previous lastInput and go to the superclass's mapped-key
		// handling.
		if (!consumed) {
			lastInput = prevInput;
			super.keyPressed(keyCode);
		}
	}

	protected final void keyRepeated(int keyCode) {
		// Repeats after a swallowed press, or after processPending ended the gesture, are dropped.
		if (!keyHeld)
			return;
		if (processPending()) {
			keyHeld = false;
			return;
		}
		// Unlike keyPressed, this path neither filters keys mapped to -10000 nor consults the soft
		// key screen.
		int mappedKey = mapKeyCode(keyCode);
		boolean consumed = false;

		if (keyCode == KeyConfig.softKeyRight) {
			if (!softKeyScreen.hasItems()) {
				switch (currentState) {
				case 1:
					consumed = ScreenManager.getInstance().isAtRight(keyCode,
							mappedKey);
					break;
				case 4:
					consumed = ScreenManager2.instance.isAtRight(
							keyCode, mappedKey);
					break;
				default:
					break;
				}
			}
		}

		if (consumed)
			return;

		switch (currentState) {
		case 1:
			consumed = ScreenManager.getInstance().isAtRight(keyCode, mappedKey);
			break;
		case 4:
			consumed = ScreenManager2.instance.isAtRight(keyCode,
					mappedKey);
			break;
		default:
			break;
		}

		if (!consumed) {
			super.keyRepeated(keyCode);
		}
	}

	protected final void keyReleased(int keyCode) {
		int mapped = mapKeyCode(keyCode);
		if (mapped == -10000)
			return;
		// A release is handled only once per press. keyHeld is cleared before processPending, so a
		// swallowed release still ends the gesture.
		if (!keyHeld)
			return;
		keyHeld = false;
		if (processPending())
			return;

		boolean didSomething = false;

		if (keyCode == KeyConfig.softKeyRight) {
			if (softKeyScreen.hasItems() == false) {
				switch (currentState) {
				case 1:
					didSomething = ScreenManager.getInstance().isAtTop(keyCode,
							mapped);
					break;
				case 4:
					didSomething = ScreenManager2.instance.isAtTop(
							keyCode, mapped);
					break;
				default:
					break;
				}
			}
		}

		if (didSomething)
			return;
		if (softKeyScreen.onPointerDragged(keyCode, mapped))
			return;

		switch (currentState) {
		case 1:
			didSomething = ScreenManager.getInstance().isAtTop(keyCode, mapped);
			break;
		case 4:
			didSomething = ScreenManager2.instance.isAtTop(keyCode,
					mapped);
			break;
		}
		if (!didSomething) {
			super.keyReleased(keyCode);
		}
	}

	protected final void pointerPressed(int x, int y) {
		if (processPending())
			return;

		pointerHeld = true;

		// While the feature gate is active, a press still sets pointerHeld, so its drag and
		// release arrive, but nothing handles it and lastInput is left unchanged.
		if (featureGate.isActive())
			return;

		lastInput = 1;

		if (softKeyScreen.onPointerReleased(x, y))
			return;

		boolean handled = false;
		switch (currentState) {
		case 1:
			handled = ScreenManager.getInstance().isAtBottom(x, y);
			break;
		case 4:
			handled = ScreenManager2.instance.isAtBottom(x, y);
			break;
		default:
			break;
		}

		if (!handled) {
			super.pointerPressed(x, y);
		}
	}

	protected final void pointerDragged(int x, int y) {
		// Drags count only inside a press; a swallowed drag clears pointerHeld, so the rest of the
		// gesture is ignored.
		if (!pointerHeld)
			return;
		if (processPending()) {
			pointerHeld = false;
			return;
		}

		if (softKeyScreen.onPointerHeld(x, y))
			return;

		boolean handled = false;
		switch (currentState) {
		case 1:
			handled = ScreenManager.getInstance().isOutside(x, y);
			break;
		case 4:
			handled = ScreenManager2.instance.isOutside(x, y);
			break;
		default:
			break;
		}
		if (!handled) {
			super.pointerDragged(x, y);
		}
	}

	protected final void pointerReleased(int x, int y) {
		// pointerHeld is cleared before processPending, so a swallowed release still ends the
		// gesture.
		if (!pointerHeld)
			return;
		pointerHeld = false;
		if (processPending())
			return;

		if (softKeyScreen.onPointerMoved(x, y))
			return;

		boolean handled = false;
		switch (currentState) {
		case 1:
			handled = ScreenManager.getInstance().isInside(x, y);
			break;
		case 4:
			handled = ScreenManager2.instance.isInside(x, y);
			break;
		default:
			break;
		}
		if (!handled) {
			super.pointerReleased(x, y);
		}
	}

	static int getCurrentScreen() {
		return currentScreen;
	}

	static void paintSafely() {
		try {
			// The null argument selects paint's own drawing path. An OutOfMemoryError makes
			// RangeHeader release memory and drops the frame, and any other Throwable is
			// swallowed, so nothing propagates to the caller.
			instance.paint(null);
		} catch (OutOfMemoryError oom) {
			RangeHeader.releaseMemory();
		} catch (Throwable t) {
		}
	}

	static void setScreen(int screenId) {
		changeScreen(screenId);
	}

	/**
	 * Puts the given screen on the display in place of the canvas; null brings the canvas back.
	 */
	static void setDisplayed(javax.microedition.lcdui.Displayable screen) {
		DZMidlet.instance.theDisplay.setCurrent(screen != null ? screen : instance);
	}
}
