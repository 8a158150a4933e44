package unnamed;

import java.io.InputStream;

public final class StreamingTransfer extends DownloadTask {
	private final Object lock3;
	private final CacheFileLoader owner2;

	/**
	 * Rounds a read down to a multiple of 6144 until the read would come within 8 bytes of limit;
	 * the final reads pass whole. Example: count 10000 becomes 6144.
	 */
	protected final int throttle(int count, int limit) {
		return downloadedSize(download) + count < (limit) - 8 ?
			(count / 6144) * 6144 : count;
	}

	/**
	 * Reports total size when the loader is full-size, otherwise the bytes received so far.
	 */
	protected final int downloadedSize(Track track) {
		return owner2.loopEnabled ? track.downloaded :
				track.writePos;
	}

	protected final void flushOutput() {
		if (owner2.position == 0) {
			owner2.cacheFiles[owner2.bufferPosition][owner2.turnCounter]
				.reserve(524288, null);
		} else {
			owner2.cacheFiles[owner2.bufferPosition][owner2.turnCounter]
				.reserve(524288, null);
		}
	}

	public StreamingTransfer(CacheFileLoader owner2, Track file) {
		super(owner2);
		this.owner2 = owner2;
		lock3 = new Object();
		download = file;
		slot = owner2.currentIndex;
	}

	/**
	 * Chooses key index 0 for mode 1, otherwise ApiClient.keyIndex, and loads it under the path
	 * without its first character when the path is prefixed.
	 */
	private void releaseResources() {
		if (download.mode == 1) {
			owner2.pending = 0;
		} else {
			owner2.pending = ApiClient.keyIndex;
		}
		if (download.isLocal()) {
			Decompressor.loadKey(download.trackId.substring(1), owner2.pending);
		} else {
			Decompressor.loadKey(download.trackId, owner2.pending);
		}
	}

	public final void onReady() {
		progressSent = true;
		pending = true;
		spawnNotifier(download, tempPath);
		finish(download, tempPath, false, false);
	}

	public final void onFinished() {
		releaseResources();
		if (tempFile != null) {
			if (download != null) {
				download.setChecksum(RangeHeader.buildRange(
					download.getLength(!altMode,
						owner2.flags),
					download.getByteRate(owner2.flags)));
				closeConnection();
				Track file = download;
				tempFile.openInput(0);
				streamTrack(file);
			}
		}
	}

	public final void onFailed() {
		releaseResources();
		if (tempFile != null) {
			Track file = download;
			tempFile.openInput(0);
			streamTrack(file);
		}
	}

	public final void onPaused() {
		download(download);
	}

	/**
	 * Starts from the second key (mode 2). A downloaded track whose cached copy is partial or missing
	 * is marked to be fetched again.
	 */
	public final void onRetry() {
		download.mode = 2;
		releaseResources();
		if (download.getState() == 3) {
			ProcessManager.retryItem(download);
			download.setState((byte) 1, true);
			ProcessManager.submit(download);
		}
		if (tempFile != null) {
			if (download.getState() == 2) {
				onFinished();
				return;
			}
		}
		download(download);
	}

	public final void download(Track file) {
		closeConnection();
		super.download(file);
	}

	private void closeConnection() {
		if (owner2.cacheFiles[owner2
			.bufferPosition][owner2
				.turnCounter] != null) {
			owner2.cacheFiles[
				owner2.bufferPosition][
				owner2.turnCounter
			].seek(downloadedSize(download),
				download.getLength(!altMode,
					owner2.flags));
		}
	}

	public final String pathFor(int index) {
		return owner2.cacheFiles[
			owner2.bufferPosition][index]
				.getPath();
	}

	/**
	 * Replays the temp file through storeChunk in 36864-byte reads while this track stays the
	 * current stream. It sends progress once past bufferSize and finishes within 8 bytes of the
	 * expected size.
	 */
	private void streamTrack(Track file) {
		synchronized (lock3) {
			download.writePos = 0;
			if (tempFile != null) {
				InputStream sourceStream = tempFile.openInputStream();
				byte[] buf = buffer;
				int streamedBytes = 0;
				int len;
				while (running) {
					try {
						if ((len = sourceStream
							.read(buf, 0, 
								36864)) > 0
							&& download == owner2.sourceItems[
								owner2.turnCounter
									]) {
							if (storeChunk(buf, 0, len)) {
								streamedBytes += len;
								download.writePos += len;
							}
						} else {
							// End of data or a switched stream ends the loop unless the track is
							// still in state 2, in which case it polls every 100 ms.
							if (download.getState() != 2) {
								running = false;
								return;
							}
							Thread.sleep(100L);
						}
						if (!progressSent
							&& streamedBytes > PlayerBase.bufferSize) {
							progressSent = true;
							spawnNotifier(
								file,
								owner2.cacheFiles[
									owner2.bufferPosition][owner2
									.turnCounter].getPath());
						}
						if (!pending) {
							if (streamedBytes >= download.getLength(!altMode,
								owner2.flags) - 8) {
								pending = true;
								finish(
									file,
									owner2.cacheFiles[
										owner2.bufferPosition][owner2
										.turnCounter].getPath(), false, true);
								running = false;
							}
						}
						try {
							Thread.sleep(10L);
						} catch (Exception ignored) {
						}
					} catch (Exception ignored) {
					}
				}
				// Loop ended without finishing, so running is restored for a later pass.
				if (!pending) {
					running = true;
				}
			}
		}
	}

	/**
	 * Returns true only when the decoded bytes were written to the active stream's cache file.
	 */
	protected final boolean storeChunk(byte[] source, int offset, int size) {
		try {
			byte[] decoded = owner2.buffer;
			Decompressor.inflate(source, decoded,
				size, owner2.pending);
			if (download.getState() == 3 && owner2.cacheFiles[
				owner2.bufferPosition][
				owner2.turnCounter
			].written == 0) {
				// Stops retrying once toggleMode has come back to the mode it started from.
				int count = download.mode;
				// decode again while the data has no ID3 tag and bytes 11 and 12 are both above 1
				while (!(decoded[0] == 73
					&& decoded[1] == 68
					&& decoded[2] == 51) &&
					(decoded[11] & 0xFF) > 1 &&
						(decoded[12] & 0xFF) > 1) {
					download.toggleMode();
					if (download.mode == count) {
						break;
					}
					releaseResources();
					decoded = owner2.buffer;
					Decompressor.inflate(source, decoded,
						size, owner2.pending);
				}
			}
			if (download == owner2.sourceItems[
				owner2.turnCounter]) {
				if (running) {
					owner2.cacheFiles[owner2.bufferPosition][owner2.turnCounter].write(decoded, 0, size);
					return true;
				}
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	protected final void appendChunk(byte[] chunk, int offset, int bytesRead) {
		try {
			owner2.cacheFiles[owner2.bufferPosition][owner2.turnCounter].write(chunk, 0, bytesRead);
		} catch (Exception e) {
			throw e;
		}
	}
}
